/*
 * Binds a Classes item into a compact home card without a description. bind hides the price,
 * second info row, status, date and info-type views, then fills the image, names, type badge,
 * category, provider and location. The date badge is shown again only when a start time exists.
 * The filter string given to the factory decides whether the type icon shows an activity or a
 * program. Clicks are forwarded to HomeClassesAdapter's ClickListener.
 */
package com.talsazo.hrd.ui.main.content.main.classes.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.ViewCardNewHomeNoDescriptionBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.ui.main.menu.home.viewholder.classes.HomeClassesAdapter
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.MaterialUtils

class NewClassesHalfViewHolder(
    val binding: ViewCardNewHomeNoDescriptionBinding, val mDataManager: DataManager,
    val filter: String
    ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(mClasses: Classes, clickListener: HomeClassesAdapter.ClickListener) {

        val date = DateTimeUtils.isoDateTimeFormat(mClasses.datetime_start)

        binding.apply {

            // These sections start hidden on every bind. Of them, only layoutDate can be made
            // visible again further down.
            layoutPrice.root.visibility = View.GONE
            viewLine2.visibility = View.GONE
            layoutInfo2.visibility = View.GONE
            tvStatus.visibility = View.GONE
            layoutDate.visibility = View.GONE
            layoutItemInfoType.tvInfoType.visibility = View.GONE

            imgItem.setImageCenterCrop(mClasses.image)
            tvName.text = mClasses.event_program?.name ?: ""
            tvBatch.text = mClasses.name ?: ""
            MaterialUtils.setTextViewStatus(
                itemView.context,
                mDataManager,
                tvStatus,
                mClasses.label
            )

            val map : HashMap<String, String> = HashMap()
            val arrayFilter : ArrayList<String> = ArrayList()

            // Parses a query-like filter such as "a=b&c=d" into the keys a and c with the values b
            // and d. A part without "=" becomes its own key and value, and a repeated key keeps
            // its last value.
            if (filter.isNotEmpty()) {
                if (filter.split("&").isNotEmpty()) {
                    arrayFilter.addAll(filter.split("&"))
                } else {
                    arrayFilter.add(filter)
                }
                for (i in 0 until arrayFilter.size) {

                    val key = arrayFilter[i].split("=").first()
                    map[key] = arrayFilter[i].split("=").last()

                }
            }

            // This is a substring test, so "tag_type=event" anywhere in the filter selects the
            // activity icon.
            if (filter.contains("tag_type=event")) {
                binding.layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_activity)
            } else {
                binding.layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_program)
            }
            // Color.parseColor throws IllegalArgumentException if contentEventColor is not a valid
            // color string.
            layoutType.icTypeLayoutType.setColorFilter(Color.parseColor(mDataManager.contentEventColor))
            layoutType.tvTypeLayoutType.setTextColorExt(mDataManager.contentEventColor)

            // Both branches force content_type.code, so a Classes without a content type code
            // throws here. When a category name is present it is shown next to the type label, and
            // otherwise it is hidden.
            if (!mClasses.category?.name.isNullOrBlank()) {
                layoutType.tvTypeLayoutType.text =
                    String.format("%s", mDataManager.getDict(mClasses.content_type?.code!!))
                layoutType.tvCategoryLayoutType.visibility = View.VISIBLE
                layoutType.tvCategoryLayoutType.text =
                    LabelUtils().formatCategoryName(mClasses.category?.name)
            } else {
                layoutType.tvCategoryLayoutType.visibility = View.GONE
                layoutType.tvTypeLayoutType.text =
                    mDataManager.getDict(mClasses.content_type?.code!!)
            }

            // A null provider leaves the provider name empty, because the text is set to null.
            imgProvider.setImageCenterCrop(mClasses.provider?.image)
            tvProviderName.text = mClasses.provider?.name

            layoutInsideInfo1.icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_provider)

            layoutInsideInfo1.tvInfoLayoutInfo.text =
                LabelUtils().formatLocation(mClasses.room, mClasses.location)

            // When there is no start time the date badge stays GONE. When there is one, it shows
            // the day and month parsed above, tinted with the primary color.
            if (!mClasses.datetime_start.isNullOrEmpty()) {
                layoutDate.visibility = View.VISIBLE
                tvDate.text = DateTimeUtils.convertDateFormatToDay(date)
                tvMonth.text = DateTimeUtils.convertDateFormatToMonth(date)
                layoutDate.setBackgroundTintListExt(mDataManager.primaryColor)
            }
            itemView.setOnClickListener {
                clickListener.onClassesItemClicked(mClasses)
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup, mDataManager: DataManager,
            filter: String
        ): NewClassesHalfViewHolder {
            val layoutInflator = LayoutInflater.from(parent.context)
            val binding = ViewCardNewHomeNoDescriptionBinding.inflate(layoutInflator, parent, false)
            // The filter is kept on the holder so that every bind reads the same value.
            return NewClassesHalfViewHolder(binding, mDataManager, filter)
        }
    }
}
