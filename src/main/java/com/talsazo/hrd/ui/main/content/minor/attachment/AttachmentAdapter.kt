/*
 * Shows a list of attachments in a RecyclerView with a delete button and a tap-to-download row,
 * forwarding both actions to ClickListener. setAdapter must run before binding, and
 * setClickListener before any click or list change, since these fill lateinit fields. The item
 * count comes from SIZE, which each list change updates by hand. In UPLOAD mode every change
 * reports through AttachmentListener whether the list is non-empty. SUBMIT mode hides delete and
 * reports nothing. Attachments with source 1 never show delete and survive clearAll.
 */
package com.talsazo.hrd.ui.main.content.minor.attachment

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.EditTextCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.databinding.ViewUploadFileItemBinding
import com.talsazo.hrd.util.MaterialUtils

class AttachmentAdapter : RecyclerView.Adapter<AttachmentAdapter.FileViewHolder>() {
    lateinit var activity: Activity
    lateinit var context: Context
    private var mFileUploadList: ArrayList<BaseAttachment> = ArrayList()
    private lateinit var mDataManager: DataManager
    private lateinit var clickListener: ClickListener
    private lateinit var attachmentListener: AttachmentListener
    private lateinit var layoutNote: LinearLayout
    private lateinit var btnSubmit: ButtonCustom
    private lateinit var btnClear: ButtonCustom
    private lateinit var edtNote: EditTextCustom
    /**
     * Either SUBMIT or UPLOAD from the companion object; the default is SUBMIT until setAdapter
     * sets it.
     */
    private var type = SUBMIT
    /**
     * Must be kept equal to mFileUploadList.size after every change, or getItemCount disagrees
     * with the list.
     */
    private var SIZE = 0

    interface ClickListener {
        fun onUploadDeleteClicked(uploadId: Int)
        fun onDownloadClicked(uploadId: Int, fileName: String)
    }

    interface AttachmentListener {
        fun onSetEnableLayoutButton(enable: Boolean)
    }

    inner class FileViewHolder(private val binding: ViewUploadFileItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Visibility is set on every bind because holders are reused between rows.
         */
        fun bind(fileUploaded: BaseAttachment) {
            // Delete is hidden when submitting and for attachments with source 1
            when (type) {
                SUBMIT -> binding.btnDelete.visibility = View.GONE
                UPLOAD -> {
                    when (fileUploaded.source) {
                        1 -> {
                            binding.btnDelete.visibility = View.GONE
                        }
                        else -> binding.btnDelete.visibility = View.VISIBLE
                    }
                }
            }
            binding.tvName.text = fileUploaded.name
            binding.iconImage.setImageResource(MaterialUtils.getMaterialImageIcon(fileUploaded.code))
            binding.iconImage.setColorFilter(ContextCompat.getColor(context, R.color.primary_blue), PorterDuff.Mode.SRC_IN)

            // The adapter does not remove the item itself; it only passes this row's id to the
            // listener.
            binding.btnDelete.setOnClickListener {
                clickListener.onUploadDeleteClicked(fileUploaded.id)
            }

            binding.layoutUpload.setOnClickListener {
                clickListener.onDownloadClicked(fileUploaded.id, fileUploaded.name)
            }

        }
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.bind(mFileUploadList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewUploadFileItemBinding.inflate(layoutInflater)
        return FileViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * With a list of one item, deleting it makes the size 0 and reports false; SUBMIT mode reports
     * nothing.
     */
    private fun setEnableLayoutButton() {
        when (type) {
            UPLOAD -> {
                val isNotEmptyUpload = mFileUploadList.size > 0
                if (isNotEmptyUpload) {
                    attachmentListener.onSetEnableLayoutButton(true)
                } else {
                    attachmentListener.onSetEnableLayoutButton(false)
                }
            }
        }
    }

    /**
     * Keeps only source-1 attachments. For example, three items with one source 1 leave one row,
     * and UPLOAD mode reports true. Because the list is shared with the caller, the clear()
     * empties the caller's list before the adapter switches to a new copy.
     */
    fun clearAll() {
        val removeList: ArrayList<BaseAttachment> = ArrayList()
        for (baseAttachment in mFileUploadList) {
            if (baseAttachment.source == 1) {
                removeList.add(baseAttachment)
            }
        }
        mFileUploadList.clear()
        mFileUploadList = ArrayList(removeList)
        SIZE = mFileUploadList.size
        setEnableLayoutButton()
        notifyDataSetChanged()
    }

    /**
     * Removes only the first item with a matching id, and the break stops the loop after removal
     * so iteration does not continue over the changed list. An unknown id removes nothing but
     * still refreshes. The removal also affects the caller's list, since it is held by reference.
     */
    fun delete(uploadId: Int) {
        for (baseAttachment in mFileUploadList) {
            if (uploadId == baseAttachment.id) {
                mFileUploadList.remove(baseAttachment)
                break
            }
        }
        SIZE = mFileUploadList.size
        setEnableLayoutButton()
        notifyDataSetChanged()
    }

    /**
     * The context must be an Activity or the cast throws. A null list keeps the previous list and
     * SIZE. No refresh is triggered here.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, mFileUploadList: ArrayList<BaseAttachment>?, type: Int) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        if (mFileUploadList != null) {
            this.mFileUploadList = mFileUploadList
            SIZE = mFileUploadList.size
        }
        this.type = type
    }

    fun setClickListener(clickListener: ClickListener, attachmentListener: AttachmentListener) {
        this.clickListener = clickListener
        this.attachmentListener = attachmentListener
    }

    /**
     * Calls setEnableLayoutButton, so in UPLOAD mode setClickListener must have run first or the
     * lateinit attachmentListener throws.
     */
    fun setLayout(layoutNote: LinearLayout, btnSubmit: ButtonCustom, btnClear: ButtonCustom, edtNote: EditTextCustom) {
        this.layoutNote = layoutNote
        this.btnClear = btnClear
        this.btnSubmit = btnSubmit
        this.edtNote = edtNote
        setEnableLayoutButton()
        notifyDataSetChanged()
    }

    /**
     * Values for type: SUBMIT shows no delete buttons, and UPLOAD shows them except for source-1
     * attachments.
     */
    companion object {
        const val SUBMIT = 0
        const val UPLOAD = 1
    }
}
