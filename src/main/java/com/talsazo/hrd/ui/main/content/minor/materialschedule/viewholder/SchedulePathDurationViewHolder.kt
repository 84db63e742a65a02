/*
 * Fills one learning path's schedule card: name, progress bar and counts, an expiry or date line,
 * a point badge, and a day-left box that can page through the path's section entries. The
 * constructor's init block calls setView once, so each holder shows the path it was built with and
 * does not rebind. setView draws the card and wires two arrow listeners that share one captured
 * section index. Each arrow tap calls setVisibleSection, which looks up the section at that index
 * in schedulePathList and updates the day-left text. Colours come from the path's theme config;
 * text comes from the injected dictionary.
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseThemeConfig
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.VhMaterialSchedulePathDurationBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailActivity
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SchedulePathDurationViewHolder(
    val binding: VhMaterialSchedulePathDurationBinding,
    val mDataManager: DataManager,
    val mLearningPath: LearningPath,
    val schedulePathList: ArrayList<SchedulePath>,
    val mMaterialList: ArrayList<Material>,
    val mCriteriaPoint: Int
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Injected lazily through Koin, so the store and dictionary are resolved when first used in
     * setView, not when the holder is created.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * The `!!` makes construction throw if the path has no theme_config or config, because init
     * reads this field through setView.
     */
    private val mConfig: BaseThemeConfig.Config = mLearningPath.theme_config?.config!!

    /**
     * sectionIndex counts only the entries whose type is "section", so it must be below that
     * count. setView keeps it within min(material count, section count).
     */
    private fun setVisibleSection(sectionIndex: Int) {
        with(binding) {
            tvDayLeft.visibility = View.VISIBLE
            val filteredSectionList: MutableList<SchedulePath> = ArrayList()
            for (obj in schedulePathList) {
                if (obj.type == "section")
                    filteredSectionList.add(obj)
            }
            // The header shows the section's own sort value, not its position in the list; a
            // section at index 0 with sort 1 reads "<section> 1".
            tvSectionNumber.text = String.format("%s %d", dict.getDict("section"), filteredSectionList[sectionIndex].sort)
            // A null or empty datetime_expire hides the day-left label and shows the no-expiry
            // text at the smaller 14ssp size. The early return skips the day count.
            if (filteredSectionList[sectionIndex].datetime_expire.isNullOrEmpty()) {
                tvDayLeft.visibility = View.GONE
                tvDay.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tvDay.resources.getDimension(R.dimen._14ssp)
                )
                tvDay.text = dict.getDict("no_expiry")
                return
            }
            val isoDateTimeFormat = DateTimeUtils.isoDateTimeFormat(filteredSectionList[sectionIndex].datetime_expire)
            // The day count is made into a string here and parsed back with toInt below for both
            // the comparison and the plural choice.
            val dayLeft = DateTimeUtils.getDayLeft(isoDateTimeFormat).toString()
            tvDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvDay.resources.getDimension(R.dimen._20ssp))
            // A zero or negative count shows "0", or "-" for TalsazoX paths, while the label below
            // still picks its plural form from the raw count.
            tvDay.text = if (dayLeft.toInt() > 0) dayLeft else {
                if (!mLearningPath.is_coniclex){
                    "0"
                }else{
                    "-"
                }
            }

            // The unit label gets the raw count, so a count of -3 shows "0" or "-" above a label
            // whose form was chosen for -3.
            tvDayLeft.text = MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("day_left"), dayLeft.toInt())
        }
    }

    @SuppressLint("ResourceType")
    fun setView() {
        with(binding) {

            layoutAll.gravity = Gravity.CENTER_HORIZONTAL

            /* name */
            tvName.text = mLearningPath.name
            // Colours for the name and date line come from the theme config as strings, while the
            // progress colours below come from ProgressUtils.
            tvName.setTextColorExt(mConfig.text_color)

            /* date */
            tvDate.setTextColorExt(mConfig.sub_text_color)
            imgCalendar.setImageTintListExt(mConfig.sub_text_color)

            /* progress */

            tvPercent.text = String.format(
                "%s%%",
                (mLearningPath.transaction?.progress?.percent ?: 0f).roundToInt()
            )
            // When the progress reports zero materials, the path's count_item is used as the
            // total. With 3 complete, count_material 0 and count_item 8, the text reads "3 <of>
            // 8".
            if (mLearningPath.transaction?.progress?.count_material == 0) {
                tvMaterial.text = String.format(
                    "%d %s %s",
                    mLearningPath.transaction?.progress?.count_material_complete,
                    dict.getDict("of"),
                    mLearningPath.count_item
                )

            } else {
                tvMaterial.text = String.format(
                    "%d %s %s",
                    mLearningPath.transaction?.progress?.count_material_complete,
                    dict.getDict("of"),
                    mLearningPath.transaction?.progress?.count_material
                )

            }

            tvStatus.text =
                dict.getDict(mLearningPath.transaction?.progress?.status_label.orEmpty())

            // A transaction status of -2 takes the bar and percent colour from the transaction
            // status; any other status uses the progress status, or 0 when progress is missing.
            // Both branches set the bar to the rounded percent.
            if (mLearningPath.transaction?.status == -2) {
                val color =
                    ProgressUtils.getColor(mDataManager, mLearningPath.transaction?.status!!)
                progressBar.progress = (mLearningPath.transaction?.progress?.percent ?: 0f).roundToInt()
                progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor(color))
                tvPercent.setTextColorExt(color)
            } else {
                val color =
                    ProgressUtils.getColor(mDataManager, mLearningPath.transaction?.progress?.status ?: 0)
                progressBar.progress = (mLearningPath.transaction?.progress?.percent ?: 0f).roundToInt()
                progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor(color))
                tvPercent.setTextColorExt(color)
            }

            // The pager needs at least one material and one section entry; otherwise the section
            // header and day text are left unset and the arrows are not wired.
            val sectionCount = schedulePathList.count { it.type == "section" }
            if (mMaterialList.isNotEmpty() && sectionCount > 0) {
                // Paging stops at the smaller count. With 5 sections and 3 materials, size is 3,
                // so only indices 0 to 2 can be reached.
                val size = minOf(mMaterialList.size, sectionCount)
                // This local is captured by both click listeners, so back and next move the same
                // index across taps.
                var sectionIndex = 0
                setVisibleSection(sectionIndex)
                iconBack.visibility = View.INVISIBLE
                // With a single page, both arrows start hidden and are never shown, because
                // neither listener can be tapped.
                if (size == 1)
                    iconNext.visibility = View.INVISIBLE
                iconNext.setOnClickListener {
                    // The bound check keeps the index in range, even if a tap arrives after the
                    // last page was reached.
                    if (sectionIndex < size - 1) {
                        sectionIndex++
                    }
                    setVisibleSection(sectionIndex)
                    iconBack.visibility = View.VISIBLE
                    if (sectionIndex == size - 1) {
                        iconNext.visibility = View.INVISIBLE
                    } else {
                        iconNext.visibility = View.VISIBLE
                    }
                }
                iconBack.setOnClickListener {
                    if (sectionIndex > 0) {
                        sectionIndex--
                    }
                    setVisibleSection(sectionIndex)
                    iconNext.visibility = View.VISIBLE
                    if (sectionIndex == 0) {
                        iconBack.visibility = View.INVISIBLE
                    } else {
                        iconBack.visibility = View.VISIBLE
                    }
                }
            }

            // The expiry value only gates this branch. For a path with a transaction and
            // type_learning_path 0, the date shown comes from the transaction's datetime_end.
            if (mLearningPath.transaction != null && mLearningPath.type_learning_path == 0) {
                val datetimeEndFormat =
                    DateTimeUtils.isoDateTimeFormat(mLearningPath.transaction?.datetime_end)
                val datetimeExpireFormat =
                    DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_expire)

                if (datetimeExpireFormat.isEmpty() || datetimeEndFormat.isEmpty()) {
                    tvDate.text = dict.getDict("no_expiry")
                } else {

                    // TalsazoX paths show a day count with its unit instead of the expiry date.
                    if (mLearningPath.is_coniclex) {
                        // For is_coniclex paths this prints the day count followed by the unit
                        // chosen for it, for example "4 <days>".
                        val dayLeft = DateTimeUtils.getDayLeft(datetimeEndFormat)
                        tvDate.text = String.format(
                            "%s %s",
                            dayLeft,
                            MessageFormatHelper.messageChoiceNoShowNumber(mDataManager.getDict("day_unit"), dayLeft.toInt())
                        )
                    } else {
                        tvDate.text = String.format(
                            "%s %s",
                            dict.getDict("expired_on"),
                            DateTimeUtils.convertDateFormatToDate(datetimeEndFormat)
                        )
                    }
                }

            } else {
                // With no datetime_expire, a missing datetime_end means no expiry and hides the
                // day-left box. Otherwise the card shows the start-to-end range built by
                // setDateCard.
                if (mLearningPath.datetime_expire.isNullOrEmpty()) {
                    val dateStart = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_start)
                    if (mLearningPath.datetime_end == null) {
                        tvDate.text = dict.getDict("no_expiry")
                        layoutDayleft.visibility = View.GONE
                    } else {
                        val dateEnd = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_end)
                        tvDate.text = DateTimeUtils.setDateCard(dateStart, dateEnd)
                    }
                } else {
                    val isoDateTimeFormat =
                        DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_expire)
                    // A datetime_expire that cannot be formatted gives an empty string, and the
                    // card falls back to no expiry.
                    if (isoDateTimeFormat.isEmpty()) {
                        tvDate.text = dict.getDict("no_expiry")
                        layoutDayleft.visibility = View.GONE
                    } else {
                        tvDate.text = String.format(
                            "%s %s",
                            dict.getDict("expired_on"),
                            DateTimeUtils.convertDateFormatToDate(isoDateTimeFormat)
                        )
                    }
                }
            }

            // An empty schedule list hides the day-left box whatever the date branches above
            // chose.
            if (schedulePathList.isEmpty()) {
                layoutDayleft.visibility = View.GONE
            }

            /* point */
            if (mDataManager.gamificationIsEnable) {
                // The point badge shows the criteria points passed to the constructor, with the
                // unit chosen for that number.
                layoutPoint.visibility = View.VISIBLE
                tvPointHead.text = "$mCriteriaPoint"
                tvPointDesc.text = MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("point_unit"), mCriteriaPoint)
            } else {
                layoutPoint.gone()
            }

            /* day left */
            (layoutHeaderDayleft.background as GradientDrawable).apply {
                // The colour is trimmed because Color.parseColor throws IllegalArgumentException
                // on text it cannot parse, such as surrounding spaces.
                this.colors= intArrayOf(Color.parseColor(mConfig.main_color.trim()),Color.parseColor(mConfig.main_color.trim()))
                layoutHeaderDayleft.background = this
            }

            tvSectionNumber.setTextColorExt(mConfig.section_box_text_color)
            iconBack.setImageTintListExt(mConfig.section_box_text_color)
            iconNext.setImageTintListExt(mConfig.section_box_text_color)

            // The day-left body and the progress box below get a stroke of width 2 in the theme
            // main colour.
            layoutDayLeftBody.setColorStrokeGradientDrawableExt(2, mConfig.main_color)

            tvPointHead.setTextColorExt(R.color._322620)
            tvPointDesc.setTextColorExt(R.color._322620)
            // The point icon uses shade 500 of the yellow semantic colour from DataManager.
            iconPoint.setImageTintListExt(ColorsUtils.getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_500))


            /* progress stroke */
            layoutProgress.setColorStrokeGradientDrawableExt(2, mConfig.main_color)

            /* go progress */
            layoutProgress.setOnClickListener {
                // Tapping the progress box opens the progress log only when a transaction exists
                // and its progress has an action log. It falls back to "" for the content type
                // code and 0 for the progress id.
                if (mLearningPath.transaction != null && mLearningPath.transaction?.progress?.has_action_log == true)
                    ProgressLogDetailActivity.startActivity(
                        itemView.context as Activity,
                        mLearningPath.content_type?.code ?: "",
                        mLearningPath.transaction?.progress?.id ?: 0
                    )
            }
        }
    }

    /**
     * setView runs during construction, so the constructor arguments must be fully populated
     * before the holder is created.
     */
    init {
        setView()
    }
}
