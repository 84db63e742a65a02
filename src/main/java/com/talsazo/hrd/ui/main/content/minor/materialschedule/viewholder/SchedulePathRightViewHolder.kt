/*
 * Binds one row of a vertical schedule path for a learning path, in its right-side layout. Each
 * row is either a section header or a content slot, drawn over curved connector lines with an
 * optional floating decoration. The adapter builds holders through from, which pulls each row up
 * with a negative top margin so rows overlap, and then calls bind for each position. bind stores
 * the row's state and then runs setColor, setView and setLine in that order. setView resets the
 * optional views, and for slots it calls setContent to pick the icon, lock state, progress text
 * and pie ring. Theme colors, heights and images all come from the learning path's theme config.
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder

import dictionary.Dictionary
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setColorStrokeGradientDrawableExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.view.LineCurvedDrawableCustom
import com.talsazo.hrd.custom.view.PieProgressDrawableCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseThemeConfig
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.VhMaterialSchedulePathRightBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageFitCenterDisableDiskCache
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.materialschedule.MaterialScheduleHeaderCardAdapter
import com.talsazo.hrd.ui.main.content.minor.materialschedule.MaterialScheduleTabAdapter
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.ProgressUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.roundToInt

/**
 * The learning path, slot list and tab listener are fixed per holder, while the per-row
 * SchedulePath, item type and flags are replaced on every bind call, so every view the row touches
 * has to be set or reset there.
 */
class SchedulePathRightViewHolder(
    private val binding: VhMaterialSchedulePathRightBinding,
    private val mLearningPath: LearningPath,
    private val mSlotList: ArrayList<SchedulePath>,
    private val materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener? = null,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()
    /**
     * Read once at construction with a non-null assertion, so building a holder for a learning
     * path without theme_config.config throws NullPointerException; every color, height and image
     * below reads from this object.
     */
    private val mConfig: BaseThemeConfig.Config = mLearningPath.theme_config?.config!!

    /**
     * Assigned on every bind; the section-number click handler set in setView calls it, so it must
     * not be read before the first bind.
     */
    private lateinit var clickListener: MaterialScheduleHeaderCardAdapter.ClickListener

    /**
     * One of the TYPE_ constants in the companion; setView uses it to decide which connector
     * lines, end marker and finish label appear, and setLine uses it to decide whether line4 is
     * redrawn.
     */
    private var itemType = 0
    /**
     * Chooses the passed or plain style for line4 toward the next item; together with isShowInner
     * it decides where the user marker is drawn.
     */
    private var isShowInnerNext = false
    /**
     * Chooses the passed or plain colors and heights for line1 to line3 in setLine.
     */
    private var isShowInner = false
    /**
     * Holds the drawable resource id last chosen in setContent; it keeps its old value for locked
     * slots that never reach the icon branch.
     */
    var icon = 0
    /**
     * Kept so each bind can cancel the previous bounce animation before starting a new one on the
     * reused view.
     */
    private var elementAnimator: ObjectAnimator? = null
    private lateinit var mSchedulePath: SchedulePath
    /**
     * With isLock the slot background is flat gray and the method stops there. Otherwise it uses
     * the theme background image when one is set. With no image it builds a linear gradient from
     * main_color to its SHADE_400 variant, running from bottom-left to top-right.
     */
    private fun setBgColor(isLock: Boolean = false) {
        if (isLock) {
            binding.bgSlot.setImageFitCenterDisableDiskCache(R.color.md_gray_500)
            binding.bgSlot.setBackgroundColorExt(R.color.md_gray_500)
            return
        }
        if (mConfig.material_background_image.isNullOrEmpty()) {
            val drawable = GradientDrawable().apply {
                colors = intArrayOf(
                    Color.parseColor(mConfig.main_color),
                    Color.parseColor(
                        ColorsUtils.getColorConfigHexString(
                            mConfig.main_color,
                            ColorShade.SHADE_400
                        )
                    )
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
                orientation = GradientDrawable.Orientation.BL_TR
            }
            // The image is cleared before the gradient background is set, because a previous bind
            // may have left a background image or gray fill in this recycled view.
            binding.bgSlot.setImageDrawable(null)
            binding.bgSlot.background = drawable
        } else {
            binding.bgSlot.setImageCenterCrop(mConfig.material_background_image)

        }
    }

    /**
     * Entry point for each adapter position; the order setColor, setView, setLine matters because
     * setView hides imgUser first and setLine may then show it again.
     */
    fun bind(
        itemType: Int,
        mSchedulePath: SchedulePath,
        isShowInner: Boolean,
        isShowInnerNext: Boolean,
        clickListener: MaterialScheduleHeaderCardAdapter.ClickListener
    ) {
        this.itemType = itemType
        this.mSchedulePath = mSchedulePath
        // A false flag is replaced by whether the whole learning path's progress status_label is
        // "completed", so a finished path draws every segment as passed. For example, flags
        // (false, false) with a completed path become (true, true). A true flag is always kept.
        this.isShowInnerNext = if (!isShowInnerNext) {
            mLearningPath.transaction?.progress?.status_label == "completed"
        } else {
            isShowInnerNext
        }
        this.isShowInner = if (!isShowInner) {
            mLearningPath.transaction?.progress?.status_label == "completed"
        } else {
            isShowInner
        }
        this.clickListener = clickListener
        setColor()
        setView()
        setLine()
    }

    /**
     * Applies the theme text color to the name, type label and date icon; other colors are set
     * later by setView and setContent.
     */
    fun setColor() {
        binding.apply {
            tvName.setTextColorExt(mConfig.text_color)
            tvType.setTextColorExt(mConfig.text_color)
            imgDate.setImageTintListExt(mConfig.text_color)

        }
    }

    /**
     * Only called from the slot branch of setView; it assumes mSchedulePath.slot is present, since
     * the enrolled path asserts it non-null.
     */
    fun setContent() {
        val config = mLearningPath.theme_config?.config!!
        binding.apply {
            imgSlot.setImageTintListResExt(R.color.md_white_1000)
        }
        // Starts from the unlocked background; the branches below switch it to the gray locked
        // look when needed.
        setBgColor()

        // Enrolled learners first pass a prerequisite check. Learners who are not enrolled always
        // get the content icon and only the coniclex permission lock.
        when (EnrollUtils.isEnrolled(mLearningPath.transaction)) {
            true -> {
                // When getPrerequisiteList returns an empty string the normal content icon is
                // shown. Any other result replaces it with the lock icon and gray background.
                if ("" == MaterialUtils.getPrerequisiteList(
                        mSchedulePath.slot!!,
                        "learning_path.learningpath"
                    )
                ) {
                    // Slot content of type 2 always gets the YouTube icon. Otherwise coniclex
                    // paths use content_type, and other paths use content_type_sub, falling back
                    // to content_type when the sub type is empty.
                    icon = if (mSchedulePath.slot?.content?.type == 2) {
                        R.drawable.ic_link_youtube_white
                    } else {
                        ContentUtils.getContentIcon(
                            if (mLearningPath.is_coniclex) mSchedulePath.content_type
                            else mSchedulePath.content_type_sub.ifEmpty {
                                mSchedulePath.content_type
                            }
                        )
                    }
                    binding.imgSlot.setImageFitCenterDisableDiskCache(icon)
                    binding.apply {
                        imgSlot.setImageTintListResExt(R.color.md_white_1000)
                        val code = mSchedulePath.slot?.content?.content_type?.code_sub
                        if (!code.isNullOrEmpty()) {
                            if (mSchedulePath.slot?.content?.content_type?.code_sub == "course.coniclex" &&
                                mLearningPath.transaction != null
                            ) {
                                // Only an explicit false locks the slot; a null has_permission
                                // keeps the normal icon.
                                if (mSchedulePath.slot?.content?.has_permission == false) {
                                    imgSlot.setImageFitCenterDisableDiskCache(R.drawable.ic_content_lock)
                                    imgSlot.setImageTintListResExt(R.color.md_gray_900)
                                    setBgColor(true)
                                }
                            }
                        }
                    }
                } else {
                    binding.imgSlot.setImageFitCenterDisableDiskCache(R.drawable.ic_content_lock)
                    binding.apply {
                        imgSlot.setImageTintListResExt(R.color.md_gray_900)
                        setBgColor(true)
                    }
                }
            }
            false -> {
                icon = if (mSchedulePath.slot?.content?.type == 2) {
                    R.drawable.ic_link_youtube_white
                } else {
                    ContentUtils.getContentIcon(
                        if (mLearningPath.is_coniclex) mSchedulePath.content_type
                        else mSchedulePath.content_type_sub.ifEmpty {
                            mSchedulePath.content_type
                        }
                    )
                }
                binding.imgSlot.setImageFitCenterDisableDiskCache(icon)
                binding.apply {
                    imgSlot.setImageTintListResExt(R.color.md_white_1000)
                    val code = mSchedulePath.slot?.content?.content_type?.code_sub
                    if (!code.isNullOrEmpty()) {
                        if (mSchedulePath.slot?.content?.content_type?.code_sub == "course.coniclex" &&
                            mLearningPath.transaction != null
                        ) {
                            if (mSchedulePath.slot?.content?.has_permission == false) {
                                imgSlot.setImageFitCenterDisableDiskCache(R.drawable.ic_content_lock)
                                imgSlot.setImageTintListResExt(R.color.md_gray_900)
                                setBgColor(true)
                            }
                        }
                    }
                }
            }
        }

        // Progress text only appears when the slot has a progress object. The percent is rounded,
        // so 66.6 is shown as "67%", and a null percent is shown as "0%".
        if (mSchedulePath.slot?.progress != null) {
            binding.tvDate.text =
                String.format(
                    "%s%%",
                    (mSchedulePath.slot?.progress?.percent ?: 0f).roundToInt().toString()
                )
            binding.tvDate.setTextColorExt(
                ProgressUtils.getColor(
                    dataManager,
                    mSchedulePath.slot?.progress?.status ?: 0
                )
            )
            // Status 0 overrides the status color from ProgressUtils with the theme's tertiary
            // text color.
            if (mSchedulePath.slot?.progress!!.status == 0)
                binding.tvDate.setTextColorExt(config.tertiary_text_color)
            // For event programs where no event carries the enrolled label, the percent is
            // replaced by the select_class text in parentheses. A null event_list also counts as
            // no enrolled event, because filter on null yields null.
            if (mSchedulePath.slot?.content?.content_type?.code == "event_program.eventprogram") {
                if (mSchedulePath.slot?.content?.event_list?.filter {
                        it.label == "content_label_enrolled"
                    }.isNullOrEmpty()) {
                    binding.tvDate.text = String.format("(%s)", dict.getDict("select_class"))
                }
            }
            binding.tvDate.visibility = View.VISIBLE
        }
        // This test is also true when progress is null, so such slots still get a pie using the
        // status-0 color at level 0; only an explicit status 0 clears the ring.
        if (mSchedulePath.slot?.progress?.status != 0) {
            val pieDrawable = PieProgressDrawableCustom().apply {
                setColor(
                    Color.parseColor(
                        ProgressUtils.getColor(
                            dataManager,
                            mSchedulePath.slot?.progress?.status ?: 0
                        )
                    )
                )
                // Fixed background color for the unfilled part of the pie, independent of the
                // theme.
                setColorBG(Color.parseColor("#1AFFFFFF"))
                setLevel((mSchedulePath.slot?.progress?.percent ?: 0f))
            }
            binding.imgStroke.setImageDrawable(pieDrawable)
        } else {
            binding.imgStroke.setImageDrawable(null)
        }
    }

    /**
     * Draws connector lines: line1 to line3 use the curve variants 1, 2 and 0 styled by
     * isShowInner. A passed segment uses pass_path_color, pass_path_height and
     * inner_pass_path_height. A plain one uses path_color, path_height and an inner height of 0.
     */
    fun setLine() {
        val pathColor = mConfig.path_color
        val passPathColor = mConfig.pass_path_color
        val passInnerPathColor = mConfig.pass_inner_path_color
        val passPathHeight = when (isShowInner) {
            true -> mConfig.pass_path_height
            false -> mConfig.path_height
        }
        val passInnerPathHeight = when (isShowInner) {
            true -> mConfig.inner_pass_path_height
            false -> 0
        }
        val passColor = when (isShowInner) {
            true -> passPathColor
            false -> pathColor
        }
        LineCurvedDrawableCustom(1).run {
            setIsShowLineInner(isShowInner)
            setColor(passColor, passInnerPathColor)
            setStroke(passPathHeight, passInnerPathHeight)
            binding.line1.setImageDrawable(this)
        }

        LineCurvedDrawableCustom(2).run {
            setIsShowLineInner(isShowInner)
            setColor(passColor, passInnerPathColor)
            setStroke(passPathHeight, passInnerPathHeight)
            binding.line2.setImageDrawable(this)
        }

        LineCurvedDrawableCustom(0).run {
            setIsShowLineInner(isShowInner)
            setColor(passColor, passInnerPathColor)
            setStroke(passPathHeight, passInnerPathHeight)
            binding.line3.setImageDrawable(this)
        }
        // TYPE_LAST_ITEM and TYPE_FIRST_AND_LAST_ITEM leave line4 without a new drawable here, and
        // setView hides line4 for both.
        when (itemType) {

            // the line to the next item follows the next item's progress
            TYPE_JUST_ITEM, TYPE_FIRST_ITEM -> {
                val passPathHeightNext = when (isShowInnerNext) {
                    true -> mConfig.pass_path_height
                    false -> mConfig.path_height
                }
                val passInnerPathHeightNext = when (isShowInnerNext) {
                    true -> mConfig.inner_pass_path_height
                    false -> 0
                }
                val passColorNext = when (isShowInnerNext) {
                    true -> passPathColor
                    false -> pathColor
                }
                LineCurvedDrawableCustom(0).run {
                    setIsShowLineInner(isShowInnerNext)
                    setColor(passColorNext, passInnerPathColor)
                    setStroke(passPathHeightNext, passInnerPathHeightNext)
                    binding.line4.setImageDrawable(this)
                }
                // The marker goes where the passed segment ends: this item passed and the next
                // not. It is mirrored with rotationY 180 to face this layout's direction.
                if (isShowInner && !isShowInnerNext) {
                    binding.imgUser.visibility = View.VISIBLE
                    binding.imgUser.setImageCenterCrop(mConfig.user_point_image)
                    binding.imgUser.rotationY = 180f
                }
            }
        }


    }

    /**
     * Resets line1, line4, the bottom line, the user marker and the end labels to defaults first,
     * because a recycled holder may still show views from a different item type.
     */
    fun setView() {
        binding.line1.visibility = View.VISIBLE
        binding.line4.visibility = View.VISIBLE
        binding.layoutLineBottom.visibility = View.GONE
        binding.imgUser.visibility = View.GONE
        binding.tvEnd.visibility = View.GONE
        binding.imgEnd.visibility = View.GONE
        // The first item has nothing above it, so the incoming line is hidden but still takes
        // space.
        if (itemType == TYPE_FIRST_ITEM)
            binding.line1.visibility = View.INVISIBLE
        // A single-item path shows both the hidden-top case and the finish end: the bottom line
        // gets a top margin of 75 through MarginUtils, and the end image and finish text are
        // shown.
        if (itemType == TYPE_FIRST_AND_LAST_ITEM) {
            binding.line1.visibility = View.INVISIBLE
            (binding.layoutLineBottom.layoutParams as LinearLayout.LayoutParams).run {
                MarginUtils.setViewMargins(
                    itemView.context,
                    this, 0, 75, 0, 0,
                    binding.layoutLineBottom
                )
                binding.layoutLineBottom.visibility = View.VISIBLE
            }
            binding.line4.visibility = View.INVISIBLE
            binding.imgUser.visibility = View.VISIBLE
            binding.imgUser.setImageCenterCrop(mConfig.end_point_image)
            binding.tvEnd.text = dict.getDict("finish")
            binding.tvEnd.setTextColorExt(mConfig.text_color)
            binding.tvEnd.visibility = View.VISIBLE
        }
        // Last item: the path ends with the finish image and text. The user marker is added on the
        // end image when the whole path is completed, or when this item is passed and the next is
        // not.
        if (itemType == TYPE_LAST_ITEM) {
            binding.layoutLineBottom.visibility = View.VISIBLE
            binding.line4.visibility = View.INVISIBLE
            binding.imgUser.visibility = View.VISIBLE
            binding.imgUser.setImageCenterCrop(mConfig.end_point_image)
            binding.tvEnd.text = dict.getDict("finish")
            binding.tvEnd.setTextColorExt(mConfig.text_color)
            binding.tvEnd.visibility = View.VISIBLE
            if (mLearningPath.transaction?.progress?.status_label == "completed" || (isShowInner && !isShowInnerNext)) {
                binding.imgEnd.visibility = View.VISIBLE
                binding.imgEnd.setImageCenterCrop(mConfig.user_point_image)
                binding.imgEnd.rotationY = 180f
                // Raised above its siblings so the user marker draws over the end image.
                binding.imgEnd.bringToFront()
            }
        }
        // Types other than "section" and "slot" skip this block, so their views keep whatever a
        // previous bind left.
        when (mSchedulePath.type) {
            "section" -> {
                // Section rows hide the slot circle and type label, and show a numbered badge with
                // a stroke of width 2 in main_color.
                binding.layoutSlot.visibility = View.GONE
                binding.tvType.visibility = View.GONE
                binding.imgStroke.visibility = View.GONE
                binding.tvTitleSection.text = dict.getDict("section")
                binding.layoutNumberSection.setColorStrokeGradientDrawableExt(
                    2,
                    mConfig.main_color,
                    R.color.md_white_1000
                )
                binding.tvName.visibility = View.GONE
                binding.layoutNumberSection.visibility = View.VISIBLE
                binding.tvNumberSection.text = mSchedulePath.sort.toString()
                val date_time_start = DateTimeUtils.isoDateTimeFormat(mSchedulePath.datetime_start)
                val date_time_end = DateTimeUtils.isoDateTimeFormat(mSchedulePath.datetime_end)
                // With no start or end date, the date line shows days until datetime_expire. For
                // example, 3 days gives "3 " followed by the plural word chosen from the days
                // entry. Zero or fewer days, or no expiry, shows "-" for coniclex paths and
                // no_expiry otherwise.
                if (date_time_start.isEmpty() && date_time_end.isEmpty()) {
                    binding.imgDate.visibility = View.VISIBLE
                    if (!mSchedulePath.datetime_expire.isNullOrEmpty()) {
                        DateTimeUtils.getDayLeft(DateTimeUtils.isoDateTimeFormat(mSchedulePath.datetime_expire))
                            .run {
                                binding.tvDate.text = if (this > 0) {
                                    String.format(
                                        "%s %s",
                                        this,
                                        MessageFormatHelper.messageChoiceNoShowNumber(
                                            dict.getDict("days"),
                                            this.toInt()
                                        )
                                    )
                                } else {
                                    if (mLearningPath.is_coniclex) "-"
                                    else dict.getDict("no_expiry")
                                }
                            }
                    } else {
                        binding.tvDate.visibility = View.VISIBLE
                        binding.imgDate.visibility = View.VISIBLE
                        binding.tvDate.text =
                            if (mLearningPath.is_coniclex) "-" else dict.getDict("no_expiry")
                    }
                } else {
                    // When either date is present the line shows the formatted start/end card in
                    // the tertiary text color.
                    binding.tvDate.visibility = View.VISIBLE
                    binding.imgDate.visibility = View.VISIBLE
                    binding.imgStroke.visibility = View.VISIBLE
                    binding.tvDate.setTextColorExt(mConfig.tertiary_text_color)
                    binding.tvDate.text =
                        DateTimeUtils.setDateCard(date_time_start, date_time_end)
                }
                // The click handler captures the current mSchedulePath, so it is reassigned on
                // every bind to follow the recycled item.
                binding.layoutNumberSection.setOnClickListener {
                    clickListener.onSectionDescription(mSchedulePath, mLearningPath)
                }

            }
            "slot" -> {
                // Slot rows show the content circle, name and type, and hide the section badge;
                // the date icon is hidden, so tvDate carries progress from setContent instead.
                binding.layoutSlot.visibility = View.VISIBLE
                binding.tvType.visibility = View.VISIBLE
                binding.imgStroke.visibility = View.VISIBLE
                binding.layoutNumberSection.visibility = View.GONE
                binding.tvName.visibility = View.VISIBLE
                binding.layoutNumberSection.visibility = View.GONE
                binding.imgDate.visibility = View.GONE
                // The days-left label starts visible only for enrolled learners and is then
                // rewritten below only for coniclex course slots; all others hide it.
                binding.tvDayLeft.visibility =
                    if (EnrollUtils.isEnrolled(mLearningPath.transaction)) View.VISIBLE else View.GONE
                binding.tvDayLeft.setTextColorExt(R.color.md_green_600)
                if (mSchedulePath.slot?.content?.content_type?.code_sub == "course.coniclex") {
                    // A start date in the future gives a positive dayleft. Then the label counts
                    // the days between the slot's expiry and that start, using the two-argument
                    // getDayLeft. A positive count is shown with day_left_unit, and anything else
                    // reads expired.
                    val dayleft = if (mSchedulePath.datetime_start.isNullOrEmpty()) 0
                    else DateTimeUtils.getDayLeft(
                        DateTimeUtils.isoDateTimeFormat(
                            mSchedulePath.datetime_start
                        )
                    ).toInt()
                    if (dayleft > 0) {
                        DateTimeUtils.getDayLeft(
                            DateTimeUtils.isoDateTimeFormat(
                                if (mSchedulePath.slot?.datetime_expire.isNullOrEmpty()) "0"
                                else mSchedulePath.slot?.datetime_expire
                            ),
                            DateTimeUtils.isoDateTimeFormat(
                                if (mSchedulePath.datetime_start.isNullOrEmpty()) "0"
                                else mSchedulePath.datetime_start
                            )
                        ).toInt().run {
                            binding.tvDayLeft.text = if (this > 0) {
                                String.format(
                                    "%s %s",
                                    this,
                                    MessageFormatHelper.messageChoiceNoShowNumber(
                                        dict.getDict("day_left_unit"),
                                        this
                                    )
                                )
                            } else {
                                dict.getDict("expired")
                            }
                        }
                    } else {
                        // A start that is empty or not in the future counts days to the slot's own
                        // expiry. A positive count is shown with day_left_unit. Otherwise the
                        // label is hidden for coniclex paths, or made visible with the expired
                        // text.
                        DateTimeUtils.getDayLeft(
                            DateTimeUtils.isoDateTimeFormat(
                                if (mSchedulePath.slot?.datetime_expire.isNullOrEmpty()) "0"
                                else mSchedulePath.slot?.datetime_expire
                            )
                        ).toInt().run {
                            if (this > 0) {
                                binding.tvDayLeft.text = String.format(
                                    "%s %s", this,
                                    MessageFormatHelper.messageChoiceNoShowNumber(
                                        dict.getDict("day_left_unit"), this
                                    )
                                )
                            } else {
                                if (mLearningPath.is_coniclex) {
                                    binding.tvDayLeft.visibility = View.GONE
                                } else {
                                    binding.tvDayLeft.visibility = View.VISIBLE
                                    binding.tvDayLeft.text = dict.getDict("expired")
                                }
                            }
                        }
                    }
                } else {
                    binding.tvDayLeft.visibility = View.GONE
                }
                // Type label: external_video for content type 2, otherwise the dictionary entry
                // keyed by content_type_sub or, when that is empty, content_type.
                binding.tvName.text = mSchedulePath.name
                if (mSchedulePath.slot?.content?.type == 2) {
                    binding.tvType.text = dict.getDict("external_video")
                } else {
                    binding.tvType.text = dict.getDict(
                        mSchedulePath.content_type_sub.ifEmpty {
                            mSchedulePath.content_type
                        }
                    )
                }
                // Must run after the views above are made visible, since it fills imgSlot, tvDate
                // and imgStroke for this slot.
                setContent()
                // The slot circle and the text block share one handler that opens the description
                // dialog with the whole slot list; nothing happens when no tab listener was given.
                val clickListener = View.OnClickListener {
                    materialScheduleTabClickListener?.openDialogSectionDescriptionWithSlotList(
                        mLearningPath,
                        mSchedulePath,
                        mSlotList,
                    )
                }
                binding.layoutSlot.setOnClickListener(clickListener)
                binding.layoutText.setOnClickListener(clickListener)
            }
        }
        // Cancelled on every bind, even when the new item has no element, so animations from an
        // earlier item stop on the reused view.
        elementAnimator?.cancel()
        if (mSchedulePath.icon_element.isNotEmpty()) {
            binding.imgElement.setImageCenterCrop(mSchedulePath.icon_element)
            // Moves the element down 50 pixels, holds it there and brings it back. The four values
            // split the 2500 ms into three equal parts of about 833 ms, and the cycle repeats
            // forever.
            elementAnimator = ObjectAnimator.ofFloat(
                binding.imgElement,
                View.TRANSLATION_Y, 0f, 50f, 50f, 0f
            ).apply {
                duration = 2500
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
    }

    /**
     * Cast at construction, so inflating this holder from a context that is not an Activity throws
     * ClassCastException.
     */
    val activity = (itemView.context as Activity)

    companion object {
        // Converts -130 dp to pixels for the current display density, for example -260 px at
        // density 2.0. It sets that as the root's top margin so each row overlaps the one above
        // it. The layout is inflated with attachToRoot false so the parent's layout params exist
        // and can be changed before the holder is returned.
        fun from(
            parent: ViewGroup,
            mLearningPath: LearningPath,
            mSlotList: ArrayList<SchedulePath>,
            materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener?
        ): SchedulePathRightViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val sizeItem =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    -130f,
                    parent.resources.displayMetrics
                ).toInt()
            val item =
                VhMaterialSchedulePathRightBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            item.root.layoutParams = (item.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, sizeItem ,0,0)
            }
            return SchedulePathRightViewHolder(
                item, mLearningPath,
                mSlotList,
                materialScheduleTabClickListener
            )
        }

        // Values passed to bind as itemType: a middle item, the first item, the last item, and an
        // item that is both first and last.
        const val TYPE_JUST_ITEM = 0
        const val TYPE_FIRST_ITEM = 1
        const val TYPE_LAST_ITEM = 2
        const val TYPE_FIRST_AND_LAST_ITEM = 3
    }

}
