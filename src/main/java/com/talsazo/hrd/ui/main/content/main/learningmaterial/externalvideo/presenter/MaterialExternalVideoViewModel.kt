/*
 * Holds the screen state shared by the presenter and the view. Only the validity flag notifies
 * observers when set; every other field is a plain property that callers read and write directly.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter

import com.talsazo.hrd.base.BaseViewModel
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.domain.MaterialCreateResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.MaterialExternalUploadRequest

class MaterialExternalVideoViewModel : BaseViewModel() {
    var youtubeKey = ""
    var primaryColor = ""
    var titleText = ""
    var errorText = ""
    var defaultText = ""
    var isFromHome = false
    var contentType = ""
    /**
     * Each assignment calls notifyChange, even when the value is unchanged.
     */
    var isValidLinkExternalVideo : Boolean = false
        set(value) {
            field = value
            notifyChange()
        }
    var materialCreateResponse: MaterialCreateResponse = MaterialCreateResponse()

    /**
     * A single instance that is never replaced. The presenter either copies its uuid into a new
     * request or sends it whole.
     */
    val materialExternalUploadRequest = MaterialExternalUploadRequest()

    var ugcMainResponse: UgcMainResponse? = null
    /**
     * Stays true until requestExternalVideo runs.
     */
    var isShouldGetExternalVideoInfo = true
    /**
     * Set to an empty string when the user clears the link.
     */
    var videoFullLink = ""
    var youtubeId = ""
}
