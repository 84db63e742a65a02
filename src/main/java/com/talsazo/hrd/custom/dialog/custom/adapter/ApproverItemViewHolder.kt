/*
 * Shows each approver as one list row with a numbered full name. The adapter creates rows through
 * from and fills each one with bind.
 */
package com.talsazo.hrd.custom.dialog.custom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.databinding.ViewTextNormalBinding

class ApproverItemViewHolder(private val binding: ViewTextNormalBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot set to false, because RecyclerView attaches the row view
         * itself.
         */
        fun from(parent: ViewGroup): ApproverItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewTextNormalBinding.inflate(inflater, parent, false)
            return ApproverItemViewHolder(binding)
        }
    }

    // ========================================================================
    // ACTIONS
    // ========================================================================
    fun bind(mProfile: Profile) {
        // The number is one-based and comes from layoutPosition, so the row at position 2 reads
        // "3. " followed by the first and last name.
        binding.tvName.text =
            String.format("%d. %s %s", layoutPosition + 1, mProfile.first_name, mProfile.last_name)
    }
}
