/*
 * Lists a checklist's attachments in a RecyclerView and keeps an outside note field and clear and
 * submit buttons matched to whether any attachment remains. setAdapter supplies the context, data
 * manager, list and mode, setLayout hands over the outside views, and setClickListener supplies
 * the row callback target, all before rows are bound. delete and clearAll change the list in
 * place, refresh the cached count and, in UPLOAD mode, restyle the buttons. Each row sends delete
 * and download taps to ClickListener with the attachment's id.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist.attachment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.EditTextCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.databinding.ViewUploadFileItemBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setBackgroundColorExt
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.util.MaterialUtils
import android.widget.LinearLayout

class AttachmentAdapter(): RecyclerView.Adapter<AttachmentAdapter.FileViewHolder>(){
    companion object {
        /**
         * SUBMIT hides each row's delete button and leaves the outside buttons alone; UPLOAD shows
         * delete and restyles the outside buttons as the list grows or empties.
         */
        const val SUBMIT = 0
        const val UPLOAD = 1
    }

    lateinit var context : Context
    /**
     * Set by casting the context passed to setAdapter, so a context that is not an Activity throws
     * there.
     */
    lateinit var activity : Activity
    private lateinit var mDataManager : DataManager
    private lateinit var clickListener : ClickListener
    private lateinit var layoutNote : LinearLayout
    private lateinit var btnClear : ButtonCustom
    private lateinit var btnSubmit : ButtonCustom
    private lateinit var edtNote : EditTextCustom

    /**
     * Stays SUBMIT until setAdapter runs, and in that mode setEnableLayoutButton touches none of
     * the lateinit views.
     */
    private var type = SUBMIT

    /**
     * getItemCount returns this cached count, so every method that changes the list also reassigns
     * it.
     */
    private var SIZE : Int = 0
    /**
     * setAdapter stores the caller's list by reference, so delete and clearAll also change the
     * caller's list.
     */
    private var mFileUploadList : ArrayList<BaseAttachment> = ArrayList()

    interface ClickListener{
        fun onUploadDeleteClicked(uploadId : Int)
        fun onDownloadClicked(uploadId : Int,
                              fileName : String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val binding = ViewUploadFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false )
        return FileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val fileUploaded = mFileUploadList[position]
        fileUploaded.let { holder.bind(it) }
    }

    inner class FileViewHolder(val binding: ViewUploadFileItemBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(fileUploaded: BaseAttachment){
            binding.apply {
                when(type){
                    UPLOAD -> {
                        btnDelete.visible()
                    }
                    SUBMIT -> {
                        btnDelete.gone()
                    }
                }
                tvName.text = fileUploaded.name
                iconImage.setImageResource(MaterialUtils.getMaterialImageIcon(fileUploaded.code))
                // SRC_IN tints only the icon's opaque pixels, so the icon keeps its shape but
                // turns white.
                iconImage.setColorFilter(ContextCompat.getColor(context,R.color.white), android.graphics.PorterDuff.Mode.SRC_IN)
                layoutUpload.setColorStrokeGradientDrawableExt(2, R.color.white)
                layoutUpload.setBackgroundColorGradientDrawableExt(R.color.button_color)

                // Row listeners are set again on every bind, so they always report the attachment
                // now at that position.
                btnDelete.setOnClickWithDebounce {
                    clickListener.onUploadDeleteClicked(fileUploaded.id)
                }

                layoutUpload.setOnClickWithDebounce {
                    clickListener.onDownloadClicked(fileUploaded.id, fileUploaded.name)
                }

            }
        }
    }

    /**
     * In UPLOAD mode this reads layoutNote, the buttons, edtNote, context and mDataManager, so
     * setAdapter and setLayout must both have run first. Example: deleting the only attachment
     * drops the size from 1 to 0, which hides the note, greys and disables both buttons and clears
     * the note text.
     */
    private fun setEnableLayoutButton(){
        if(type == UPLOAD){
            if(mFileUploadList.size > 0){
                layoutNote.visibility = View.VISIBLE
                btnClear.background = context.getDrawable(R.drawable.bg_btn_checklist_detail_clear)
                btnSubmit.setBackgroundColorExt(mDataManager.getPrimaryColor())
                btnClear.setTextColorExt(R.color.white)
                btnSubmit.setTextColorExt(R.color.button_color)

                btnClear.isEnabled = true
                btnSubmit.isEnabled = true
            }else{
                layoutNote.visibility = View.GONE
                btnClear.setBackgroundColorExt(R.color.button_gray)
                btnSubmit.setBackgroundColorExt(R.color.button_gray)
                btnClear.setTextColorExt(R.color.white)
                btnSubmit.setTextColorExt(R.color.white)

                btnClear.isEnabled = false
                btnSubmit.isEnabled = false

                edtNote.setText(null)
            }
        }
    }

    fun clearAll(){
        mFileUploadList.clear()
        SIZE = mFileUploadList.size
        setEnableLayoutButton()
        notifyDataSetChanged()
    }

    fun delete(uploadId : Int){
        // firstOrNull returns only the first attachment with a matching id, or null when none
        // matches; removing null changes nothing, but the count and buttons are still refreshed.
        val fileDelete: BaseAttachment? = mFileUploadList.firstOrNull {
            uploadId == it.id
        }

        mFileUploadList.remove(fileDelete)
        SIZE = mFileUploadList.size
        setEnableLayoutButton()
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return SIZE
    }

    fun setAdapter(context : Context, mDataManager : DataManager,  mFileUploadList: ArrayList<BaseAttachment>?, type : Int){

        this.context  = context
        this.activity = context as Activity
        this.mDataManager = mDataManager

        // A null list keeps the earlier list and count, so only the context, data manager and mode
        // change.
        if (mFileUploadList != null) {
            this.mFileUploadList  = mFileUploadList
            this.SIZE = mFileUploadList.size
        }

        this.type = type
    }
    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    fun setLayout(layoutNote :LinearLayout,btnSubmit : ButtonCustom,btnClear : ButtonCustom,edtNote : EditTextCustom){
        this.layoutNote = layoutNote
        this.btnClear = btnClear
        this.btnSubmit = btnSubmit
        this.edtNote = edtNote

        // Brings the new views to the current state at once, instead of waiting for the next
        // delete or clear.
        setEnableLayoutButton()
        notifyDataSetChanged()
    }
}
