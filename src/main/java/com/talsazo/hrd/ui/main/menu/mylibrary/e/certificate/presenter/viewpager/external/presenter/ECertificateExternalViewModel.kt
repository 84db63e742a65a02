/*
 * Holds the labels, the displayed total, the loaded items and the paging state for the external
 * certificates page.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter

import com.talsazo.hrd.base.BaseViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem

class ECertificateExternalViewModel : BaseViewModel() {

    var noECertificate: String = ""
    var resultTextView: String = ""
    var searchTextView: String = ""
    var addECertificateTextView: String = ""
    var closeTextView: String = ""
    var certificateTextView: String = ""

    /**
     * Assigning the total calls notifyChange; changes to the list do not notify.
     */
    var eCertificateTotal: String = ""
    set(value) {
        field = value
        notifyChange()
    }
    var eCertificateList: MutableList<ECertificateItem> = mutableListOf()

    // Page
    var keyword: String = ""
    /**
     * Pages count from 1, and currentPageIndex starts there.
     */
    val pageStartIndex = 1
    var currentPageIndex = pageStartIndex
}
