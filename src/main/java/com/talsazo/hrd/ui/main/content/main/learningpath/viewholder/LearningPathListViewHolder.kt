/*
 * Binds one learning path to a full-width list card in a RecyclerView. It fills the label, image,
 * type and category, name, provider, a start-date badge, and an info row that differs for
 * scheduled paths (type 1) and courses. The constructor's playlistRequestType chooses the bottom
 * area: a nonzero value shows an add-to-playlist button, while zero shows a "free" tag only under
 * explore config with a zero discount price. Dictionary, DataManager and ConfigStore are injected
 * lazily through Koin, and from() in the companion inflates the binding that bind() later fills on
 * every recycle.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.VhCardNewListFullBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * playlistRequestType 0 hides the playlist button; 1 and 2 also enable the button for requested or
 * recommended paths, and any other nonzero value uses only the added state.
 */
class LearningPathListViewHolder(
    private val binding: VhCardNewListFullBinding,
    private val playlistRequestType: Int = 0,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
    private val multiContentListener: ListenerUtils.MultiContentListener? = null,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()
    private val pref: ConfigStore by inject()

    /**
     * Each section sets visibility in both directions, because a recycled holder still shows the
     * previous item's views; mAddedList holds adapter positions, not content ids, and is compared
     * against layoutPosition at bind time.
     */
    fun bind(mLearningPath: LearningPath, mAddedList: ArrayList<Int>? = null) {
        binding.apply {
            //region label
            if (!mLearningPath.label.isNullOrEmpty()) {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = dict.getDict(mLearningPath.label!!)

                // LabelUtils returns both the display text and a color resource, and its text
                // replaces the dictionary text set just above.
                val getLabel = LabelUtils().getLabel(itemView.context, dataManager, mLearningPath.label!!) //check label text and label color
                tvStatus.text = getLabel.label
                // Only "content_label_full" gets white text on a background tinted with the label
                // color; every other label is inverted, with colored text on a white background.
                if (mLearningPath.label == "content_label_full") {
                    tvStatus.setTextColor(Color.WHITE)
                    tvStatus.setBackgroundTintListExt(getLabel.color)
                } else {
                    tvStatus.setTextColorExt(getLabel.color)
                    tvStatus.setBackgroundTintListExt(R.color.white)
                }

            } else {
                tvStatus.visibility = View.GONE
            }
            //endregion

            imgItem.setImageCenterCrop(mLearningPath.image) //load image

            layoutType.apply {
                icTypeLayoutType.setImageDrawableExt(R.drawable.ic_learning_path) //set icon type
                // The type text is "pathway" in both branches; only the category line depends on
                // whether the category name is non-blank.
                if (!mLearningPath.category?.name.isNullOrBlank()) {
                    tvTypeLayoutType.text = dict.getDict("pathway") //set type for category
                    tvCategoryLayoutType.visibility = View.VISIBLE
                    tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mLearningPath.category?.name) //set category for category
                } else {
                    tvTypeLayoutType.text = dict.getDict("pathway") //set type for category
                    tvCategoryLayoutType.visibility = View.GONE
                }
            }

            tvName.text = mLearningPath.name //set name

            // The dictionary word for "by" is lowercased with the default locale and joined to the
            // provider name with one space.
            tvProviderName.text = String.format("%s %s", dict.getDict("by").lowercase(Locale.getDefault()), mLearningPath.provider?.name) //set provider name

            viewItemInfoType.tvInfoType.visibility = View.GONE

            // The price and second info row start hidden, and later branches reopen them only for
            // courses or free content.
            layoutPrice.root.visibility = View.GONE
            layoutInfo2.root.visibility = View.GONE

            //set date
            if (mLearningPath.datetime_start != null) {
                // The badge shows only the day and month of the start, tinted with the primary
                // color from ConfigStore.
                val dateTimeStart = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_start)
                layoutDate.apply {
                    root.visibility = View.VISIBLE
                    tvDateLayoutDate.text = DateTimeUtils.convertDateFormatToDay(dateTimeStart)
                    tvMonthLayoutDate.text = DateTimeUtils.convertDateFormatToMonth(dateTimeStart)
                    root.setBackgroundTintListExt(pref.globalColorPrimary)
                }
            } else {
                layoutDate.root.visibility = View.GONE
            }

            //region type 1 pathway certification
            if (mLearningPath.type_learning_path == 1) {
                viewLayoutInfo.apply {
                    icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_calendar_gray)
                    if (mLearningPath.datetime_end != null && mLearningPath.datetime_start != null) {
                        val dateTimeStart = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_start)
                        val dateTimeEnd = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_end)
                        tvInfoLayoutInfo.text = DateTimeUtils.setDateCard(dateTimeStart, dateTimeEnd)
                    } else {
                        tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                    }
                }
            }
            //endregion
            else {
                //region type 2 pathway course
                layoutInfo2.root.visibility = View.VISIBLE
                viewLayoutInfo.apply {
                    icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_clock_gray)
                    // A null or non-positive duration falls back to no_expiry; a positive one such
                    // as 90 is turned into hour/minute text by formatTimeHM.
                    if ((mLearningPath.duration ?: 0) > 0) {
                        tvInfoLayoutInfo.text = LabelUtils().formatTimeHM(mLearningPath.duration ?: 0, dataManager)
                    } else {
                        tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                    }
                }

                layoutInfo2.apply {
                    icReviewLayoutReview.setImageResource(R.drawable.ic_education_gray)
                    icReviewLayoutReview.setImageTintListResExt(R.color.gray)
                    // The count is printed first, then the plural-aware word from
                    // messageChoiceNoShowNumber, which picks the word form for that count without
                    // repeating the number.
                    tvReviewLayoutReview.text = String.format("%s %s", "${mLearningPath.count_item}", MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("items"), mLearningPath.count_item))
                    tvReviewLayoutReview.setTextColorExt(R.color.gray)
                }
                //endregion
            }

            //region Check playlist request type for price or button add to playlist
            if (playlistRequestType != 0) {
                layoutAddition.visibility = View.VISIBLE
                // In playlist mode the price tag never shows, even for free paths.
                layoutPrice.root.visibility = View.GONE

                // An item counts as added if the server flagged it or the caller recorded its
                // position; a null mAddedList means not added. Example: is_added_playlist false,
                // mAddedList [2, 5], layoutPosition 5 gives true.
                var buttonEnable =
                    if (mLearningPath.is_added_playlist) true
                    else mAddedList?.contains(layoutPosition) ?: false

                // Only modes 1 and 2 widen the value; other nonzero modes keep the added state as
                // computed.
                when (playlistRequestType) {
                    1 -> buttonEnable = buttonEnable || mLearningPath.is_requested //for request
                    2 -> buttonEnable = buttonEnable || mLearningPath.is_recommended //for recommendation
                }

                // The row position goes along with the content id and type id, so the listener
                // gets the row as well as the content.
                LearningPlaylistUtils.setAddToPlaylistButtonList(
                    dataManager,
                    BtnAddNewPlaylist,
                    buttonEnable,
                    contentId = mLearningPath.id,
                    contentTypeId = mLearningPath.content_type?.id,
                    position = layoutPosition,
                    listener = addToPlaylistListener
                )
            }
            //endregion
            else {
                BtnAddNewPlaylist.visibility = View.GONE
                // The free tag needs both the explore config flag and a discount_price of exactly
                // 0f; any other value hides the whole addition area.
                if (dataManager.configExploreisEnable && mLearningPath.discount_price == 0f) {
                    layoutAddition.visibility = View.VISIBLE
                    //region price free
                    layoutPrice.apply {
                        root.visibility = View.VISIBLE
                        tvPriceLayoutPrice.visibility = View.GONE
                        tvDiscountPriceLayoutPrice.visibility = View.VISIBLE
                        tvDiscountPriceLayoutPrice.text = dict.getDict("free")
                    }
                    //endregion
                } else {
                    layoutAddition.visibility = View.GONE
                    layoutPrice.root.visibility = View.GONE
                }
            }
            //endregion

            itemView.setOnClickListener {
                // A missing content type becomes id 0 with an empty code, and isSchedule is true
                // only for type 1, matching the certification branch above.
                multiContentListener?.onMultiTypeItemClicked(
                    contentId = mLearningPath.id,
                    contentType = ContentTypeLite(mLearningPath.content_type?.id ?: 0, mLearningPath.content_type?.code ?: ""),
                    isSchedule = mLearningPath.type_learning_path == 1
                )
            }
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches item views itself; the
         * defaults match the constructor's.
         */
        fun from(
            parent: ViewGroup,
            playlistRequestType: Int = 0,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
            multiContentListener: ListenerUtils.MultiContentListener? = null,
        ): LearningPathListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return LearningPathListViewHolder(
                VhCardNewListFullBinding.inflate(layoutInflater, parent, false),
                playlistRequestType,
                addToPlaylistListener,
                multiContentListener
            )
        }
    }
}
