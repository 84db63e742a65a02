/*
 * Shows one form section as a RecyclerView row: the text joins a dictionary label, the section's
 * sort number and its name. The companion factory inflates the row layout and builds the holder,
 * which keeps the binding and dictionary for each later bind call.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.viewholder

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.databinding.VhItemSectionBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessSection

class SectionViewHolder(
    private val binding: VhItemSectionBinding,
    private val dict: Dictionary
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AssessSection) {
        // With a dictionary entry "Section", sort 2 and name "Skills", this shows "Section 2 :
        // Skills"; a null sort would show as "null".
        binding.tvName.text = "${dict.getDict("section")} ${item.sort} : ${item.name}"
    }

    companion object {
        fun from(dict: Dictionary, parent: ViewGroup): SectionViewHolder{
            // The view is not attached to the parent here, because RecyclerView adds item views
            // itself.
            return VhItemSectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                SectionViewHolder(it, dict)
            }
        }
    }
}
