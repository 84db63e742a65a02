/*
 * Shows a second block of details for one Live: capacity, duration, start date and material count.
 * Each value sits in its own icon-and-text slot, and every icon is tinted with on_surface_default.
 * setView runs only from init, so the holder only ever shows the Live given at construction.
 * Dictionary and DataManager are resolved lazily from Koin, and DataManager is passed to
 * LabelUtils to format the duration.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.VhDetailInfomation2Binding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class Information2ViewHolder(
    private val binding: VhDetailInfomation2Binding,
    private val mLive: Live
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dict: Dictionary by inject()
    /**
     * Used only as an argument to LabelUtils.formatTimeHsMs for the duration label.
     */
    private val dataManager: DataManager by inject()

    init {
        setView()
    }

    fun setView() {
        val timeStart = DateTimeUtils.isoDateTimeFormat(mLive.datetime_start)

        binding.layoutPeople.ic.setImageDrawableExt(R.drawable.ic_people)
        binding.layoutPeople.ic.setImageTintListResExt(R.color.on_surface_default)
        binding.layoutPeople.tv.text =
            if (mLive.capacity == 0) dict.getDict("unlimited") else mLive.capacity.toString()

        binding.layoutTime2.ic.setImageDrawableExt(R.drawable.ic_timer)
        binding.layoutTime2.ic.setImageTintListResExt(R.color.on_surface_default)
        // A null duration makes the let return null, so the text becomes null and the slot shows
        // blank.
        binding.layoutTime2.tv.text = mLive.duration?.let {
            LabelUtils().formatTimeHsMs(it.toInt(), dataManager)
        }

        binding.layoutDate2.ic.setImageDrawableExt(R.drawable.ic_date)
        binding.layoutDate2.ic.setImageTintListResExt(R.color.on_surface_default)
        binding.layoutDate2.tv.text = DateTimeUtils.convertDateFormatToDate(timeStart)

        binding.layoutMaterial.ic.setImageDrawableExt(R.drawable.ic_document_list)
        binding.layoutMaterial.ic.setImageTintListResExt(R.color.on_surface_default)
        binding.layoutMaterial.tv.text =
            String.format("%s %s", mLive.count_material.toString(), dict.getDict("material"))
    }

    companion object {
        fun from(parent: ViewGroup, mLive: Live): Information2ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated unattached, since RecyclerView adds the item view to the parent itself.
            val binding = VhDetailInfomation2Binding.inflate(layoutInflater, parent, false)

            return Information2ViewHolder(binding, mLive)
        }
    }
}
