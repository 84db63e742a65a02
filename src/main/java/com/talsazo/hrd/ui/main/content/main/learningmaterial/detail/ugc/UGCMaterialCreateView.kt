package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

/**
 * View contract for creating a video or audio material: upload progress and the finished upload.
 */
interface UGCMaterialCreateView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun setProgressBar(progress: Int)
    fun setUploadSuccess(ugcMainResponse: UgcMainResponse)
}
