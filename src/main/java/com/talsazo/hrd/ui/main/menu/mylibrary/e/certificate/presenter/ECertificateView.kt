/*
 * Contract for the certificate list. ActiveListener.getECertificate requests the data, and View
 * receives either the ECertificateResponse or a bare error callback, plus loading state from
 * LoadingContract.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter

import androidx.lifecycle.LifecycleObserver
import com.talsazo.hrd.core.LoadingContract
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse

interface ECertificateView {
    interface View : LoadingContract {
        fun displayECertificateSuccess(results: ECertificateResponse)
        fun displayECertificateError()
    }

    interface ActiveListener : LifecycleObserver {
        fun getECertificate()
    }
}
