/*
 * Bindable state for the add-by-link form: labels and hints, colours as strings, the typed link,
 * name and content name, and their character counts.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter

import com.talsazo.hrd.base.BaseViewModel

/**
 * The labels are set before the layout binds; the character counts change while typing, so they
 * notify on change.
 */
class AddECertificateUrlViewModel : BaseViewModel() {
    var titleTextView: String = ""
    var bgColorToolbar: String = ""
    var textViewColorToolbar: String = ""
    var colorPrimary: String = ""
    var linkTextView: String = ""
    var hintLinkEditText: String = ""
    var nameTextView: String = ""
    var hintNameEditText: String = ""
    var contentNameTextView: String = ""
    var hintContentNameEditText: String = ""
    var characterLimitTextView: String = ""
    var saveTextView: String = ""

    /**
     * Entered values have plain setters and trigger no notification.
     */
    var urlLink: String = ""
    var eCertificateName: String = ""
    var eCertificateContentName: String = ""

    /**
     * Counts are display strings starting at "0". Every assignment calls notifyChange, even if the
     * text did not change.
     */
    var urlTextLength: String = "0"
        set(value) {
            field = value
            notifyChange()
        }
    var nameTextLength: String = "0"
        set(value) {
            field = value
            notifyChange()
        }
    var contentNameTextLength: String = "0"
        set(value) {
            field = value
            notifyChange()
        }
}
