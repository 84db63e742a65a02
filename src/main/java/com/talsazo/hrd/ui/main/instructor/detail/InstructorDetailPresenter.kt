/*
 * Loads an instructor's profile and then that instructor's content-type list, in that order, and
 * hands both to the view together only once the second request succeeds. Each request runs on the
 * io scheduler, its result is handled on the Android main thread, and its subscription goes to
 * addDisposable. Codes in ServiceResult.error go to showRequestNotSuccess, codes in neither range
 * are ignored, and stream errors hide loading and show the error.
 */
package com.talsazo.hrd.ui.main.instructor.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.InstructorProfile
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class InstructorDetailPresenter constructor(
    val mDataManager: DataManager
):BaseContract<InstructorDetailView>() {

    override fun attachView(mvpView: InstructorDetailView) {
        super.attachView(mvpView)
    }

    fun callInstructorProfile(instructorId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        mDataManager.callInstructorProfile(instructorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success -> {
                        // Loading stays visible here, because it is hidden only when the second
                        // request finishes.
                        callInstructorContentTypeList(instructorId, (it.body()!!))
                    }

                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also { addDisposable(it) }
    }

    /**
     * The profile arrives as a parameter rather than being stored, so the presenter keeps no state
     * between the two requests.
     */
    fun callInstructorContentTypeList(instructorId: Int, mInstructorProfile: InstructorProfile) {
        checkViewAttached()
        mDataManager.callInstructorContentTypeList(instructorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The profile and the content-type body reach the view in one call, so it
                        // never shows a profile without its content types.
                        mvpView?.hideLoading()
                        mvpView?.setInstructorDetail(mInstructorProfile, it.body()!!)
                    }

                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also { addDisposable(it) }
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

}
