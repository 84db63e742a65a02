package com.talsazo.hrd.base.mvp

/**
 * What every MVP screen shows for its presenter: the loading state, a failed call and a response
 * that came back with an error code.
 */
interface BaseMvpView {
    fun showLoading()
    fun hideLoading()
    fun showError(error: Throwable)
    fun showRequestNotSuccess(responseCode: Int)
}
