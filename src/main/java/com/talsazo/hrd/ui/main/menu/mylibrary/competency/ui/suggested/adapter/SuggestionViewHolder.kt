/*
 * Shows one suggested content row and wires its view button to the selection callback. from
 * inflates the row layout and builds the holder. bind then fills in the image, the name, an
 * optional class name and a type-and-code line. The injected dictionary supplies the labels, and
 * the config store supplies the button's tint.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.ui.suggested.SuggestedModel
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhSuggestionBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SuggestionViewHolder(
    private val binding: VhSuggestionBinding,
    private val onItemSelected: (SuggestedModel) -> Unit
) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    /**
     * Koin resolves both lazily, so the first bind is where they are first looked up.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * Unqualified calls below act on the view button, which bind also returns.
     */
    fun bind(data: SuggestedModel) = binding.btnView.apply {
        binding.imgSuggestion.setImageCenterCrop(data.imageUrl)
        binding.tvContentDesc.text = data.name
        // The view is gone when the class name is null or empty, so such rows take no space.
        binding.tvNameClass.isGone = data.nameEventClass.isNullOrEmpty()
        binding.tvNameClass.text = data.nameEventClass

        // A null content type is passed as an empty string, and a null code shows as "-" after the
        // id label.
        binding.tvContentId.text = "${
            ContentTypeHelper.getContentNameFormContentTypeExternalCode(
                dict,
                data.contentType ?: ""
            )
        } • ${dict.getDict("id")} ${data.code ?: "-"}"

        setTextColorExt(R.color.whiteItem)
        setBackgroundTintListExt(pref.globalColorPrimary)
        iconTint = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.whiteItem
            )
        )
        text = dict.getDict("view")
        // The listener is set again on every bind, so a recycled holder reports the item it shows
        // now.
        setOnDelayClickable {
            onItemSelected.invoke(data)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            onItemSelected: (SuggestedModel) -> Unit
        ): SuggestionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhSuggestionBinding.inflate(inflater, parent, false)
            return SuggestionViewHolder(binding, onItemSelected)
        }
    }
}
