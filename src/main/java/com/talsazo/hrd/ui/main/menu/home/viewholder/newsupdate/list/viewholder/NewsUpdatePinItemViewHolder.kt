/*
 * Binds a pinned news update into a compact card showing the name, a relative time and a
 * center-cropped image. The relative time is computed from the ISO-formatted update timestamp
 * using dictionary words. Tapping the card passes the item to the optional listener. Unlike the
 * list row, the card shows no description or read state, and from() inflates it under the parent
 * without attaching it.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.databinding.VhNewsUpdateItemPinItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListAdapter
import com.talsazo.hrd.util.DateTimeUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewsUpdatePinItemViewHolder(
    private val binding: VhNewsUpdateItemPinItemBinding,
    private val listener: NewsUpdateListAdapter.ClickListener?
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin's inject is lazy, so the dictionary is resolved on the first bind rather than at
     * construction.
     */
    private val dict by inject<Dictionary>()
    fun bind(mPin: NewsUpdate) {
        binding.apply {
            val datetime_update =
                DateTimeUtils.isoDateTimeFormat(
                    mPin.datetime_update)
            // A null name falls back to empty text so a recycled card does not keep the previous
            // item's name.
            tvName.text =  mPin.name ?:""
            tvDate.text = DateTimeUtils.getTimeAgo(dict, datetime_update)
            imgItemPin.setImageCenterCrop(mPin.image)
            // Replaced on every bind so the tap reports the current item; a null listener makes
            // the tap a no-op.
            root.setOnClickListener {
                listener?.onNewsUpdateListItemClicked(mPin)
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup, listener: NewsUpdateListAdapter.ClickListener?): NewsUpdatePinItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the card itself.
            val binding = VhNewsUpdateItemPinItemBinding.inflate(layoutInflater, parent, false)
            return NewsUpdatePinItemViewHolder(binding, listener)
        }
    }
}
