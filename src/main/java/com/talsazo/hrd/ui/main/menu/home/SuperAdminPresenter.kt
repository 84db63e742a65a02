/*
 * Runs the logout requests for the super-admin screen and reports the outcome to SuperAdminView.
 * Each logout method checks that a view is attached, runs the DataManager request on the io
 * scheduler, handles the response on the Android main thread and hands the subscription to
 * addDisposable. A response code in the success range clears the login flag and opens a login
 * screen; a code in the error range goes to showRequestNotSuccess, and a thrown error goes to
 * showError.
 */
package com.talsazo.hrd.ui.main.menu.home

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ConfigPersistent
class SuperAdminPresenter @Inject constructor(val mDataManager: DataManager): BaseContract<SuperAdminView>() {
    override fun attachView(mvpView: SuperAdminView) {
        super.attachView(mvpView)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * Passes the injected DataManager to the view, which the activity uses to set its lateinit
     * field.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun callLogout() {
        checkViewAttached()
        val disposable = mDataManager.callNewLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ clientGroupUserResponse ->
                if (clientGroupUserResponse.code()
                    in ServiceResult.success.first..ServiceResult.success.last) {
                    mDataManager.saveAccessLogin(false)
                    // "0" selects LoginActivity; any other value, including an unexpected one,
                    // selects NewLoginActivity.
                    if (mDataManager.configLoginLayout == "0") {
                        mvpView?.startLoginActivity()
                    } else {
                        mvpView?.startNewLoginActivity()
                    }
                }
                else if (clientGroupUserResponse.code()
                    in ServiceResult.error.first..ServiceResult.error.last)
                    // Both range ends are inclusive. A code outside both ranges triggers no view
                    // callback, so the screen stays as it is.
                    mvpView?.showRequestNotSuccess(clientGroupUserResponse.code())
            },
                { error: Throwable? ->
                    mvpView?.showError(error!!)
                })
        // Hands the subscription to the base contract, so the presenter keeps track of it after
        // this method returns.
        addDisposable(disposable)
    }

    fun callLogoutAuth() {
        checkViewAttached()
        val disposable = mDataManager.callAuthLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ clientGroupUserResponse ->
                mvpView?.hideLoading()
                if (clientGroupUserResponse.code()
                    in ServiceResult.success.first..ServiceResult.success.last) {
                    mDataManager.saveAccessLogin(false)
                    // Unlike callLogout, this path also clears the stored access and refresh
                    // tokens by passing null.
                    mDataManager.saveAccessAndRefreshToken(null)
                    if (mDataManager.configLoginLayout == "0") {
                        mvpView?.startLoginActivity()
                    } else {
                        mvpView?.startNewLoginActivity()
                    }
                }
                else if (clientGroupUserResponse.code()
                    in ServiceResult.error.first..ServiceResult.error.last)
                    mvpView?.showRequestNotSuccess(clientGroupUserResponse.code())
            },
                { error: Throwable? ->
                    mvpView?.hideLoading()
                    // hideLoading runs in both the response and the error path, so the loading
                    // state is cleared whatever the outcome.
                    mvpView?.showError(error!!)
                } )
        addDisposable(disposable)
    }
}
