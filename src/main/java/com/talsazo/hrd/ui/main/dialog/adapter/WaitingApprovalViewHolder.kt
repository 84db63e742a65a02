/*
 * Binds one step of an approval chain into a RecyclerView row, showing connector lines, a status
 * icon, the approver, a status label, the completion date and, for status 1, a countdown to the
 * end time. Instances are built through from, which inflates the row binding, and bind is called
 * per position with the list size. All captions come from the Koin-injected Dictionary, so each
 * label is a dictionary lookup rather than literal text, except the dashes shown for missing
 * values.
 */
package com.talsazo.hrd.ui.main.dialog.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.VhWaitingApproveBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WaitingApprovalViewHolder(private val binding: VhWaitingApproveBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, not in the constructor.
     */
    private val dictionary: Dictionary by inject()
    private val pref: ConfigStore by inject()

    // Icon, tint, padding and connector line colour for a step status
    private fun getProgress(status: Int?): Map<String, Int> {
        // A null status matches no branch and gets the else styling.
        return when {
            status == 1 -> mapOf(
                "icon" to R.drawable.rectangle_orange_clock,
                "color" to R.color.white_smoke,
                "linecolor" to R.color.gray
            )
            status == -3 -> mapOf(
                "icon" to R.drawable.rectangle_red_clock,
                "linecolor" to R.color.gray
            )
            status == 30 -> mapOf(
                "icon" to R.drawable.rectangle_green_clock,
                "linecolor" to R.color.green_pise
            )
            status == -6 || status == -2 -> mapOf(
                "icon" to R.drawable.rectangle_gray_close,
                "linecolor" to R.color.gray_dark
            )
            else -> mapOf(
                "icon" to R.drawable.rectangle_pending, "color" to R.color.gray, "padding" to 10,
                "linecolor" to R.color.gray
            )
        }
    }

    fun bind(data: PublicRequest.ProgressStep, size: Int) {
        binding.apply {
            // With size 3, position 0 shows only the bottom line and positions 1 and 2 only the
            // top line; a one-item list shows neither.
            if (size > 1) {
                lineTop.isVisible = layoutPosition != 0
                lineBottom.isVisible = layoutPosition == 0
            } else {
                lineBottom.isVisible = false
                lineTop.isVisible = false
            }
            tvApproveTitle.text = String.format("%s : ", dictionary.getDict("approver"))
            tvStatusTitle.text = String.format("%s : ", dictionary.getDict("status"))
            tvDateTitle.text = String.format("%s : ", dictionary.getDict("date"))

            tvCountDateTitle.text = String.format("%s : ", dictionary.getDict("count_date"))

            getProgress(data.status).also {
                it["icon"]?.let { imgProgress.setImageDrawableExt(it) }
                it["color"]?.let { imgProgress.setImageTintListResExt(it) }
                it["padding"]?.let {
                    imgProgress.setPadding(
                        it, it, it, it
                    )
                }
                // Only the bottom line is recoloured; the top line keeps its layout colour.
                it["linecolor"]?.let { lineBottom.setBackgroundColorExt(it) }
            }

            // A named approver wins; null name parts become empty strings, so first "Ann" with no
            // last name shows "Ann ".
            data.account_approve?.also {
                tvApprove.text = String.format("%s %s", it.first_name ?: "", it.last_name ?: "")
                btnInfo.isGone = true
            } ?: run {
                // A null count_approver is not 0, so it enters this branch and messageChoice
                // receives 0.
                if (data.count_approver != 0) {
                    tvApprove.text = MessageFormatHelper.messageChoice(dictionary.getDict("approvers"),data.count_approver?:0)
                    btnInfo.isVisible = true
                } else {
                    tvApprove.text = dictionary.getDict("no_approver_in_condition")
                    btnInfo.isGone = true
                }
            }

            // Statuses 21, 0 and 30 get fixed text; any other status uses status_label itself as
            // the dictionary key, or "-" when it is null.
            tvStatus.text = when (data.status) {
                21 -> dictionary.getDict("waiting_approve")
                0 -> "-"
                30 -> dictionary.getDict("approved")
                else -> dictionary.getDict(data.status_label ?: "-")
            }

            tvDate.apply {
                if (data.datetime_complete == null) {
                    text = "-"
                } else {
                    text = DateTimeUtils.convertDateFormateToDateTimeFormat(
                        DateTimeUtils.isoDateTimeFormat(
                            data.datetime_complete!!
                        )
                    )
                }
            }

            // The countdown row is hidden for every status except 1.
            if (data.status == 1) {
                layoutCountDate.isVisible = true
                data.datetime_end?.also {
                    // The remaining millis are split into whole days, leftover hours and leftover
                    // minutes; 90,061,000 ms gives 1 day, 25 − 24 = 1 hour and 1501 − 1500 = 1
                    // minute, formatted as "days - hours minutes".
                    val timeMillis = DateTimeUtils.getDayLeftMillis(
                        DateTimeUtils.isoDateTimeFormat(it)
                    )

                    tvCountDate.text = String.format(
                        "%s - %s %s",
                        MessageFormatHelper.messageChoice(dictionary.getDict("days"), TimeUnit.MILLISECONDS.toDays(timeMillis).toInt()),
                        MessageFormatHelper.messageChoice(dictionary.getDict("hrs"), (TimeUnit.MILLISECONDS.toHours(timeMillis) - TimeUnit.DAYS.toHours(
                            TimeUnit.MILLISECONDS.toDays(timeMillis)
                        )).toInt()),
                        MessageFormatHelper.messageChoice(dictionary.getDict("mins"), (TimeUnit.MILLISECONDS.toMinutes(timeMillis) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(timeMillis)
                        )).toInt())
                    )

                } ?: run {
                    // No end time leaves the countdown row visible but showing only a dash.
                    tvCountDate.text = "-"
                }
            } else {
                layoutCountDate.isVisible = false
            }
        }
    }

    companion object {

        /**
         * Inflates without attaching to parent, since RecyclerView adds the row itself.
         */
        fun from(parent: ViewGroup): WaitingApprovalViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding: VhWaitingApproveBinding =
                VhWaitingApproveBinding.inflate(layoutInflater, parent, false)
            return WaitingApprovalViewHolder(binding)
        }
    }
}
