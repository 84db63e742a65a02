/*
 * Shows the form description in a RecyclerView row, hiding its text view when the description is
 * empty.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.desc

import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.VhQuestionDescBinding
import com.talsazo.hrd.extension.gone

class DescriptionViewHolder(val binding: VhQuestionDescBinding, private val formDescription: String) : RecyclerView.ViewHolder(binding.root) {

    init {
        setView()
    }

    /**
     * Runs once from init, because the description is fixed for this holder.
     */
    fun setView() {
        binding.tvDesc.text = formDescription
        if (formDescription.isEmpty()) binding.tvDesc.gone()
    }
}
