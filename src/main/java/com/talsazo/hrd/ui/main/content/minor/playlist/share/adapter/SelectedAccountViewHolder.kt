/*
 * Fills one selected-collaborator row from a Collaborate: display name, avatar and a role label
 * looked up through the DataManager dictionary. It also wires the tap and remove callbacks. The
 * adapter calls bind for every (re)use of a row, so each view state is set on every call.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.Collaborate
import com.talsazo.hrd.databinding.ItemShareToCollabListBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.util.LearningPlaylistUtils

class SelectedAccountViewHolder(val binding: ItemShareToCollabListBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        collaborateDetail: Collaborate,
        ownerId: Int,
        isLastItem: Boolean,
        onItemClick: ((Collaborate) -> Unit)?,
        onRemoveClick: ((Collaborate) -> Unit)?,
        dataManager: DataManager
    ) {
        // The owner is found by comparing account id with ownerId; for example, ownerId 7 and
        // account id 7 give the full name, a line break, then the playlist_owner text in
        // parentheses. Any other id gives the name alone.
        binding.name = if (ownerId == collaborateDetail.account.id) "${collaborateDetail.account.firstName} ${collaborateDetail.account.lastName}\n(${dataManager.getDict("playlist_owner")})" else "${collaborateDetail.account.firstName} ${collaborateDetail.account.lastName}"
        binding.image = collaborateDetail.account.image
        // A null groupString becomes an empty string, so the role lookup always gets a non-null
        // key.
        binding.position = LearningPlaylistUtils.getRoleDict(collaborateDetail.groupString ?: "", dataManager)

        // Stroke width 2 with color resource ids
        binding.namePositionTextView.setColorStrokeGradientDrawableExt(2, 2131099915, 2131100485)
        binding.namePositionTextView.setOnClickWithDebounce {
            onItemClick?.invoke(collaborateDetail)
        }

        // Visibility is set in both branches because rows are recycled; INVISIBLE keeps the
        // button's space, so the layout does not shift when only one collaborator is left.
        if (isLastItem) {
            binding.removePositionButton.visibility = View.INVISIBLE
        } else {
            binding.removePositionButton.visibility = View.VISIBLE
            binding.removePositionButton.setOnClickWithDebounce {
                onRemoveClick?.invoke(collaborateDetail)
            }
        }


        // Applies the binding variables at once so a recycled row does not briefly show the
        // previous item's values.
        binding.executePendingBindings()
    }

    companion object {
        fun newInstance(parent: ViewGroup): SelectedAccountViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemShareToCollabListBinding.inflate(layoutInflater, parent, false)
            return SelectedAccountViewHolder(binding)
        }
    }
}
