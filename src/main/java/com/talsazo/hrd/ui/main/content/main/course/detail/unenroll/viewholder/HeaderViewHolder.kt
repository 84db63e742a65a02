/*
 * Renders the header of a course detail list for a course the user has not enrolled in. It shows
 * the cover, name, provider, category, tags, code badge, mandatory badge, reviews, instructors,
 * enrollment state, capacity, waiting list and price. All data comes from the constructor's Course
 * plus DataManager feature flags and colors, and labels are looked up in the Koin-injected
 * Dictionary. Binding happens once, in init: setView fills the views, then setListener wires the
 * enroll and add-to-playlist buttons. Button clicks are handed to the supplied listeners rather
 * than handled here.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.viewholder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import app.config.SemanticColor

import dictionary.Dictionary

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.toCurrencySymbol
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.databinding.VhCourseUnEnrollHeaderBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.helper.ImageStack
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils

import java.text.NumberFormat
import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HeaderViewHolder(val binding: VhCourseUnEnrollHeaderBinding,
                       val mDataManager: DataManager,
                       val mCourse: Course,
                       val learningPathId: Int,
                       val clickListener: ListenerUtils.Enroll,
                       val mCourseCriteria: Criteria?,
                       val isStandAlone: Boolean,
                       val tagClickListener: TagUtils.TagContentClick,
                       val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
) : RecyclerView.ViewHolder(binding.root), KoinComponent, TagUtils.SeeMoreListener {

    companion object {
        fun from(parent: ViewGroup,
                 mDataManager: DataManager,
                 mCourse: Course,
                 learningPathId: Int,
                 enrollClickListener: ListenerUtils.Enroll,
                 mCourseCriteria: Criteria?,
                 standAlone: Boolean,
                 tagClickListener: TagUtils.TagContentClick,
                 addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,): HeaderViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = VhCourseUnEnrollHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderViewHolder(binding, mDataManager, mCourse, learningPathId, enrollClickListener, mCourseCriteria,standAlone, tagClickListener,addToPlaylistListener)
        }
    }

    /**
     * Resolved lazily through Koin on first access, which happens during init inside setView.
     */
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()

    val context: Context = binding.root.context
    /**
     * The cast requires the parent's context to be an Activity; any other context throws
     * ClassCastException while the holder is being built.
     */
    val activity = context as Activity
    private var tagLastPosition = 0
    private var tagStartPosition = 0

    /**
     * This block must stay below the property declarations, because Kotlin initializes members in
     * declaration order and setView reads dict, pref and context. setView must also run before
     * setListener, which reads the enroll button visibility that setView decides.
     */
    init {
        setView()
        setListener()
    }

    fun setListener() {
        binding.btnEnroll.setOnClickListener {
            clickListener.onEnrollButtonClicked()
        }
        // The playlist button is shown only for standalone courses with the playlist feature on;
        // in every other case it is hidden and gets no click handler.
        if(isStandAlone && mDataManager.learningPlaylistIsEnable){
            // Full-width labelled button when the enroll button is hidden, compact "+" otherwise
            binding.btnAddToPlaylist.text = if(binding.btnEnroll.visibility == View.GONE) "+ ${dict.getDict("add_to_playlist")}" else "+"
            binding.btnAddToPlaylist.layoutParams.width =  if(binding.btnEnroll.visibility == View.GONE) ViewGroup.LayoutParams.MATCH_PARENT else context.resources.getDimensionPixelSize(
                R.dimen.size_btn_create_lp)
            binding.btnAddToPlaylist.requestLayout()
            binding.btnAddToPlaylist.setOnClickListener {
                // A missing content type is sent as id 0.
                addToPlaylistListener.onAddToPlaylistClicked(mCourse.content_type?.id?: 0, mCourse.id)
            }
        }else{
            binding.btnAddToPlaylist.isVisible =false
        }

    }

    fun setView() {
        binding.imgCover.setImageFitCenter(mCourse.image)
        binding.tvName.text = mCourse.name

        // Provider and category rows are only ever made visible here, never hidden, so they rely
        // on the layout's default visibility when data is absent.
        if (mDataManager.providerIsEnabled && mCourse.provider?.name != null) {
            binding.tvProvider.text = String.format("%s: %s", dict.getDict("content_provider"), mCourse.provider?.name)
            binding.tvProvider.visibility = View.VISIBLE
        }

        if (mCourse.category?.name != null) {
            binding.tvCategory.text = String.format("%s: %s", dict.getDict("category"), mCourse.category?.name)
            binding.tvCategory.visibility = View.VISIBLE
        }


        if(!mCourse.extra?.tag_course_type_list.isNullOrEmpty()) {
            binding.tvTag.text = String.format("%s%s", dict.getDict("tag_type"), ":")
            binding.layoutTag.visibility = View.VISIBLE
            // The start stays 0 and the end is the list size, so the whole list is rendered; for
            // example, 3 types give the range 0 to 3.
            tagLastPosition = mCourse.extra?.tag_course_type_list!!.size
            TagUtils(context).createContentTypeTag(binding.layoutItemTag, mCourse.extra!!.tag_course_type_list!!, tagStartPosition, tagLastPosition,mDataManager)
        }


        if (!mCourse.tag_list.isNullOrEmpty()) {
            binding.tvTag2.text = String.format("%s:", dict.getDict("tag"))
            binding.layoutTag2.visibility = View.VISIBLE
            // Existing chips are cleared first so the tag chips are not added twice into the same
            // container.
            binding.layoutItemTag2.removeAllViews()
            TagUtils(context).createContentTag(binding.layoutItemTag2,mCourse.tag_list, tagClickListener)
        }

        binding.tvId.text = String.format("%s : %s", dict.getDict("course_id"), mCourse.code)
        binding.tvId.setTextColorExt(mDataManager.getContentCourseColor())
        binding.tvId.setColorStrokeGradientDrawableExt(2,mDataManager.getContentCourseColor())
        // The badge text is built before this check, so with a null code it would read "null", but
        // the badge is hidden in that case.
        if (mCourse.code.isNullOrEmpty()) {
            binding.tvId.visibility = View.GONE
        }


        binding.tvMandatory.visibility = if (mCourse.is_mandatory == true) View.VISIBLE else View.GONE
        binding.tvMandatory.text = dict.getDict("mandatory")
        binding.tvMandatory.setBackgroundTintListExt(
            ColorsUtils.getColorConfigHexString(
                mDataManager.getSemanticColor(SemanticColor.BLUE), ColorShade.SHADE_50
            )
        )
        binding.tvMandatory.setTextColorExt(ColorsUtils.getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.BLUE), ColorShade.SHADE_500))

        if (mCourse.is_review) {
            binding.layoutReview.visibility = View.VISIBLE
            // When is_review is true, both review and score must be non-null, or the !! throws.
            binding.ratingBar.rating = mCourse.review!!.score!!
            binding.tvReview.text =
                MessageFormatHelper.messageChoice(dict.getDict("reviews"), mCourse.review!!.count)
        } else {
            binding.layoutReview.visibility = View.GONE
        }

        if (mCourse.instructor_list != null) {
            ImageStack.setImageStack(
                context,
                binding.viewImageStack.layoutImageStack,
                binding.viewImageStack.imgStack1,
                binding.viewImageStack.imgStack2,
                binding.viewImageStack.imgStack3,
                binding.viewImageStack.imgStack4,
                binding.viewImageStack.layoutImageStack4,
                binding.viewImageStack.tvAmount,
                mCourse.instructor_list!!
            )
            binding.viewImageStack.tvInstructorAmount.text = MessageFormatHelper.messageChoice(
                dict.getDict("instructors"),
                mCourse.instructor_list!!.size
            )
            binding.viewImageStack.tvInstructorAmount.setTextColorExt(pref.getGlobalColorPrimary())
        }
        // The instructor stack is hidden when the list is null or the instructor feature is off,
        // even though it may already have been populated above.
        if (mCourse.instructor_list == null || !mDataManager.instructorIsEnabled) {
            binding.viewImageStack.root.visibility = View.GONE
        }

        // The dictionary label is lowercased and then its first letter is capitalized; for
        // example, "OPEN FOR ENROLL" becomes "Open for enroll". enroll_condition must be non-null
        // here and throughout the rest of setView.
        binding.tvEnroll.text = dict.getDict(mCourse.enroll_condition?.code!!)
            .lowercase(Locale.ROOT).replaceFirstChar {
                it.uppercase(Locale.ROOT)
            }
        if (mCourse.enroll_condition!!.code == "expired_on") {
            // For the expired_on condition, the end date of the user's transaction is appended
            // after a space.
            binding.tvEnroll.append(" "+DateTimeUtils.convertDateTimeFormatToDateFormat(DateTimeUtils.isoDateTimeFormat(mCourse.transaction?.datetime_end)))
        }
        // A case of 0 hides the enroll button, which also switches setListener to the full-width
        // labelled playlist button.
        binding.btnEnroll.visibility =  if(mCourse.enroll_condition!!.case != 0) View.VISIBLE else View.GONE
        binding.btnEnroll.setBackgroundTintListExt(mCourse.enroll_condition!!.color)
        // While the explore config is on, every case except 24 leaves the button disabled and
        // tinted with the disable color, overriding the tint set just above.
        if(mDataManager.configExploreisEnable && mCourse.enroll_condition!!.case != 24){
            binding.btnEnroll.isEnabled = false
            binding.btnEnroll.setBackgroundTintListExt(mDataManager.buttonDisableColor)
        }else{
            binding.btnEnroll.isEnabled = mCourse.enroll_condition!!.is_clickable
        }

        if (mCourse.enroll_condition!!.is_dependency) {
            binding.iconLock.visibility = View.VISIBLE
        } else {
            binding.iconLock.visibility = View.GONE
        }

        // The enrollment window is shown only when EnrollUtils approves; then both its start and
        // end must be non-null because of the !!.
        if (EnrollUtils.isSetOpenEnrollmentText(mCourse.content_period_enroll, mCourse.enroll_condition!!)) {
            binding.tvEnrollSchedule.text =
                dict.getDict("open_to_enroll") + ": " + DateTimeUtils.setDateCard(
                    mCourse.content_period_enroll?.datetime_start!!,
                    mCourse.content_period_enroll?.datetime_end!!
                )
            binding.tvEnrollSchedule.visibility = View.VISIBLE
        }


        val capacity = mCourse.capacity
        val enrolled = mCourse.enroll_condition!!.count_success_transaction
        // EnrollUtils decides how to show capacity against successful enrollments and fills the
        // enrolled and unlimited views.
        EnrollUtils.setCapacity(capacity, enrolled, mDataManager, binding.tvEnrolled, binding.layoutUnlimited, binding.tvUnlimited)
        // A null waiting count throws here; a positive count shows a label such as "Waiting for
        // approval 3".
        if (mCourse.enroll_condition!!.count_waiting_approve_transaction!! > 0) {
            binding.tvWaitingList.visibility = View.VISIBLE
            binding.tvWaitingList.text = String.format(
                "%s %s",
                dict.getDict("waiting_for_approval"),
                mCourse.enroll_condition!!.count_waiting_approve_transaction
            )
        }

        binding.tvPrice.visibility = if(mDataManager.coursePriceInfoIsEnable) View.VISIBLE else View.GONE
        // The formatter always uses exactly two decimals in the device locale; for example, 1500
        // shows as "1,500.00" under an English locale.
        val formatter: NumberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
        formatter.minimumFractionDigits = 2
        formatter.maximumFractionDigits = 2
        // A null or zero total price is shown as "-" instead of an amount, so free and unpriced
        // courses look the same.
        val price = if (mCourse.total_price != 0.0 && mCourse.total_price != null) {
            "${mCourse.currency_total_price.toCurrencySymbol()} ${formatter.format(mCourse.total_price!!.toDouble())}"
        }else{
            "-"
        }
        binding.tvPrice.text = "${dict.getDict("price")}: $price"
    }

    override fun onClickedSeeMore() {

    }
}
