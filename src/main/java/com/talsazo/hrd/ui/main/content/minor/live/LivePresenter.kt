/*
 * MVP presenter for a live class session: it loads session detail, polls live status, and posts
 * chat comments and reactions, passing results to the attached LiveView. Each request runs on the
 * io scheduler, is observed on the main thread, and its disposable goes to addDisposable. Session
 * detail and status both overwrite the shared mLive field. Status polling calls itself again after
 * each 200 reply, so one callLiveStatus starts a loop that ends only on another code or an error.
 */
package com.talsazo.hrd.ui.main.content.minor.live

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.LiveMessengerRequest
import com.talsazo.hrd.data.model.request.LiveReactionRequest
import com.talsazo.hrd.data.model.response.success.classes.Live
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@ConfigPersistent
class LivePresenter(val mDataManager: DataManager) : BaseContract<LiveView>() {

    /**
     * Assigned by callSessionDetail or callLiveStatus; because it is lateinit, reading it before
     * either response arrives throws.
     */
    private lateinit var mLive: Live

    override fun attachView(mvpView: LiveView) {
        super.attachView(mvpView)
    }

    fun callSessionDetail(classesId: Int, sessionId: Int, type: Int) {
        getMvpView()?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callClassesSessionDetail(classesId, sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.hideLoading()

                // Codes in ServiceResult.success update the view, codes in ServiceResult.error go
                // to showRequestNotSuccess, and any other code only hides loading.
                when (response.code()) {
                    in ServiceResult.success -> {
                        // The !! throws NullPointerException when the session has no live data, so
                        // such a session never reaches setLive.
                        mLive = (response.body() as Session).live!!

                        // type 1 or 2 passes the whole session plus its live, type 3 passes only
                        // the live, and any other type stores mLive and shows nothing.
                        when (type) {
                            1, 2 -> {
                                getMvpView()?.setLive(response.body() as Session, mLive, type)
                            }
                            3 -> {
                                getMvpView()?.setLive(mLive!!)
                            }
                        }
                    }
                    in ServiceResult.error -> getMvpView()?.showRequestNotSuccess(response.code())
                }
            },{ e ->
                getMvpView()?.hideLoading()
                getMvpView()?.showError(e)
            })

        addDisposable(disposable)
    }

    fun callLiveStatus(classesId: Int, sessionId: Int) {
        checkViewAttached()

        val disposable = mDataManager.callClassesSessionStatus(classesId, sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    // Only exactly 200 continues polling, so another success code outside
                    // ServiceResult.error neither polls again nor updates the view.
                    200 -> {
                        mLive = response.body() as Live

                        // A 3000 ms timer issues callLiveStatus again: a 200 at 0 s leads to a new
                        // request near 3 s, then near 6 s, and so on.
                        val timerDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map {
                                callLiveStatus(classesId, sessionId)
                            }
                            .subscribe()

                        addDisposable(timerDisposable)

                        getMvpView()?.setLiveStatus(mLive)
                    }
                    in ServiceResult.error -> getMvpView()?.showRequestNotSuccess(response.code())
                }
            },{ e ->
                getMvpView()?.hideLoading()
                getMvpView()?.showError(e)
            })

        addDisposable(disposable)
    }

    fun callLiveMessengerComment(classesId: Int, sessionId: Int, reply: Int, message: String?, image: String?) {
        checkViewAttached()

        // The CSRF token is read from mDataManager at call time, and reply, message and image
        // travel together in one LiveMessengerRequest.
        val disposable = mDataManager.callClassesSessionMessengerComment(mDataManager.getCSRFToken(), classesId, sessionId, LiveMessengerRequest(reply, message, image))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        getMvpView()?.setLiveMessengerComment()
                    }
                    in ServiceResult.error -> getMvpView()?.showRequestNotSuccess(response.code())
                }
            },{ e ->
                getMvpView()?.hideLoading()
                getMvpView()?.showError(e)
            })

        addDisposable(disposable)
    }

    fun callLiveMessengerReaction(classesId: Int, sessionId: Int, code: String) {
        checkViewAttached()

        // setLiveReaction gets no arguments, so nothing from the response body reaches the view.
        val disposable = mDataManager.callClassesSessionReaction(mDataManager.getCSRFToken(), classesId, sessionId, LiveReactionRequest(code))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        getMvpView()?.setLiveReaction()
                    }
                    in ServiceResult.error -> getMvpView()?.showRequestNotSuccess(response.code())
                }
            },{ e ->
                getMvpView()?.hideLoading()
                getMvpView()?.showError(e)
            })

        addDisposable(disposable)
    }

    fun setViewColor() {
        getMvpView()?.setViewColor(mDataManager)
    }

    fun setDict() {
        getMvpView()?.setDict()
    }

}
