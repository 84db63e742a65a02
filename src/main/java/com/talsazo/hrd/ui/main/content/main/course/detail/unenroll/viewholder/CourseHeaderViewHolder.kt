/*
 * Binds one Course into the header card of a course detail list for a user who has not enrolled:
 * cover, name, provider, category, tag rows, code and mandatory badges, rating, instructor stack,
 * enrollment status and schedule, capacity, waiting count and price. The from() factory inflates
 * the layout, and the init block then runs setView() before setListener(). That order matters
 * because setListener() sizes the playlist button from the enroll button visibility that setView()
 * has just set. Data comes from constructor values and the injected DataManager, ConfigStore and
 * Dictionary, and user clicks are passed back through the listener interfaces.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.viewholder

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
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

/**
 * All binding happens once in init from constructor values, with no rebind method, so each holder
 * shows only the course it was built with.
 */
class CourseHeaderViewHolder(
    private val binding: VhCourseUnEnrollHeaderBinding,
    private val mCourse: Course,
    private val learningPathId: Int,
    private val clickListener: ListenerUtils.Enroll,
    private val mCourseCriteria: Criteria?,
    private val isStandAlone: Boolean,
    private val tagClickListener: TagUtils.TagContentClick,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
) : RecyclerView.ViewHolder(binding.root), KoinComponent, TagUtils.SeeMoreListener {
    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
         */
        fun from(
            parent: ViewGroup,
            mCourse: Course,
            learningPathId: Int,
            clickListener: ListenerUtils.Enroll,
            mCourseCriteria: Criteria?,
            isStandAlone: Boolean,
            tagClickListener: TagUtils.TagContentClick,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
        ): CourseHeaderViewHolder {
            val binding = VhCourseUnEnrollHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CourseHeaderViewHolder(
                binding,
                mCourse,
                learningPathId,
                clickListener,
                mCourseCriteria,
                isStandAlone,
                tagClickListener,
                addToPlaylistListener
            )
        }
    }

    /**
     * These Koin delegates resolve lazily on first access, and that first access happens inside
     * init through setView().
     */
    private val dataManager: DataManager by inject()
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * Assigned in init by casting the item context, which throws ClassCastException if the
     * parent's context is not an Activity.
     */
    val activity: Activity

    /**
     * tagStartPosition stays 0 and tagLastPosition becomes the list size, so the range covers the
     * whole type tag list, for example 0 to 3 for three tags.
     */
    private var tagStartPosition = 0
    private var tagLastPosition = 0

    /**
     * setView must run first, since setListener reads btnEnroll.visibility, which setView decides.
     */
    init {
        activity = itemView.context as Activity
        setView()
        setListener()
    }

    override fun onClickedSeeMore() {

    }

    fun setListener() {
        binding.btnEnroll.setOnClickListener {
            clickListener.onEnrollButtonClicked()
        }

        // The playlist button shows only for a standalone course with the playlist feature
        // enabled; otherwise it is hidden.
        if (isStandAlone && dataManager.getLearningPlaylistIsEnable()) {
            // With the enroll button gone, the playlist button gets the full label and full width;
            // otherwise it shrinks to a "+" of fixed width beside the enroll button.
            binding.btnAddToPlaylist.text =
                if (binding.btnEnroll.visibility == View.GONE) "+ ${dict.getDict("add_to_playlist")}" else "+"
            binding.btnAddToPlaylist.layoutParams.width =
                if (binding.btnEnroll.visibility == View.GONE) ViewGroup.LayoutParams.MATCH_PARENT else itemView.context.resources.getDimensionPixelSize(
                    R.dimen.ukuran_56
                )
            // The width is changed directly on the existing layoutParams, so a new layout pass is
            // requested to apply it.
            binding.btnAddToPlaylist.requestLayout()

            binding.btnAddToPlaylist.setOnClickListener {
                // A course with no content type sends 0 as the type id.
                addToPlaylistListener.onAddToPlaylistClicked(mCourse.content_type?.id ?: 0, mCourse.id)
            }
        } else {
            binding.btnAddToPlaylist.visibility = View.GONE
        }
    }

    fun setView() {
        with(binding) {
            imgCover.setImageFitCenter(mCourse.image)
            tvName.text = mCourse.name
            // The provider row is filled only when the feature is on and a provider name exists;
            // otherwise the row keeps the visibility set in the layout.
            if (dataManager.getProviderIsEnabled() && mCourse.provider != null && mCourse.provider?.name != null) {
                val dictContentProvider = dict.getDict("content_provider")
                tvProvider.text =
                    Html.fromHtml("<b>$dictContentProvider:</b> ${mCourse.provider?.name}")
                tvProvider.visibility = View.VISIBLE
            }

            if (mCourse.category != null && mCourse.category?.name != null) {
                val dictCategory = dict.getDict("category")
                tvCategory.text =
                    Html.fromHtml("<b>$dictCategory:</b> ${mCourse.category?.name}")
                tvCategory.visibility = View.VISIBLE
            }

            // The safe-call chain makes isNullOrEmpty true for a null extra or a null list, so the
            // following !! reads see a non-empty list.
            if (!mCourse.extra?.tag_course_type_list.isNullOrEmpty()) {
                tvTag.text = "${dict.getDict("tag_type")}:"
                layoutTag.visibility = View.VISIBLE
                tagLastPosition = mCourse.extra?.tag_course_type_list!!.size
                TagUtils(itemView.context).createContentTypeTag(
                    layoutItemTag,
                    mCourse.extra?.tag_course_type_list!!,
                    tagStartPosition,
                    tagLastPosition,
                    dataManager
                )
            }

            if (!mCourse.tag_list.isNullOrEmpty()) {
                tvTag2.text = String.format("%s:", dict.getDict("tag"))
                layoutTag2.visibility = View.VISIBLE

                // Clears old tag views before adding new ones so the row holds only this course's
                // tags.
                layoutItemTag2.removeAllViews()
                TagUtils(itemView.context).createContentTag(
                    layoutItemTag2,
                    mCourse.tag_list,
                    tagClickListener
                )
            }

            // A null code would format as the text "null", but the check below hides the badge for
            // a null or empty code.
            tvId.text = String.format("%s", mCourse.code)
            tvId.setTextColorExt(pref.getContentColorCourse)
            tvId.setColorStrokeGradientDrawableExt(2, pref.getContentColorCourse)

            if (mCourse.code.isNullOrEmpty()) {
                tvId.visibility = View.GONE
            }

            // is_mandatory is nullable, so only an explicit true shows the badge.
            tvMandatory.visibility = if (mCourse.is_mandatory == true) View.VISIBLE else View.GONE
            tvMandatory.text = dict.getDict("mandatory")
            // The badge uses the light 50 shade of the configured blue as its background and the
            // stronger 500 shade for its text.
            tvMandatory.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_50
                )
            )
            tvMandatory.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_500
                )
            )

            if (mCourse.is_review) {
                layoutReview.visibility = View.VISIBLE
                // Precondition: when is_review is true, review must be non-null, or this throws. A
                // review with no score yet shows 0.
                ratingBar.rating = mCourse.review!!.score ?: 0f
                // messageChoice picks the plural form of the dictionary pattern from the review
                // count.
                tvReview.text = MessageFormatHelper.messageChoice(
                    dict.getDict("reviews"),
                    mCourse.review!!.count
                )
            } else {
                layoutReview.visibility = View.GONE
            }

            with(viewImageStack) {
                // The stack and instructor count are filled only when the list is non-null.
                mCourse.instructor_list?.let {
                    ImageStack.setImageStack(
                        itemView.context,
                        layoutImageStack,
                        imgStack1,
                        imgStack2,
                        imgStack3,
                        imgStack4,
                        layoutImageStack4,
                        tvAmount,
                        mCourse.instructor_list!!
                    )

                    tvInstructorAmount.text = MessageFormatHelper.messageChoice(
                        dict.getDict("instructors"),
                        mCourse.instructor_list!!.size
                    )

                    tvInstructorAmount.setTextColorExt(
                        pref.getGlobalColorPrimary()
                    )
                }

                // Hidden when there is no list or the instructor feature is off, even if the stack
                // was filled above.
                if (mCourse.instructor_list == null || !dataManager.getInstructorIsEnabled()) {
                    layoutImageStack.visibility = View.GONE
                }
            }

            // Requires enroll_condition and its code to be non-null, or this throws. The
            // dictionary text is lowercased and its first letter capitalised, so "OPEN TO ENROLL"
            // becomes "Open to enroll".
            tvEnroll.text =
                dict.getDict(mCourse.enroll_condition?.code!!).lowercase(Locale.ROOT)
                    .replaceFirstChar {
                        it.uppercase(
                            Locale.ROOT
                        )
                    }
            // For expired_on, the end date of the transaction is appended to the status, converted
            // from its ISO date-time to a date.
            if (mCourse.enroll_condition!!.code == "expired_on") {
                with(mCourse.transaction) {
                    val dateFormat = DateTimeUtils.isoDateTimeFormat(this?.datetime_end)
                    val dateExpired =
                        DateTimeUtils.convertDateTimeFormatToDateFormat(dateFormat)
                    binding.tvEnroll.append(" $dateExpired")
                }
            }

            // An enroll condition with case 0 hides the button, and its color otherwise tints it.
            btnEnroll.visibility = if (mCourse.enroll_condition!!.case == 0) View.GONE else View.VISIBLE
            btnEnroll.setBackgroundTintListExt(mCourse.enroll_condition!!.color)
            // With the explore config on, any case other than 24 disables the button and replaces
            // its tint with the disabled color; otherwise is_clickable decides whether it is
            // enabled.
            if (pref.getConfigExploreisEnable && mCourse.enroll_condition!!.case != 24) {
                btnEnroll.isEnabled = false
                btnEnroll.setBackgroundTintListExt(pref.getButtonDisableColor)
            } else {
                btnEnroll.isEnabled = mCourse.enroll_condition!!.is_clickable
            }
            // The lock icon reflects whether enrollment depends on other content.
            if (mCourse.enroll_condition!!.is_dependency) {
                iconLock.visibility = View.VISIBLE
            } else {
                iconLock.visibility = View.GONE
            }

            //Open to enroll
            if (EnrollUtils.isSetOpenEnrollmentText(
                    mCourse.content_period_enroll,
                    mCourse.enroll_condition
                )
            ) {
                tvEnrollSchedule.text =
                    "${dict.getDict("open_to_enroll")}: ${
                        DateTimeUtils.setDateCard(
                            mCourse.content_period_enroll?.datetime_start!!, mCourse.content_period_enroll?.datetime_end!!
                        )
                    }"
                tvEnrollSchedule.visibility = View.VISIBLE
            }

            // Capacity and the count of successful transactions go to EnrollUtils, which fills the
            // enrolled count or the unlimited layout.
            EnrollUtils.setCapacity(
                mCourse.capacity,
                mCourse.enroll_condition!!.count_success_transaction,
                dataManager,
                tvEnrolled,
                layoutUnlimited,
                tvUnlimited
            )

            // The waiting count must be non-null. The row shows only for a positive count, for
            // example 3 shows the label followed by 3.
            if (mCourse.enroll_condition!!.count_waiting_approve_transaction!! > 0) {
                tvWaitingList.visibility = View.VISIBLE
                tvWaitingList.text = String.format(
                    "%s %s",
                    dict.getDict("waiting_for_approval"),
                    mCourse.enroll_condition!!.count_waiting_approve_transaction
                )
            }

            // Price visibility follows the feature flag, but the text below is set either way.
            tvPrice.visibility = if (dataManager.getCoursePriceInfoIsEnable()) View.VISIBLE else View.GONE

            // Always two decimals in the device locale, so 1500 becomes 1,500.00 in a US locale.
            val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
            formatter.minimumFractionDigits = 2
            formatter.maximumFractionDigits = 2

            // A null or zero price shows "-"; otherwise the currency symbol precedes the formatted
            // amount. Comparing null with 0.0 is just false in Kotlin, so the order of the two
            // checks does not matter.
            val valuePrice = if (mCourse.total_price == 0.0 || mCourse.total_price == null) "-" else "${mCourse.currency_total_price.toCurrencySymbol()} ${formatter.format(mCourse.total_price!!.toDouble())}"
            // The dictionary label is prefixed to the price text, including when the price is "-".
            binding.tvPrice.text = "${dict.getDict("price")}: $valuePrice"
        }
    }
}
