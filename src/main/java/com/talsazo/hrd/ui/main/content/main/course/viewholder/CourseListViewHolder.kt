/*
 * Fills one full-width list card from a Course: status label, image, content-type icon and name,
 * category, title, provider, duration and review score. It then sets the bottom area in one of two
 * modes. In playlist mode it shows an add-to-playlist button; in explore mode it may show a "free"
 * price tag. The dictionary and DataManager come from Koin injection. Holders are made through the
 * companion's from(), and the mode is fixed for each holder by playlistRequestType.
 */
package com.talsazo.hrd.ui.main.content.main.course.viewholder

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.databinding.VhCardNewListFullBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.LearningPlaylistUtils.AddContentToPlaylist
import com.talsazo.hrd.util.ListenerUtils.MultiContentListener
import com.talsazo.hrd.util.MaterialUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * playlistRequestType 0 selects explore mode and any other value selects playlist mode; values 1
 * and 2 also count server-side flags as already added.
 */
class CourseListViewHolder(private val binding: VhCardNewListFullBinding, val playlistRequestType: Int = 0,
                       val addToPlaylistListener: AddContentToPlaylist? = null,
                       val multiContentListener : MultiContentListener? = null) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()
    private val dataManager : DataManager by inject()
    /**
     * mAddedList holds adapter positions, not course ids, and is checked against layoutPosition.
     * content_type and its code must be non-null, or the `!!` calls throw NullPointerException.
     */
    fun bind(mCourse: Course, mAddedList : ArrayList<Int>? = null){
        //Status Label(New, Up Coming)
        MaterialUtils.setTextViewStatus(itemView.context, dataManager,binding.tvStatus,mCourse.label)
        //Image
        binding.imgItem.setImageCenterCrop(mCourse.image)

        //LayoutType(Video,etc)
        binding.layoutType.icTypeLayoutType.setImageDrawableExt(ContentTypeHelper.instance.getContentIcon(
            mCourse.content_type?.code!!
        ))
        binding.layoutType.tvTypeLayoutType.text = dict.getDict(
            ContentTypeHelper.instance.getContentNameFormContentTypeExternalCode(mCourse.content_type?.code!!)
        )
        //if category not empty
        if(!mCourse.category?.name.isNullOrBlank()){
            // The category is only formatted when the name is not null or blank.
            binding.layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName( mCourse.category?.name)
        }else{
            // It is cleared explicitly because the holder is recycled, so a previous row's
            // category would otherwise stay visible.
            binding.layoutType.tvCategoryLayoutType.text = ""
        }

        //Name
        binding.tvName.text = mCourse.name

        //ProviderName
        binding.tvProviderName.text =  LabelUtils().formatByProvider( mCourse.provider?.name, dict)

        //Info Type(Immediately, etc)
        binding.viewItemInfoType.tvInfoType.visibility = GONE

        //Duration
        binding.viewLayoutInfo.icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_time_grey)
        // A null duration shows as 0, and toInt() drops any fractional part before formatting.
        binding.viewLayoutInfo.tvInfoLayoutInfo.text = LabelUtils().formatTimeHM(mCourse.duration?.toInt() ?: 0 , dataManager)

        //review
        if(mCourse.is_review && mCourse.review?.score != null && (mCourse.review!!.count ?: 0) > 0){
            // The review row appears only when reviews are enabled, a score exists and count is
            // above 0, so a count of 0 or null hides it.
            binding.layoutInfo2.root.visibility = VISIBLE
            binding.layoutInfo2.icReviewLayoutReview.setImageDrawableExt(R.drawable.ic_bintang_abu)
            binding.layoutInfo2.icReviewLayoutReview.setColorFilter(itemView.context.resources.getColor(R.color.grey400))
            // The score is shown as a float string, so a score of 4 displays as "4.0".
            binding.layoutInfo2.tvReviewLayoutReview.text = mCourse.review!!.score!!.toFloat().toString()
            binding.layoutInfo2.tvReviewLayoutReview.setTextColor(binding.layoutInfo2.tvReviewLayoutReview.resources.getColor(R.color.grey400))
            binding.layoutInfo2.tvReview2LayoutReview.text = LabelUtils().formatReview(mCourse.review!!.count.toString())
        }else{
            // It is hidden again here because recycled holders may still be showing a review row.
            binding.layoutInfo2.root.visibility = GONE
        }

        // The price is hidden by default, and only the explore branch below can show it again.
        binding.layoutPrice.root.visibility = GONE    //set gone

        // item click
        binding.root.setOnClickListener {
            // A missing content type falls back to id 0 and an empty code instead of failing on
            // click.
            multiContentListener?.onMultiTypeItemClicked( mCourse.id, ContentTypeLite(mCourse.content_type?.id ?: 0, mCourse.content_type?.code ?: ""))
        }

        // note: learning playlist
        if(playlistRequestType != 0){
            binding.layoutAddition.visibility = VISIBLE      //show

            //explore not handled
            binding.layoutPrice.root.visibility = GONE

            //btn status is_added_playlist
            var status = if(mCourse.is_added_playlist || mAddedList?.contains(layoutPosition) == true) true else false
            // For example, with type 1 and a course not yet added but is_requested true, status
            // becomes true. Type 2 uses is_recommended instead, and other non-zero types use only
            // the added state.
            when(playlistRequestType){
                1 -> run { status = if(status || mCourse.is_requested) true else false   // Jika sudah add OR BE: is_requested
                }
                2 -> run { status = if(status || mCourse.is_recommended) true else false     // Jika sudah add OR BE: is_recommended
                }
            }

            // The position is passed so the listener can tell which row was tapped.
            LearningPlaylistUtils.setAddToPlaylistButtonList(
                dataManager, binding.BtnAddNewPlaylist, status, mCourse.id, mCourse.content_type?.id ,layoutPosition,addToPlaylistListener)
        }
        // note: explore
        else{
            binding.BtnAddNewPlaylist.visibility = GONE
            // The tag shows only when explore is enabled and discount_price is exactly 0.0f. It
            // puts the dictionary "free" text in the discount view and hides the regular price.
            if(dataManager.configExploreisEnable && mCourse.discount_price == 0.0f){
                binding.layoutAddition.visibility = VISIBLE      //show
                binding.layoutPrice.root.visibility = VISIBLE    //set visible
                binding.layoutPrice.tvPriceLayoutPrice.visibility = GONE
                binding.layoutPrice.tvDiscountPriceLayoutPrice.visibility = VISIBLE
                binding.layoutPrice.tvDiscountPriceLayoutPrice.text = dict.getDict("free")
            }else{
                // Both views are reset for recycled holders.
                binding.layoutAddition.visibility = GONE
                binding.layoutPrice.root.visibility = GONE
            }
        }
    }

    companion object {   //static
        fun from(parent: ViewGroup,playlistRequestType: Int = 0,addToPlaylistListener: AddContentToPlaylist? = null, multiContentListener : MultiContentListener? = null): CourseListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = VhCardNewListFullBinding.inflate(inflater, parent, false)
            return CourseListViewHolder(binding,playlistRequestType, addToPlaylistListener, multiContentListener)
        }
    }


}
