/*
 * Holds the preview screen's state. The presenter reads url and pdfName, which both start empty
 * and must be set before a download.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter

import com.talsazo.hrd.base.BaseViewModel
import okhttp3.ResponseBody
import retrofit2.Response

class MaterialPreviewDocumentViewModel : BaseViewModel(){
    var maxSeekBar: Int = 0
    var responseBody : Response<ResponseBody>? = null
    var url : String = ""
    var pdfName : String = ""

    var isAllowDownload = true
}
