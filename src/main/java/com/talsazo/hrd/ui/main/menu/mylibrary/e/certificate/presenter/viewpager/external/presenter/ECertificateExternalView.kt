/*
 * Contract for the external certificates page. The screen asks ActiveListener to load, page
 * further, refresh and open an item. The presenter answers through View, which can open either a
 * detail screen or a web view for an item.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter

import androidx.lifecycle.LifecycleObserver
import com.talsazo.hrd.core.LoadingContract
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem

interface ECertificateExternalView {
    interface View : LoadingContract {
        fun setUpView()
        fun displayECertificate()
        fun finishLoadMore()
        fun navigateToECertificateDetail(item: ECertificateItem)
        fun navigateToECertificateWebView(item: ECertificateItem)
    }

    interface ActiveListener : LifecycleObserver {
        fun getDataAndBindUI()
        fun getECertificate()
        fun loadMoreECertificate()
        fun refreshECertificate()
        fun navigateToECertificateDetail(item: ECertificateItem)
    }
}
