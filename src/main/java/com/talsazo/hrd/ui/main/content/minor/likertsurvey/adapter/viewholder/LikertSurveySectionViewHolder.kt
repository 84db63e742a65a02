/*
 * Holds one section header row of the Likert survey list. from inflates the row, and bind writes
 * one label that joins the dictionary's "section" text, the section's sort number and its name.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.viewholder

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.databinding.VhLikertSurveySectionBinding
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveySection

class LikertSurveySectionViewHolder(
        private val binding: VhLikertSurveySectionBinding,
        private val dict: Dictionary
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LikertSurveySection) {
            // For sort 2 and name "Skills", the label is the dictionary text followed by " 2 :
            // Skills".
            binding.tvSectionName.text = dict.getDict("section")
                .plus(" ${item.sort}")
                .plus(" : ${item.name}")
        }

        companion object {
            fun from(dict: Dictionary, parent: ViewGroup): LikertSurveySectionViewHolder =
                LikertSurveySectionViewHolder(
                    VhLikertSurveySectionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), dict
                )
        }
    }
