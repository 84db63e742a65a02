/*
 * Declares the callbacks that a learning request form screen receives for editing, attachments,
 * learners, learning dates and duplicating the form.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestImageModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestLearningDateViewHolder
import java.util.Calendar

interface LearningRequestFormListener {
    /**
     * Callers may omit isFormEdit, in which case it is false.
     */
    fun onEditClicked(isFormEdit: Boolean = false)
    fun onClickSeeMore(sectionName: String, description: String)
    fun onViewImageClicked(images: List<LearningRequestImageModel>, index: Int)
    /**
     * The implementation reports the outcome through the isError callback instead of returning a
     * value.
     */
    fun onAttachmentUploadClicked(isError: (Boolean) -> Unit)
    fun onDownloadAttachmentUploadClicked(filePath: LearningRequestUploadFilePathResponse)
    fun onViewLearnerClicked(profile: OmProfile)
    fun onAddLearnerClicked(currentSelect : List<Int>, maxSelect : Int)
    /**
     * The implementation answers through action with an Int instead of returning one.
     */
    fun onDeleteLearnerClicked(profile: OmProfile, action : (Int) -> Unit)
    fun onInfoLearnerClicked(profile: OmProfile)
    /**
     * minDaysAfter defaults to null, so callers may leave it out. calendarList is a mutable
     * ArrayList, while selectableDate is a read-only List.
     */
    fun showCalendar(isCurrentTomorrow: Boolean, manyDays: Int, calendarList: ArrayList<Calendar>, learningRequestLearningDateViewHolder: LearningRequestLearningDateViewHolder, isExternalTraining : Boolean, selectableDate: List<Calendar>, minDaysAfter: Int? = null)
    fun onDuplicateFormClicked()
    fun onLearningDateWarning(day: Int);
}
