/*
 * Binds one learning-material item into a half-width RecyclerView card: image, label, duration,
 * time ago, provider or creator, a content-type badge, tags and a click handler. The companion
 * from inflates the card and wraps it, and bind must then run for each item shown. Because holders
 * are recycled, bind resets several views, such as the tag row, whose state a previous item could
 * leave behind. Text comes through the injected Dictionary and badge colours from the injected
 * ConfigStore.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder

import android.app.Activity
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.ViewCardLearningMaterialHomeBinding
import com.talsazo.hrd.databinding.ViewCardLearningMaterialListBinding
import com.talsazo.hrd.databinding.ViewTagNewBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.menu.home.viewholder.learingmaterial.HomeLearningMaterialAdapter
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningMaterialHalfViewHolder(val binding: ViewCardLearningMaterialHomeBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Resolved lazily through Koin on first use inside bind.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    fun bind(mLearningMaterial: LearningMaterial, clickListener: HomeLearningMaterialAdapter.ClickListener) {
        val view = binding
        // Parsed once and used only for the relative time text below.
        val datetime = DateTimeUtils.isoDateTimeFormat(mLearningMaterial.datetime_create)
        view.imgItem.setImageCenterCrop(mLearningMaterial.image)

        // Null and empty labels both hide the status view; otherwise the label is mapped through
        // LabelUtils before display.
        if (mLearningMaterial.label.isNullOrEmpty()) {
            view.tvStatus.visibility = View.GONE
        } else {
            view.tvStatus.setText(LabelUtils().getLabel(mLearningMaterial.label).label)
            view.tvStatus.visibility = View.VISIBLE
        }

        // A numeric duration is truncated, so 90.7 becomes 90 before setTimeDuration formats it.
        if (mLearningMaterial.duration != null) {
            view.tvDuration.visibility = View.VISIBLE
            // Non-numeric durations fall back to zero
            view.tvDuration.setText(DateTimeUtils.setTimeDuration((mLearningMaterial.duration as? Number)?.toInt() ?: 0))
        } else {
            view.tvDuration.visibility = View.GONE
        }


        view.icTimeLayoutTime.setImageDrawableExt(R.drawable.ic_date)
        view.icTimeLayoutTime.setImageTintListResExt(R.color.alto)
        view.tvTimeLayoutTime.text = DateTimeUtils.getTimeAgo(dict,datetime)


        view.tvName.setText(mLearningMaterial.name)

        // Only 0 and 1 are handled; any other created_from leaves provider and creator views as
        // the previous bind left them.
        when (mLearningMaterial.created_from) {
            0 -> {
                    view.tvProviderName.setText(LabelUtils().formatByProvider(mLearningMaterial.provider?.name, dict))
                    if (mLearningMaterial.provider?.name.isNullOrBlank()){
                        view.cardViewImgProvider.visibility = View.GONE
                        view.tvProviderName.visibility = View.GONE
                        view.imgProvider.visibility = View.GONE
                    } else {
                        // Case 0 never sets layoutCreator, so whether the provider card shows
                        // depends on that layout's state from an earlier bind of this recycled
                        // view.
                        view.cardViewImgProvider.isVisible = !view.layoutCreator.isVisible
                        view.imgProvider.setImageFitCenter(mLearningMaterial.provider?.image)
                        view.tvProviderName.setText(mLearningMaterial.provider?.name)
                    }
            }
            // Creator content replaces the provider card and name with the creator avatar and
            // name; a missing avatar becomes an empty string.
            1 -> {
                view.tvProviderName.visibility = View.GONE
                view.layoutCreator.visibility = View.VISIBLE
                view.cardViewImgProvider.visibility = View.GONE
                view.imgCreator.setImageCircle(mLearningMaterial.created_by?.image.orEmpty())
                view.tvCreatorName.text = mLearningMaterial.created_by?.name
            }
        }


        // Video with type 1 or 2 gets its own colour and icon, then pdf, article and flashcard;
        // anything else, including a null content type or video with another type, gets the audio
        // style.
        if (mLearningMaterial.content_type?.code == "video.video" && mLearningMaterial.type == 1) {
            view.layoutCircle.setBackgroundTintListExt(pref.getContentColorVdo)
            view.imgLayoutCircle.setImageDrawableExt(R.drawable.ic_player)
        } else if (mLearningMaterial.content_type?.code == "video.video" && mLearningMaterial.type == 2) {
            view.layoutCircle.setBackgroundTintListExt(pref.getContentColorVdoExternal)
            view.imgLayoutCircle.setImageDrawableExt(R.drawable.ic_attached)
        } else if (mLearningMaterial.content_type?.code == "material.pdf") {
            view.layoutCircle.setBackgroundTintListExt(pref.getContentColorDocument)
            view.imgLayoutCircle.setImageDrawableExt(R.drawable.ic_file)
        } else if (mLearningMaterial.content_type?.code == "material.article") {
            view.layoutCircle.setBackgroundTintListExt(pref.getContentColorArticle)
            view.imgLayoutCircle.setImageDrawableExt(R.drawable.ic_format_art)
        } else if (mLearningMaterial.content_type?.code ?: "" == "flashcard.flashcard") {
            view.layoutCircle.setBackgroundTintListExt("#4782DA")
            view.imgLayoutCircle.setImageDrawableExt(R.drawable.ic_multiple_choice)
        } else {
            view.layoutCircle.setBackgroundTintListExt(pref.getContentColorAudio)
            view.imgLayoutCircle.setImageDrawableExt(R.drawable.ic_equalizer)
        }
        // Applied after every branch, so each badge icon ends up white regardless of its drawable
        // colours.
        view.imgLayoutCircle.setImageTintListResExt(R.color.white)


        if (mLearningMaterial.tag_list.isNullOrEmpty()) {
            binding.layoutTag.visibility = View.GONE
        } else {
            binding.layoutTag.visibility = View.VISIBLE
            // Both resets are needed because a recycled card may still hold see-more and tags from
            // a previous item.
            binding.layoutItemTagSeeMore.visibility = View.GONE
            binding.layoutItemTag.removeAllViews()

            // The context must be an Activity or this cast throws; the screen size bounds the
            // measuring below.
            val display = (itemView.context as Activity).windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val maxwidth = itemView.resources.getDimension(R.dimen.card_tag_list_width_home).toInt()
            val sort = itemView.resources.getDimension(R.dimen.text_xsmall).toInt()
            var currentWidth: Int
            val itemList = mLearningMaterial.tag_list
            for ((count, tag) in itemList!!.withIndex()) {
                val tagLearningMaterial =
                    ViewTagNewBinding.inflate(LayoutInflater.from(itemView.context), binding.root, false)
                tagLearningMaterial.tvTagName.text = tag.name
                tagLearningMaterial.root.setBackgroundTintListExt(R.color.white_smoke)
                // Measure the tag inside a throwaway list layout to get its width
                currentWidth =
                    ViewCardLearningMaterialListBinding.inflate(LayoutInflater.from(itemView.context)).layoutItemTag.run {
                        // Removing it afterwards is required because a view can have only one
                        // parent, so the addView on this card's row would otherwise throw.
                        addView(tagLearningMaterial.root)
                        measure(size.x, size.y)
                        removeView(tagLearningMaterial.root)
                        measuredWidth
                    }
                binding.layoutItemTag.addView(tagLearningMaterial.root)

                // See-more appears when any tag but the last measures wider than
                // card_tag_list_width_home; with three tags and only the second too wide it shows,
                // while an oversized last tag alone does not trigger it.
                if (currentWidth > maxwidth && count < itemList.size - 1) {
                        binding.layoutItemTagSeeMore.visibility = View.VISIBLE
                }
            }
        }

        // Reassigned on every bind, so clicks report the item currently bound.
        binding.root.setOnClickListener {
            clickListener.onLearningMaterialItemClicked(mLearningMaterial)
        }
    }

    companion object {
        /**
         * Inflates against parent for layout params without attaching, since RecyclerView adds the
         * view itself.
         */
        fun from(parent: ViewGroup): LearningMaterialHalfViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewCardLearningMaterialHomeBinding.inflate(layoutInflater, parent, false)
            return LearningMaterialHalfViewHolder(binding)
        }
    }
}
