/*
 * Binds one shared-file row with the file name, a readable size and an icon chosen from the
 * extension, and wires a click that reports the inner payload. The from factory inflates the
 * layout without attaching it, leaving that to RecyclerView.
 */
package com.talsazo.commo.ui.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhSharedFileBinding
import com.talsazo.core.utils.extension.getFileSize
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessagePayload

class SharedFileViewHolder(private val binding: VhSharedFileBinding, private val onClickFile: (ExternalPayload, Int) -> Unit): RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup, onClickFile: (ExternalPayload, Int) -> Unit): SharedFileViewHolder {
            return SharedFileViewHolder(
                VhSharedFileBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClickFile
            )
        }
    }


    /**
     * Returns null and changes nothing when the message has no inner payload, so a recycled row
     * keeps the previous item's text, icon and click handler; otherwise it returns Unit.
     */
    fun bind(messagePayload: MessagePayload): Unit? {
        val payload = messagePayload.payload ?: return null
        // Name and size are written only when present, so a null leaves the old text in place.
        payload.fileName?.let { binding.tvFileName.text = it }
        // The size is widened to Long before getFileSize formats it.
        payload.size?.toLong()?.let { binding.tvFileSize.text = it.getFileSize() }
        // Takes everything after the last dot, lower-cased, so "A.PDF" gets the PDF icon, and a
        // name without a dot is compared whole.
        when(payload.fileName?.substringAfterLast(".")?.lowercase()) {
            "docx" -> binding.imgFile.setImageResource(R.drawable.ic_doc_file)
            "pptx" -> binding.imgFile.setImageResource(R.drawable.ic_ppt_file)
            "pdf" -> binding.imgFile.setImageResource(R.drawable.ic_pdf_file)
            "zip" -> binding.imgFile.setImageResource(R.drawable.ic_zip_file)
            "psd" -> binding.imgFile.setImageResource(R.drawable.ic_psd_file)
            "ai" -> binding.imgFile.setImageResource(R.drawable.ic_ai_file)
            "ppt" -> binding.imgFile.setImageResource(R.drawable.ic_ppt_file)
            "doc" -> binding.imgFile.setImageResource(R.drawable.ic_doc_file)
            else -> binding.imgFile.setImageResource(R.drawable.ic_other_file)
        }
        // layoutPosition is read when the click happens, not at bind time, so it follows later
        // moves of the row.
        itemView.setOnDelayClickable { onClickFile.invoke(payload, layoutPosition) }
        return Unit
    }
}
