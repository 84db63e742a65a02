/*
 * Fills one news card with a news item and opens its detail screen on tap. The from factory
 * inflates the card, and bind is then called for each item shown. bind sets the image
 * center-cropped and the name, and builds a relative-time label by parsing the item's update
 * timestamp and passing it, with the injected Dictionary, to DateTimeUtils.getTimeAgo.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.databinding.ViewCardNewsUpdateBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.talsazo.hrd.util.DateTimeUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeNewsUpdateItemViewHolder(private val binding: ViewCardNewsUpdateBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    companion object {

        /**
         * The parent supplies only the context; the card is inflated without being given a parent
         * view.
         */
        fun from(parent: ViewGroup): HomeNewsUpdateItemViewHolder {
            return HomeNewsUpdateItemViewHolder(
                ViewCardNewsUpdateBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
        }
    }

    /**
     * Resolved lazily from Koin, so the lookup happens on the first bind rather than when the
     * holder is built.
     */
    private val dict by inject<Dictionary>()

    fun bind(mActivity: Activity, mNewsUpdate: NewsUpdate) {
        // The raw timestamp is converted by isoDateTimeFormat before getTimeAgo receives it.
        val mDatetimePost = DateTimeUtils.isoDateTimeFormat(mNewsUpdate.datetime_update)
        binding.apply {
            imgNewsUpdate.setImageCenterCrop(mNewsUpdate.image)
            tvDate.text = DateTimeUtils.getTimeAgo(dict, mDatetimePost)
            tvName.text = mNewsUpdate.name
            // The listener is replaced on every bind, so a recycled holder opens the item it
            // currently shows; a null id is sent as 0.
            itemView.setOnClickListener {
                NewsUpdateDetailActivity.startActivity(
                    mActivity,
                    mNewsUpdate.id ?: 0
                )
            }
        }

    }


}
