/*
 * Builds the header row of a learning path's enrollment list from one LearningPath. It fills the
 * cover, name, provider, category, code, level, tags, start date and capacity, and wires the
 * playlist and cancel buttons. All binding happens once, in setView called from init, so the
 * holder keeps showing the path it was built with. DataManager supplies the labels, the feature
 * switches and the learning path colour, and clicks leave through the three listeners passed in.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.viewholder

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.VhCourseEnrollHeaderBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.TagUtils

/**
 * Each holder is tied to the single LearningPath given at construction, so showing another path
 * means building a new holder.
 */
class LearningPathScheduleHeaderViewHolder(
        val context: Context, val binding: VhCourseEnrollHeaderBinding, val mDataManager: DataManager
        , val mLearningPath: LearningPath
        , val tagContentClickListener: TagUtils.TagContentClick
        , val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
        , val clickListener: ClickListener
)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reports a tap on the underlined cancel button, which setView makes visible only when
     * is_allow_cancel is true.
     */
    interface ClickListener{
        fun onCancelContentClicked()
    }

    init {
        setView()

    }

    /**
     * Views are only switched to VISIBLE or GONE here, never back, so any section not shown keeps
     * its state from the inflated layout. Calling this again re-applies texts and listeners but
     * does not hide a section that was already shown.
     */
    fun setView() {
        binding.apply {
            imgCover.setImageFitCenter(mLearningPath.image)
            tvName.text = mLearningPath.name

            // Comparing with true treats a null flag the same as false, so the cancel button then
            // keeps its layout state.
            if(mLearningPath.is_allow_cancel == true){
                btnCancelContent.visibility = View.VISIBLE
                btnCancelContent.text = mDataManager.getDict("cancel_content")
                btnCancelContent.paintFlags = btnCancelContent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

            // The provider line appears only when the feature switch is on and the provider name
            // is non-null.
            if(mDataManager.providerIsEnabled){
                mLearningPath.provider?.name?.let {
                    tvProvider.text = String.format("%s: %s", mDataManager.getDict("content_provider"), it)
                    tvProvider.visibility = View.VISIBLE
                }
            }

            mLearningPath.category?.name?.let {
                tvCategory.text = String.format("%s: %s", mDataManager.getDict("category"), it)
                tvCategory.visibility = View.VISIBLE
            }

            // The text is built before the emptiness check, so a null code would format as the
            // word null, and the next check hides the chip in that case. For example, a label "ID"
            // and the code "LP01" give "ID : LP01".
            tvId.text = String.format("%s : %s", mDataManager.getDict("id"), mLearningPath.code)
            tvId.setTextColorExt(mDataManager.contentLearningPathColor)
            tvId.setColorStrokeGradientDrawableExt(2, mDataManager.contentLearningPathColor)

            if(mLearningPath.code.isNullOrEmpty()){
                tvId.visibility = View.GONE
            }

            // A missing level object and a missing or empty level name both leave the level row
            // hidden.
            if(mLearningPath.content_level?.name.isNullOrEmpty().not()){
                tvLevel.visibility = View.VISIBLE
                tvLevel.text =
                        String.format("%s : %s"
                                , mDataManager.getDict("content_level")
                                , mLearningPath.content_level?.name)

            }



            if(mLearningPath.tag_list.isNullOrEmpty().not()){
                tvTag2.text = String.format("%s:", mDataManager.getDict("tag"))
                layoutTag2.visibility = View.VISIBLE
                // Clearing the container first keeps a repeated setView from adding a second set
                // of tag views.
                layoutItemTag2.removeAllViews()
                TagUtils(context).createContentTag(layoutItemTag2, mLearningPath.tag_list, tagContentClickListener)
            }

            viewImageStack.layoutImageStack.visibility = View.GONE

            // The start-learning button is always hidden here, so the header buttons row can only
            // hold the add-to-playlist button.
            btnStartLearning.visibility = View.GONE

            // The buttons row is hidden unless the playlist feature is on and ContentUtils accepts
            // the content type code. A null content type passes a null code.
            when{
                mDataManager.learningPlaylistIsEnable ->{
                    when(ContentUtils.isShowAddToPlaylist(mLearningPath.content_type?.code)){
                        true->{
                            // Stretches the add button to the full width of the row, since it is
                            // the only button left in it.
                            btnAddToPlaylist.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            icAddToPlaylist.visibility = View.VISIBLE
                            tvAddToPlaylist.text = mDataManager.getDict("add_to_playlist")

                        }

                        false ->{
                            layoutHeaderBtn.visibility = View.GONE
                        }

                    }

                }

                else ->{
                    layoutHeaderBtn.visibility = View.GONE

                }
            }


            // The false branch does nothing, so tvStartDate keeps its layout default.
            when(EnrollUtils.isNotAllowStartLearning(mLearningPath.transaction)){
                true->{
                    // The transaction is force-unwrapped here, so this branch relies on
                    // isNotAllowStartLearning returning true only for a non-null transaction. The
                    // ISO start time is parsed first and then converted to the display format.
                    val startDate = DateTimeUtils.isoDateTimeFormat(mLearningPath.transaction!!.datetime_start)
                    tvStartDate.text = String.format("(%s: %s)", mDataManager.getDict("start_date"), DateTimeUtils.convertDateFormateToDateTimeFormat(startDate))
                    tvStartDate.visibility = View.VISIBLE
                }
                false -> {}
            }


            // Capacity

            val capacity = mLearningPath.capacity
            val countParticipant: Int? = mLearningPath.enroll_condition?.count_success_transaction
            // A null capacity is passed as 0, while a null success count is passed on unchanged.
            EnrollUtils.setCapacity(capacity ?: 0, countParticipant, mDataManager, tvEnrolled, layoutUnlimited, tvUnlimited)

            btnAddToPlaylist.setOnClickListener {
                // A content type with no id is reported as type id 0.
                addToPlaylistListener.onAddToPlaylistClicked(mLearningPath.content_type?.id ?: 0, mLearningPath.id)

            }

            btnCancelContent.setOnClickListener {
                clickListener.onCancelContentClicked()
            }

        }

    }


    companion object{
        fun from(
                parent: ViewGroup,
                mDataManager: DataManager,
                mLearningPath: LearningPath,
                tagContentClickListener: TagUtils.TagContentClick,
                addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
                headerViewHolderClickListener: ClickListener
        ): LearningPathScheduleHeaderViewHolder {
            val context = parent.context
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = VhCourseEnrollHeaderBinding.inflate(LayoutInflater.from(parent.context), parent,  false)

            return LearningPathScheduleHeaderViewHolder(context, binding, mDataManager, mLearningPath, tagContentClickListener, addToPlaylistListener, headerViewHolderClickListener)

        }
    }

}
