/*
 * Recycler adapter that shows one image per suggestion for the current identification step.
 * setItems maps each of the three suggestion steps to a fixed four-entry list and submits it
 * through the base list adapter; any other step submits an empty list. Items are diffed by
 * whole-pair equality, and each view holder loads the pair's drawable into its root view with
 * Glide.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.databinding.VhIdentificationStepSuggestionBinding
import com.talsazo.hrd.helper.GlideApp

class IdentificationStepSuggestionAdapter :
    BaseListAdapter<Pair<Int, String>>(DiffCallBack()) {
    override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions without an item are skipped.
        val item = getItem(position) ?: return
        // Only this adapter's own holder type is bound; any other holder is left as it is.
        if (holder is ViewHolder) {
            holder.bind(item)
        }
    }

    /**
     * Each call replaces the whole list. Entries that share a dictionary key across steps, such as
     * the mask suggestion, still count as different items because their drawable ids differ.
     */
    fun setItems(
        step: CurrentStepType,
    ) {
        // Each entry pairs a drawable resource with its dictionary key
        submitList(
            when (step) {
                CurrentStepType.StepSuggestionIdCard ->
                    listOf(
                        2131231738 to "place_card_within_specified_suggest",
                        2131231739 to "card_within_specified_suggest",
                        2131231740 to "fingers_cover_info_suggest",
                        2131231741 to "avoid_reflections_suggest",
                    )
                CurrentStepType.StepSuggestionSelfies ->
                    listOf(
                        2131231742 to "place_face_given_frame_suggest",
                        2131231743 to "please_off_glasses_suggest",
                        2131231744 to "please_off_mask_suggest",
                        2131231745 to "location_good_lighting_suggest",
                    )
                CurrentStepType.StepSuggestionSelfiesWithIdCard ->
                    listOf(
                        2131231746 to "place_face_idcard_given_frame_suggest",
                        2131231747 to "face_idcard_clearly_suggest",
                        2131231748 to "please_off_mask_suggest",
                        2131231749 to "location_good_lighting_suggest",
                    )
                else -> listOf()
            },
        )
    }

    /**
     * Pairs carry no separate identity, so both checks compare the drawable id and the key
     * together. Changing either one makes the row count as removed and re-added rather than
     * updated.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<Pair<Int, String>>() {
        override fun areItemsTheSame(
            oldItem: Pair<Int, String>,
            newItem: Pair<Int, String>,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Pair<Int, String>,
            newItem: Pair<Int, String>,
        ): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(private val binding: VhIdentificationStepSuggestionBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because the RecyclerView attaches the row itself.
                val binding = VhIdentificationStepSuggestionBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(item: Pair<Int, String>) {
            // The load is tied to the row's context, so it follows that context's lifecycle.
            GlideApp.with(binding.root.context)
                .load(item.first)
                .into(binding.root)
        }
    }
}
