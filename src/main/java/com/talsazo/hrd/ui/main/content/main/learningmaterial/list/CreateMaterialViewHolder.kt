/*
 * Fills one cover card: a translated name, a translated coming-soon label, a centre-cropped image
 * and an overlay that only an explicit availability flag hides. Tapping the card sends the cover's
 * code and type to the listener passed to bind. The Dictionary is resolved through Koin. Instances
 * are built by from, which inflates the row layout with the parent's context.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import dictionary.Dictionary

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ViewMaterialTypeBinding
import com.talsazo.hrd.extension.setImageCenterCrop

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CreateMaterialViewHolder(
    val context: Context,
    val binding: ViewMaterialTypeBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which happens in the first call to bind.
     */
    private val dict: Dictionary by inject()
    /**
     * Cast at construction, so a holder built with a non-Activity context throws
     * ClassCastException immediately.
     */
    var activity: Activity = context as Activity

    fun bind(
        cover: UgcMainResponse.LearningContentCover ,
        clickListener: ClickListener
    ) {  

        // A null name falls back to a one-space key instead of passing null to getDict.
        binding.tvName.text = dict.getDict(cover.name ?: " ")
        binding.comingSoonTextView.text = dict.getDict("coming_soon")+"..."
        binding.imgType.setImageCenterCrop(cover.image)

        // A null type is sent to the listener as 0.
        val type = cover.type ?: 0

        // Only an explicit true hides the overlay. Null and false show it.
        if (cover.is_available == true) {
            binding.layoutComingSoon.visibility = View.GONE
        } else {
            binding.layoutComingSoon.visibility = View.VISIBLE
        } 

        binding.layoutCard.setOnClickListener { 
            // A null code is passed as an empty string, so the listener always gets a non-null
            // value.
            clickListener.onTypeClickListener(cover.code ?: "" , type) 
        }
    }

    companion object {
        fun from(parent: ViewGroup): CreateMaterialViewHolder {
            // The layout is inflated with attachToRoot false because RecyclerView adds the row
            // view to the parent itself.
            return CreateMaterialViewHolder(
                context = parent.context,
                binding = ViewMaterialTypeBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    interface ClickListener{
        fun onTypeClickListener(code: String ,type: Int)
    }
}
