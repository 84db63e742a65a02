/*
 * Bindable state for the upload-file form: display labels, colours carried as strings, the three
 * entered values and their character counts.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter

import com.talsazo.hrd.base.BaseViewModel

/**
 * The labels are set together with one notifyChange; the character counts change while typing,
 * so they notify on change.
 */
class AddECertificateUploadFileViewModel : BaseViewModel() {
    /**
     * Label and colour fields have plain setters and notify nothing, so a binding sees new values
     * only after some later notifyChange.
     */
    var titleTextView: String = ""
    var bgColorToolbar: String = ""
    var textViewColorToolbar: String = ""
    var colorPrimary: String = ""
    var upLoadFileTextView: String = ""
    var nameTextView: String = ""
    var hintNameTextView: String = ""
    var contentNameTextView: String = ""
    var hintContentNameTextView: String = ""
    var descriptionTextView: String = ""
    var hintDescriptionTextView: String = ""
    var characterLimitTextView: String = ""
    var saveTextView: String = ""

    /**
     * Entered values do not notify either, so writing them does not refresh the bound layout.
     */
    var eCertificateName: String = ""
    var eCertificateContentName: String = ""
    var eCertificateDescription: String = ""

    /**
     * Counts are display strings starting at "0". Each assignment calls notifyChange, even when
     * the value is unchanged.
     */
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
    var descriptionTextLength: String = "0"
        set(value) {
            field = value
            notifyChange()
        }
}
