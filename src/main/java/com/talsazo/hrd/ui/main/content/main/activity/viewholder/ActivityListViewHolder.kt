/*
 * Fills a full-width list card with an Activity's data: status label, image, content-type icon and
 * text, category, name, provider and expiry duration, with the info-type badge and second info row
 * hidden. The companion factory inflates the card's binding into the parent and passes the data
 * manager and listeners through. The adapter then calls bind for each position. A nonzero
 * playlistRequestType turns on an add-to-playlist button whose added state combines server flags
 * with a caller-held list of positions; a click anywhere on the card reports the activity id and
 * content type to the multi-content listener.
 */
package com.talsazo.hrd.ui.main.content.main.activity.viewholder

import dictionary.Dictionary
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.databinding.VhCardNewListFullBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MaterialUtils
import java.util.ArrayList
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * playlistRequestType is fixed per holder: 0 hides the playlist controls, 1 also counts a
 * requested activity as added, 2 also counts a recommended one, and any other value uses only the
 * added-to-playlist checks.
 */
class ActivityListViewHolder(val context: Context,
                             val binding: VhCardNewListFullBinding,
                             val mDataManager: DataManager,
                             val playlistRequestType: Int = 0,
                             val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
                             val multiContentListener: ListenerUtils.MultiContentListener?=null): RecyclerView.ViewHolder(binding.root), KoinComponent {
    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            playlistRequestType: Int = 0,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
            multiContentListener: ListenerUtils.MultiContentListener
        ): ActivityListViewHolder {
            return ActivityListViewHolder(
                parent.context,
                VhCardNewListFullBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mDataManager,
                playlistRequestType,
                addToPlaylistListener,
                multiContentListener = multiContentListener
            )
        }
    }

    /**
     * Resolved lazily through Koin on first use and used only to format the provider label; the
     * other texts are looked up through mDataManager.getDict.
     */
    private val dict: Dictionary by inject()

    /**
     * mAddedList holds adapter positions, not activity ids. content_type.code and duration_expire
     * must be non-null, or the non-null assertions throw.
     */
    fun  bind(mActivity: Activity, mAddedList: ArrayList<Int>? = null) {
        binding.apply {
            MaterialUtils.setTextViewStatus(
                context,
                mDataManager,
                tvStatus,
                mActivity.label
            )
            imgItem.setImageCenterCrop(mActivity.image)
            layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_content_type_activity)
            layoutType.tvTypeLayoutType.text = mDataManager.getDict(mActivity.content_type?.code!!)
            // With a blank category name the category text is cleared.
            layoutType.tvCategoryLayoutType.text = if (!mActivity.category?.name.isNullOrBlank())
                LabelUtils().formatCategoryName(mActivity.category?.name) else ""
            tvName.text = mActivity.name
            tvProviderName.text = LabelUtils().formatByProvider(mActivity.provider?.name, dict)
            viewItemInfoType.tvInfoType.visibility = View.GONE
            viewLayoutInfo.apply {
                icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_vector_loading)
                tvInfoLayoutInfo.text =
                    mActivity.duration_expire!!.let {
                        // A positive duration is formatted as hours and minutes; zero or a
                        // negative value shows the "no_expiry" dictionary text instead.
                        if(it>0) {
                            LabelUtils().formatTimeHM(it, mDataManager)
                        } else {
                            mDataManager.getDict("no_expiry")
                        }
                    }
            }
            layoutInfo2.root.visibility = View.GONE
            if (playlistRequestType != 0) {
                layoutAddition.visibility = View.VISIBLE
                layoutPrice.root.visibility = View.GONE
                // The list is matched against layoutPosition. For example, with is_added_playlist
                // false and mAddedList containing 3, the card at position 3 still counts as added.
                // A null list gives null, which is not equal to true, so it adds nothing.
                val isAddedToList = mActivity.is_added_playlist || mAddedList?.contains(layoutPosition) == true
                // 1: requested, 2: recommended
                val isAdded = when (playlistRequestType) {
                    1 -> {
                        (isAddedToList || mActivity.is_requested)
                    }
                    2 -> {
                        (isAddedToList || mActivity.is_recommended)
                    }
                    else -> {isAddedToList}
                }
                // The helper receives the computed added state together with the activity id,
                // content type id, position and listener for this card.
                LearningPlaylistUtils.setAddToPlaylistButtonList(
                    mDataManager,
                    BtnAddNewPlaylist,
                    isAdded,
                    mActivity.id,
                    mActivity.content_type?.id,
                    layoutPosition,
                    addToPlaylistListener
                )
            } else {
                layoutAddition.visibility = View.GONE
                BtnAddNewPlaylist.visibility = View.GONE
                layoutPrice.root.visibility = View.GONE
            }

            // The listener is set again on each bind, so the click reports the activity that is
            // currently bound. A missing content type id falls back to 0 and a missing code to an
            // empty string, and with no listener the click does nothing.
            itemView.setOnClickListener {
                multiContentListener?.onMultiTypeItemClicked(mActivity.id,
                    ContentTypeLite(mActivity.content_type?.id?:0,mActivity.content_type?.code?:""))
            }
        }
    }
}
