package com.talsazo.hrd.ui.main.cloudemy

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent

/**
 * Turns the cluster check's outcome into the next screen: a saved cluster restarts the splash
 * screen, a rejected one shows the warning.
 */
@ConfigPersistent
class CloudemyPresenter(val mDataManager: DataManager) : BaseContract<CloudemyView>() {

    fun onClusterUrlAvailable(isAvailable: Boolean?) {
        when (isAvailable) {
            true -> mvpView?.startSplashScreen()
            false -> mvpView?.showClusterUrlWarning()
            null -> {}
        }
    }
}
