/*
 * Builds the attachment section of a learning result form as a RecyclerView row. The section is
 * built once, when the holder is created. If the result's answer list has no attachment entry, the
 * row is collapsed to zero height. Otherwise it applies the configured primary colour and
 * dictionary texts, and marks the header with a red star when the attachment is required. It also
 * binds the shared AttachmentAdapter to the uploaded files, and forwards upload clicks to the
 * listener together with the error text view. The submitted state is derived from
 * is_show_submit_button and decides both the adapter argument and whether the upload button stays
 * visible.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.learningresult

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.databinding.VhPublicRequestLearningResultAttachmentBinding
import com.talsazo.hrd.extension.setColorStrokeDotGradientDrawableExt
import com.talsazo.hrd.ui.main.content.minor.attachment.AttachmentAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary
import java.util.Locale

class LearningResultAttachmentViewHolder(
    private val binding: VhPublicRequestLearningResultAttachmentBinding,
    private val mLearningResult: LearningResult,
    private val formInfo: HashMap<String, Any>,
    private val adapter: AttachmentAdapter,
    private val uploadFileListener: NewLearningResultViewHolder.UploadFileListener,
    private val attachmentListener: AttachmentAdapter.AttachmentListener,
    private val attachmentClickListener: AttachmentAdapter.ClickListener
): RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Koin resolves these lazily on first access, which happens during init through setView.
     */
    private val dataManager by inject<DataManager>()
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    /**
     * Submitted is the inverse of the flag: when the submit button is shown (true), the result
     * counts as not yet submitted.
     */
    private fun isSubmited(): Boolean {
        return if (mLearningResult.is_show_submit_button) false else true
    }

    /**
     * The row is built here, once, from the LearningResult passed to the constructor.
     */
    init {
        checkViewVisible()
    }

    private fun setAdapter() {
        when(isSubmited()) {
            true -> {
                // The final argument is 0 for a submitted result and 1 otherwise. The listeners
                // are attached after the list is set.
                adapter.setAdapter(itemView.context, dataManager, mLearningResult.upload_list, 0)
            }
            false -> {
                adapter.setAdapter(itemView.context, dataManager, mLearningResult.upload_list, 1)
            }
        }
        adapter.setClickListener(attachmentClickListener, attachmentListener)
    }

    /**
     * The inner list lays items out vertically and lets the parent list handle scrolling.
     */
    private fun setRecyclerView() {
        binding.run {
            //LAYOUT MANAGER
            rvItem.layoutManager = LinearLayoutManager(itemView.context)
            //LAYOUT ADAPTER
            rvItem.adapter = adapter
            //NO SCROLL ITEM
            rvItem.isNestedScrollingEnabled = false
        }
    }

    fun checkViewVisible() {
        val mList = mLearningResult.answer_list.filter {
            it == "learning_result_attachment"
        }
        // One or more matching entries is enough, so duplicates have no extra effect.
        if (mList.count() != 0) setView()
        else {
            // The row is collapsed by zero height rather than visibility. Inflating with the
            // parent supplies layout params, so they exist here.
            itemView.rootView.layoutParams.height = 0
        }
    }

    /**
     * Only the size-limit error is reset; the texts and listeners set by setView stay in place.
     */
    fun clearData() {
        binding.apply {
            tvLimited.visibility = View.GONE
        }
    }

    fun setView() {
        binding.apply {
            // Color.parseColor throws IllegalArgumentException if the configured colour string
            // can't be parsed, and the same applies to the red colour below.
            btnUpload.setColorStrokeDotGradientDrawableExt(2, pref.globalColorPrimary)
            tvUpload.setTextColor(Color.parseColor(pref.globalColorPrimary))
            imgUpload.setImageTintListExt(pref.globalColorPrimary)
            //TEXT MAXIMAL FILE SIZE
            tvSubAttachment.text = String.format(
                "%s : %s %s",
                dict.getDict("maximum_upload_file_size"),
                "10",
                dict.getDict("mb")
            )
            //ERROR TEXT
            tvLimited.text = dict.getDict("upload_file_is_too_large")
            //HEADER TEXT
            tvAttachmentHeader.text =
                dict.getDict("learning_result_attachment").uppercase(Locale.getDefault())
            //CHECK IF CONTAIN ATTACHMENT ON ANSWER LIST
            val filtered = mLearningResult.answer_list.filter {
                it == "learning_result_attachment"
            }
            //CHECK IF LEARNING PROGRESS TASK REQUIRE ATTACHMENT
            val required =
                mLearningResult.require_answer_list.filter {
                    it == "learning_result_attachment"
                }
            //SHOW STAR IF ATTACHMENT IS REQUIRED
            if (required.count() != 0) {
                // The span covers the whole one-character string and is appended after the
                // uppercased header, so the header reads, for example, "ATTACHMENT*" with only the
                // star in red.
                val star = SpannableString("*")
                star.setSpan(
                    ForegroundColorSpan(Color.parseColor(dataManager.getRedColor())),
                    0,
                    star.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvAttachmentHeader.append(star)
            }
            //SHOW ADAPTER ATTACHMENT VIEW
            if (filtered.count() != 0) {
                //TAMBAH LAYOUT MANAGER + ADAPTER KE DALAM RECYCLEVIEW
                setAdapter()
                setRecyclerView()
            } else {
                // checkViewVisible only calls setView when the entry exists, so this branch runs
                // only when setView is called directly.
                binding.btnUpload.visibility = View.GONE
                binding.tvSubAttachment.visibility = View.GONE
                binding.rvItem.visibility = View.GONE
            }
            //NOT VISIBLE (GONE) WHEN ALREADY SUBMITED
            if (isSubmited()) btnUpload.visibility = View.GONE
            //EVENT TRY UPLOAD FILES
            btnUpload.setOnClickListener {
                //HIDDEN LIMITED FILE TEXT ERROR
                tvLimited.visibility = View.GONE
                // The error view is hidden before each attempt, so a stale size error disappears.
                // It is handed to the listener so the listener can show it again.
                uploadFileListener.onUploadClicked(tvLimited, formInfo)
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mLearningResult: LearningResult,
            formInfo: HashMap<String, Any>,
            adapter: AttachmentAdapter,
            uploadFileListener: NewLearningResultViewHolder.UploadFileListener,
            attachmentListener: AttachmentAdapter.AttachmentListener,
            attachmentClickListener: AttachmentAdapter.ClickListener,
        ): LearningResultAttachmentViewHolder {
            // The binding is inflated with attachToParent false because RecyclerView adds the row
            // itself.
            return LearningResultAttachmentViewHolder(
                VhPublicRequestLearningResultAttachmentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), mLearningResult, formInfo,
                adapter,
                uploadFileListener,
                attachmentListener,
                attachmentClickListener
            )
        }
    }
}
