package com.talsazo.hrd.core

/**
 * A screen that shows and hides a blocking loading view while its presenter works.
 */
interface LoadingContract {
    fun showLoadingView()
    fun hiddenLoadingView()
}
