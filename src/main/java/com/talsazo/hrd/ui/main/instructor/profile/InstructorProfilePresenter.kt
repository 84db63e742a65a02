/*
 * Presenter for an instructor profile that fetches the profile on a background thread and reports
 * the outcome to the view on the main thread, along with simple pass-through calls for texts,
 * toolbar and colours.
 */
package com.talsazo.hrd.ui.main.instructor.profile

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class InstructorProfilePresenter(val mDataManager: DataManager) :
    BaseContract<InstructorProfileView>() {

    fun callInstructorProfile(instructorId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // The subscription is handed to addDisposable. The request runs on the io scheduler and
        // the callbacks run on the Android main thread, so the view can be touched directly.
        addDisposable(
            mDataManager.callInstructorProfile(instructorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    // A code in ServiceResult.success shows the body, which is then assumed
                    // non-null. A code in ServiceResult.error shows a request error. A code in
                    // neither range only hides the loader.
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setInstructorProfile(it.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    // A thrown failure (network or parsing) also hides the loader before the error
                    // is shown.
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    fun setDict() {
        mvpView?.setDict()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
