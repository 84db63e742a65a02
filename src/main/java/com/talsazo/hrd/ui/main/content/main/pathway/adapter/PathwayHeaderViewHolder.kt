/*
 * Fills the header row of a learning-path detail list from one LearningPath: its image, its name,
 * and its code shown over a colored backing. The companion from inflates the binding, and bind
 * only writes values, so it can safely run again on a recycled holder.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.VhPathwayDetailHeaderBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop

class PathwayHeaderViewHolder(
    private val binding: VhPathwayDetailHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LearningPath) {
        binding.imgHeader.apply {
            setImageCenterCrop(data.image)
        }
        binding.tvName.apply {
            text  = data.name
        }
        // The code's text, stroke and backing colors are fixed resources, not taken from data, so
        // every header draws them the same way whatever path it shows.
        binding.tvContentId.apply {
            text  = data.code
            setTextColorExt(R.color.white_100)
        }
        binding.viewContentId.apply {
            setColorStrokeGradientDrawableExt(2, R.color.white_100)
        }
        binding.bgContentId.apply {
            setBackgroundColorExt(R.color.secondary_100)
        }
    }
    companion object {
        fun from(parent : ViewGroup): PathwayHeaderViewHolder {
            // attachToRoot is false because RecyclerView adds the holder's view to the parent
            // itself.
            val binding = VhPathwayDetailHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return PathwayHeaderViewHolder(binding)
        }
    }
}
