/*
 * Binds one learning material item into a list card. It fills the status, cover image, duration,
 * relative update time, title and provider or creator line, then tints a type icon by content
 * type. Tags go into the card's tag row one at a time, and each is first measured in a throwaway
 * copy of the card layout to decide whether the see-more marker shows. An add-to-playlist button
 * is set up only for a nonzero request type. The card click either forwards the item to the
 * multi-content listener or is turned off behind a no-permission message.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.graphics.Point
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.ViewCardLearningMaterialListBinding
import com.talsazo.hrd.databinding.ViewTagNewBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setCreatedCircle
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MaterialUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * playlistRequestType 0 hides the playlist button. Values 1 and 2 also let the item's requested or
 * recommended flag count as already added. Only isHideImgProvider == true hides the provider
 * image; null and false show it.
 */
class LearningMaterialListViewHolder(
    private val binding: ViewCardLearningMaterialListBinding,
    private val playlistRequestType: Int = 0,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
    private val multiContentListener: ListenerUtils.MultiContentListener? = null,
    private val isHideImgProvider:Boolean? = false
): RecyclerView.ViewHolder(binding.root), KoinComponent {


    /**
     * Injected lazily through Koin, so it is resolved on its first use inside bind rather than at
     * construction.
     */
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()
    /**
     * The context is cast to Activity because the tag measurement in bind reads the display size
     * from the activity's window manager.
     */
    var activity: Activity = itemView.context as Activity

    companion object {
        fun from(
            parent: ViewGroup,
            playlistRequestType: Int = 0,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist? = null,
            multiContentListener: ListenerUtils.MultiContentListener? = null,
            isHideImgProvider:Boolean? = false
        ): LearningMaterialListViewHolder {
            // Inflating with attachToRoot false leaves attaching the card to the RecyclerView.
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewCardLearningMaterialListBinding.inflate(inflater, parent, false)
            return LearningMaterialListViewHolder(binding, playlistRequestType, addToPlaylistListener, multiContentListener, isHideImgProvider)
        }
    }
    /**
     * mAddedList holds layout positions that count as added to the playlist. textNoPermission is a
     * dictionary key, and null means the card stays clickable. Every view is set on each call, so
     * a reused holder shows nothing left over from its previous item.
     */
    fun bind(mLearningMaterial: LearningMaterial, mAddedList: ArrayList<Int>? = null, textNoPermission:String? = null) {



        binding.imgProvider.visibility = if(isHideImgProvider!= true){
            View.VISIBLE
        }else{
            View.GONE
        }

        val mTimeFinal = DateTimeUtils.isoDateTimeFormat(mLearningMaterial.datetime_update)

        //----------------------------------------------------
        // Default
        MaterialUtils.setTextViewStatus(
            itemView.context,
            dataManager,
            binding.tvStatus,
            mLearningMaterial.label
        )
        binding.imgItem.setImageCenterCrop(mLearningMaterial.image)


        // The duration can be a number or a string. For example, 90 is formatted by
        // setTimeDuration(90) and "01:30:00" by setTimeStringFormat. Null, the integer 0 and
        // "00:00:00" hide the label instead.
        if((mLearningMaterial.duration == null) || (mLearningMaterial.duration == 0) || (mLearningMaterial.duration == "00:00:00")){
            binding.tvDuration.visibility = View.GONE
        } else {
            binding.tvDuration.visibility = View.VISIBLE

            if(mLearningMaterial.duration is Number){
                binding.tvDuration.text =  DateTimeUtils.setTimeDuration((mLearningMaterial.duration as Number).toInt())
            }else if(mLearningMaterial.duration is String){
                binding.tvDuration.text = DateTimeUtils.setTimeStringFormat(mLearningMaterial.duration as String)
            }
        }
        binding.icTimeLayoutTime.setImageDrawableExt(R.drawable.time_layout)
        binding.icTimeLayoutTime.setImageTintListResExt(R.color.colorGreyMeter)

        binding.tvTimeLayoutTime.text  = DateTimeUtils.getTimeAgo(dict, mTimeFinal)
        binding.tvName.text = mLearningMaterial.name_content ?: mLearningMaterial.name

        // Clears the provider text and image before the conditional fills, because the branches
        // below only set them when a non-empty value exists.
        binding.tvProviderName.text = ""
        binding.imgProvider.setImageDrawable(null)
        // created_from 0 or null shows the provider with a fit-center image. Any other value shows
        // the creator with a circular image.
        if((mLearningMaterial.created_from == 0) || (mLearningMaterial.created_from == null) ){

            if(mLearningMaterial.provider?.image?.isNotEmpty() == true) {
                binding.imgProvider.setImageFitCenter(
                    mLearningMaterial.provider?.image ?: ""
                )
            }
            if(mLearningMaterial.provider?.name?.isNotEmpty() == true){
                binding.tvProviderName.text =
                    LabelUtils().formatByProvider(mLearningMaterial.provider?.name, dict)
            }
        }else{

            if(mLearningMaterial.created_by?.image?.isNotEmpty() == true) {
                binding.imgProvider.setCreatedCircle(
                    mLearningMaterial.created_by?.image ?: ""
                )
            }
            if(mLearningMaterial.created_by?.name?.isNotEmpty() == true){
                binding.tvProviderName.text = LabelUtils().formatByProvider(mLearningMaterial.created_by?.name, dict)
            }
        }


        // A missing content type code falls back to "" and a missing type falls back to 1, both
        // for the colour and for the icon.
        val mTypeColor = ContentUtils.getContentColor(dataManager, mLearningMaterial.content_type?.code?:"", mLearningMaterial.type?:1)
        val icon = ContentUtils.getContentIcon(mLearningMaterial.content_type?.code ?:"", mLearningMaterial.type ?: 1, 0)

        binding.imgLayoutCircle.setImageDrawableExt(icon)

        binding.layoutCircle.setBackgroundTintListExt(mTypeColor)
        binding.imgLayoutCircle.setImageTintListResExt(R.color.white)

        //----------------------------------------------------
        /**
         * Tag
         */

        if(mLearningMaterial.tag_list == null || mLearningMaterial.tag_list!!.isEmpty()) {
            binding.layoutTag.visibility = View.GONE
        } else{

            binding.layoutTag.visibility = View.VISIBLE
            // The see-more marker is reset to INVISIBLE rather than GONE on every bind, so it
            // keeps its space. removeAllViews drops tags added for a previous item.
            binding.layoutItemTagSeeMore.visibility = View.INVISIBLE
            binding.layoutItemTag.removeAllViews()

            //Set display width
            val display = activity.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            // Threshold in pixels from the overdueListSize dimension; it is compared against each
            // tag's measured row width below.
            val width = itemView.context.resources.getDimension(R.dimen.overdueListSize).toInt()

            // ======================= Create View =======================
            for((key, item) in mLearningMaterial.tag_list!!.withIndex()){
                val itemView = ViewTagNewBinding.inflate(
                    LayoutInflater.from(itemView.context),
                    binding.root,
                    false
                )
                itemView.tvTagName.text = item.name
                itemView.tvTagName.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.itemView.context.resources.getDimension(R.dimen.textSmall))

                // A fresh card layout is inflated for each tag. Its tag row then holds only this
                // tag, so the measured width is that tag's own row width.
                val bindingTemp = ViewCardLearningMaterialListBinding.inflate(
                    LayoutInflater.from(this.itemView.context)
                )

                bindingTemp.layoutItemTag.addView(itemView.root)
                bindingTemp.layoutItemTag.measure(size.x, size.y)

                val mLayoutWidth = bindingTemp.layoutItemTag.measuredWidth
                // The tag must leave the temporary row before joining the real one, since a view
                // can have only one parent.
                bindingTemp.layoutItemTag.removeView(itemView.root)
                binding.layoutItemTag.addView(itemView.root)
                // See-more shows when any tag except the last is wider than the threshold. For
                // example, with three tags and a 200px threshold, a first tag measuring 250 turns
                // it on, while a last tag measuring 250 does not.
                if(mLayoutWidth > width && key < mLearningMaterial.tag_list!!.lastIndex ){
                    binding.layoutItemTagSeeMore.visibility = View.VISIBLE
                }
            }
        }

        // Flashcard content never gets the playlist button, whatever the request type.
        if (playlistRequestType != 0 && mLearningMaterial.content_type?.code != "flashcard.flashcard") {
            // An item counts as added when its own flag is set or its current layout position is
            // in mAddedList. Request types other than 1 and 2 keep only this base check.
            var isAddToSelectedPlaylist = if(mLearningMaterial.is_added_playlist || mAddedList?.contains(layoutPosition) == true) true else false
            when(playlistRequestType){
                1 -> {
                    isAddToSelectedPlaylist = if(isAddToSelectedPlaylist || mLearningMaterial.is_requested) true else false
                }
                2 -> {
                    isAddToSelectedPlaylist = if(isAddToSelectedPlaylist || mLearningMaterial.is_recommended) true else false
                }
            }
            LearningPlaylistUtils.setAddToPlaylistButtonList(
                dataManager,
                binding.BtnAddNewPlaylist,
                isAdded = isAddToSelectedPlaylist,
                contentId = mLearningMaterial.id,
                contentTypeId = mLearningMaterial.content_type?.id,
                position = layoutPosition,
                listener = addToPlaylistListener,
            )
        }else{
            binding.BtnAddNewPlaylist.visibility = View.GONE
        }

        // Without a permission text, the click reports the item id with a content type defaulting
        // to id 0 and code "", and vdoType defaulting to 1.
        if(textNoPermission == null) {
            binding.layoutNoPermission.visibility = View.GONE

            binding.root.setOnClickListener {
                multiContentListener?.onMultiTypeItemClicked(
                    mLearningMaterial.id,
                    ContentTypeLite(
                        id = mLearningMaterial.content_type?.id ?: 0,
                        code = mLearningMaterial.content_type?.code ?: ""
                    ),
                    vdoType = mLearningMaterial.type ?: 1
                )

            }
        }else{
            // Removes any click listener set when this holder last bound a permitted item.
            binding.root.setOnClickListener(null)
            binding.tvNoPermission.text = dict.getDict(textNoPermission)
            binding.layoutNoPermission.visibility = View.VISIBLE
        }
    }
}
