/*
 * Binds one account-style search result card: name, description, code badge and a localized since
 * line from the creation time, with an image loader chosen by content type; a click on the card
 * view hands the bound item to onItemSelected.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.view

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.databinding.VhItemAccountBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageInstructor
import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel

class SearchInstructorCardViewItem(
    private val binding: VhItemAccountBinding,
    private val onItemSelected: (SearchItemModel) -> Unit,
    private val dict: Dictionary
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: SearchItemModel.SearchItem) {
        binding.tvTitle.text = viewModel.name
        binding.tvSubTitle.text = viewModel.desc
        binding.tvBadge.text = viewModel.code
        // A null creation time, or a null from toDate, leaves the dictionary word followed by a
        // single space; otherwise the date shows as short month, a comma and the year.
        binding.tvSince.text =
            dict.getDict("since") + " " + (viewModel.datetimeCreate?.toDate()?.display(
                "MMM,yyyy"
            ) ?: "")

        // Only the exact code "provider.provider" gets a center-cropped image; any other code or a
        // null contentType uses the instructor image loader.
        if (viewModel.contentType?.code == "provider.provider") {
            binding.imageItem.setImageCenterCrop(viewModel.image)
        } else {
            binding.imageItem.setImageInstructor(viewModel.image)
        }
        binding.itemView.setOnClickListener {
            onItemSelected(viewModel)
        }
    }


    companion object {
        fun from(
            parent: ViewGroup,
            onItemSelected: (SearchItemModel) -> Unit,
            dict: Dictionary
        ): SearchInstructorCardViewItem {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhItemAccountBinding.inflate(layoutInflater, parent, false)
            return SearchInstructorCardViewItem(binding, onItemSelected, dict)
        }
    }
}
