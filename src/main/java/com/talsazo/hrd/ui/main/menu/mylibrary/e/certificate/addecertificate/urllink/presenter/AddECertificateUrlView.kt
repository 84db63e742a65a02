/*
 * Contract for the add-by-link screen. The presenter drives View to toggle the save button, report
 * an invalid name or link, and signal success or an error. The screen calls ActiveListener, which
 * is a LifecycleObserver, to validate and save.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter

import androidx.lifecycle.LifecycleObserver
import com.talsazo.hrd.core.LoadingContract

interface AddECertificateUrlView {
    interface View : LoadingContract {
        fun enableSaveButton()
        fun disableSaveButton()
        fun displayLinkUnValid(isEmpty: Boolean, isUnValidFormat: Boolean)
        fun displayNameUnValid(isError: Boolean)
        fun uploadECertificateSuccess()
        fun showError(error: Throwable)
    }

    interface ActiveListener : LifecycleObserver {
        fun checkEnableSaveButton()
        fun saveECertificate()
        fun validateName()
        fun validateUrl()
    }
}
