/*
 * The two outcomes the cluster check can show: starting over at the splash screen, or the warning
 * on the typed URL.
 */
package com.talsazo.hrd.ui.main.cloudemy

import com.talsazo.hrd.base.mvp.BaseMvpView

interface CloudemyView : BaseMvpView {
    fun startSplashScreen()
    fun showClusterUrlWarning()
}
