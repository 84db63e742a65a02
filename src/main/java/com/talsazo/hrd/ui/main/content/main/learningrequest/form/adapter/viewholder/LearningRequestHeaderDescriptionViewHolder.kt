/*
 * Renders a section's header card: its description, up to three image thumbnails with a count of
 * extra images, a duplicate action and a "see more" button. The section data is read from the
 * item's answer when that answer is a LearningRequestSectionModel; otherwise every field falls
 * back to empty. Clicks are forwarded to the form listener, which receives the section's image
 * list and index, the duplicate request, or the section name and full description. The "see more"
 * button is shown only after layout, once the description is known to be ellipsized.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import android.text.Layout
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.databinding.VhLearningRequestHeaderDescriptionBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.extension.setDrawableTint
import com.talsazo.hrd.helper.GlideApp
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormListener
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import dictionary.Dictionary

class LearningRequestHeaderDescriptionViewHolder(
    private val binding: VhLearningRequestHeaderDescriptionBinding,
    private val dict: Dictionary,
    private val listener: LearningRequestFormListener,
    private val pref: ConfigStore
) : LearningRequestFormAdapter.ViewHolder(binding) {
    companion object {
        fun from(
            dict: Dictionary,
            listener: LearningRequestFormListener,
            parent: ViewGroup ,
            pref: ConfigStore
        ): LearningRequestHeaderDescriptionViewHolder {
            val binding = VhLearningRequestHeaderDescriptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LearningRequestHeaderDescriptionViewHolder(binding, dict, listener, pref)
        }
    }

    /**
     * The three thumbnail slots, filled in order from the first three entries of the section's
     * image list.
     */
    private val imageView = listOf(
        binding.ivImage1,
        binding.ivImage2,
        binding.ivImage3
    )

    // True when the last visible line of the text is cut off with an ellipsis.
    private fun checkIsEllized(layout: Layout?): Boolean {
        // The layout is null until the TextView has been measured, which is why the caller runs
        // this from a global layout listener.
        if (layout != null) {
            val lines = layout.lineCount
            if (lines > 0) {
                // Only the last line is checked, because a text cut by a line limit is ellipsized
                // on its final visible line.
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    return true
                }
            }
        }
        return false
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)
        val section = currentItem.answer as? LearningRequestSectionModel

        val description = section?.description ?: ""
        val image = section?.image ?: emptyList()

        binding.tvDescription.text = description
        binding.cvImage.isVisible = currentItem.questionNumber == 1
        // The container visibilities step with the image count; for 5 images all three are shown
        // and tvImage reads "2+", while for 2 images only llImage is shown.
        binding.llImage.isVisible = image.size > 1
        binding.flImage.isVisible = image.size > 2
        binding.tvImage.isVisible = image.size > 3
        // The text is set for any count, but it is visible only when there are more than three
        // images.
        binding.tvImage.text = "${image.size - 3}+"
        binding.tvDuplicate.text = dict.getDict("duplicate")
        binding.tvDuplicate.isVisible = section?.isDuplicate == true
        binding.tvDuplicate.setDrawableTint(colorStateList(pref.globalColorPrimary))
        binding.tvDuplicate.setOnClickWithDebounce {
            listener.onDuplicateFormClicked()
        }
        // This assignment is the one that takes effect, so the card is visible whenever the
        // section has at least one image, regardless of the question number check above.
        binding.cvImage.isVisible = image.isNotEmpty()
        image.forEach {
            // Blank URLs are rewritten in the section's own image models into a drawable name, so
            // the same list passed to onViewImageClicked also carries the replacement.
            it.imageUrl = it.imageUrl.ifBlank { "ic_image_blank_2" }
        }

        imageView.forEachIndexed { index, img ->
            val url = image.getOrNull(index)?.imageUrl ?: "no_image_learning_req"

            GlideApp.with(context())
                .load(url)
                .error(R.drawable.no_image_learning_req)
                .into(img)
            img.setOnClickWithDebounce {
                // The listener receives the whole image list and the tapped slot's index, for
                // example index 2 for the third thumbnail.
                listener.onViewImageClicked(image, index)
            }
        }

        binding.tvDescription.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener on its first call means it runs once per bind instead
                    // of firing on every later layout pass.
                    binding.tvDescription.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.btnSeeMore.isVisible = checkIsEllized(binding.tvDescription.layout)
                }
            }
        )

        binding.btnSeeMore.setTextColorExt(pref.globalColorPrimary)
        binding.btnSeeMore.text = dict.getDict("see_more")
        binding.btnSeeMore.setOnClickWithDebounce {
            listener.onClickSeeMore(
                section?.name ?: "",
                description
            )
        }
    }
}
