/*
 * Lets the document material presenter hand over an opened document stream with its learning
 * material, plus toolbar and colour setup.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import java.io.InputStream

/**
 * View contract for a document material shown as PDF.
 */
interface NewMaterialDocView : BaseMvpView {
    /**
     * The stream arrives already opened, paired with the material it belongs to.
     */
    fun setPdfView(learningMaterial: LearningMaterial, inputStream: InputStream)
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
