/*
 * Builds the header row of the enroll screen for one activity. It shows the cover, name, view
 * count, provider, category, code chip, mandatory tag, enroll status, schedule, capacity and tags.
 * All binding happens once from the constructor: setView fills the views, then setListener wires
 * the buttons. Button taps are not acted on here but forwarded to ClickListener, TagContentClick
 * or AddContentToPlaylist. Labels and colors come from DataManager's dictionary and color
 * settings.
 */
package com.talsazo.hrd.ui.main.content.main.activity.enroll.viewholder

import app.config.SemanticColor
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.databinding.VhCourseEnrollHeaderBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils.AddContentToPlaylist
import com.talsazo.hrd.util.TagUtils
import com.talsazo.hrd.util.TagUtils.TagContentClick

/**
 * Every constructor argument is kept as a field. isStandAlone works together with DataManager's
 * playlist flag to decide whether the playlist button appears.
 */
class ActivityHeaderViewHolder(val binding: VhCourseEnrollHeaderBinding,
                               val mDataManager: DataManager,
                               val mActivity: Activity,
                               val onboardId: Int,
                               val learningPathId: Int,
                               val clickListener: ClickListener,
                               val mCriteria: Criteria?,
                               val isStandAlone: Boolean,
                               val tagContentClickListener: TagContentClick,
                               val addToPlaylistListener: AddContentToPlaylist)
    : RecyclerView.ViewHolder(binding.root) {
    /**
     * mActivity is a val and binding runs only here, so a holder cannot be rebound to different
     * data. Each activity needs its own holder.
     */
    init {
        setView()
        setListener()
    }

    /**
     * The host implements these callbacks. The holder only decides which one a start tap triggers.
     */
    interface ClickListener {
        fun onStartLearningButtonClicked()
        fun onDependencyClicked()
        fun onCancelContentClicked()
    }

    companion object {
        /**
         * Inflates the header layout without attaching it to parent, because RecyclerView attaches
         * item views itself. It then passes every argument straight to the constructor.
         */
        fun from(parent: ViewGroup,
                 dataManager: DataManager,
                 mActivity: Activity,
                 onboardId: Int, learningPathId: Int,
                 clickListener: ClickListener,
                 mCriteria: Criteria?,
                 isStandAlone: Boolean,
                 tagContentClickListener: TagContentClick,
                 addToPlaylistListener: AddContentToPlaylist
        ): ActivityHeaderViewHolder {
            val binding = VhCourseEnrollHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return ActivityHeaderViewHolder(
                binding,
                dataManager,
                mActivity,
                onboardId,
                learningPathId,
                clickListener,
                mCriteria,
                isStandAlone,
                tagContentClickListener,
                addToPlaylistListener
            )
        }
    }

    fun setListener() {
        with(binding) {
            btnStartLearning.setOnClickListener {
                // A null enroll_condition or is_dependency is treated as a dependency. As a
                // result, onStartLearningButtonClicked runs only when is_dependency is explicitly
                // false.
                if (mActivity.enroll_condition?.is_dependency != null) {
                    if (mActivity.enroll_condition.is_dependency) {
                        clickListener.onDependencyClicked()
                    } else {
                        clickListener.onStartLearningButtonClicked()
                    }
                } else {
                    clickListener.onDependencyClicked()
                }
            }

            // The playlist button shows only for stand-alone content with the playlist feature
            // enabled. A missing content_type sends 0 as the content type id.
            if(isStandAlone && mDataManager.learningPlaylistIsEnable) {
                btnAddToPlaylist.visibility = View.VISIBLE
                btnAddToPlaylist.setOnClickListener {
                    addToPlaylistListener.onAddToPlaylistClicked(mActivity.content_type?.id ?: 0, mActivity.id)
                }
            } else {
                btnAddToPlaylist.visibility = View.GONE
            }
            // The cancel listener is attached in every case. Whether the button can be seen
            // depends on the is_allow_cancel check in setView.
            btnCancelContent.setOnClickListener { clickListener.onCancelContentClicked() }
        }
    }

    fun setView() {
        with(binding) {
            layoutViews.visibility = View.VISIBLE
            // The views icon and label share the notification color. messageChoice chooses the
            // form of the "views" dictionary entry that matches count_view.
            iconViews.setColorFilter(Color.parseColor(mDataManager.getNotificationColor()))
            tvViews.setTextColorExt(mDataManager.getNotificationColor())
            tvViews.text = MessageFormatHelper.messageChoice(
                mDataManager.getDict("views"),
                mActivity.count_view
            )
            imgCover.setImageFitCenter(mActivity.image)

            tvName.text = mActivity.name

            // The cancel button is made visible only when cancelling is allowed. Otherwise it
            // keeps whatever visibility the layout gives it.
            if (mActivity.is_allow_cancel) {
                btnCancelContent.visibility = View.VISIBLE
                btnCancelContent.text = mDataManager.getDict("cancel_content")
                btnCancelContent.paintFlags = btnCancelContent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

            // The provider label needs both the feature flag and a non-null provider name. It
            // reads as the "content_provider" dictionary value, a colon, then the name.
            if (mDataManager.providerIsEnabled) {
                if (mActivity.provider != null) {
                    val providerName = mActivity.provider?.name
                    if (providerName != null) {
                        tvProvider.text = String.format("%s: %s", mDataManager.getDict("content_provider"), providerName)
                        tvProvider.visibility = View.VISIBLE
                    }
                }
            }

            viewImageStack.layoutImageStack.visibility = View.GONE

            if (mActivity.category != null) {
                val categoryName = mActivity.category?.name
                if (categoryName != null) {
                    tvCategory.text = String.format("%s: %s", mDataManager.getDict("category"), categoryName)
                    tvCategory.visibility = View.VISIBLE
                }
            }

            // The ID chip text is set even when code is null, reading the dictionary value
            // followed by " : null". The chip is then hidden for a null or empty code. It uses the
            // content activity color for its text and for a stroke of width 2.
            tvId.text = String.format("%s : %s", mDataManager.getDict("id"), mActivity.code)
            tvId.setTextColor(Color.parseColor(mDataManager.getContentActivityColor()))
            tvId.setColorStrokeGradientDrawableExt(
                2,
                mDataManager.getContentActivityColor()
            )
            if (mActivity.code.isNullOrEmpty()) {
                tvId.visibility = View.GONE
            }

            tvMandatory.visibility = if (mActivity.is_mandatory == true) View.VISIBLE else View.GONE

            tvMandatory.text = mDataManager.getDict("mandatory")

            // The mandatory tag uses the blue semantic color: light shade 50 as background and
            // darker shade 500 as text.
            tvMandatory.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.BLUE), ColorShade.SHADE_50))
            tvMandatory.setTextColorExt(ColorsUtils.getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.BLUE), ColorShade.SHADE_500))

            // For the "expired_on" code, the label appends the transaction end date, converted
            // from ISO format. A null transaction passes null into the date helpers.
            if (mActivity.enroll_condition?.code == "expired_on") {
                tvEnroll.text = String.format(
                    "%s %s",
                    mDataManager.getDict("expired_on"),
                    DateTimeUtils.convertDateFormatToDate(
                        DateTimeUtils.isoDateTimeFormat(
                            mActivity.transaction?.datetime_end
                        )
                    )
                )
            } else {
                // Any other code is used directly as a dictionary key. The !! throws if
                // enroll_condition or its code is null, and past this point enroll_condition is
                // used as non-null.
                tvEnroll.text = mDataManager.getDict(mActivity.enroll_condition?.code!!)
            }
            btnStartLearning.setBackgroundTintListExt(mActivity.enroll_condition.color)

            btnStartLearning.isEnabled = mActivity.enroll_condition.is_clickable

            if (mActivity.enroll_condition.is_dependency) iconLock.visibility = View.VISIBLE
            else iconLock.visibility = View.GONE


            // This runs after the status text is set, so with no transaction the label always ends
            // as "enroll", even when the code was "expired_on".
            if (mActivity.transaction == null) {
                tvEnroll.text = mDataManager.getDict("enroll")
            }

            // The start date appears only for scheduled conditions whose case is 1. It is shown as
            // a date and time in parentheses.
            if (mActivity.enroll_condition.is_schedule) {
                if (mActivity.enroll_condition.case == 1) {
                    tvStartDate.text = String.format(
                        "(%s: %s)",
                        mDataManager.getDict("start_date"),
                        DateTimeUtils.convertDateFormateToDateTimeFormat(
                            DateTimeUtils.isoDateTimeFormat(
                                mActivity.enroll_condition.schedule?.datetime_start
                            )
                        )
                    )
                    tvStartDate.visibility = View.VISIBLE
                }
            }

            // EnrollUtils fills either the enrolled count or the unlimited layout, based on
            // capacity and count_transaction.
            EnrollUtils.setCapacity(
                mActivity.capacity,
                mActivity.count_transaction,
                mDataManager,
                tvEnrolled,
                layoutUnlimited,
                tvUnlimited
            )
            // Old tag chips are removed before new ones are built, so repeated calls do not stack
            // duplicates. Taps on a tag go to tagContentClickListener.
            if (!mActivity.tag_list.isNullOrEmpty()) {
                tvTag2.text = String.format("%s:", mDataManager.getDict("tag"))
                layoutTag2.visibility = View.VISIBLE
                layoutItemTag2.removeAllViews()
                TagUtils(itemView.context).createContentTag(
                    layoutItemTag2,
                    mActivity.tag_list,
                    tagContentClickListener
                )
            }
        }
    }
}
