/*
 * Binds one public learning item into a full-width list card: image, type and category labels,
 * title and provider row, with the status, info-type, price and second info views hidden. The
 * companion factory inflates the card and passes the playlist mode and two optional listeners into
 * the holder, so each position needs only one bind call. A nonzero playlist mode shows the
 * add-to-playlist button, whose state merges the item's own flags with the caller's list of added
 * positions. A card click reports the item id and a lite content type to the multi-content
 * listener.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.databinding.VhCardNewListFullBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * playlistRequestType 0 hides the playlist controls; 1 also treats is_requested as added, 2 treats
 * is_recommended as added, and other nonzero values use only the added checks.
 */
class PublicLearningListViewHolder(

    private val binding: VhCardNewListFullBinding,
    private val playlistRequestType: Int = 0,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
    private val multiContentListener: ListenerUtils.MultiContentListener? = null,

    ) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Both dependencies are resolved lazily by Koin on first access, which happens inside bind.
     */
    private val dataManager: DataManager by inject()                        // INJECTIONS -----------------------------------------------------------------------------------------
    private val dict: Dictionary by inject()

    /**
     * mAddedList holds adapter positions, compared with layoutPosition rather than content ids;
     * null means no position has been added.
     */
    fun bind(mPublicLearning: PublicLearning, mAddedList: ArrayList<Int>? = null) {
        binding.tvStatus.isVisible = false                                      // HIDE STATUS

        binding.imgItem.setImageCenterCrop(mPublicLearning.image)               // IMAGE
        binding.layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_content_public)            // LAYOUT TYPE

        // LAYOUT TYPE
        if (!mPublicLearning.category?.name.isNullOrBlank()) {
            // A missing content_type or code falls back to an empty key.
            binding.layoutType.tvTypeLayoutType.text = dict.getDict(mPublicLearning.content_type?.code ?: "")
            binding.layoutType.tvCategoryLayoutType.isVisible = true
            // The category label shows only for a non-blank name; the else branch hides it again,
            // so a recycled holder does not keep the previous item's category.
            binding.layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mPublicLearning.category?.name)
        } else {
            binding.layoutType.tvTypeLayoutType.text = dict.getDict(mPublicLearning.content_type?.code ?: "")
            binding.layoutType.tvCategoryLayoutType.isVisible = false
        }

        binding.tvName.text = mPublicLearning.name                              // TITLE

        binding.viewItemInfoType.tvInfoType.isVisible = false                   // LAYOUT INFO TYPE

        binding.layoutPrice.root.isVisible = false                              // LAYOUT PRICE

        // LAYOUT INFO 1
        binding.viewLayoutInfo.icInfoLayoutInfo.isVisible = false
        // A missing provider leaves this text null, which shows as empty.
        binding.viewLayoutInfo.tvInfoLayoutInfo.text = mPublicLearning.content_provider?.name

        // LAYOUT INFO 2
        binding.layoutInfo2.root.isVisible = false

        // LAYOUT PROVIDER
        binding.viewLayoutInfo.imgProvidercard.isVisible = !mPublicLearning.content_provider?.name.isNullOrEmpty() == true
        // The provider card above shows only when the provider name is non-empty, while this logo
        // view is always made visible and loaded with fit-center scaling.
        binding.viewLayoutInfo.imgProviderLayoutInfo.isVisible = true
        binding.viewLayoutInfo.imgProviderLayoutInfo.setImageFitCenter(mPublicLearning.content_provider?.image)
        val layoutInfoParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes raw pixels, so this bottom gap is 8 px, not 8 dp; the params object is
        // rebuilt and replaced on every bind.
        layoutInfoParams.setMargins(0, 0, 0, 8)
        binding.layoutInfo1.layoutParams = layoutInfoParams

        // LAYOUT BUTTON ADD TO PLAYLIST
        if (playlistRequestType != 0) {
            binding.layoutAddition.isVisible = true
            binding.layoutPrice.root.isVisible = false
            // Example: is_added_playlist false, mAddedList [3], layoutPosition 3 gives true, so
            // the button shows as already added.
            var isContainValue =
                mPublicLearning.is_added_playlist || mAddedList?.contains(layoutPosition) == true

            when (playlistRequestType) {
                // Example: mode 1 with is_requested true gives true even when the item was never
                // added.
                1 -> isContainValue = isContainValue || mPublicLearning.is_requested
                2 -> isContainValue = isContainValue || mPublicLearning.is_recommended
            }

            // The utility receives the merged state, the content id, the possibly null content
            // type id and the position, and configures the button and its listener from them.
            LearningPlaylistUtils.setAddToPlaylistButtonList(
                dataManager,
                binding.BtnAddNewPlaylist,
                isContainValue,
                mPublicLearning.id,
                mPublicLearning.content_type?.id,
                layoutPosition,
                addToPlaylistListener
            )
        } else {
            binding.layoutAddition.isVisible = false
            binding.BtnAddNewPlaylist.isVisible = false
            binding.layoutPrice.root.isVisible = false

        }

        // The listener is replaced on every bind so it captures the current item; with no
        // multiContentListener the click does nothing, and a missing content type sends id 0 with
        // an empty code.
        itemView.setOnClickListener {
            multiContentListener?.let {
                it.onMultiTypeItemClicked(
                    mPublicLearning.id,
                    ContentTypeLite(
                        mPublicLearning.content_type?.id ?: 0,
                        mPublicLearning.content_type?.code ?: ""
                    )
                )
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            playlistRequestType: Int = 0,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
            multiContentListener: ListenerUtils.MultiContentListener? = null

        ): PublicLearningListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = VhCardNewListFullBinding.inflate(layoutInflater, parent, false)
            return PublicLearningListViewHolder(
                binding,
                playlistRequestType,
                addToPlaylistListener,
                multiContentListener
            )
        }
    }
}
