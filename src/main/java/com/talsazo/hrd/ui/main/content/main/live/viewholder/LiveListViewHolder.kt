/*
 * Fills one live-session card in a RecyclerView from a Live model. The companion factory inflates
 * the binding and passes in the playlist request type and two optional listeners. bind runs on
 * every rebind and sets most view visibilities in both directions, so a recycled row does not keep
 * the previous item's state. The status value drives most branches: 0 and 1 get a highlighted date
 * badge and a time range, 5 gets a rerun tag and possibly a playlist button, and other values get
 * an "end" tag. Dictionary text, colors and config come from Koin-injected objects.
 */
package com.talsazo.hrd.ui.main.content.main.live.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.ViewCardLiveListBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import app.config.ConfigStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A playlistRequestType of 0 turns off the add-to-playlist button for every card this holder
 * binds.
 */
class LiveListViewHolder(
    private val binding: com.talsazo.hrd.databinding.ViewCardLiveListBinding,
    private val playlistRequestType: Int = 0,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
    private val multiContentListener: ListenerUtils.MultiContentListener? = null
): RecyclerView.ViewHolder(binding.root), KoinComponent{

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()
    /**
     * The layout's original pill tint is captured once, at construction. A recycled view that was
     * recolored for a "full" label can then get the default tint back.
     */
    private val defaultStatusTint = binding.tvStatusLayoutStatus.backgroundTintList
    private val dataManager by inject<DataManager>()
    fun bind(
        mLive: Live,
        mAddedList: ArrayList<Int>? = null,
        textNoPermission: String? = null
    ) = with(binding) {
        val utils = DateTimeUtils
        // Both times are parsed once here. The start feeds the day and month badge, and both feed
        // the time range.
        val sDate = utils.isoDateTimeFormat(mLive.datetime_start)
        val eDate = utils.isoDateTimeFormat(mLive.datetime_end)
        imgItem.setImageCenterCrop(mLive.image)
        // The date badge appears only when a start time exists. Status 0 or 1 uses the global
        // primary color with white text, and any other status is shown greyed.
        if(mLive.datetime_start.isNullOrEmpty().not()){
            layoutDate.root.isVisible =  true
            layoutDate.tvDateLayoutDate.text = utils.convertDateFormatToDay(sDate)
            layoutDate.tvMonthLayoutDate.text = utils.convertDateFormatToMonth(sDate)

            if(mLive.status == 0 || mLive.status == 1){
                layoutDate.root.setBackgroundTintListExt(pref.getGlobalColorPrimary())
                layoutDate.tvDateLayoutDate.setTextColorExt(R.color.white_default)
                layoutDate.tvMonthLayoutDate.setTextColorExt(R.color.white_default)
            }else{
                layoutDate.root.setBackgroundTintListExt(R.color.white_darker)
                layoutDate.tvDateLayoutDate.setTextColorExt(R.color.gray)
                layoutDate.tvMonthLayoutDate.setTextColorExt(R.color.gray)
            }
        }else{
            layoutDate.root.isGone = true
        }

        layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_broadcast)

        // content_type and its code are force-unwrapped, so a Live without them throws
        // NullPointerException here.
        layoutType.tvTypeLayoutType.text = dict.getDict(mLive.content_type!!.code!!)
        if(mLive.category?.name.isNullOrBlank().not())
            layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mLive.category?.name)
        else
            layoutType.tvCategoryLayoutType.text = ""

        tvName.text = mLive.name

        // For status 0 and 1 the time row shows the two formatted times joined by " - ", and the
        // info tag is hidden. For the other statuses it is the reverse.
        when (mLive.status) {
            0, 1 -> {
                layoutTime.isGone = false
                icTimeLayoutTime.setImageDrawableExt(R.drawable.ic_time)
                tvTimeLayoutTime.text = String.format(
                    "%s - %s",
                    utils.convertDateFormatToTime(sDate),
                    utils.convertDateFormatToTime(eDate)
                )
                tvInfoType.isGone = true
            }
            5->{
                layoutTime.isGone = true
                tvInfoType.isVisible = true
                tvInfoType.text = dict.getDict("rerun")
                tvInfoType.setBackgroundTintListExt(R.color.yellowDark)
            }
            else -> {
                layoutTime.isGone = true
                tvInfoType.isVisible = true
                tvInfoType.text = dict.getDict("end")
                tvInfoType.setBackgroundTintListExt(R.color.red)
            }
        }

        // Status 3 and 5 never show the status pill. For other statuses the label key decides the
        // pill's text and color.
        if(mLive.status == 3 || mLive.status == 5){
            layoutStatus.isGone = true
        }else{
            if (mLive.label.isNullOrEmpty().not()) {
                val labels = LabelUtils().getLabel(itemView.context,dataManager, mLive.label!!)
                tvStatusLayoutStatus.text = labels.label
                layoutStatus.isVisible = true
                // "content_label_full" fills the pill with the label color and uses white text.
                // Other labels keep the default tint and color only the text.
                if (mLive.label == "content_label_full"){
                    tvStatusLayoutStatus.setTextColor(Color.WHITE)
                    tvStatusLayoutStatus.setBackgroundTintListExt(labels.color)
                }else{
                    tvStatusLayoutStatus.backgroundTintList = defaultStatusTint
                    tvStatusLayoutStatus.setTextColorExt(labels.color)
                }

                // Status 1 adds an eye icon tinted with DataManager's live color and replaces the
                // label text color with live_color.
                if (mLive.status == 1) {
                    icLayoutStatus.isVisible = true
                    icLayoutStatus.setImageDrawableExt(R.drawable.ic_eye2)
                    icLayoutStatus.setColorFilter(Color.parseColor(dataManager.getContentLiveColor()))
                    tvStatusLayoutStatus.setTextColorExt(R.color.live_color)
                }else {
                    icLayoutStatus.isGone = true
                }
            }else{
                layoutStatus.isGone = true
            }
        }

        tvProviderName.text = LabelUtils().formatByProvider(mLive.provider?.name, dict)

        // The progress bar is hidden on every path.
        layoutProgress.root.isGone = true
        // The playlist button is only offered for reruns (status 5), and only when a request type
        // is set. In that case the price block is hidden.
        if(playlistRequestType != 0 && mLive.status == 5) {
            layoutAddition.isVisible = true
            layoutPrice.root.isGone = true
            // && binds tighter than ||, and the list holds adapter positions, not content ids.
            // Example: with mAddedList [2, 4] at position 4, the card counts as added even if
            // is_added_playlist is false.
            var isAdded = mLive.is_added_playlist || mAddedList != null && mAddedList.contains(layoutPosition)
            // Request type 1 also counts requested content, type 2 recommended content
            when(playlistRequestType) {
                1 -> {
                    isAdded = isAdded || mLive.is_requested
                }
                2 -> {
                    isAdded = isAdded || mLive.is_recommended
                }
            }

            // This branch is only reached with status 5, so isDisable is passed as true here.
            LearningPlaylistUtils.setAddToPlaylistButtonList(
                mDataManager = dataManager,
                btnAddNewPlaylist = BtnAddNewPlaylist,
                isAdded=isAdded,
                contentId=mLive.id,
                contentTypeId= mLive.content_type?.id?:0,
                position=layoutPosition,
                listener = addToPlaylistListener,
                isDisable = mLive.status == 5
            )
        }else {
            BtnAddNewPlaylist.isGone = true
            // A "free" tag appears only when explore is enabled and discount_price is exactly 0f.
            // It uses the discount slot, and the normal price is hidden.
            if(dataManager.configExploreisEnable && mLive.discount_price == 0f){
                layoutAddition.isVisible = true
                val layout = layoutPrice
                layout.root.isVisible = true
                layout.tvPriceLayoutPrice.isGone = true
                layout.tvDiscountPriceLayoutPrice.isVisible = true
                layout.tvDiscountPriceLayoutPrice.text = dict.getDict("free")
            }else {
                layoutAddition.isGone = true
                layoutPrice.root.isGone = true
            }
        }
        // A null textNoPermission means the card is clickable. Otherwise the permission message is
        // shown and any earlier click listener is cleared.
        if(textNoPermission == null){
            layoutNoPermission.isGone = true
            // The click reports the id and a ContentTypeLite, falling back to 0 and "" when the
            // content type is missing. Nothing happens if no listener was given.
            root.setOnClickListener {
                multiContentListener?.onMultiTypeItemClicked(
                    mLive.id,
                    ContentTypeLite(mLive.content_type?.id?:0, mLive.content_type?.code ?:"")
                )
            }
        }else{
            root.setOnClickListener(null)
            tvNoPermission.text = dict.getDict(textNoPermission)
            layoutNoPermission.isVisible = true
        }
    }
    companion object{
        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches item views
         * itself. The defaults mirror the constructor's, so a plain call gives a holder with no
         * playlist button and no listeners.
         */
        fun from(
            parent: ViewGroup,
            playlistRequestType: Int = 0,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
            multiContentListener: ListenerUtils.MultiContentListener? = null
        ) =
            LiveListViewHolder(
                ViewCardLiveListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                playlistRequestType,
                addToPlaylistListener,
                multiContentListener
            )
    }
}
