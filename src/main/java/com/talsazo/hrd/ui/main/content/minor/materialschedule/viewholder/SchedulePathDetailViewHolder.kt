/*
 * Fills a schedule header with a learning path's name, a date or expiry line, and its point
 * reward. All rendering happens once, when init calls setView, so the holder shows the
 * LearningPath and criteria point given at construction and has no separate bind step. The theme
 * config is read with !! at construction, so a path without theme_config.config throws. The date
 * text comes from one of several branches chosen by whether a transaction exists, by
 * type_learning_path and by duration_expire. The point block depends on the gamification flag in
 * DataManager.
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.SemanticColor
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.VhMaterialSchedulePathDetailBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils

class SchedulePathDetailViewHolder(
    val binding: VhMaterialSchedulePathDetailBinding,
    val mDataManager: DataManager,
    val mLearningPath: LearningPath,
    val mCriteriaPoint: Int,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mLearningPath: LearningPath,
            mCriteriaPoint: Int,
        ): SchedulePathDetailViewHolder {
            val binding = VhMaterialSchedulePathDetailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SchedulePathDetailViewHolder(binding, mDataManager, mLearningPath, mCriteriaPoint)
        }
    }

    private val mConfig = mLearningPath.theme_config?.config!!

    private var itemType: Int = 0

    init {
        setView()
    }

    fun setView() {
        binding.apply {
            tvName.text = mLearningPath.name

            // Name and date text use the config's text_color and sub_text_color, and the calendar
            // icon is tinted to match the date text.
            tvName.setTextColorExt(mConfig.text_color)
            tvDate.setTextColorExt(mConfig.sub_text_color)
            imgCalendar.setImageTintListExt(mConfig.sub_text_color)

            // DATE
            if (mLearningPath.transaction != null && mLearningPath.type_learning_path == 0) {
                // This branch runs with a transaction and type_learning_path 0. Both the
                // transaction's datetime_end and the path's datetime_expire must format to
                // non-empty strings, or no_expiry is shown. The expired_on text is then built from
                // the transaction's end date.
                val dateComplete = DateTimeUtils.isoDateTimeFormat(mLearningPath.transaction?.datetime_end)
                val dateExpire = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_expire)

                if (dateExpire.isNullOrEmpty() || dateComplete.isNullOrEmpty()) {
                    tvDate.text = mDataManager.getDict("no_expiry")
                } else {
                    tvDate.text = "${mDataManager.getDict("expired_on")} ${
                        DateTimeUtils.convertDateFormatToDate(
                            dateComplete
                        )
                    }"
                }
            } else {
                // A duration_expire of exactly 0f selects a fixed window. A null datetime_end
                // gives no_expiry; otherwise setDateCard formats the range from start to end. A
                // null duration_expire is not equal to 0f, so it falls to the else branch.
                if (mLearningPath.duration_expire == 0f) {
                    val dateStart = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_start)

                    if (mLearningPath.datetime_end == null) {
                        tvDate.text = mDataManager.getDict("no_expiry")
                    } else {
                        val dateEnd = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_end)
                        tvDate.text = DateTimeUtils.setDateCard(dateStart, dateEnd)
                    }
                } else {
                    val dateExpire = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_expire)
                    // This is reached for a nonzero or null duration_expire. Either a null
                    // duration or an expire date that formats to null or empty shows no_expiry.
                    if (dateExpire.isNullOrEmpty() || mLearningPath.duration_expire == null) {
                        tvDate.text = mDataManager.getDict("no_expiry")
                    } else {
                        tvDate.text = "${mDataManager.getDict("expired_on")} ${
                            DateTimeUtils.convertDateFormatToDate(
                                dateExpire
                            )
                        }"

                        // For any type_learning_path other than 0, the expired_on text stands.
                        // Type 0 reaches this point only without a transaction, and its text is
                        // replaced by a day count. For example, 5 days left shows "5" followed by
                        // the day_left_unit text that MessageFormatHelper chooses for the count 5.
                        if (mLearningPath.type_learning_path != 0) {
                            tvDate.text = "${mDataManager.getDict("expired_on")} ${
                                DateTimeUtils.convertDateFormatToDate(
                                    dateExpire
                                )
                            }"
                        } else {
                            val date = DateTimeUtils.getDayLeft(dateExpire)
                            tvDate.text = "$date ${
                                MessageFormatHelper.messageChoiceNoShowNumber(
                                    mDataManager.getDict("day_left_unit"),
                                    date.toInt()
                                )
                            }"
                        }
                    }
                }
            }

            // Point
            if (mDataManager.gamificationIsEnable) {
                // The point block is visible only when gamification is enabled. mCriteriaPoint
                // supplies both the number and the count used to choose the point_unit wording.
                layoutPoint.isVisible = true
                tvPointHead.text = mCriteriaPoint.toString()
                tvPointDesc.text = MessageFormatHelper.messageChoiceNoShowNumber(
                    mDataManager.getDict("point_unit"),
                    mCriteriaPoint
                )
            } else {
                layoutPoint.isVisible = false
            }

            tvPointHead.setTextColorExt(2131099691)
            tvPointDesc.setTextColorExt(2131099691)
            // The point icon is tinted with the 500 shade of the semantic yellow from DataManager,
            // which ColorsUtils turns into a hex string. These colors are set even when the block
            // is hidden.
            iconPoint.setImageTintListExt(
                ColorsUtils.getColorConfigHexString(
                    mDataManager.getSemanticColor(SemanticColor.YELLOW),
                    ColorShade.SHADE_500
                )
            )
        }
    }
}
