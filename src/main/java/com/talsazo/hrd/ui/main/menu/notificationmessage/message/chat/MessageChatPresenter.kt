/*
 * Drives a chat screen for one messenger room: it loads the room's instructors, fetches messages
 * and then polls every five seconds for newer ones, posts replies, and pages back through older
 * messages. Each request runs on the io scheduler and reports to the attached view on the main
 * thread, handing results to setMessenger with a type flag chosen by the caller.
 * callMessageInstructor must succeed before any message fetch does, because every setMessenger
 * call passes mInstructorList. Every subscription is registered through addDisposable.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.LiveMessengerRequest
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.messenger.Message
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@ConfigPersistent
class MessageChatPresenter(val mDataManager: DataManager) : BaseContract<MessageChatView>() {

    /**
     * Set to true after any message fetch (latest or older) gets a response, whether success or
     * error code, and never reset here, so only fetches before that point show the loading
     * indicator.
     */
    private var isCallMessage: Boolean = false

    /**
     * Assigned only in callMessageInstructor's success branch; a message fetch that succeeds
     * earlier reads it uninitialized and throws.
     */
    private lateinit var mInstructorList: ArrayList<Instructor>

    override fun attachView(mvpView: MessageChatView) {
        super.attachView(mvpView)
    }

    fun setViewColor() {
        getMvpView()?.setViewColor(mDataManager)
    }

    fun setDict() {
        getMvpView()?.setDict()
    }

    fun setToolBar() {
        getMvpView()?.setToolBar()
    }

    fun callMessageComment(roomId: Int, id__gt: Int?, reply: Int, message: String?, image: String?) {
        // clearDisposable runs before the post is sent; every outcome handled below then restarts
        // the message fetch through callMessageLast.
        clearDisposable()
        checkViewAttached()

        val mDisposable = mDataManager.callMessengerMessageComment(mDataManager.getCSRFToken(), roomId, LiveMessengerRequest(reply, message, image))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val code = it.code()
                    when (code) {
                        in ServiceResult.success -> {
                            // After a successful post, messages newer than id__gt are fetched with
                            // type 2; the error code and failure paths use type 3. A code in
                            // neither range does nothing, so no fetch or poll follows.
                            callMessageLast(roomId, id__gt, 2)
                        }
                        in ServiceResult.error -> {
                            getMvpView()?.showRequestNotSuccess(it.code())
                            callMessageLast(roomId, id__gt, 3)
                        }
                    }
                }, {
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(it)
                    callMessageLast(roomId, id__gt, 3)
                })

        addDisposable(mDisposable)
    }

    fun callMessageInstructor(roomId: Int) {
        getMvpView()?.showLoading()
        checkViewAttached()

        val mDisposable = mDataManager.callMessengerInstructor(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val code = it.code()
                    when (code) {
                        in ServiceResult.success -> {
                            // The !! throws if the body is null, and the message fetch below only
                            // starts once the list is stored.
                            mInstructorList = it.body()!! as ArrayList<Instructor>
                            // A null id__gt requests messages without a lower bound, forming the
                            // initial load.
                            callMessageLast(roomId, null, 3)
                        }
                        in ServiceResult.error -> {
                            getMvpView()?.hideLoading()
                            getMvpView()?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(it)
                })

        addDisposable(mDisposable)
    }

    /**
     * Fetches messages newer than id__gt and, on success, schedules itself again after five
     * seconds, so each round adds another timer disposable and the loop continues until a fetch
     * fails or returns an error code.
     */
    fun callMessageLast(roomId: Int, id__gt: Int?, type: Int) {
        if (!isCallMessage) {
            getMvpView()?.showLoading()
        }
        checkViewAttached()

        val mDisposable = mDataManager.callMessengerMessage(roomId, null, id__gt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()

                    isCallMessage = true
                    val code = response.code()
                    when (code) {
                        in ServiceResult.success -> {
                            getMvpView()?.setMessenger(response.body()!! as ArrayList<Message>, mInstructorList, type)

                            // poll for newer messages after 5 seconds
                            val mDisposableTimer = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // The next cursor is the last message's id in this
                                        // response; for ids 10, 11, 12 the next poll asks for
                                        // id__gt = 12. An empty response keeps the previous
                                        // id__gt, so polling resumes from the same point.
                                        val messengerList = response.body()!! as ArrayList<Message>
                                        callMessageLast(roomId, if (messengerList.isNotEmpty()) {
                                            messengerList.last().id
                                        } else {
                                            id__gt
                                        }, 3)
                                    }
                                    .subscribe()

                            addDisposable(mDisposableTimer)
                        }
                        in ServiceResult.error -> {
                            // No timer is scheduled here or in the failure handler, so polling
                            // stops after an error.
                            getMvpView()?.showRequestNotSuccess(response.code())
                        }
                    }
                }, {
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(it)
                })

        addDisposable(mDisposable)
    }

    /**
     * Fetches messages older than id__lt for paging back; unlike callMessageLast it schedules no
     * follow-up poll.
     */
    fun callMessageLoadMore(roomId: Int, id__lt: Int?, type: Int) {
        if (!isCallMessage) {
            getMvpView()?.showLoading()
        }
        checkViewAttached()

        val mDisposable = mDataManager.callMessengerMessage(roomId, id__lt, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getMvpView()?.hideLoading()

                    isCallMessage = true
                    val code = it.code()
                    when (code) {
                        in ServiceResult.success -> {
                            getMvpView()?.setMessenger(it.body()!! as ArrayList<Message>, mInstructorList, type)
                        }
                        in ServiceResult.error -> {
                            getMvpView()?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(it)
                })

        addDisposable(mDisposable)
    }
}
