/*
 * Fetches, deletes and repeatedly polls the chat messages of a class session through DataManager,
 * and passes the results to the attached LiveDetailView. Each request runs on the io scheduler and
 * delivers its result on the Android main thread. The response code is matched against the
 * ServiceResult.success or ServiceResult.error range to pick a view callback. The two chunk
 * methods call themselves again after a timer, passing the id of the last message received, so one
 * call starts a polling chain. Every request and timer subscription is handed to addDisposable,
 * and checkViewAttached runs before each request.
 */
package com.talsazo.hrd.ui.main.content.minor.live.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@ConfigPersistent
class LiveDetailPresenter(val mDataManager: DataManager) : BaseContract<LiveDetailView>() {

    override fun attachView(mvpView: LiveDetailView) {
        super.attachView(mvpView)
    }

    /**
     * Sends the csrfToken held by DataManager along with the three ids. On success the view gets
     * back the messengerId that was passed in, not data from the response body. A code in neither
     * range matches no branch, so no callback runs.
     */
    fun calLiveMessengerDelete(classesId: Int, sessionId: Int, messengerId: Int) {
        checkViewAttached()

        val disposable = mDataManager.callClassesSessionMessengerDelete(mDataManager.csrfToken, classesId, sessionId, messengerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setMessengerDeleteSuccess(messengerId)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }


    /**
     * currentId is the cursor sent to the chunk endpoint. typeComment reaches setLiveMessenger
     * only on this first call, because every follow-up poll passes 3.
     */
    fun callLiveMessenger(classesId: Int, sessionId: Int, currentId: Int, typeComment: Int) {
        checkViewAttached()

        val disposable = mDataManager.callClassesSessionMessengerChunk(classesId, sessionId, currentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setLiveMessenger(response.body()!!, typeComment)

                        // Poll again after a delay, starting from the last received message
                        val disposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map {
                                // The cursor moves to the id of the last message. If the list is
                                // empty or that id is null, currentId is kept. Example: with
                                // currentId 40 and a body holding ids 41 and 42, the next poll
                                // starts at 42; with an empty body it starts at 40 again.
                                var id = currentId
                                if (response.body()!!.isNotEmpty()) {
                                    id = response.body()!!.last().id ?: id
                                }
                                // Runs inside map once the 3000 ms timer fires. A successful
                                // response schedules another timer, while an error code or a
                                // failure schedules none, so the chain stops there.
                                callLiveMessenger(classesId, sessionId, id, 3)
                            }
                            .subscribe()
                        // The timer's subscription is registered just like the request's.
                        addDisposable(disposable)

                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * A single fetch keyed by id_lt with no polling. The result goes to setRerunMessenger without
     * a typeComment.
     */
    fun callLiveRerunMessengerByID(classesId: Int, sessionId: Int, id_lt: Int) {
        checkViewAttached()

        val disposable = mDataManager.callClassesSessionMessengerByID(classesId, sessionId, id_lt)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setRerunMessenger(response.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }


    /**
     * Uses the same chunk endpoint as callLiveMessenger, with id__gt as the cursor. Results go to
     * the rerun callback, and the interval between polls is 10000 ms.
     */
    fun callLiveRerunMessengerChuck(classesId: Int, sessionId: Int, id__gt: Int, typeComment: Int) {
        checkViewAttached()

        val disposable = mDataManager.callClassesSessionMessengerChunk(classesId, sessionId, id__gt)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setRerunMessenger(response.body()!!, typeComment)

                        // Poll again after a delay, starting from the last received message
                        val disposable = Observable.timer(10000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map {
                                // Same cursor rule as the live poll: keep id__gt unless the body
                                // ends with a message whose id is not null.
                                var id = id__gt
                                if (response.body()!!.isNotEmpty()) {
                                    id = response.body()!!.last().id ?: id
                                }
                                callLiveRerunMessengerChuck(classesId, sessionId, id, 3)
                            }
                            .subscribe()
                        addDisposable(disposable)

                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Makes no request; it hands the DataManager itself to the view's setViewColor.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
