/*
 * Drives a fixed six-row RecyclerView screen for one public request, showing header, in-progress,
 * learning-result, survey, information and approval-result rows in that order. getItemViewType
 * turns each position into a view-type code, and onCreateViewHolder turns that code into a holder,
 * passing the request, learning-result and survey data straight into each holder's factory.
 * setAdapter and setClickListener must both run before the list lays out, because the lateinit
 * fields they fill are read when holders are created. After that, setAdapterDataChanged swaps in
 * new data but refreshes only the learning-result row.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.PublicApprovalResultViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.PublicHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.learningresult.NewLearningResultViewHolder
import com.talsazo.hrd.ui.main.content.minor.attachment.AttachmentAdapter
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.information.InformationViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.inprogress.InProgressViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyViewHolder

import java.util.HashMap

class PublicRequestAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The codes are not the same as positions: position 3 maps to 4, position 4 to 5 and position
     * 5 to 6, so onCreateViewHolder must switch on the code, not the position.
     */
    companion object {
        const val VH_HEADER                         = 0
        const val VH_IN_PROGRESS                    = 1
        const val VH_LEARNING_RESULT                = 2
        const val VH_LEARNING_RESULT_ADAPTER        = 3
        const val VH_SURVEY                         = 4
        const val VH_INFORMATION                    = 5
        const val VH_APPROVAL_RESULT                = 6
    }

    lateinit var activity: Activity
    /**
     * Form values handed unchanged to the learning-result holder on each bind and replaced by
     * setAdapterDataChanged.
     */
    private lateinit var formInfo: HashMap<String, Any>
    private lateinit var attachmentAdapter: AttachmentAdapter
    /**
     * Passed to the learning-result holder on bind, and stays false until setAdapter or
     * setAdapterDataChanged sets it.
     */
    private var isAllowSubmit = false

    lateinit var context: Context
    /**
     * Row count, matching the six position cases in getItemViewType; raising it without adding
     * cases would make the extra positions show header rows.
     */
    private var SIZE = 6

    private lateinit var mDataManager : DataManager
    private lateinit var mLearningResult : LearningResult
    private lateinit var mPublicRequest: PublicRequest
    /**
     * Unlike the other data fields this one is nullable and is passed as is to the survey holder,
     * so a missing survey list is accepted.
     */
    private  var  mSurveyList: SurveyList? = null

    /**
     * These listeners are read only when the learning-result holder is created; reading them
     * before setClickListener throws UninitializedPropertyAccessException.
     */
    private lateinit var uploadFileListener: NewLearningResultViewHolder.UploadFileListener
    private lateinit var attachmentListener: AttachmentAdapter.ClickListener
    private lateinit var learningResultTextListener: NewLearningResultViewHolder.TextChangeListener

    override fun getItemCount(): Int  {
        return SIZE
    } // 6

    override fun getItemViewType(position: Int): Int {
        when (position) {
            0 -> return VH_HEADER
            1 -> return VH_IN_PROGRESS
            2 -> return VH_LEARNING_RESULT
            3 -> return VH_SURVEY
            4 -> return VH_INFORMATION
            5 -> return VH_APPROVAL_RESULT
        }
        // Reached only for positions past 5, which six rows never produce.
        return VH_HEADER
    }

    /**
     * Only the learning-result row is rebound here; the other holders get their data once in
     * onCreateViewHolder, so new data reaches them only if they are recreated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewLearningResultViewHolder) {
            val holder = holder as NewLearningResultViewHolder
            holder.bind(attachmentAdapter, mLearningResult, formInfo, isAllowSubmit)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Worked case: position 3 yields code 4, which builds a SurveyViewHolder, while position 5
        // yields code 6 and lands in the else branch.
        return when(i) {
            0 -> PublicHeaderViewHolder.from(parent, mPublicRequest)
            1 -> InProgressViewHolder.from(parent, mLearningResult = mLearningResult)
            2 -> NewLearningResultViewHolder.from(parent, uploadFileListener, attachmentListener, learningResultTextListener)
            4 -> SurveyViewHolder.from(parent, mSurveyList, null, null, null, null, mPublicRequest, mLearningResult)
            5 -> InformationViewHolder.from(parent, mPublicRequest = mPublicRequest)
            else -> PublicApprovalResultViewHolder.from(parent, mPublicRequest)
        }
    }

    fun setAdapter(context: Context, mDataManager: DataManager, attachmentAdapter: AttachmentAdapter, mLearningResult: LearningResult, mPublicRequest: PublicRequest, mSurveyList: SurveyList?, mformInfo: HashMap<String, Any>, isAllowSubmit: Boolean) {
        this.context                    = context
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity                   = this.context as Activity
        this.mDataManager               = mDataManager
        this.attachmentAdapter          = attachmentAdapter
        this.mLearningResult            = mLearningResult
        this.mPublicRequest             = mPublicRequest
        this.mSurveyList                = mSurveyList
        this.formInfo                   = mformInfo
        this.isAllowSubmit              = isAllowSubmit
    }

    fun setAdapterDataChanged(attachmentAdapter: AttachmentAdapter, mLearningResult: LearningResult, mPublicRequest: PublicRequest, mSurveyList: SurveyList?, mformInfo: HashMap<String, Any>, isAllowSubmit: Boolean) {
        this.attachmentAdapter          = attachmentAdapter
        this.mLearningResult            = mLearningResult
        this.mPublicRequest             = mPublicRequest
        this.mSurveyList                = mSurveyList
        this.formInfo                   = mformInfo
        this.isAllowSubmit              = isAllowSubmit

        // Position 2 is the learning-result row, the only one onBindViewHolder refreshes, so it is
        // the only row redrawn with the new data.
        notifyItemChanged(2)
    }

    fun setClickListener(uploadFileListener: NewLearningResultViewHolder.UploadFileListener, attachmentListener: AttachmentAdapter.ClickListener, learningResultTextListener: NewLearningResultViewHolder.TextChangeListener) {
        this.uploadFileListener         = uploadFileListener
        this.attachmentListener         = attachmentListener
        this.learningResultTextListener = learningResultTextListener
    }
}
