/*
 * Fills the header row of a RecyclerView with one LearningPath and connects its enroll, tag and
 * add-to-playlist callbacks. The companion factory inflates the layout, and the constructor then
 * binds the views and listeners at once, so each holder serves a single learning path for its
 * whole life. Labels are looked up by key in an injected dictionary, and DataManager flags decide
 * which rows and buttons appear. The path's enroll_condition sets the enroll button's label, color
 * and enabled state, the lock icon, and the schedule and capacity text.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.VhCourseUnEnrollHeaderBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningPathHeaderViewHolder(
    val context: Context,
    val binding: VhCourseUnEnrollHeaderBinding,
    val mDataManager: DataManager,
    val mLearningPath: LearningPath,
    val clickListener: ListenerUtils.Enroll,
    val tagContentClick: TagUtils.TagContentClick,
    val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin resolves these delegates lazily, on first access, which happens during setView() called
     * from init.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * The cast throws at construction if the supplied context is not an Activity.
     */
    val activity: Activity = context as Activity

    /**
     * Property initializers run before this block, so pref and dict are ready when setView() reads
     * them.
     */
    init {
        setView()
        setListener()
    }

    fun setListener() {
        binding.btnEnroll.setOnClickListener {
            clickListener.onEnrollButtonClicked()
        }
        // The button is shown only when the global playlist flag and the content-type check both
        // pass. Otherwise it is set to GONE and takes no space.
        if(mDataManager.getLearningPlaylistIsEnable() && ContentUtils.isShowAddToPlaylist(mLearningPath.content_type?.code)) {
            binding.btnAddToPlaylist.visibility = View.VISIBLE
            binding.btnAddToPlaylist.setOnClickListener {
                // A missing content type id is sent to the listener as 0.
                addToPlaylistListener.onAddToPlaylistClicked(mLearningPath.content_type?.id ?: 0, mLearningPath.id)
            }
        } else {
            binding.btnAddToPlaylist.visibility = View.GONE
        }
    }

    fun setView() {
        binding.apply {
            this.viewImageStack.layoutImageStack.visibility = View.GONE
            imgCover.setImageFitCenter(mLearningPath.image)
            tvName.text = mLearningPath.name
            // The provider row is shown only when the feature is on and a provider name exists.
            // Otherwise it keeps the visibility set in the layout.
            if(mDataManager.getProviderIsEnabled()) {
                mLearningPath.provider?.name?.let { text ->
                    tvProvider.text = String.format(
                        "%s: %s",
                        dict.getDict("content_provider"),
                        text
                    )
                    tvProvider.visibility = View.VISIBLE
                }
            }
            mLearningPath.category?.name?.let { text ->
                tvCategory.text = String.format(
                    "%s: %s",
                    dict.getDict("category"),
                    text
                )
                tvCategory.visibility = View.VISIBLE
            }
            // The text is built even when code is null, in which case String.format writes "null",
            // but the check below hides the view. For example, code "LP01" gives "<id label> :
            // LP01".
            tvId.text = String.format("%s : %s", dict.getDict("id"), mLearningPath.code)
            tvId.setTextColorExt(mDataManager.getContentLearningPathColor())
            tvId.setColorStrokeGradientDrawableExt(2, mDataManager.getContentLearningPathColor())
            if (mLearningPath.code.isNullOrEmpty()) {
                tvId.visibility = View.GONE
            }
            if (!mLearningPath.content_level?.name.isNullOrEmpty()) {
                tvLevel.visibility = View.VISIBLE
                tvLevel.text = String.format("%s : %s", dict.getDict("content_level"), mLearningPath.content_level?.name)
            }
            layoutReview.visibility = View.GONE
            //waiting approval
            val waitingApprove = mLearningPath.enroll_condition?.count_waiting_approve_transaction ?: 0
            // Only a positive count shows the row. For example, a count of 3 gives "<label> 3".
            // The !! below is not reached with a null enroll_condition, because in that case
            // waitingApprove is 0.
            if(waitingApprove > 0) {
                tvWaitingList.visibility = View.VISIBLE
                tvWaitingList.text = String.format(
                    "%s %s",
                    dict.getDict("waiting_for_approval"),
                    mLearningPath.enroll_condition!!.count_waiting_approve_transaction
                )
            }
            // Requires enroll_condition and its code to be non-null, or !! throws.
            tvEnroll.text = dict.getDict(mLearningPath.enroll_condition?.code!!)
            // This color is applied first and is replaced by the disabled color when the explore
            // branch below runs.
            btnEnroll.setBackgroundColorGradientDrawableExt(mLearningPath.enroll_condition!!.color)
            // In explore mode, every case other than 24 disables the button and greys it out. Case
            // 24, or explore mode being off, leaves the state to is_clickable.
            if (mDataManager.getConfigExploreisEnable() && mLearningPath.enroll_condition!!.case != 24) {
                btnEnroll.isEnabled = false
                btnEnroll.setBackgroundColorGradientDrawableExt(pref.getButtonDisableColor)
            } else {
                btnEnroll.isEnabled = mLearningPath.enroll_condition!!.is_clickable
            }
            // The lock icon follows is_dependency directly, so both states are set explicitly.
            if (mLearningPath.enroll_condition!!.is_dependency) {
                iconLock.visibility = View.VISIBLE
            } else {
                iconLock.visibility = View.GONE
            }
            // The schedule may be null. It is passed through as is for EnrollUtils to handle.
            EnrollUtils.setOpenEnrollment(mLearningPath?.enroll_condition?.schedule, mDataManager, tvOpenEnrollment)
            // A null capacity is passed as 0.
            EnrollUtils.setCapacity(mLearningPath.capacity ?: 0, mLearningPath.enroll_condition!!.count_success_transaction, mDataManager, tvEnrolled, layoutUnlimited, tvUnlimited)
            //tag
            mLearningPath.tag_list?.let { tag_list ->
                if (tag_list.isNotEmpty()) {
                    binding.tvTag2.text = String.format("%s:", dict.getDict("tag"))
                    binding.layoutTag2.visibility = View.VISIBLE
                    // Old tag views are cleared before new ones are added, so tags do not pile up
                    // if this runs again on the same layout.
                    binding.layoutItemTag2.removeAllViews()
                    TagUtils(context).createContentTag(binding.layoutItemTag2, tag_list, tagContentClick)
                }
            }

        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mLearningPath: LearningPath,
            enrollClickListener: ListenerUtils.Enroll,
            tagContentClick: TagUtils.TagContentClick,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
        ): LearningPathHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView attaches the holder's view itself.
            val binding = VhCourseUnEnrollHeaderBinding.inflate(layoutInflater, parent, false)
            return LearningPathHeaderViewHolder(parent.context, binding, mDataManager, mLearningPath, enrollClickListener, tagContentClick, addToPlaylistListener)
        }
    }

}
