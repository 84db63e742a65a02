/*
 * Binds one Classes item into a full-width list card: a status label, an image, a type and
 * category row, a start-date badge, names, provider and location, and an optional add-to-playlist
 * button. Cards are created through the companion factory, which inflates the binding and passes
 * on the filter, the playlist mode and the listeners, while the dictionary, data manager and
 * config store come from Koin. bind runs for every item shown and sets the date badge, second name
 * and addition area visible or gone in both branches, so a recycled card drops the last item's
 * state. Tapping the card reports the item id and a ContentTypeLite to the multi-content listener.
 */
package com.talsazo.hrd.ui.main.content.main.classes.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.databinding.VhCardNewListFullBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MaterialUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A playlistRequestType of 0 turns playlist controls off, and classTypeFilter is only searched for
 * the "tag_type=event" marker.
 */
class ClassesListViewHolder(
    private val binding: VhCardNewListFullBinding,
    private val classTypeFilter: String? = null,
    private val playlistRequestType:Int = 0,
    private val addToPlaylistListener:LearningPlaylistUtils.AddContentToPlaylist? = null,
    private val multiContentListener: ListenerUtils.MultiContentListener? = null
): RecyclerView.ViewHolder(binding.root),KoinComponent {

    /**
     * These are resolved lazily through Koin, on first use inside bind.
     */
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()
    private val pref: ConfigStore by inject()

    companion object{
        fun from(
            parent: ViewGroup,
            classTypeFilter: String? = null,
            playlistRequestType: Int = 0,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
            multiContentListener: ListenerUtils.MultiContentListener? = null
        ): ClassesListViewHolder{
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = VhCardNewListFullBinding.inflate(inflater, parent, false)
            return ClassesListViewHolder(
                binding,
                classTypeFilter,
                playlistRequestType,
                addToPlaylistListener,
                multiContentListener
            )
        }
    }


    @SuppressLint("SetTextI18n")
    fun bind(
        mClasses:Classes,
        mAddedList:ArrayList<Int>? = null
    ) {
        MaterialUtils.setTextViewStatus(
            itemView.context,
            dataManager,
            binding.tvStatus,
            mClasses.label
        )

        binding.imgItem.setImageCenterCrop(mClasses.image)

        with(binding.layoutType) {
            // Any filter containing the marker, for example "type=a&tag_type=event", makes every
            // card show the event icon and the dictionary "event" label, whatever the item's own
            // content_type.
            if (!classTypeFilter.isNullOrEmpty() && classTypeFilter.contains("tag_type=event")) {
                icTypeLayoutType.setImageDrawableExt(R.drawable.ic_activity_info)
                tvTypeLayoutType.setTextColorExt(R.color.KW_S5_Content_AccentPrimary)
                tvTypeLayoutType.text =  dict.getDict("event")
            } else {
                icTypeLayoutType.setImageDrawableExt(R.drawable.ic_program_button_off)
                tvTypeLayoutType.setTextColorExt(R.color.KW_S5_Content_AccentPrimary)
                // Outside the event filter, a missing content_type or code falls back to an empty
                // code, as in the click handler.
                tvTypeLayoutType.text = dict.getDict(mClasses.content_type?.code ?: "")
            }
            // The tint is applied after either icon is chosen, so both branches get the same
            // semantic tint.
            icTypeLayoutType.setImageTintListResExt(R.color.KW_S5_Content_SemanticPrimary)
            // A null or blank category clears the text instead of skipping it, so a recycled card
            // never shows the previous item's category.
            if(mClasses.category?.name.isNullOrBlank())
                tvCategoryLayoutType.text = ""
            else
                tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mClasses.category?.name)
        }

        binding.layoutDate.apply {
            // The ISO start time is parsed once, and the same parsed value feeds both the day and
            // the month text; the badge is tinted with the configured global primary colour.
            if(mClasses.datetime_start != null) {
                root.visibility = View.VISIBLE
                val startDate = DateTimeUtils.isoDateTimeFormat(mClasses.datetime_start)
                    tvDateLayoutDate.text = DateTimeUtils.convertDateFormatToDay(startDate)
                    tvMonthLayoutDate.text = DateTimeUtils.convertDateFormatToMonth(startDate)
                    root.setBackgroundTintListExt(pref.getGlobalColorPrimary())
            } else {
                root.visibility = View.GONE
            }
        }


        with(binding){
            // The title prefers the event program's name and falls back to the class name. A class
            // inside a program therefore shows the program name first, with the class name below
            // it.
            tvName.text = mClasses.event_program?.name ?: mClasses.name
            tvName2.visibility = View.VISIBLE
            tvName2.text = mClasses.name ?: ""
            if(!mClasses.name.isNullOrEmpty()){
                binding.tvName2.visibility  = View.VISIBLE
                binding.tvName2.text = mClasses.name
            }else{
                binding.tvName2.visibility  = View.GONE
            }

            tvProviderName.text = LabelUtils().formatByProvider(
                mClasses.provider?.name, dict
            )
        }

        binding.viewItemInfoType.apply {
            with(this){
                tvInfoType.visibility = View.GONE
            }

            with(binding.viewLayoutInfo){
                icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_map_pin)
                tvInfoLayoutInfo.text = LabelUtils().formatLocation(room = mClasses.room, mClasses.location)
            }

        }

        binding.layoutInfo2.root.visibility = View.GONE

        // Any non-zero request type shows the addition area and hides the price block.
        if (playlistRequestType != 0) {
            binding.layoutAddition.visibility = View.VISIBLE
            binding.layoutPrice.root.visibility = View.GONE
            // An item counts as added when the server flag is set or when mAddedList holds this
            // card's layoutPosition. For example, a list of [3] marks only the card at position 3.
            // The list holds adapter positions, not content ids.
            val isAdded = if (mClasses.is_added_playlist)
                true
            else
                mAddedList?.contains(layoutPosition) == true

            // Request type 1 also counts requested items, type 2 recommended ones
            val addBy = when (playlistRequestType) {
                1 -> {
                    isAdded || mClasses.is_requested
                }

                2 -> {
                    isAdded || mClasses.is_recommended
                }

                else -> {
                    isAdded
                }
            }

            // The button receives addBy rather than isAdded. It also receives the same
            // layoutPosition that mAddedList is checked against.
            LearningPlaylistUtils.setAddToPlaylistButtonList(
                dataManager,
                binding.BtnAddNewPlaylist,
                isAdded = addBy,
                contentId = mClasses.id,
                contentTypeId = mClasses.content_type?.id,
                position = layoutPosition,
                listener = addToPlaylistListener
            )
        } else {
            // Without a playlist mode, the addition area, the button and the price block are all
            // hidden.
            binding.layoutAddition.visibility = View.GONE
            binding.BtnAddNewPlaylist.visibility = View.GONE
            binding.layoutPrice.root.visibility = View.GONE
        }

        // Each bind replaces the listener, so a tap reports the item currently bound. A missing
        // content_type is sent as id 0 with an empty code.
        binding.root.setOnClickListener {
            multiContentListener?.onMultiTypeItemClicked(
                mClasses.id,
                ContentTypeLite(
                    id = mClasses.content_type?.id ?: 0,
                    code = mClasses.content_type?.code ?:""
                )
            )
        }

    }
}
