/*
 * Holds the screen state shared between presenter and view: localized labels, accumulated
 * certificate items, search and paging position, and filter definitions and selections.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.BaseViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem

class ECertificateInternalViewModel : BaseViewModel() {

    var noECertificate: String = ""
    var resultTextView: String = ""
    var searchTextView: String = ""
    var filterTextView: String = ""
    var closeTextView: String = ""
    var certificateTextView: String = ""

    /**
     * Only this field calls notifyChange. The other fields change silently and rely on the
     * presenter's explicit view calls.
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
     * Paging starts at 1, and refresh resets currentPageIndex to this value.
     */
    val pageStartIndex = 1
    var currentPageIndex = pageStartIndex

    // Filter
    val filterList = arrayListOf<Filter>()
    val filterContentList = arrayListOf<BaseContentType>()
    var filterSelected: HashMap<String, Any> = HashMap()

}
