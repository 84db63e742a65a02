/*
 * Fills one live-session detail row once, at construction, from the single Live passed in. It
 * shows the start date, a rerun badge when the status is 5, the start–end time range and the view
 * count, and it hides the fourth info slot. Both timestamps first go through
 * DateTimeUtils.isoDateTimeFormat, and that result feeds the date and time converters. Labels come
 * from the injected Dictionary, so Koin must have it registered before the holder is built through
 * from.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.VhDetailInfomation1Binding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class Information1ViewHolder(
    private val binding: VhDetailInfomation1Binding,
    private val mLive: Live
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, which happens inside setView during init.
     */
    private val dict: Dictionary by inject()

    init {
        setView()
    }

    fun setView() {
        // Start and end go through the same conversion, so the date and both times below come from
        // matching values.
        val timeStart = DateTimeUtils.isoDateTimeFormat(mLive.datetime_start)
        val timeEnd = DateTimeUtils.isoDateTimeFormat(mLive.datetime_end)

        binding.layout1.root.visibility = View.VISIBLE
        binding.layout1.ic.setImageDrawableExt(R.drawable.ic_date)
        binding.layout1.tv.text = DateTimeUtils.convertDateFormatToDate(timeStart)

        // Status =5 : phát lại
        if (mLive.status == 5) {
            binding.layout1.tvInfoType.visibility = View.VISIBLE
            binding.layout1.tvInfoType.text = dict.getDict("rerun")
            binding.layout1.tvInfoType.setBackgroundTintListExt(R.color.surface_disabled)
        }

        binding.layout2.root.visibility = View.VISIBLE
        binding.layout2.ic.setImageDrawableExt(R.drawable.ic_time)
        binding.layout2.tv.text = String.format(
            "%s - %s",
            DateTimeUtils.convertDateFormatToTime(timeStart),
            DateTimeUtils.convertDateFormatToTime(timeEnd)
        )

        binding.layout3.root.visibility = View.VISIBLE
        binding.layout3.ic.setImageDrawableExt(R.drawable.ic_view)
        // For example, a count_view of 1200 prints "1200" followed by the word the helper picks
        // from the "views" entry for that count.
        binding.layout3.tv.text =
            String.format("%s %s", "${mLive.count_view}", MessageFormatHelper.messageChoiceNoShowNumber(
                dict.getDict("views"), mLive.count_view))

        binding.layout4.root.visibility = View.GONE
    }

    companion object {
        fun from(parent: ViewGroup, mLive: Live): Information1ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = VhDetailInfomation1Binding.inflate(layoutInflater, parent, false)

            return Information1ViewHolder(binding, mLive)
        }
    }
}
