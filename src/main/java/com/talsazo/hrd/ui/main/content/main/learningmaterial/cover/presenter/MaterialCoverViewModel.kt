/*
 * Holds the observable state for the material cover screen: the selected cover, the content id and
 * type, the candidate image list and the cover strings. Setters on youtubeCover, imgCover and
 * contentDetail call notifyChange after each write. The other fields change with no notification.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter

import com.talsazo.hrd.base.BaseViewModel
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

import java.util.ArrayList

class MaterialCoverViewModel : BaseViewModel() {

    var coverSelected: UgcMainResponse.ImageVideoList? = null
    var contentId : Int = 0
    var uploadCoverString : String = ""
    var isChangeCover : Boolean = false
    var contentType = ""
    var youtubeCover = ""
        set(value) {
            field = value
            notifyChange()
        }
    var imageForUpdateCover : String= ""
    var coverUploadDefaultId :Int= 9000
    var imgCover =""
        set(value) {
            field = value
            notifyChange()
        }
    var imageList: ArrayList<UgcMainResponse.ImageVideoList> = ArrayList()
    var contentDetail: UgcMainResponse? = null
        set(value) {
            field = value
            // Builds the YouTube thumbnail address by placing the content's uuid between a fixed
            // prefix and a fixed suffix.
            youtubeCover = "https://img.youtube.com/vi/" + value?.uuid + "/0.jpg"
            notifyChange()
        }
}
