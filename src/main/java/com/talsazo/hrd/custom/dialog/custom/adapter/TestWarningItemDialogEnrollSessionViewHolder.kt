/*
 * Renders a plain list of session names as rows that start with a dash. The adapter builds holders
 * with from and passes each name to bind.
 */
package com.talsazo.hrd.custom.dialog.custom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.ViewEnrollSessionItemBinding

class TestWarningItemDialogEnrollSessionViewHolder(
    val binding: ViewEnrollSessionItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The parent is used only for its context and layout params. attachToRoot stays false
         * because RecyclerView adds the view.
         */
        fun from(parent: ViewGroup): TestWarningItemDialogEnrollSessionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewEnrollSessionItemBinding.inflate(inflater, parent, false)
            return TestWarningItemDialogEnrollSessionViewHolder(binding)
        }
    }

    // ========================================================================
    // ACTIONS
    // ========================================================================
    fun bind(sessionName: String) {
        binding.apply {
            // The name only gets a prefix, so a session named Intro is shown as "- Intro", with no
            // numbering or trimming.
            tvName.text = String.format("- %s", sessionName)
        }
    }
}
