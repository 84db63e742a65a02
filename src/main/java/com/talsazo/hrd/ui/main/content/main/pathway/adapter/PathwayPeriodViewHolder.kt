/*
 * Binds one LearningPath into a period card that shows the start and end day and month, plus the
 * enrolled count against capacity. The label comes from the Dictionary injected through Koin.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.VhPathwayPeriodBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PathwayPeriodViewHolder(
    private val binding: VhPathwayPeriodBinding
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {

        fun from(parent: ViewGroup): PathwayPeriodViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhPathwayPeriodBinding.inflate(layoutInflater, parent, false)
            return PathwayPeriodViewHolder(binding)
        }
    }

    private val dict: Dictionary by inject()

    fun bind(
        data: LearningPath
    ) {

        binding.apply {

            // The date block shows only when both datetime_start and datetime_end are non-null and
            // non-empty.
            layoutPeriod.visibility = if (
                data.datetime_end.isNullOrEmpty().not() && data.datetime_start.isNullOrEmpty().not() ) View.VISIBLE else View.GONE

            // These texts are written even while the block is hidden, and a null date yields null
            // text through the safe calls.
            tvDayStart.text = data.datetime_start?.toDate()?.display("dd")
            tvMonthStart.text = data.datetime_start?.toDate()?.display("MMM,yyyy")

            tvDayEnd.text = data.datetime_end?.toDate()?.display("dd")
            tvMonthEnd.text = data.datetime_end?.toDate()?.display("MMM,yyyy")

            tvPersonEnrolled.text = dict.getDict("person_enrolled")

            // A capacity of 0 shows the unlimited image and leaves out the limit, so 12 enrolled
            // gives "12 / ".
            if(data.capacity == 0) {
                imgUnlimited.visibility = View.VISIBLE
                tvPersonEnrolledCount.text = String.format("%d / ", data.count_transaction)
            }   else {
                imgUnlimited.visibility = View.GONE
                // Any other capacity is written as the limit, so 12 enrolled out of 30 gives "12 /
                // 30".
                tvPersonEnrolledCount.text = String.format("%d / %d", data.count_transaction, data.capacity)

            }

        }
    }
}
