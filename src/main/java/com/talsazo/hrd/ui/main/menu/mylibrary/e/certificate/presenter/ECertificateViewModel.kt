package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter

import com.talsazo.hrd.base.BaseViewModel

/**
 * The two tab labels notify on change, since the pages post their counts straight to them.
 */
class ECertificateViewModel : BaseViewModel() {
    var colorPrimary: String = ""
    var isStartedPage: Boolean = false

    private var internalCount: String = ""
    private var externalCount: String = ""

    fun getInternalCount(): String = internalCount

    fun setInternalCount(count: String) {
        internalCount = count
        notifyChange()
    }

    fun getExternalCount(): String = externalCount

    fun setExternalCount(count: String) {
        externalCount = count
        notifyChange()
    }
}
