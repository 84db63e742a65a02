/*
 * Binds one news update into the first-item layout of the news list and passes taps on the row to
 * the adapter's click listener. The update's date string is parsed by DateTimeUtils and shown as a
 * relative time worded through the injected Dictionary. Read state picks both the unread marker
 * and the title font. from inflates the binding without attaching it to the parent, so
 * RecyclerView adds the view itself.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.viewholder

import dictionary.Dictionary
import app.config.ConfigStore
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.databinding.VhNewsUpdateItemFirstBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListAdapter
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewsUpdateListItemFirstViewHolder(private val binding: VhNewsUpdateItemFirstBinding, private val clickListener: NewsUpdateListAdapter.ClickListener?) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    fun bind(mNewsUpdate: NewsUpdate) {
        val mNewsUpdateDate = DateTimeUtils.isoDateTimeFormat(mNewsUpdate.datetime_update)
        binding.tvName.text = mNewsUpdate.name
        binding.tvDate.text = DateTimeUtils.getTimeAgo(dict, mNewsUpdateDate)
        binding.imgItem.setImageCenterCrop(mNewsUpdate.image)
        binding.tvDesc.text = mNewsUpdate.short_desc ?: ""
        // Both branches set the marker visibility and the title typeface, so a recycled holder
        // never keeps the previous item's read styling.
        if (mNewsUpdate.is_read) {
            binding.iconNotRead.visibility = GONE
            binding.tvName.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.noto_sans_thai_regular)
        }
        else {
            // The marker's text colour comes from ConfigStore on every bind, so a changed primary
            // colour shows the next time a row is bound.
            binding.iconNotRead.setTextColorExt(pref.getGlobalColorPrimary())
            binding.iconNotRead.visibility = VISIBLE
            binding.tvName.typeface =
                ResourcesCompat.getFont(itemView.context, R.font.noto_sans_thai_light)
        }

        // The listener is set again on each bind and captures this bind's item, so a click reports
        // the item now shown; with a null listener the click does nothing.
        binding.root.setOnClickListener { clickListener?.onNewsUpdateListItemClicked(mNewsUpdate) }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            listener: NewsUpdateListAdapter.ClickListener?
        ): NewsUpdateListItemFirstViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhNewsUpdateItemFirstBinding.inflate(layoutInflater, parent, false)
            return NewsUpdateListItemFirstViewHolder(binding, listener)
        }
    }

}
