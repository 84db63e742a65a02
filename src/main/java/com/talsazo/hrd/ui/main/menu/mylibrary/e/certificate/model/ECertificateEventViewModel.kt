package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the certificate screen and its pages, so a page's count label reaches the tab.
 */
class ECertificateEventViewModel : ViewModel() {
    private val _eCertificateExternalEvent = MutableLiveData<String>()
    val eCertificateExternalEvent: LiveData<String> = _eCertificateExternalEvent

    private val _eCertificateInternalEvent = MutableLiveData<String>()
    val eCertificateInternalEvent: LiveData<String> = _eCertificateInternalEvent

    fun updateExternal(count: String) {
        _eCertificateExternalEvent.value = count
    }
}
