package com.talsazo.hrd.base.mvp

/**
 * A presenter holds its view only between attachView and detachView.
 */
interface BasePresenter<V : BaseMvpView> {
    fun attachView(mvpView: V)
    fun detachView()
}
