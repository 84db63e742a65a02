/*
 * Renders the header row of the learning-request form: the form's name, an optional description, a
 * "section X / Y : name" label and an edit button. The factory inflates the binding. init styles
 * the edit button once from the primary colour in ConfigStore and wires it to the listener. bind
 * then reads the LearningRequestSectionModel out of the item's answer and sets the visibility and
 * text of each view again, since a reused holder keeps whatever state it showed before.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.databinding.VhLearningRequestHeaderSectionBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setDrawableTint
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormListener
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import com.talsazo.hrd.util.ColorsUtils
import dictionary.Dictionary

class LearningRequestHeaderSectionViewHolder(
    private val binding: VhLearningRequestHeaderSectionBinding,
    private val dict: Dictionary,
    listener: LearningRequestFormListener,
    pref: ConfigStore
) : LearningRequestFormAdapter.ViewHolder(binding) {

    companion object {
        /**
         * Creates an instance of LearningRequestHeaderSectionViewHolder.
         * Inflates the layout binding and returns the correct holder.
         */
        fun from(
            dict: Dictionary,
            listener: LearningRequestFormListener,
            parent: ViewGroup,
            pref: ConfigStore
        ): LearningRequestHeaderSectionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated with attachToParent false because the RecyclerView attaches the item view
            // itself.
            val binding = VhLearningRequestHeaderSectionBinding.inflate(
                inflater, parent, false
            )
            return LearningRequestHeaderSectionViewHolder(binding, dict, listener, pref)
        }
    }

    /**
     * Initialize static views and listeners for this header ViewHolder.
     */
    init {
        // Setup edit button UI and listeners
        binding.apply {
            // Set once here rather than in bind because the label, tint and colours come only from
            // the dictionary and config, not from the bound item.
            tvEdit.text = dict.getDict("edit")
            tvEdit.setTextColorExt(pref.globalColorPrimary)
            tvEdit.setDrawableTint(colorStateList(pref.globalColorPrimary))

            // Draws a stroke of width 3 in the primary colour over a background that
            // ColorsUtils.getFadeColor derives from the same colour with 10.
            clEdit.setColorStrokeGradientDrawableExt(
                3,
                pref.globalColorPrimary,
                colorBGString = ColorsUtils.getFadeColor(pref.globalColorPrimary, 10)
            )
            // Debounced so that rapid taps do not trigger onEditClicked repeatedly; this holder
            // always passes true.
            clEdit.setOnClickWithDebounce { listener.onEditClicked(true) }
        }
    }

    /**
     * Updates the view when a new item is bound.
     * Sets up editor mode and section information.
     */
    override fun bind(item: LearningRequestQuestionModel) {
        // Runs before currentItem is read below.
        super.bind(item)

        // For header rows the answer holds the section model. A failed cast yields null, and each
        // later read then falls back to empty text or -1.
        val sectionModel = currentItem.answer as? LearningRequestSectionModel

        // Show or hide edit button depending on editor/view state
        binding.apply {
            // In edit-request mode the button is always hidden. Otherwise isEditor, isViewResult
            // and isEditable must all be true, and a null section model also hides it.
            if (!item.isEditRequestForm) {
                clEdit.isVisible = sectionModel?.isEditor == true && currentItem.isViewResult && currentItem.isEditable
            } else {
                clEdit.isGone = true
            }

            tvFormName.text = sectionModel?.requestForm?.name.orEmpty()

            // Show or hide description based on availability
            tvFormDesc.isVisible = !(sectionModel?.requestForm?.description.isNullOrEmpty())
            tvFormDesc.text = sectionModel?.requestForm?.description.orEmpty()

            // Section label (e.g. Section 1 / 5 : Name)
            tvSectionName.text = "${dict.getDict("section")} ${sectionModel?.sectionNumber ?: -1}" +
                    " / ${sectionModel?.countMaxSection ?: -1}" +
                    " : ${sectionModel?.name ?: ""}"
        }
    }
}
