/*
 * Renders one RecyclerView row for a learning-result section, shrinking it to zero height unless
 * the result's answer_list asks for at least one of four known fields. bind stores the attachment
 * adapter, result, form map and submit flag, then sets the title and margins, builds a
 * LearningResultAdapter from those stored values and the injected DataManager, and attaches it to
 * the inner list. The three listeners are not used here; setAdapter hands them to that adapter.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.learningresult

import dictionary.Dictionary
import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.databinding.VhInformationRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.minor.attachment.AttachmentAdapter
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewLearningResultViewHolder(
    private val binding: VhInformationRecyclerviewBinding,
    val uploadFileListener: UploadFileListener,
    val attachmentListener: AttachmentAdapter.ClickListener,
    val textChangeListener: TextChangeListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()
    /**
     * The cast throws ClassCastException if the row's context is not an Activity.
     */
    val activity: Activity = itemView.context as Activity
    private val dataManager: DataManager by inject()
    /**
     * These lateinit fields are filled only by bind, so reading them before bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: LearningResultAdapter
    lateinit var mLearningResult: LearningResult
    lateinit var adapterAttachment: AttachmentAdapter
    lateinit var formInfo: HashMap<String, Any>
    var isAllowSubmit = false

    /**
     * Builds a new adapter on every call, so each bind replaces the previous one; it reads the
     * lateinit fields and so must run after bind sets them.
     */
    fun setAdapter(){
        adapter = LearningResultAdapter()
        adapter.setAdapter(itemView.context, dataManager, mLearningResult,formInfo, adapterAttachment, isAllowSubmit)
        adapter.setListener(textChangeListener, uploadFileListener, attachmentListener)
    }

    fun bind(adapterAttachment: AttachmentAdapter, mLearningResult: LearningResult, formInfo: HashMap<String, Any>, isAllowSubmit: Boolean){
        this.adapterAttachment = adapterAttachment
        this.mLearningResult = mLearningResult
        this.formInfo = formInfo
        this.isAllowSubmit = isAllowSubmit

        // Each flag is true if its tag appears at least once, so duplicates make no difference;
        // for example answer_list ["learning_result_comment"] sets only showComment, which is
        // enough to expand the row.
        val showAttachment = mLearningResult.answer_list.filter { it == "learning_result_attachment" }.isNotEmpty()
        val showComment = mLearningResult.answer_list.filter { it == "learning_result_comment" }.isNotEmpty()
        val showInstructor = mLearningResult.answer_list.filter { it == "learning_result_instructor" }.isNotEmpty()
        val showLearningStatus = mLearningResult.answer_list.filter { it == "learning_result_learning_status" }.isNotEmpty()

        // Collapse the row when none of the learning result fields are requested
        if(!showAttachment && !showComment && !showInstructor && !showLearningStatus){
            // Zero height hides the row while it stays in the list, and no adapter is built for
            // it.
            itemView.rootView.layoutParams.height = 0
        }else{
            // Setting WRAP_CONTENT again restores a recycled holder that an earlier bind
            // collapsed.
            itemView.rootView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setView()
            // setAdapter must come before setRecyclerView, which reads the lateinit adapter.
            setAdapter()
            setRecyclerView()
        }


    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvItem.adapter = adapter
    }

    fun setView(){
        binding.tvTitle.text = dict.getDict("learning_result")
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // Passes full-width, wrap-height params and the values 8, 0, 8, 0 to MarginUtils for
        // rvItem.
        MarginUtils.setViewMargins(
            context = itemView.context,
            params,
            8,
            0,
            8,
            0,
            binding.rvItem
        )
    }

    /**
     * The host supplies these callbacks, and the row's inner adapter calls them.
     */
    interface UploadFileListener{
        fun onUploadClicked(tvLimited: TextView, formInfo: HashMap<String, Any>)
        fun onUploadProgress(filePath: String, uri: Uri)
        fun onUploadClearAllClicked()
        fun onUploadSubmitClicked(learning: Int, instructor: String, note: String)
    }

    interface TextChangeListener{
        fun onCommentChange(formInfo: HashMap<String, Any>)
        fun onInstructorChange(formInfo: HashMap<String, Any>)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            uploadFileListener: UploadFileListener,
            attachmentListener: AttachmentAdapter.ClickListener,
            textChangeListener: TextChangeListener
        ): NewLearningResultViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds each row's view to the parent
            // itself.
            val binding = VhInformationRecyclerviewBinding.inflate(layoutInflater, parent, false)
            return NewLearningResultViewHolder(
                binding,
                uploadFileListener,
                attachmentListener,
                textChangeListener
            )
        }
    }


}
