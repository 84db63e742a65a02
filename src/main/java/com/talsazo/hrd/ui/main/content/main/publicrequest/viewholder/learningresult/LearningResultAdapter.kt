/*
 * Turns each string in mLearningResult.answer_list into one RecyclerView row and adds one trailing
 * submit row, choosing the row type from the string's value. When onCreateViewHolder builds a row,
 * it keeps that holder in a field. The submit callback later reads those fields to collect the
 * radio choice, instructor text and note, and passes them to uploadFileListener. Call setAdapter
 * and setListener before the list lays out rows, because getItemViewType and onCreateViewHolder
 * read their lateinit fields. The adapter also serves as the submit and attachment listener for
 * its own holders, and passes enable state on to the note and submit rows.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.learningresult

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.ui.main.content.minor.attachment.AttachmentAdapter

class LearningResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LearningResultSubmitViewHolder.SubmitListener, AttachmentAdapter.AttachmentListener {

    /**
     * Each field holds only the most recent holder of its kind; if more than one is created, the
     * earlier ones are no longer reachable from here.
     */
    private var learningResultRadioButtonViewHolder: LearningResultRadioButtonViewHolder? = null
    private var learningResultInstructorViewHolder: LearningResultInstructorViewHolder? = null
    private var learningResultAttachmentViewHolder: LearningResultAttachmentViewHolder? = null
    private var learningResultNoteViewHolder: LearningResultNoteViewHolder? = null
    private var learningResultSubmitViewHolder: LearningResultSubmitViewHolder? = null

    private lateinit var textChangeListener: NewLearningResultViewHolder.TextChangeListener
    private lateinit var uploadFileListener: NewLearningResultViewHolder.UploadFileListener
    private lateinit var attachmentClickListener: AttachmentAdapter.ClickListener
    private lateinit var activity: Activity
    private lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var mLearningResult: LearningResult
    private lateinit var formInfo: HashMap<String, Any>
    private lateinit var adapter: AttachmentAdapter
    private var isAllowSubmit: Boolean = false
    /**
     * Number of rows, which is answers plus the submit row; it stays 0 until setAdapter runs.
     */
    private var SIZE: Int = 0

    companion object {
        const val VH_LEARNING_RESULT = 0
        const val VH_INSTRUCTOR_RESULT = 1
        const val VH_ATTACHMENT = 2
        const val VH_NOTE = 3
        const val VH_SUBMIT = 4
        const val VH_CERTIFICATE = 5
    }


    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearningResult: LearningResult,
        formInfo: HashMap<String, Any>,
        adapter: AttachmentAdapter,
        isAllowSubmit: Boolean
    ) {
        this.context = context
        // The cast throws ClassCastException if the given context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningResult = mLearningResult
        this.formInfo = formInfo
        this.adapter = adapter
        this.isAllowSubmit = isAllowSubmit
        // Example: an answer_list of 3 entries gives SIZE 4, so positions 0 to 2 map to answers
        // and position 3 is the submit row.
        this.SIZE = mLearningResult.answer_list.size + 1
    }

    fun setListener(
        textChangeListener: NewLearningResultViewHolder.TextChangeListener,
        uploadFileListener: NewLearningResultViewHolder.UploadFileListener,
        attachmentClickListener: AttachmentAdapter.ClickListener
    ) {
        this.textChangeListener = textChangeListener
        this.uploadFileListener = uploadFileListener
        this.attachmentClickListener = attachmentClickListener
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The last position is checked first, because answer_list has no entry at SIZE - 1 and
            // indexing it would throw.
            position == SIZE - 1 -> VH_SUBMIT
            // Strings are matched exactly, and any string that matches none of the three keys
            // becomes a radio-button row.
            mLearningResult.answer_list[position].equals("learning_result_instructor") -> VH_INSTRUCTOR_RESULT
            mLearningResult.answer_list[position].equals("learning_result_attachment") -> VH_ATTACHMENT
            mLearningResult.answer_list[position].equals("learning_result_comment") -> VH_NOTE
            else -> VH_LEARNING_RESULT
        }
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * Clears the attachment row first, then reads each row, falling back to 0 or "" when that row
     * was never created.
     */
    override fun onBottonSubmitClicked() {
        learningResultAttachmentViewHolder?.clearData()

        val learningResult = learningResultRadioButtonViewHolder?.getSubmitData() ?: 0
        val instructorResult = learningResultInstructorViewHolder?.getData() ?: ""
        val note = learningResultNoteViewHolder?.getData() ?: ""

        uploadFileListener.onUploadSubmitClicked(learningResult, instructorResult, note)
    }

    override fun onButtonClearClicked() {
        learningResultAttachmentViewHolder?.clearData()
    }

    /**
     * Each branch stores the new holder in its field before returning it, so the !! returns the
     * instance just assigned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_INSTRUCTOR_RESULT -> {
                learningResultInstructorViewHolder = LearningResultInstructorViewHolder.from(
                    parent,
                    mLearningResult,
                    formInfo,
                    textChangeListener
                )
                learningResultInstructorViewHolder!!
            }
            VH_ATTACHMENT -> {
                learningResultAttachmentViewHolder = LearningResultAttachmentViewHolder.from(
                    parent,
                    mLearningResult,
                    formInfo,
                    adapter,
                    uploadFileListener,
                    this, attachmentClickListener
                )
                learningResultAttachmentViewHolder!!
            }
            VH_NOTE -> {
                learningResultNoteViewHolder = LearningResultNoteViewHolder.from(
                    parent, mLearningResult, formInfo, textChangeListener
                )
                learningResultNoteViewHolder!!
            }
            // Builds the same attachment holder as VH_ATTACHMENT and overwrites the same field.
            VH_CERTIFICATE -> {
                learningResultAttachmentViewHolder = LearningResultAttachmentViewHolder.from(
                    parent,
                    mLearningResult,
                    formInfo,
                    adapter,
                    uploadFileListener,
                    this, attachmentClickListener
                )
                learningResultAttachmentViewHolder!!
            }
            VH_LEARNING_RESULT -> {
                learningResultRadioButtonViewHolder = LearningResultRadioButtonViewHolder.from(
                    parent,
                    mLearningResult,
                    formInfo,
                    uploadFileListener
                )
                learningResultRadioButtonViewHolder!!
            }
            else -> {
                learningResultSubmitViewHolder = LearningResultSubmitViewHolder.from(
                    parent,
                    mLearningResult,
                    formInfo,
                    uploadFileListener,
                    this,
                    isAllowSubmit
                )
                learningResultSubmitViewHolder!!
            }
        }
    }

    /**
     * Only the note and submit rows receive the flag, and a row not yet created is skipped through
     * the safe call.
     */
    override fun onSetEnableLayoutButton(enable: Boolean) {
        learningResultNoteViewHolder?.setEnableLayoutButton(enable)
        learningResultSubmitViewHolder?.setEnableLayoutButton(enable)
    }

}
