/*
 * Loads the instructors for a room and asks the server for a messenger room with a chosen
 * instructor, reporting to the attached view. Both requests run on the IO scheduler, deliver on
 * the main thread, and are added to the base class's disposables. A response code in
 * ServiceResult.success passes the body to the view, and a code in ServiceResult.error shows an
 * alert. Any other code only hides the progress indicator. The three set* methods just forward to
 * the view, and setViewColor also hands it this presenter's DataManager.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.MessageMemberRequest
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

@ConfigPersistent
class MessageInstructorPresenter(val mDataManager: DataManager): BaseContract<MessageInstructorView>() {


    override fun attachView(mvpView: MessageInstructorView) {
        super.attachView(mvpView)
    }

    fun callMessageInstructor(roomId: Int) {
        // Called before checkViewAttached, and it is null-safe, so with no view it does nothing.
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callMessengerInstructor(roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                // The loading view is hidden before the code is checked, so it is hidden in every
                // outcome.
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The body is asserted non-null and cast to ArrayList before it is handed
                        // to the view.
                        mvpView?.setInstructorList(it.body()!! as ArrayList<Instructor>)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * The activity passes the tapped instructor's id here as accountId.
     */
    fun callMessageMember(accountId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        // The request carries the DataManager's CSRF token along with the account id.
        val disposable = mDataManager.callMessengerMember(mDataManager.CSRFToken, MessageMemberRequest(accountId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideDialogProgress()
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The Messenger body is asserted non-null, and the view then reads its
                        // room fields.
                        mvpView?.setMessageMember(it.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                mvpView?.hideDialogProgress()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

}
