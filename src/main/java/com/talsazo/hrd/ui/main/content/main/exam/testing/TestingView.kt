package com.talsazo.hrd.ui.main.content.main.exam.testing

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.Section
import java.util.ArrayList
import java.util.HashMap

/**
 * Screen contract for an exam in progress: the presenter calls these to update toolbar, timer,
 * bottom sheets and navigation buttons.
 */
interface TestingView : BaseMvpView {

    fun setToolBar()
    fun setDict()

    fun setSection(mSection: Section?)
    fun setTimeLeft()

    fun setBottomNavigate()
    fun setBottomQuestionCount()
    fun setBottomSectionList()
    fun setBottomMaterial(mExamSlot: ExamSlot, materialType: String)
    fun setAttachmentMaterial(mExamSlot: ExamSlot, materialType: String)
    fun setBottomHint()
    fun setBottomHintVisible()

    fun setQuestionPage()
    fun setSectionName()
    /**
     * sectionSkip maps String keys to lists of String values for the section skip step.
     */
    fun setSectionSkip(type: Int, nextSectionId: Int, sectionSkip: HashMap<String, ArrayList<String>>)

    fun hideBottomHint()
    fun hideDialogProgress()
    fun hideLayoutButtonBack()
    fun hideLayoutButtonNext()
    fun hideButtonSubmit()
    fun hideButtonSkipNext()
    fun hideButtonSkipBack()

    fun setDialog()
    fun setProgressDialog()

    fun showBottomHint()
    fun showBottomSectionList()
    fun showBottomMaterial()
    fun showDialogProgress()
    fun showDialogSuccess()
    fun showLayoutButtonBack()
    fun showLayoutButtonNext()
    fun showButtonSubmit()
    fun showButtonSkipNext()
    fun showButtonSkipBack()

    fun setViewColor(mDataManager: DataManager)

    /**
     * type defaults to 0 when only the next section id is given.
     */
    fun setCallSubmit(nextSectionId: Int, type: Int = 0)

}
