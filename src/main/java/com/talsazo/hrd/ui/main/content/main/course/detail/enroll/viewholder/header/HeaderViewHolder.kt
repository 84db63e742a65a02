/*
 * Builds the header row of a course enrollment screen, filling one inflated binding from a single
 * Course and the DataManager's settings, dictionary text and colours. All binding happens once,
 * from the constructor: setView fills text, badges, tags, instructors and price, and setListener
 * then wires the three buttons. Clicks are reported through the nested ClickListener, the tag
 * listener and the playlist listener, so the host decides what each action does. Labels come from
 * DataManager.getDict lookups by key, and feature flags on DataManager decide whether the
 * provider, playlist, instructor and price parts are shown.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.enroll.viewholder.header

import app.config.ConfigStore
import app.config.SemanticColor
import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.toCurrencySymbol
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.databinding.VhCourseEnrollHeaderBinding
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
import com.talsazo.hrd.util.TagUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds one enrollment header row whose contents are fixed by the Course passed in. The holder has
 * no rebind method, so showing a different course needs a new holder, normally made through from.
 */
class HeaderViewHolder
    (
    val binding: VhCourseEnrollHeaderBinding,
    val mDataManager: DataManager,
    val mCourse: Course,
    val onBoardId: Int,
    val learningPathId: Int,
    val clickListener: ClickListener,
    val isStandAlone: Boolean,
    val tagClickListener: TagUtils.TagContentClick,
    val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    // Resolved lazily from Koin the first time it is read, which requires the holder to be created
    // inside a running Koin context.
    private val pref: ConfigStore by inject()
    // Start of the range handed to createContentTypeTag; only its initial value of 0 is used.
    private var tagStartPosition = 0
    private var tagLastPosition = 0

    // setView runs before setListener. That way the cancel and playlist buttons already have their
    // final visibility when the listeners are attached, and setListener can still hide the
    // playlist button afterwards.
    init {
        setView()
        setCompetency()
        setListener()
    }

    private fun setCompetency() {
    }

    fun setListener() {
        binding.apply {
            btnStartLearning
                .setOnClickListener {
                    // Starting is allowed only when an enroll condition exists and is not a
                    // dependency. A null condition falls to the dependency branch, as does
                    // is_dependency = true.
                    if (mCourse.enroll_condition != null && !mCourse.enroll_condition!!.`is_dependency`
                    ) {
                        clickListener.onStartLearningButtonClicked()
                    } else {
                        clickListener.onDependencyClicked()
                    }
                }

            // The playlist button works only for a standalone course with the playlist feature on;
            // otherwise it is removed from layout. A course with no content type is sent with id
            // 0.
            if (isStandAlone && mDataManager.learningPlaylistIsEnable) {
                btnAddToPlaylist
                    .setOnClickListener {
                        addToPlaylistListener.onAddToPlaylistClicked(
                            mCourse.content_type?.id ?: 0,
                            mCourse.id,
                        )
                    }
            } else {
                btnAddToPlaylist.visibility = View.GONE
            }

            btnCancelContent
                .setOnClickListener {
                    clickListener.onCancleContentClicked()
                }
        }
    }

    fun setView() {
        binding.apply {

            imgCover
                .setImageFitCenter(mCourse.image)

            tvName.text = mCourse.name

            // Null counts as false, so the cancel link appears only when cancelling is explicitly
            // allowed. OR-ing in the underline flag keeps the paint flags the text view already
            // has.
            if (mCourse.`is_allow_cancel` == true) {
                btnCancelContent!!.visibility = View.VISIBLE
                btnCancelContent.text = mDataManager.getDict("cancel_content")
                btnCancelContent!!.paintFlags = btnCancelContent.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

            // The label and name fill the pattern "<b>%s:</b> %s", so a label "Provider" and name
            // "Acme" render as a bold "Provider:" followed by plain "Acme".
            if (mDataManager.providerIsEnabled && mCourse.provider?.name != null) {
                tvProvider.text = Html.fromHtml(
                    String.format(
                        "<b>%s:</b> %s",
                        mDataManager.getDict("content_provider"),
                        mCourse.provider!!.name
                    )
                )
                tvProvider.visibility = View.VISIBLE
            }

            if (mCourse.category?.name != null) {
                tvCategory.text = Html.fromHtml(
                    String.format(
                        "<b>%s:</b> %s",
                        mDataManager.getDict("category"),
                        mCourse.category!!.name
                    )
                )
                tvCategory.visibility = View.VISIBLE
            }

            val extra: BaseTagType? = mCourse.extra
            val tagTypeList = extra?.`tag_course_type_list`

            // This is true only when the list is non-null and has at least one entry; null and
            // empty both skip the block.
            if (tagTypeList?.isEmpty() == false) {
                binding.tvTag.text = String.format(
                    "%s",
                    mDataManager.getDict("tag_type") + ":"
                )
                binding.layoutTag.visibility = View.VISIBLE

                // The end position is the list size and the start is 0, so a list of 3 tag types
                // passes the range 0 to 3.
                tagLastPosition = mCourse.extra?.`tag_course_type_list`!!.size
                TagUtils(itemView.context).createContentTypeTag(
                    binding.layoutItemTag,
                    mCourse.extra?.`tag_course_type_list`!!,
                    tagStartPosition,
                    tagLastPosition,
                    mDataManager,
                )
            }

            if (mCourse.tag_list != null && mCourse.tag_list?.isEmpty() != true) {
                tvTag2.text = String.format("%s:", mDataManager.getDict("tag"))
                layoutTag2.visibility = View.VISIBLE

                // Clearing the container first means adding the tags again does not stack a second
                // set on top of the first.
                layoutItemTag2.removeAllViews()
                TagUtils(itemView.context).createContentTag(
                    binding.layoutItemTag2,
                    mCourse.tag_list,
                    tagClickListener
                )
            }

            // The course code is drawn in the content-course colour, with a stroke of width 2 in
            // the same colour.
            tvId.text = String.format("%s", mCourse.code)
            tvId.setTextColorExt(mDataManager.contentCourseColor)
            tvId.setColorStrokeGradientDrawableExt(2, mDataManager.contentCourseColor)

            // Both null and empty codes hide the badge entirely instead of showing a blank
            // outline.
            if (mCourse.code == null || mCourse.code.isEmpty()) {
                tvId.visibility = View.GONE
            }

            // The mandatory badge uses the same blue at two shades: shade 50 for its background
            // tint and shade 500 for its text.
            tvMandatory!!
                .visibility = if (mCourse.`is_mandatory` == true) View.VISIBLE else View.GONE
            tvMandatory.text = mDataManager.getDict("mandatory")
            tvMandatory.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    mDataManager.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_50
                )
            )
            tvMandatory.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    mDataManager.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_500
                )
            )

            tvId.text = String.format("%s", mCourse.`code`)
            tvId.setTextColorExt(mDataManager.contentCourseColor)
            tvId.setColorStrokeGradientDrawableExt(2, mDataManager.contentCourseColor)

            if (mCourse.code == null || mCourse.code.isEmpty()) {
                tvId.visibility = View.GONE
            }

            // This line requires an enroll condition with a non-null code, and its absence throws
            // NullPointerException while binding. The code itself is the dictionary key for the
            // status text.
            tvEnroll.text = mDataManager.getDict(mCourse.`enroll_condition`?.`code`!!)

            // For "expired_on", the transaction end time is parsed from ISO form, reduced to a
            // date and appended after the status text with a space.
            if (mCourse.`enroll_condition`?.`code` == "expired_on") {
                val endDateTime = DateTimeUtils.convertDateTimeFormatToDateFormat(
                    DateTimeUtils.isoDateTimeFormat(
                        mCourse.transaction?.`datetime_end`
                    )
                )
                tvEnroll.append(" $endDateTime")
            }
            btnStartLearning
                .setBackgroundTintListExt(mCourse.`enroll_condition`!!.`color`)
            // The button is enabled only when is_clickable is true; a missing condition or flag
            // leaves it disabled.
            btnStartLearning
                .isEnabled = mCourse.`enroll_condition`?.`is_clickable` ?: false

            if (mCourse.`enroll_condition`?.`is_dependency` == true) {
                iconLock.visibility = View.VISIBLE
            } else {
                iconLock.visibility = View.GONE
            }

            // The start date is shown only for scheduled conditions whose case equals 1. The
            // schedule start is parsed from ISO form and shown as "(label: date time)".
            if (mCourse.`enroll_condition`?.`is_schedule` == true &&
                mCourse.`enroll_condition`?.`case` == 1
            ) {
                val startDatetimeFormat = DateTimeUtils.isoDateTimeFormat(
                    mCourse.`enroll_condition`?.`schedule`?.`datetime_start`
                )

                tvStartDate.text = String.format(
                    "(%s: %s)",
                    mDataManager.getDict("start_date"),
                    DateTimeUtils.convertDateFormateToDateTimeFormat(startDatetimeFormat)
                )
                tvStartDate.visibility = View.VISIBLE
            }

            // The capacity and the count of successful transactions are passed on so that
            // setCapacity fills either the enrolled count or the unlimited views.
            EnrollUtils.setCapacity(
                mCourse.`capacity`,
                mCourse.`enroll_condition`?.`count_success_transaction`,
                mDataManager,
                tvEnrolled,
                layoutUnlimited,
                tvUnlimited
            )

            if (mCourse.`instructor_list` != null) {
                ImageStack
                    .setImageStack(
                        itemView.context,
                        viewImageStack.layoutImageStack,
                        viewImageStack.imgStack1,
                        viewImageStack.imgStack2,
                        viewImageStack.imgStack3,
                        viewImageStack.imgStack4,
                        viewImageStack.layoutImageStack4,
                        viewImageStack.tvAmount,
                        mCourse.`instructor_list`
                    )

                // The instructors dictionary entry acts as a choice pattern chosen by the list
                // size, so the wording can differ between counts such as 1 and 3.
                viewImageStack.tvInstructorAmount
                    .text = MessageFormatHelper
                    .messageChoice(
                        mDataManager.getDict("instructors"),
                        mCourse.`instructor_list`?.size
                    )

                viewImageStack.tvInstructorAmount
                    .setTextColorExt(mDataManager.primaryColor)
            }
            // This check runs after the stack is built, so turning off the instructor feature
            // hides the whole stack even when the list is present.
            if (mCourse.`instructor_list` == null || !mDataManager.instructorIsEnabled) {
                viewImageStack.layoutImageStack!!
                    .visibility = View.GONE
            }

            // Only visibility depends on the price flag; the text below is set in both cases.
            tvPrice.visibility = if (mDataManager.coursePriceInfoIsEnable) View.VISIBLE else View.GONE

            // A null total also gets "-", since null != 0.0 passes but the null check then fails.
            // A total of 1500.0 becomes the currency symbol, a space, then "1500.00" with two
            // decimals.
            val priceText = if (mCourse.`total_price` != 0.0 && mCourse.`total_price` != null) {
                "${
                    mCourse.`currency_total_price`
                        .toCurrencySymbol()
                } ${
                    String
                        .format("%.2f", mCourse.`total_price`)
                }"
            } else {
                "-"
            }
            // The result reads like "Price: -" when there is no chargeable price.
            tvPrice.text = "${mDataManager.getDict("price")}: $priceText"

        }
    }

    companion object {

        /**
         * Inflates with attachToRoot false, because RecyclerView adds the item view to the parent
         * itself. Every other argument is passed through to the constructor unchanged.
         */
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mCourse: Course,
            onBoardId: Int,
            learningPathId: Int,
            clickListener: ClickListener,
            isStandAlone: Boolean,
            tagClickListener: TagUtils.TagContentClick,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
        ): HeaderViewHolder {
            return HeaderViewHolder(
                VhCourseEnrollHeaderBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                mDataManager,
                mCourse,
                onBoardId,
                learningPathId,
                clickListener,
                isStandAlone,
                tagClickListener,
                addToPlaylistListener,
            )
        }

    }

    // Callbacks for the start, dependency and cancel actions. Start and dependency are mutually
    // exclusive, and the button's enroll condition decides which one fires.
    interface ClickListener {
        fun onStartLearningButtonClicked()
        fun onDependencyClicked()
        fun onCancleContentClicked()
    }

}
