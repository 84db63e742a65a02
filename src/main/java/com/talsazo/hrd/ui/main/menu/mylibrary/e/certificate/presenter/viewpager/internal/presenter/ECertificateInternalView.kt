/*
 * Groups the two sides of the internal e-certificate tab: View is what the screen does, including
 * the loading calls of LoadingContract, and ActiveListener is what drives it.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter

import androidx.lifecycle.LifecycleObserver
import com.talsazo.hrd.core.LoadingContract

interface ECertificateInternalView {
    interface View : LoadingContract {
        fun setUpView()
        fun displayECertificate()
        fun finishLoadMore()
        fun showFilter()
    }

    /**
     * Because it is a LifecycleObserver, an implementation can be registered on a lifecycle to
     * receive its events.
     */
    interface ActiveListener : LifecycleObserver {
        fun getInformationDefault()
        fun getECertificate()
        fun getFilter()
        fun loadMoreECertificate()
        fun refreshECertificate()
    }
}
