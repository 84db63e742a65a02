/*
 * Fetches a profile and its gamification points at the same time on the IO scheduler, pairs them,
 * and delivers the pair to the view on the main thread. The resulting disposable is passed to
 * addDisposable so the base contract can dispose of it later.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary

import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.commo.model.ui.mapToProfile
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.pointGamification.MyPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeamDashboardLibraryPresenter(
    val mDataManager: DataManager
): BaseContract<TeamDashboardLibraryView>() {

    fun callOmProfile(accountId: Int){
        val subscription = mDataManager.callOmProfile(accountId)
            .toObservable()
            .subscribeOn(Schedulers.io())

        val subscriptionPoint = mDataManager.callMyPoint(accountId)
            .subscribeOn(Schedulers.io())

        // Zip waits for both sources; if either fails, the error branch runs instead, so the view
        // never gets half a result.
        val subscribe = Observable.zip(subscription, subscriptionPoint) { response: BaseResponse<OmProfile>, point: MyPoint -> Pair(response, point) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (first, second) ->
                mvpView?.hideLoading()
                val gamificationPoint = second.data.point ?: 0
                val profile = first.data
                // With a null profile, loading is still hidden but nothing is shown.
                if (profile != null){
                    mvpView?.setProfileDashboard(profile.mapToProfile(), gamificationPoint)
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(subscribe)
    }
}
