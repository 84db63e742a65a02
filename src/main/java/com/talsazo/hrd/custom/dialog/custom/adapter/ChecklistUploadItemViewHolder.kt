/*
 * Shows one uploaded checklist attachment per row: its name, plus an icon chosen from the
 * attachment code and tinted a disabled gray.
 */
package com.talsazo.hrd.custom.dialog.custom.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.databinding.ViewExamWarningItemBinding
import com.talsazo.hrd.util.MaterialUtils

class ChecklistUploadItemViewHolder(
    val binding: ViewExamWarningItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): ChecklistUploadItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewExamWarningItemBinding.inflate(inflater, parent, false)
            return ChecklistUploadItemViewHolder(binding)
        }
    }

    // ========================================================================
    // ACTIONS
    // ========================================================================
    fun bind(upload: BaseAttachment) {
        binding.apply {
            tvTitleItem.text = upload.name

            // MaterialUtils maps the attachment code to a drawable resource id, which replaces
            // whatever icon a recycled row held.
            imgWarning.setImageResource(MaterialUtils.getMaterialImageIcon(upload.code))

            // SRC_IN keeps the icon's shape and alpha but paints every visible pixel in the gray,
            // so icons of any original color look alike.
            imgWarning.setColorFilter(
                ContextCompat.getColor(itemView.context, R.color.neutral_gray_100_disable),
                PorterDuff.Mode.SRC_IN,
            )
        }
    }
}
