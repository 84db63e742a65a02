/*
 * Fills one full-width card row of a RecyclerView list with a Classes item: status label, image,
 * content type and category, name and provider, an upcoming or ongoing info badge, and an optional
 * add-to-playlist button. The companion from() inflates the binding and builds the holder, and the
 * adapter then calls bind() each time the row is shown. The injected Dictionary turns keys into
 * display text, and DataManager supplies the label colors. Most views are set to shown or hidden
 * on every bind, so a recycled row does not keep state from the item it showed before.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.viewholder

import dictionary.Dictionary
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.VhCardNewListFullBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * playlistRequestType controls the playlist controls: the default 0 hides them, and null or any
 * other value shows them; 1 and 2 also count is_requested or is_recommended as already added.
 */
class ClassesProgramListViewHolder(
    val context: Context,
    val binding: VhCardNewListFullBinding,
    val mDataManager: DataManager,
    val playlistRequestType: Int? = 0,
    val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
    val multiContentListener: ListenerUtils.MultiContentListener? = null
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val pref: ConfigStore by inject()
    /**
     * Resolves keys such as "by", "upcoming", "ongoing", "classes" and content type codes into
     * display text.
     */
    private val dict: Dictionary by inject()


    /**
     * mAddedList holds layout positions whose content was added to a playlist outside the item
     * data, and it is matched against this row's current layout position.
     */
    fun bind(mClasses: Classes, mAddedList: ArrayList<Int>? = null) {
        if (mClasses.label.isNullOrEmpty()) {
            binding.tvStatus.visibility = View.GONE
        } else {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = dict.getDict(mClasses.label!!)

            // LabelUtils supplies both the shown text and the color, and its text replaces the
            // dictionary text set just above.
            val label = LabelUtils().getLabel(context,mDataManager, mClasses.label!!)
            binding.tvStatus.text = label.label
            // Only "content_label_full" gets white text on a background tinted with the label
            // color; every other label colors only the text.
            if (mClasses.label == "content_label_full") {
                binding.tvStatus.setTextColor(Color.WHITE)
                binding.tvStatus.setBackgroundTintListExt(label.color)
            } else {
                binding.tvStatus.setTextColorExt(label.color)
            }
        }

        binding.imgItem.setImageCenterCrop(mClasses.image)

        binding.layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_bottom_resource)
        // Both branches read content_type?.code!!, so an item with no content type or no code
        // throws NullPointerException here; a blank category hides the category view and clears
        // its text.
        if (!(mClasses.category?.name).isNullOrBlank()) {
            binding.layoutType.tvTypeLayoutType.text = dict.getDict(mClasses.content_type?.code!!)
            binding.layoutType.tvCategoryLayoutType.visibility = View.VISIBLE
            binding.layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mClasses.category?.name)
        } else {
            binding.layoutType.tvTypeLayoutType.text = dict.getDict(mClasses.content_type?.code!!)
            binding.layoutType.tvCategoryLayoutType.visibility = View.GONE
            binding.layoutType.tvCategoryLayoutType.text = ""
        }

        binding.tvName.text = mClasses.name
        binding.tvProviderName.text = String.format("%s %s", dict.getDict("by"), mClasses.provider?.name)

        // Upcoming takes priority over ongoing: with count_upcoming = 1 and count_ongoing = 3, the
        // row shows the "upcoming" badge, a calendar icon and the start date, not the class count;
        // a null count_upcoming throws.
        if (mClasses.count_upcoming!! > 0){
            binding.viewItemInfoType.tvInfoType.visibility = View.VISIBLE
            binding.viewItemInfoType.tvInfoType.setText(dict.getDict("upcoming"))
            binding.viewItemInfoType.tvInfoType.setTextColorExt(mDataManager.labelUpcomingColor)
            binding.viewItemInfoType.tvInfoType.setBackgroundTintListExt(mDataManager.labelUpcomingColor)
            // 25 out of 255 makes the tinted badge background faint while the text keeps its full
            // label color.
            binding.viewItemInfoType.tvInfoType.background.setAlpha(25);
            binding.viewLayoutInfo.icInfoLayoutInfo.setImageResource(R.drawable.ic_content_calendar)

            if(!mClasses.datetime_start.isNullOrBlank()){
                // The ISO start string is parsed first and then reformatted for display; a blank
                // start leaves the text empty so recycled text is not shown.
                binding.viewLayoutInfo.tvInfoLayoutInfo.text = DateTimeUtils.convertDateFormatToDate(DateTimeUtils.isoDateTimeFormat(mClasses.datetime_start))
            } else {
                binding.viewLayoutInfo.tvInfoLayoutInfo.text = ""
            }
        } else {
            if (mClasses.count_ongoing!! > 0) {

                binding.viewItemInfoType.tvInfoType.visibility = View.VISIBLE
                binding.viewItemInfoType.tvInfoType.setText(dict.getDict("ongoing"))
                binding.viewItemInfoType.tvInfoType.setTextColorExt(mDataManager.labelOngoingColor)
                binding.viewItemInfoType.tvInfoType.setBackgroundTintListExt(mDataManager.labelOngoingColor)
                binding.viewItemInfoType.tvInfoType.background.setAlpha(25);
                binding.viewLayoutInfo.icInfoLayoutInfo.setImageResource(R.drawable.ic_content_class)
                // For count_ongoing = 3 this shows "3 " followed by the word that
                // messageChoiceNoShowNumber picks from the "classes" entry for a count of 3.
                binding.viewLayoutInfo.tvInfoLayoutInfo.text = String.format(
                    "%s %s",
                    mClasses.count_ongoing.toString(),
                    MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("classes"), mClasses.count_ongoing)
                )

            } else {
                // With no upcoming or ongoing classes the badge is hidden, but the count line is
                // still written, so it shows 0 with the matching word.
                binding.viewItemInfoType.tvInfoType.visibility = View.GONE
                binding.viewLayoutInfo.icInfoLayoutInfo.setImageResource(R.drawable.ic_content_class)
                binding.viewLayoutInfo.tvInfoLayoutInfo.text = String.format(
                    "%s %s",
                    mClasses.count_ongoing.toString(),
                    MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("classes"), mClasses.count_ongoing)
                )
            }
        }

        // The second info row is hidden for every item.
        binding.layoutInfo2.root.visibility = View.GONE

        if (playlistRequestType == null || playlistRequestType != 0) {
            binding.layoutAddition.visibility = View.VISIBLE
            binding.layoutPrice.root.visibility = View.GONE

            // add to playlist
            var isAdded = mClasses.is_added_playlist || mAddedList != null && mAddedList.contains(getLayoutPosition())
            if (playlistRequestType == 1)
                isAdded = isAdded || mClasses.is_requested
            else if (playlistRequestType == 2)
                isAdded = isAdded || mClasses.is_recommended


            // The row's position and the content type id go to the playlist helper so the listener
            // can tell which item was tapped; content_type!! throws when it is null.
            LearningPlaylistUtils.setAddToPlaylistButtonList(
                mDataManager,
                binding.BtnAddNewPlaylist,
                isAdded,
                mClasses.id,
                mClasses.content_type!!.id,
                layoutPosition,
                addToPlaylistListener,
                true
            )
        } else {
            // When playlistRequestType is 0, the addition layout, the playlist button and the
            // price are all hidden.
            binding.layoutAddition.visibility = View.GONE
            binding.BtnAddNewPlaylist.visibility = View.GONE
            binding.layoutPrice.root.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            // The lambda uses the item from this bind; a null type code becomes "", while a null
            // content_type throws when the row is clicked.
            multiContentListener?.onMultiTypeItemClicked(mClasses.id, ContentTypeLite(mClasses.content_type!!.id, mClasses.content_type!!.code ?: ""))
        }
    }

    companion object {
        /**
         * The inflated view is not attached to parent (false), and the RecyclerView adds it later;
         * this factory requires a non-null multiContentListener, although the constructor accepts
         * null.
         */
        fun from(parent: ViewGroup, mDataManager: DataManager, playlistRequestType: Int? = 0, addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null, multiContentListener: ListenerUtils.MultiContentListener): ClassesProgramListViewHolder {
            return ClassesProgramListViewHolder(
                parent.context,
                VhCardNewListFullBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                mDataManager,
                playlistRequestType,
                addToPlaylistListener,
                multiContentListener
            )
        }
    }
}
