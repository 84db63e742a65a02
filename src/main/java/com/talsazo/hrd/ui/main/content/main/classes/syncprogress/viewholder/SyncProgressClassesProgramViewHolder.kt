/*
 * Fills one class-event card: name, an id badge coloured by content type, enrollment capacity, a
 * date range and an optional warning line. Tapping the card reports the event id through the
 * optional listener.
 */
package com.talsazo.hrd.ui.main.content.main.classes.syncprogress.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.databinding.VhSyncProgressSelectClassItemBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils

class SyncProgressClassesProgramViewHolder(
    val binding: VhSyncProgressSelectClassItemBinding,
    val mDataManager: DataManager,
    var clickListener: ClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(mEvent: Content.Event) {
        binding.tvName.text = mEvent.name ?: ""
        binding.tvId.text = "${mDataManager.getDict("id")} : ${mEvent.code}"

        binding.root.setColorStrokeGradientDrawableExt(2, R.color.color_stroke, R.color.white)
        // A missing content type becomes an empty code, which still goes to ContentUtils for a
        // colour.
        val contentCode = mEvent.content_type?.code ?: ""
        val color = ContentUtils.getContentColor(mDataManager, contentCode)
        binding.tvId.setTextColorExt(color)
        binding.tvId.setColorStrokeGradientDrawableExt(2, color)
        // INVISIBLE keeps the badge's space in the layout, so rows with and without a code line up
        // the same way.
        if (mEvent.code.isNullOrEmpty()) {
            binding.tvId.visibility = View.INVISIBLE
        } else {
            binding.tvId.visibility = View.VISIBLE
        }

        // A null capacity is passed as 0; EnrollUtils decides how capacity and count_transaction
        // are shown, including the unlimited layout.
        val capacity = mEvent.capacity ?: 0
        val enrolled = mEvent.count_transaction
        EnrollUtils.setCapacity(capacity, enrolled, mDataManager, binding.tvEnrolled, binding.layoutUnlimited, binding.tvUnlimited)

        val dateTimeStart = DateTimeUtils.isoDateTimeFormat(mEvent.datetime_start)
        val dateTimeEnd = DateTimeUtils.isoDateTimeFormat(mEvent.datetime_end)

        // The date shows if either end formats to a non-empty string, so a one-sided range still
        // appears. It is hidden with GONE only when both are empty.
        if (dateTimeStart.isNotEmpty() || dateTimeEnd.isNotEmpty()) {
            val date = DateTimeUtils.setDateCard(dateTimeStart, dateTimeEnd)
            binding.tvDate.text = date
            binding.tvDate.visibility = View.VISIBLE
        } else {
            binding.tvDate.visibility = View.GONE
        }

        val warningLabel = mEvent.warning_label
        // The label is a dictionary key, shown as "* " plus its translation. The text is cleared
        // in the other branch so a recycled row does not keep an old warning.
        if (!warningLabel.isNullOrEmpty()) {
            binding.tvWarning.text = "*" + " " + mDataManager.getDict(mEvent.warning_label)
        } else {
            binding.tvWarning.text = ""
        }


        // The listener is read at click time, and a null event id is reported as 0.
        binding.root.setOnClickListener {
            clickListener?.onSelectedClassesItemClicked(mEvent.id ?: 0)
        }
    }

    interface ClickListener {
        fun onSelectedClassesItemClicked(classesId: Int)
    }
}
