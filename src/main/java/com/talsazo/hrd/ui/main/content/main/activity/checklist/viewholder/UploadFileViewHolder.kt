/*
 * Builds and wires one checklist row that lets the user attach files, write a note and submit
 * them. The static factory inflates the layout and the constructor immediately calls bind().
 * bind() runs four steps in order: it sets the click listeners, fills the texts and colours,
 * configures the shared attachment adapter and attaches it to the inner list. isSubmited() is read
 * by both the view setup and the adapter setup: a submitted checklist hides the upload and action
 * buttons and puts the adapter in mode 0 instead of 1. User actions are not handled here; they are
 * passed to UploadFileListener.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.databinding.VhActivityUploadFileBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setColorStrokeDotGradientDrawableExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.content.main.activity.checklist.attachment.AttachmentAdapter

/**
 * Holds one CheckList and one AttachmentAdapter per holder, so the row's look is fixed by the
 * checklist passed at creation.
 */
class UploadFileViewHolder(
    val context: Context,
    val binding: VhActivityUploadFileBinding,
    val mDataManager: DataManager,
    val mChecklist: CheckList,
    val adapter: AttachmentAdapter,
    val uploadFileListener: UploadFileListener,
    val clickListener: AttachmentAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * Setup runs once, when the holder is constructed, not per adapter position.
     */
    init {
        bind()
    }

    companion object {

        /**
         * Inflates without attaching to parent, as RecyclerView requires, and takes the context
         * from parent.
         */
        @SuppressLint("SetTextI18n")
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mCheckList: CheckList,
            adapterAttachment: AttachmentAdapter,
            uploadFileListener: UploadFileListener,
            attachmentListener: AttachmentAdapter.ClickListener
        ): UploadFileViewHolder {

            val binding = VhActivityUploadFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return UploadFileViewHolder(
                parent.context,
                binding,
                mDataManager,
                mCheckList,
                adapterAttachment,
                uploadFileListener,
                attachmentListener
            )
        }
    }

    /**
     * Prefers the attachment status and falls back to the progress status only when it is null.
     * Statuses 0 and 21 count as not submitted. For example, a null progress yields null, which is
     * neither 0 nor 21, so the row counts as submitted.
     */
    private fun isSubmited(): Boolean {
        return if (mChecklist.progress?.attach_file?.status == null) {
            !(mChecklist.progress?.status == 0 || mChecklist.progress?.status == 21)
        } else {
            !(mChecklist.progress.attach_file.status == 0 || mChecklist.progress.attach_file.status == 21)
        }
    }

    private fun setAdapter() {
        binding.apply {

            if (isSubmited()) {
                // Adapter mode follows the submitted state: 0 when submitted, 1 otherwise.
                adapter.setAdapter(context, mDataManager, mChecklist.upload_list, 0)
            } else {
                adapter.setAdapter(context, mDataManager, mChecklist.upload_list, 1)
            }

            // Hands the note area and action buttons to the adapter, which then holds references
            // to this holder's views.
            adapter.setLayout(
                layoutNote,
                btnSubmit,
                btnClear,
                edtNote
            )
            adapter.setClickListener(
                clickListener
            )
        }
    }

    private fun setRecyclerView() {
        binding.apply {
            rvItem.layoutManager = LinearLayoutManager(context)
            rvItem.adapter = adapter
            // Keeps the inner list from scrolling on its own, so its rows move with the outer
            // scroll.
            rvItem.isNestedScrollingEnabled = false
        }
    }

    fun bind() {
        setListener()
        setView()
        setAdapter()
        setRecyclerView()
    }

    fun setListener() {
        binding.apply {

            btnUpload.setOnClickListener {
                // Each button first hides the too-large warning, so a message from an earlier
                // attempt does not linger.
                tvLimited.visibility = View.GONE

                // The listener receives the warning view, whose text setView sets to the too-large
                // message.
                uploadFileListener.onUploadClicked(tvLimited)
            }

            // Asks the ancestors not to intercept this gesture, so dragging inside the note
            // scrolls the field instead of the surrounding list.
            edtNote.setOnTouchListener { v: View, _: MotionEvent? ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Returning false lets the EditText still handle the touch normally.
                false
            }


            btnClear.setOnClickListener {
                tvLimited.visibility = View.GONE

                uploadFileListener.onUploadClearAllClicked()
            }

            btnSubmit.setOnClickListener {
                tvLimited.visibility = View.GONE

                // The note is read at click time, so the submitted text is whatever the field
                // holds then.
                uploadFileListener.onUploadSubmitClicked(edtNote.text.toString())
            }

        }
    }

    @SuppressLint("SetTextI18n")
    fun setView() {
        binding.apply {
            tvTitle.text = mDataManager.getDict("attachment").uppercase()

            btnUpload.setColorStrokeDotGradientDrawableExt(2, mDataManager.getPrimaryColor())
            tvUpload.setTextColor(Color.parseColor(mDataManager.getPrimaryColor()))
            imgUpload.setImageTintListExt(mDataManager.getPrimaryColor())

            // For example, this produces "<max size label> : 10 <mb label>"; the 10 is fixed text,
            // not a checked limit.
            tvSubTitle.text = String.format("%s : %s %s", mDataManager.getDict("maximum_upload_file_size"), "10", mDataManager.getDict("mb"))


            tvNoteHeader.text = mDataManager.getDict("note")
            btnClear.text = mDataManager.getDict("clear_all")
            btnSubmit.text = mDataManager.getDict("submit")

            // The counter starts at 0; the watcher below updates it after each edit.
            tvNoteLimit.text = String.format("%d/%s %s", 0, "2000", mDataManager.getDict("character_limit"))
            tvLimited.text = mDataManager.getDict("upload_file_is_too_large")
            edtNote.setColorStrokeGradientDrawableExt(2, R.color.colorPrimary)
            edtNote.setBackgroundColorGradientDrawableExt(R.color.color_black_30)
            btnClear.setColorStrokeGradientDrawableExt(2, R.color.colorPrimary)
            btnClear.setBackgroundColorGradientDrawableExt(R.color.color_black_30)

            // A submitted row becomes read-only. The note appears as plain text only if one
            // exists; otherwise the whole note area is hidden.
            if (isSubmited()) {
                btnUpload.visibility = View.GONE
                layoutBtn.visibility = View.GONE
                if (mChecklist.progress?.note.isNullOrEmpty()) {
                    layoutNote.visibility = View.GONE
                } else {
                    layoutNote.visibility = View.VISIBLE
                    edtNote.visibility = View.GONE
                    tvNoteLimit.visibility = View.GONE
                    tvNote.visibility = View.VISIBLE
                    tvNote.text = mChecklist.progress?.note
                }
            }

            edtNote.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable) {
                    // Counts the current length, so typing "hello" shows 5/2000. The counter only
                    // displays the length and does not cut the text.
                    tvNoteLimit.text = String.format("%d/%s %s", editable.length, "2000", mDataManager.getDict("character_limit"))
                }
            })

        }
    }

    /**
     * Implemented by the screen that owns this row, so it can react to upload, clear, submit and
     * upload progress events.
     */
    interface UploadFileListener {
        fun onUploadClicked(tvLimited: TextView)
        fun onUploadClearAllClicked()
        fun onUploadSubmitClicked(note: String)
        fun onUploadProgress(fileName: String)

    }
}
