package com.talsazo.commo.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhRoomFileItemBinding
import com.talsazo.commo.model.ui.RoomDetailFileModel
import com.talsazo.core.utils.extension.getFileSize
import com.talsazo.core.utils.extension.setOnDelayClickable

class RoomFileViewItemViewHolder(
    private val binding: VhRoomFileItemBinding,
    private val onClickFile: (item: RoomDetailFileModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The icon comes from the text after the last dot, lower-cased. So "report.PDF" gets the PDF
     * icon, and a name with no dot (the whole name is compared) and a null name get the generic one.
     */
    fun bind(item: RoomDetailFileModel) {
        // A null name or size leaves these text views as they were.
        item.fileName?.let { binding.tvFileName.text = it }
        item.fileSize?.let { binding.tvFileSize.text = it.toLong().getFileSize() }
        // Pick the icon from the file extension
        when (item.fileName?.substringAfterLast(".")?.lowercase()) {
            "psd" -> binding.imgFile.setImageResource(R.drawable.ic_psd_file)
            "pdf" -> binding.imgFile.setImageResource(R.drawable.ic_pdf_file)
            "ai" -> binding.imgFile.setImageResource(R.drawable.ic_ai_file)
            "zip" -> binding.imgFile.setImageResource(R.drawable.ic_zip_file)
            "ppt" -> binding.imgFile.setImageResource(R.drawable.ic_ppt_file)
            "doc" -> binding.imgFile.setImageResource(R.drawable.ic_doc_file)
            "docx" -> binding.imgFile.setImageResource(R.drawable.ic_doc_file)
            "pptx" -> binding.imgFile.setImageResource(R.drawable.ic_ppt_file)
            else -> binding.imgFile.setImageResource(R.drawable.ic_other_file)
        }
        // Set on every bind so that a click reports the item now shown, not one bound earlier to
        // this recycled view.
        itemView.setOnDelayClickable {
            onClickFile.invoke(item)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            onClickFile: (item: RoomDetailFileModel) -> Unit,
        ): RoomFileViewItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhRoomFileItemBinding.inflate(layoutInflater, parent, false)
            return RoomFileViewItemViewHolder(binding, onClickFile)
        }
    }
}
