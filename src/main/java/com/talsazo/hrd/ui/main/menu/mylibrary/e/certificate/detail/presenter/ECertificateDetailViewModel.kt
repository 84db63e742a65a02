/*
 * Holds the detail screen's labels, color strings and displayed certificate for data binding.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter

import com.talsazo.hrd.base.BaseViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem

class ECertificateDetailViewModel : BaseViewModel() {
    var titleTextView:String = ""
    var contentNameTextView:String = ""
    var descriptionTextView:String = ""
    var downloadTextView:String = ""
    var bgColorToolbar:String = ""
    var textViewColorToolbar:String = ""
    var colorPrimary:String = ""

    /**
     * Only this property notifies on set, so the string fields need an explicit notifyChange from
     * the caller. It starts as an empty ECertificateItem, so it is never null.
     */
    var eCertificate:ECertificateItem = ECertificateItem()
        set(value) {
            field = value
            notifyChange()
        }
}
