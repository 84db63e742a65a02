/*
 * Fetches one class's schedule and drives ScheduleActivity through the ScheduleView interface.
 * Each method forwards to the attached view through a null-safe call, so it does nothing while no
 * view is attached. The injected DataManager reaches the activity only through setViewColor, which
 * is why the activity calls that first.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ConfigPersistent
class SchedulePresenter @Inject constructor(val mDataManager: DataManager): BaseContract<ScheduleView>() {

    override fun attachView(mvpView: ScheduleView) {
        super.attachView(mvpView)
    }

    /*************************************************************** View **/

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /*************************************************************** Service Call **/

    fun callClassesScheduleList(classesId: Int) {
        // Loading is shown before checkViewAttached runs.
        mvpView?.showLoading()
        checkViewAttached()
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because both callbacks update views.
        mDataManager.callClassesScheduleList(classesId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                // A code in neither ServiceResult.success nor ServiceResult.error only hides the
                // loading view and shows nothing else.
                if(response.code() in ServiceResult.success) {
                    val mScheduleList = (response.body() as ScheduleList)
                    mvpView?.setScheduleList(mScheduleList)
                }
                else if(response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, {
                // A thrown error also hides loading first, then is handed to the view for logging
                // and an alert.
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
    }

    /*************************************************************** Bottom **/

    fun setEnrollBottomLayout() {
        mvpView?.setEnrollBottomLayout()
    }

    fun setCheckInBottomLayout() {
        mvpView?.setCheckInBottomLayout()
    }
}
