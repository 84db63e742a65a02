/*
 * Binds a prerequisite slot to a row that shows the name of its content. The type label is colored
 * by the content type code, looked up through the shared config.
 */
package com.talsazo.hrd.custom.dialog.custom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.databinding.DialogContentDetailPrerequisiteBinding
import com.talsazo.hrd.util.ContentUtils
import app.config.ConfigStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PrerequisiteItemViewHolder(
    val binding: DialogContentDetailPrerequisiteBinding,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Injected lazily through Koin and passed to ContentUtils.getContentColor as the source of
     * configured colors.
     */
    val pref: ConfigStore by inject()

    companion object {
        fun from(parent: ViewGroup): PrerequisiteItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DialogContentDetailPrerequisiteBinding.inflate(inflater, parent, false)
            return PrerequisiteItemViewHolder(binding)
        }
    }

    // ========================================================================
    // ACTIONS
    // ========================================================================
    fun bind(mDependency: Slot) {
        binding.apply {
            // If the content or its content type is missing, the lookup gets an empty code instead
            // of null.
            tvType.setTextColorExt(ContentUtils.getContentColor(pref, mDependency.content?.content_type?.code ?: ""))
            // A slot without content shows an empty name instead of keeping the text of a recycled
            // row.
            tvNamePrerequisite.text = mDependency.content?.name ?: ""
        }
    }

}
