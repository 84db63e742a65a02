/*
 * Draws one row of a learning-path schedule as a stop on a curved path. The row is either a
 * numbered section header or a content slot with an icon, a progress pie and remaining-day text.
 * The adapter creates holders through from() and calls bind() for each position. bind() stores the
 * row state, then runs setColor, setView and setLine in that order; setView calls setContent for
 * slots and restarts a looping float animation on the element image. Most colors and images come
 * from the learning path's theme config, which is read once at construction. Text comes from a
 * Koin-injected Dictionary.
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder

import dictionary.Dictionary
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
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
import com.talsazo.hrd.databinding.VhMaterialSchedulePathLeftBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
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
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.ProgressUtils
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The learning path, slot list and tab listener stay fixed for the holder's life. The
 * SchedulePath, item type, path flags and header listener are replaced on every bind, so recycled
 * rows must get all of their state from bind.
 */
class SchedulePathLeftViewHolder(
    private val binding: VhMaterialSchedulePathLeftBinding,
    private val mLearningPath: LearningPath,
    private val mSlotList: ArrayList<SchedulePath>,
    private val materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener? = null,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()
    /**
     * Holds TYPE_JUST_ITEM (0) or TYPE_LAST_ITEM (1). setView and setLine read it to decide
     * whether the row ends the path or draws a connector to the next row.
     */
    private var itemType: Int = 0
    /**
     * True when the path up to this row counts as passed. It selects pass colors and heights for
     * the row's own three line segments.
     */
    private var isShowInner: Boolean = false
    /**
     * Same meaning as isShowInner but for the connector to the next row. Comparing the two flags
     * finds the row where the user marker sits.
     */
    private var isShowInnerNext: Boolean = false
    /**
     * lateinit, so setView, setLine and setContent throw if any of them runs before the first
     * bind.
     */
    private lateinit var mSchedulePath: SchedulePath

    private lateinit var clickListener: MaterialScheduleHeaderCardAdapter.ClickListener

    /**
     * Keeps the last content icon chosen by setContent. It stays unchanged on rows that only show
     * the padlock.
     */
    var icon: Int = 0

    /**
     * Kept so the next bind can cancel the looping animation started for an earlier item on this
     * recycled holder.
     */
    private var elementAnimation: ObjectAnimator? = null

    /**
     * The !! throws during construction when theme_config or its config is null, so every learning
     * path handed to this holder must carry a theme config.
     */
    private val mConfig: BaseThemeConfig.Config = mLearningPath.theme_config?.config!!
    /**
     * Paints the slot background in one of three ways: a fixed color resource when locked, a
     * main_color to SHADE_400 linear gradient when the theme has no background image, or the theme
     * image center-cropped otherwise.
     */
    private fun setBgColor(isLock: Boolean = false) {
        if (isLock) {
            binding.bgSlot.setImageFitCenterDisableDiskCache(2131099892)
            binding.bgSlot.setBackgroundColorExt(2131099892)
        } else if (mConfig.material_background_image.isNullOrEmpty()) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.colors = intArrayOf(
                mConfig.main_color.toColorInt(),
                ColorsUtils.getColorConfigHexString(mConfig.main_color, ColorShade.SHADE_400).toColorInt()
            )
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.orientation = GradientDrawable.Orientation.BL_TR
            // Clears any image loaded by an earlier bind so it does not cover the new gradient
            // background.
            binding.bgSlot.setImageDrawable(null)
            binding.bgSlot.background = gradientDrawable
        } else {
            binding.bgSlot.setImageCenterCrop(mConfig.material_background_image)
        }
    }


    fun bind(
        itemType: Int,
        mSchedulePath: SchedulePath,
        isShowInner: Boolean,
        isShowInnerNext: Boolean,
        clickListener: MaterialScheduleHeaderCardAdapter.ClickListener

    ) {
        this.itemType = itemType
        this.mSchedulePath = mSchedulePath
        this.clickListener = clickListener
        // A learning path whose transaction status_label is "completed" forces both flags true, so
        // every segment is drawn as passed whatever the adapter passed in.
        this.isShowInnerNext = isShowInnerNext
            || (mLearningPath.transaction?.progress?.status_label == "completed")
        this.isShowInner = isShowInner || (mLearningPath.transaction?.progress?.status_label == "completed")

        // Order matters: setView first hides imgUser, then setLine may show it again for
        // TYPE_JUST_ITEM rows where the passed path stops.
        setColor()
        setView()
        setLine()
    }

    /**
     * Applies the theme text_color to the name, the type label and the date icon tint. These are
     * the parts that do not depend on the row type.
     */
    fun setColor() {
        binding.tvName.setTextColorExt(mConfig.text_color)
        binding.tvType.setTextColorExt(mConfig.text_color)
        binding.imgDate.setImageTintListExt(mConfig.text_color)
    }

    /**
     * Chooses the slot icon, lock state and progress display. Without enrollment the icon depends
     * only on content type. With enrollment, any open prerequisite of kind
     * "learning_path.learningpath" replaces it with a padlock. A "course.coniclex" slot with
     * has_permission == false is also locked, but only when a transaction exists.
     */
    fun setContent() {
        val config = mLearningPath.theme_config?.config!!

        binding.imgSlot.setImageTintListResExt(R.color.white)
        setBgColor()
        // The unenrolled branch never looks at prerequisites; it shows the content icon unless the
        // coniclex permission check below locks it.
        if (!EnrollUtils.isEnrolled(mLearningPath.transaction)) {
            // Content type 2 always gets the link icon. Other content uses content_type on
            // coniclex paths; otherwise it uses content_type_sub, falling back to content_type
            // when that is empty.
            if (mSchedulePath.slot?.content?.type == 2) {
                icon = R.drawable.ic_24_link
            } else {
                icon = ContentUtils.getContentIcon(
                    if (mLearningPath.is_coniclex) {
                        mSchedulePath.content_type
                    } else {
                        mSchedulePath.content_type_sub.ifEmpty { mSchedulePath.content_type }
                    }
                )
            }
            binding.imgSlot.setImageFitCenterDisableDiskCache(icon)
            if (!mSchedulePath.slot?.content?.content_type?.code_sub
                    .isNullOrEmpty() && mSchedulePath.slot?.content?.content_type?.code_sub == "course.coniclex" && mLearningPath.transaction != null
            ) {
                if (mSchedulePath.slot?.content?.has_permission == false) {
                    binding.imgSlot.setImageFitCenterDisableDiskCache(R.drawable.ic_36_padlock)
                    binding.imgSlot.setImageTintListResExt(2131099896)
                    setBgColor(true)
                }
            }
        } else {
            // slot!! means an enrolled slot row must have a slot object, or this throws.
            if (MaterialUtils.getPrerequisiteList(mSchedulePath.slot!!, "learning_path.learningpath").isEmpty()) {
                if (mSchedulePath.slot?.content?.type == 2) {
                    icon = R.drawable.ic_24_link
                } else {
                    icon = ContentUtils.getContentIcon(
                        if (mLearningPath.is_coniclex) {
                            mSchedulePath.content_type
                        } else {
                            mSchedulePath.content_type_sub.ifEmpty { mSchedulePath.content_type }
                        }
                    )
                }
                binding.imgSlot.setImageFitCenterDisableDiskCache(icon)
                if (!mSchedulePath.slot?.content?.content_type?.code_sub
                        .isNullOrEmpty() && mSchedulePath.slot?.content?.content_type?.code_sub == "course.coniclex" && mLearningPath.transaction != null
                ) {
                    if (mSchedulePath.slot?.content?.has_permission == false) {
                        binding.imgSlot.setImageFitCenterDisableDiskCache(R.drawable.ic_36_padlock)
                        binding.imgSlot.setImageTintListResExt(2131099896)
                        setBgColor(true)
                    }
                }
            } else {
                // Prerequisites are still open: show the slot as locked
                binding.imgSlot.setImageFitCenterDisableDiskCache(R.drawable.ic_36_padlock)
                binding.imgSlot.setImageTintListResExt(2131099896)
                setBgColor(true)
            }

        }
        // Progress text is the percent rounded half-up, e.g. 66.6 becomes "67%". A null percent
        // shows "0%".
        if (mSchedulePath.slot?.progress != null) {
            binding.tvDate.text =
                String.format("%s%%", (mSchedulePath.slot?.progress?.percent ?: 0.0F).roundToInt().toString())

            binding.tvDate.setTextColorExt(
                ProgressUtils.getColor(
                    dataManager,
                    mSchedulePath.slot?.progress?.status ?: 0
                )
            )
            // Status 0 overrides the status color from ProgressUtils with the theme's tertiary
            // text color.
            if (mSchedulePath.slot?.progress?.status == 0) {
                binding.tvDate.setTextColorExt(config.tertiary_text_color)
            }

            if (mSchedulePath.slot?.content?.content_type?.code == "event_program.eventprogram") {
                // If event_list is null, filter yields null, so isNullOrEmpty is true. Such event
                // programs show the "select_class" prompt just like those with no enrolled event.
                if (mSchedulePath.slot?.content?.event_list?.filter {
                        it.label == "content_label_enrolled"
                    }.isNullOrEmpty()) {
                    binding.tvDate.text = String.format("(%s)", dict.getDict("select_class"))
                }
            }

            binding.tvDate.visibility = View.VISIBLE
        }
        // A row with no progress object also passes this test (null != 0). It gets a pie colored
        // for status 0 with level 0.
        if (mSchedulePath.slot?.progress?.status != 0) {
            val pieProgressDrawableCustom = PieProgressDrawableCustom()
            pieProgressDrawableCustom.color =
                ProgressUtils.getColor(dataManager, mSchedulePath.slot?.progress?.status ?: 0).toColorInt()
            pieProgressDrawableCustom.colorBG = "#1AFFFFFF".toColorInt()
            pieProgressDrawableCustom.setLevel(mSchedulePath.slot?.progress?.percent ?: 0.0F)
            binding.imgStroke.setImageDrawable(pieProgressDrawableCustom)
        } else {
            binding.imgStroke.setImageDrawable(null)
        }

    }

    /**
     * Draws the row's three curved segments in one style, chosen by isShowInner. A passed row uses
     * pass_path_color, pass_path_height and an inner line of inner_pass_path_height in
     * pass_inner_path_color. Otherwise it uses path_color, path_height and an inner height of 0.
     */
    fun setLine() {
        val path_color: String = mConfig.path_color
        val pass_path_color: String = mConfig.pass_path_color
        val pass_inner_path_color: String = mConfig.pass_inner_path_color
        val pass_path_height: Int = if (isShowInner) mConfig.pass_path_height else mConfig.path_height
        val inner_pass_path_height: Int = if (isShowInner) mConfig.inner_pass_path_height else 0
        val line1: String = if (isShowInner) pass_path_color else path_color

        val lineCurvedDrawableCustom = LineCurvedDrawableCustom(2)
        lineCurvedDrawableCustom.setIsShowLineInner(isShowInner)
        lineCurvedDrawableCustom.setColor(line1, pass_inner_path_color)
        lineCurvedDrawableCustom.setStroke(pass_path_height, inner_pass_path_height)
        binding.line1.setImageDrawable(lineCurvedDrawableCustom)

        val lineCurvedDrawableCustom1 = LineCurvedDrawableCustom(1)
        lineCurvedDrawableCustom1.setIsShowLineInner(isShowInner)
        lineCurvedDrawableCustom1.setColor(line1, pass_inner_path_color)
        lineCurvedDrawableCustom1.setStroke(pass_path_height, inner_pass_path_height)
        binding.line2.setImageDrawable(lineCurvedDrawableCustom1)

        val lineCurvedDrawableCustom2 = LineCurvedDrawableCustom(0)
        lineCurvedDrawableCustom2.setIsShowLineInner(isShowInner)
        lineCurvedDrawableCustom2.setColor(line1, pass_inner_path_color)
        lineCurvedDrawableCustom2.setStroke(pass_path_height, inner_pass_path_height)
        binding.line3.setImageDrawable(lineCurvedDrawableCustom2)

        // Only TYPE_JUST_ITEM rows get the connector on line4, styled by isShowInnerNext instead
        // of isShowInner.
        if (itemType == 0) {
            val pass_path_height2: Int = if (isShowInnerNext) mConfig.pass_path_height else mConfig.path_height
            val inner_pass_path_height2: Int = if (isShowInnerNext) mConfig.inner_pass_path_height else 0
            val line2: String = if (isShowInnerNext) pass_path_color else path_color

            val lineCurvedDrawableCustom3 = LineCurvedDrawableCustom(0)
            lineCurvedDrawableCustom3.setIsShowLineInner(isShowInnerNext)
            lineCurvedDrawableCustom3.setColor(line2, pass_inner_path_color)
            lineCurvedDrawableCustom3.setStroke(pass_path_height2, inner_pass_path_height2)
            binding.line4.setImageDrawable(lineCurvedDrawableCustom3)

            // The user marker goes on the last passed row: isShowInner true and isShowInnerNext
            // false. Two passed rows, or two unpassed rows, show no marker.
            if (isShowInner && !isShowInnerNext) {
                binding.imgUser.isVisible = true
                binding.imgUser.setImageCenterCrop(mConfig.user_point_image)
            }
        }


    }

    /**
     * Resets the marker and finish views first, since a recycled holder may still show them from
     * another position. It then sets the bottom line for the item type and lays out either the
     * section header or the slot body.
     */
    fun setView() {
        binding.imgUser.isVisible = false
        binding.imgEnd.isVisible = false
        binding.tvEnd.isVisible = false
        when (itemType) {
            // The last row keeps line4 INVISIBLE rather than GONE, so it keeps its space. It shows
            // the theme end_point_image and the "finish" label.
            TYPE_LAST_ITEM -> {
                binding.layoutLineBottom.isVisible = true
                binding.line4.visibility = View.INVISIBLE

                binding.imgUser.isVisible = true
                binding.imgUser.setImageCenterCrop(mConfig.end_point_image)

                binding.tvEnd.text = dict.getDict("finish")
                binding.tvEnd.setTextColorExt(mConfig.text_color)
                binding.tvEnd.isVisible = true
                // Parsed as completed || (isShowInner && !isShowInnerNext). The end badge with the
                // user image appears when the whole path is completed or when this last row is
                // where the passed path stops.
                if (mLearningPath.transaction?.progress?.status_label == "completed" || isShowInner && !isShowInnerNext) {
                    binding.imgEnd.isVisible = true
                    binding.imgEnd.setImageCenterCrop(mConfig.user_point_image)
                    binding.imgEnd.bringToFront()
                }
            }

            TYPE_JUST_ITEM -> {
                binding.layoutLineBottom.isVisible = true
                binding.line4.visibility = View.VISIBLE

            }

        }



        // Section rows hide the slot box and show the section's sort number in a circle. Its
        // stroke width is 2, using main_color. Tapping the circle opens the section description
        // through the header listener.
        if (mSchedulePath.type == "section") {
            binding.layoutSlot.isVisible = false
            binding.tvType.isVisible = false
            binding.imgStroke.isVisible = false

            binding.tvTitleSection.text = dict.getDict("section")
            binding.layoutNumberSection.isVisible = true
            binding.tvNumberSection.text = mSchedulePath.sort.toString()
            binding.layoutNumberSection.setColorStrokeGradientDrawableExt(
                2,
                mConfig.main_color,
                R.color.white
            )
            binding.tvName.isVisible = false
            val startDate = DateTimeUtils.isoDateTimeFormat(mSchedulePath.datetime_start)
            val endDate = DateTimeUtils.isoDateTimeFormat(mSchedulePath.datetime_end)
            // When neither start nor end formats to a date, the text falls back to expiry. No
            // expiry shows "-" on coniclex paths or "no_expiry" elsewhere. A positive day count
            // shows e.g. "5" plus the plural word picked by messageChoiceNoShowNumber for 5.
            if (startDate.isEmpty() && endDate.isEmpty()) {
                binding.imgDate.isVisible = true
                if (mSchedulePath.datetime_expire.isNullOrEmpty()) {
                    binding.tvDate.isVisible = true
                    binding.imgDate.isVisible = true
                    binding.tvDate.text =
                        if (mLearningPath.is_coniclex) "-" else dict.getDict("no_expiry")
                } else {
                    val dayLeft =
                        DateTimeUtils.getDayLeft(DateTimeUtils.isoDateTimeFormat(mSchedulePath.datetime_expire))
                    binding.tvDate.text = if (dayLeft > 0) {
                        String.format(
                            "%s %s",
                            dayLeft,
                            MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("days"), dayLeft.toInt())
                        )
                    } else {
                        if (mLearningPath.is_coniclex) {
                            "-"
                        } else {
                            dict.getDict("no_expiry")
                        }
                    }
                }
            } else {
                // At least one of start or end is set, so setDateCard builds the date-range text
                // from the formatted values.
                binding.tvDate.isVisible = true
                binding.imgDate.isVisible = true
                binding.tvDate.setTextColorExt(mConfig.tertiary_text_color)
                binding.tvDate.text = DateTimeUtils.setDateCard(startDate, endDate)
            }
            binding.layoutNumberSection.setOnClickListener {
                clickListener.onSectionDescription(mSchedulePath, mLearningPath)
            }
        } else if (mSchedulePath.type == "slot") {

            binding.imgStroke.isVisible = true
            binding.tvType.isVisible = true

            binding.layoutSlot.isVisible = true
            binding.layoutNumberSection.isVisible = false
            binding.tvName.isVisible = true
            binding.layoutNumberSection.isVisible = false
            binding.imgDate.isVisible = false
            binding.tvName.text = mSchedulePath.name
            if (mSchedulePath.slot?.content?.type == 2) {
                binding.tvType.text = dict.getDict("external_video")
            } else {
                binding.tvType.text =
                    dict.getDict(mSchedulePath.content_type_sub.ifEmpty { mSchedulePath.content_type })
            }
            // The day-left label starts visible only for enrolled users. The coniclex branch below
            // may hide it, or force it visible for "expired".
            binding.tvDayLeft.isVisible = EnrollUtils.isEnrolled(mLearningPath.transaction)
            binding.tvDayLeft.setTextColorExt(R.color.deep_orange_800)
            // For coniclex courses, a start date in the future (dayLeft > 0) shows the span
            // between slot expiry and start. Otherwise the label shows days until slot expiry, but
            // only on non-coniclex paths whose day_left is null or 0.
            if (mSchedulePath.slot?.content?.content_type?.code_sub == "course.coniclex") {
                val dayLeft: Int =
                    if (!mSchedulePath.datetime_start.isNullOrEmpty()) {
                        DateTimeUtils.getDayLeft(DateTimeUtils.isoDateTimeFormat(mSchedulePath.datetime_start))
                            .toInt()
                    } else {
                        0
                    }
                val dayLimit: Int = mSchedulePath.day_left ?: 0

                if (dayLeft > 0) {
                    // Empty dates are replaced by "0" before formatting so getDayLeft always gets
                    // a value.
                    val dayLeftSection: Int = DateTimeUtils.getDayLeft(
                        DateTimeUtils.isoDateTimeFormat(if (!mSchedulePath.slot?.datetime_expire.isNullOrEmpty()) mSchedulePath.slot?.datetime_expire else "0"),
                        DateTimeUtils.isoDateTimeFormat(if (!mSchedulePath.datetime_start.isNullOrEmpty()) mSchedulePath.datetime_start else "0")
                    ).toInt()
                    binding.tvDayLeft.text =
                        if (dayLeftSection > 0) {
                            String.format(
                                "%s %s",
                                dayLeftSection,
                                MessageFormatHelper.messageChoiceNoShowNumber(
                                    dict.getDict("day_left_unit"),
                                    dayLeftSection
                                )
                            )
                        } else {
                            dict.getDict("expired")
                        }
                } else {
                    val dayLeftUntilClosing: Int =
                        DateTimeUtils.getDayLeft(DateTimeUtils.isoDateTimeFormat(if (!mSchedulePath.slot?.datetime_expire.isNullOrEmpty()) mSchedulePath.slot?.datetime_expire else "0"))
                            .toInt()
                    // A non-zero day_left, or a coniclex learning path, hides the closing
                    // countdown completely.
                    if (!mLearningPath.is_coniclex && dayLimit == 0) {
                        if (dayLeftUntilClosing > 0) {
                            binding.tvDayLeft.text = String.format(
                                "%s %s",
                                dayLeftUntilClosing,
                                MessageFormatHelper.messageChoiceNoShowNumber(
                                    dict.getDict("day_left_unit"),
                                    dayLeftUntilClosing
                                )
                            )
                        } else {
                            binding.tvDayLeft.isVisible = true
                            binding.tvDayLeft.text = dict.getDict("expired")
                        }
                    } else {
                        binding.tvDayLeft.isVisible = false
                    }
                }
            } else {
                binding.tvDayLeft.isVisible = false
            }
            // Called after the header views are set, so the icon, lock and progress state apply on
            // top of the slot layout.
            setContent()

            // The slot box and the text area share one listener. It hands the full slot list to
            // the tab listener, and nothing happens when that listener is null.
            val clickListener = View.OnClickListener {
                materialScheduleTabClickListener?.openDialogSectionDescriptionWithSlotList(
                    mLearningPath,
                    mSchedulePath,
                    mSlotList
                )
            }
            binding.layoutSlot.setOnClickListener(clickListener)
            binding.layoutText.setOnClickListener(clickListener)
        }

        // Cancels the previous row's loop before a new one may start, so two animators never move
        // the same view on a recycled holder.
        elementAnimation?.cancel()
        if (mSchedulePath.icon_element.isNotEmpty()) {
            binding.imgElement.setImageCenterCrop(mSchedulePath.icon_element)
            // The four values are spread evenly over 2500 ms. The image moves down 50 px, holds
            // for about a third of the cycle, then returns to 0.
            val animation = ObjectAnimator.ofFloat(binding.imgElement, View.TRANSLATION_Y, 0f, 50f, 50f, 0f)
            elementAnimation = animation
            animation.duration = 2500
            // The animation repeats until the next bind cancels it, and is started anew on each
            // bind with a non-empty icon_element.
            animation.repeatCount = ObjectAnimator.INFINITE
            animation.start()
        }
    }


    companion object {
        const val TYPE_JUST_ITEM = 0
        const val TYPE_LAST_ITEM = 1
        /**
         * Inflates with the parent so the root receives MarginLayoutParams, which the cast below
         * relies on. It sets a -130 dp top margin so each row overlaps the one above and the
         * curved segments join. Example: at density 2.0 the margin is -260 px.
         */
        fun from(parent: ViewGroup, mLearningPath: LearningPath, mSlotList: ArrayList<SchedulePath>, materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener?): SchedulePathLeftViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val topOffset = -130f // dp
            val topOffsetPx =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topOffset, parent.resources.displayMetrics).toInt()
            VhMaterialSchedulePathLeftBinding.inflate(layoutInflater, parent, false).also {
                val layoutParams = it.root.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, topOffsetPx, 0, 0)
                it.root.layoutParams = layoutParams
                return SchedulePathLeftViewHolder(it, mLearningPath, mSlotList, materialScheduleTabClickListener)
            }
        }
    }
}
