/*
 * Fetches about content for a provider or a program and reports it to an attached AboutView. Both
 * methods follow one path: show loading, request from DataManager on the IO scheduler, observe on
 * the Android main thread so the view can be touched, hide loading, then branch on the HTTP status
 * code. Each subscription is passed to addDisposable, and every view call goes through mvpView?.
 * so it is skipped while mvpView is null.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.about

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ConfigPersistent
class AboutPresenter @Inject constructor(val mDataManager: DataManager) : BaseContract<AboutView>() {
    override fun attachView(mvpView: AboutView) {
        super.attachView(mvpView)
    }

    /**
     * Same flow as callContentProviderAbout, but it uses the program endpoint; its body is still
     * delivered through setContentProviderAbout.
     */
    fun callContentProgramAbout(providerId: Int) {

        mvpView?.showLoading()

        checkViewAttached()
        addDisposable(mDataManager.callContentProgramAbout(providerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()

                // A code in neither ServiceResult.success nor ServiceResult.error only hides
                // loading and shows nothing else.
                if (response.code() in ServiceResult.success) {

                    mvpView?.setContentProviderAbout(response.body()!!)
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            },
                { error ->
                    mvpView?.hideLoading()
                    // Transport failures and exceptions end up here instead of in
                    // showRequestNotSuccess.
                    mvpView?.showError(error)
                })
        )
    }

    fun callContentProviderAbout(providerId: Int) {

        mvpView?.showLoading()

        checkViewAttached()
        addDisposable(mDataManager.callContentProviderAbout(providerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()

                if (response.code() in ServiceResult.success) {

                    mvpView?.setContentProviderAbout(response.body()!!)
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            },
                { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }
}
