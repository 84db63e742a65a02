/*
 * Declares what a flash card detail screen must implement: toolbar and color setup, plus callbacks
 * for upload success, failure by id, and a received upload URL.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.storage.model.response.UploadUrlResponse

interface LearningMaterialFlashCardView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun uploadSuccess()
    fun showUploadFail(id: String)
    fun getUpload(uploadUrlResponse: UploadUrlResponse)

}
