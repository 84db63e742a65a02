/*
 * Binds one external training item into a full-width list card and, when the list is used for
 * building a playlist, runs an add button for it. A holder is made through from, which inflates
 * the card binding; bind is then called for each position with the item and an optional list of
 * positions already added. bind fills the image, name, provider, type, category and duration, and
 * sends card taps to the content listener. It then either hides the playlist controls or shows the
 * add button in its added or addable state. Dictionary strings and the primary color come from
 * components injected through Koin.
 */
package com.talsazo.hrd.ui.main.search.viewpager.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.external.ExternalTrainingModel
import com.talsazo.hrd.databinding.VhCardNewListFullBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * playlistRequestType sets the mode. 0 hides the playlist controls. 1 also counts requested items
 * as added. 2 also counts recommended items as added. Any other nonzero value uses only the added
 * flags.
 */
class ListExternalTrainingViewHolder(
    private val binding: VhCardNewListFullBinding,
    private val onItemSelected: ListenerUtils.MultiContentListener,
    val playlistRequestType: Int = 0,
    val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    fun bind(data: ExternalTrainingModel, mAddedList: ArrayList<Int>? = null) {
        binding.apply {
            layoutInfo2.root.visibility = View.INVISIBLE

            imgItem.setImageCenterCrop(data.image)
            tvName.text = data.name
            // Gives, for example, "by Name", with the dictionary word lowercased in the device
            // locale; blank when there is no provider or provider name.
            tvProviderName.text = data.provider?.name?.let { "${dict.getDict("by").lowercase(Locale.getDefault())} $it" } ?: ""
            layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_online_corner_purple)
            layoutType.tvTypeLayoutType.text = dict.getDict(data.contentType?.code ?: "")
            if (!data.category?.name.isNullOrBlank()) {
                layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(data.category?.name)
            } else {
                layoutType.tvCategoryLayoutType.text = ""
            }

            // The info row ends up gone and takes no space, which overrides the INVISIBLE set at
            // the start.
            layoutInfo2.root.visibility = View.GONE

            viewLayoutInfo.icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_time)
            // The duration is converted to an Int before formatting, and a null duration is
            // formatted as 0.
            viewLayoutInfo.tvInfoLayoutInfo.text = LabelUtils().formatFullTime(data.duration?.toInt() ?: 0)

            itemView.setOnClickListener {
                // A missing content type is reported with id 0.
                onItemSelected.onMultiTypeItemClicked(data.id, ContentTypeLite(id = data.contentType?.id ?: 0,
                    code = data.contentType?.code ?: ""))
            }

            // 0 means the holder is not used for adding to a playlist
            if (playlistRequestType != 0) {
                layoutAddition.visibility = View.VISIBLE
                layoutPrice.root.visibility = View.GONE
            } else {
                BtnAddNewPlaylist.visibility = View.GONE
                layoutAddition.visibility = View.GONE
                // Returning here skips the added-state logic, so in normal mode the add button
                // keeps no listener from this bind.
                return
            }

            // Matches by adapter position, not item id. For example, with mAddedList [3], only the
            // holder at position 3 shows as added.
            var isAdded = (data.isAddedPlayList == true || mAddedList?.contains(layoutPosition) == true)
            when (playlistRequestType) {
                1 -> isAdded = isAdded || data.isRequested == true
                2 -> isAdded = isAdded || data.isRecommended == true
            }

            // The button is shown only when the content type id is known, because the click
            // callback passes that id with !!.
            if (data.contentType?.id != null) {
                BtnAddNewPlaylist.visibility = View.VISIBLE
                if (isAdded) {
                    // Holders are recycled, so the listener from an earlier bind must be cleared
                    // or it would still fire.
                    BtnAddNewPlaylist.setOnClickListener(null)
                    BtnAddNewPlaylist.setBackgroundTintListExt(R.color.color_bdbdbd)
                    tvBtnAddNewPlaylist.text = dict.getDict("added")
                    icBtnAddNewPlaylist.setImageResource(R.drawable.ic_checked_list1)
                } else {
                    BtnAddNewPlaylist.setBackgroundTintListExt(pref.globalColorPrimary)
                    tvBtnAddNewPlaylist.text = dict.getDict("add")
                    icBtnAddNewPlaylist.setImageResource(R.drawable.ic_add_playlist)
                    // The button switches to the added look at once and clears its own listener,
                    // so a second tap does nothing. It then reports the type id, the item id and
                    // the current layoutPosition, so the caller can record that position.
                    BtnAddNewPlaylist.setOnClickListener {
                        BtnAddNewPlaylist.setOnClickListener(null)
                        BtnAddNewPlaylist.setBackgroundTintListExt(R.color.color_bdbdbd)
                        tvBtnAddNewPlaylist.text = dict.getDict("added")
                        icBtnAddNewPlaylist.setImageResource(R.drawable.ic_checked_list1)
                        addToPlaylistListener?.onAddToPlaylistClicked(
                            data.contentType!!.id, data.id, layoutPosition
                        )
                    }
                }
            } else {
                BtnAddNewPlaylist.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, since RecyclerView attaches the view itself.
         */
        fun from(
            parent: ViewGroup,
            onItemSelected: ListenerUtils.MultiContentListener,
            playlistRequestType: Int = 0,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
        ): ListExternalTrainingViewHolder {
            return ListExternalTrainingViewHolder(
                VhCardNewListFullBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onItemSelected, playlistRequestType, addToPlaylistListener,
            )
        }
    }
}
