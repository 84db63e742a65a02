/*
 * Turns a BaseProgress record and item counts into display values (a localized status label, a
 * color and a percent capped at 100) and writes them into text views and a progress bar. All
 * derived values are computed once in init, and the setters only read them, so an instance
 * reflects its inputs at construction. With a null progress the label stays empty, the color stays
 * the data manager's black color and the percent stays 0.
 */
package com.talsazo.hrd.helper

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.ProgressBar
import android.widget.TextView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.util.ProgressUtils

class ProgressStatus(
    val context: Context,
    val mDataManager: DataManager,
    val progress: BaseProgress?,
    var countItemComplete: Int?,
    val countItem: Int?,
    val percentItem : Int = 0,
    val isFromClass : Boolean = false) {

    /**
     * Defaults kept when progress is null.
     */
    private var status: String = ""
    private var color: String = mDataManager.getBlackColor()
    private var code: Int = 0
    private var percent: Int = 0

    val progressPercent
        get() = percent
    val progressStatus
        get() = status
    val progressColor
        get() = color

    /**
     * The percent is taken from percentItem and is not computed from the counts, which only gate
     * it. For example, 3 of 0 gives 0, 3 of 5 with percentItem 140 gives 100, and a null count
     * leaves 0. A complete count above countItem is clamped, so 7 of 5 becomes 5 of 5 for
     * setCompletedItem.
     */
    init {
        if(progress != null){
            // A null status_label looks up the dictionary with an empty key.
            status = mDataManager.getDict(progress?.status_label ?: "")
            code = progress?.status ?: 0
            color = ProgressUtils.getColor(mDataManager,code)
            if(countItemComplete != null && countItem != null) {
                if (countItemComplete!! > countItem) {
                    countItemComplete = countItem
                }
                percent = if (countItem == 0) {
                    0
                } else {
                    percentItem
                }
                if (percent > 100) {
                    percent = 100
                }
            }

        }
    }
    /**
     * Writes "<status> <percent>%": status "X" with percent 40 gives "X 40%".
     */
    fun setProgressDependency(tvProgress: TextView) {
        tvProgress.setText(String.format("%s %d%%", status, percent))
        tvProgress.setTextColorExt(color)
    }

    /**
     * The percent parameter shadows the computed one. Every code except -1 produces the same text
     * and color, and -1 shows the "unenroll" entry and keeps the view's current text color.
     */
    fun setProgressDependency(tvProgress: TextView, percent: Int) {
        if (code == -11) {
            tvProgress.setText(String.format("%s %d%%", status, percent))
            tvProgress.setTextColorExt(color)
        } else if (code == -5) {
            tvProgress.setText(String.format("%s %d%%", status, percent))
            tvProgress.setTextColorExt(color)
        } else if (code == 30) {
            tvProgress.setText(String.format("%s %d%%", status, percent))
            tvProgress.setTextColorExt(color)
        } else if (code == -2) {
            tvProgress.setText(String.format("%s %d%%", status, percent))
            tvProgress.setTextColorExt(color)
        } else if (code == -1) {
            //Unenrolled
            tvProgress.setText(mDataManager.getDict("unenroll"))
        } else if (code == 0 || code == 21 || code == 22) {
            tvProgress.setText(String.format("%s %d%%", status, percent))
            tvProgress.setTextColorExt(color)
        } else {
            tvProgress.setText(String.format("%s %d%%", status, percent))
            tvProgress.setTextColorExt(color)
        }

    }

    /**
     * The last slot holds the output of MessageFormatHelper.messageChoice for the "items" entry
     * and countItem; the completed count is the clamped one from init.
     */
    fun setCompletedItem(tvCompleted: TextView) {
        tvCompleted.setText(
            String.format(
                "%s %d %s %s",
                mDataManager.getDict("you_completed"),
                countItemComplete,
                mDataManager.getDict("out_of"),
                MessageFormatHelper.messageChoice(
                    mDataManager.getDict("items"),
                    countItem
                )
            )
        )
    }

    /**
     * The bar's drawable must be a LayerDrawable, or the cast throws, and color must be a string
     * that Color.parseColor accepts. Only layer index 1 is tinted, and a null bar or percent view
     * is skipped.
     */
    fun setProgressBar(tvProgress: TextView, tvPercent: TextView?, progressBar: ProgressBar?) {
        val progressDrawable = progressBar?.getProgressDrawable() as LayerDrawable?
        val d = progressDrawable?.getDrawable(1)
        d?.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)

        tvProgress.setText(status)
        tvProgress.setTextColorExt(color)
        if (tvPercent != null) {
            tvPercent.setTextColorExt(color)
        }
        if (tvPercent != null) {
            tvPercent.setText(String.format("%d%%", percent))
        }
        progressBar?.setProgress(percent)
    }

}
