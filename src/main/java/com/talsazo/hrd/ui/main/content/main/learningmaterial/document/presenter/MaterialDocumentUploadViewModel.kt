/*
 * Holds the state of the document upload screen so it outlives the view. The isCancel, progress
 * and documentDetail setters call notifyChange from BaseViewModel after storing the value, so
 * bound observers refresh. All other fields are plain properties, and changing them triggers no
 * update on their own.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter

import com.talsazo.hrd.base.BaseViewModel
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

import java.io.File
import java.io.InputStream

import okhttp3.MultipartBody
import okhttp3.RequestBody

class MaterialDocumentUploadViewModel : BaseViewModel() {
    var isCancel = false
        set(value) {
            field = value
            notifyChange()
        }

    var progress = 0
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * There are two file references, one for upload and one for display, and they can point at
     * different files.
     */
    var pdfFile: File? = null
    var pdfFileForDisplay: File? = null
    var isValidPdf = false
    var pdfInputStream: InputStream? = null

    var isReUpload = false

    var documentDetail: UgcMainResponse? = null
        set(value) {
            field = value
            notifyChange()
        }

    var primaryColor = ""

    var documentId = 0
    var isDocumentUploading = false
    /**
     * Starts as a form part with an empty name and value, so the property is never null before a
     * real file part is assigned.
     */
    var fileRequestBody = MultipartBody.Part.createFormData("", "")
    var fileUpload = HashMap<String, RequestBody>()

    var isAllowDownload = true
}
