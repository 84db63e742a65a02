/*
 * Binds one category card with its name, a center-cropped image and a count label, and reports
 * taps on the whole card. The label comes from passing the "content_unit" dictionary entry and the
 * category's count to MessageFormatHelper.messageChoice. The click listener is given on each bind
 * instead of being kept as a field, and from inflates the card without attaching it to the parent.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.databinding.ViewCardCategoryHalfBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryHalfViewHolder(val binding: ViewCardCategoryHalfBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    val dict: Dictionary by inject()

    fun bind(mCategory: Category, clickListener: ClickListener) {
        with(binding) {
            tvName.text = mCategory.name
            imgProfile.setImageCenterCrop(mCategory.image)
            // The formatted count is wrapped in parentheses, so a result R appears as "(R)".
            tvCount.text = "(${
                MessageFormatHelper.messageChoice(
                    dict.getDict("content_unit"),
                    mCategory.count,
                )
            })"

            // The listener is set again on every bind, so a recycled card reports the category it
            // currently shows.
            itemView.setOnClickListener {
                clickListener.onCategoryItemClicked(mCategory)
            }
        }
    }

    interface ClickListener {
        fun onCategoryItemClicked(category: Category)
    }

    companion object {
        fun from(parent: ViewGroup): CategoryHalfViewHolder {
            return ViewCardCategoryHalfBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                .let { CategoryHalfViewHolder(it) }
        }
    }
}
