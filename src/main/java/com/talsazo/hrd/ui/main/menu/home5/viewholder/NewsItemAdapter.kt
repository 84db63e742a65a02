/*
 * Lists news items in one of two card layouts, chosen once per adapter by the constructor's type:
 * PIN gives the pinned layout and any other value the unpinned one. viewType is ignored, so
 * onCreateViewHolder and onBindViewHolder both branch on type and cast to the matching holder
 * class. As a result, every holder in one adapter has the same layout. Both holders fill an image,
 * a title and a date line in the same way and send taps on the card to the ClickListener. The date
 * line shows the full date for items more than seven whole days old and a relative count from the
 * dictionary otherwise.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.display
import com.talsazo.hrd.data.model.response.home5.HomeNews.News
import com.talsazo.hrd.databinding.VhNewsPinItemBinding
import com.talsazo.hrd.databinding.VhNewsUnpinItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import org.koin.java.KoinJavaComponent.inject
import java.util.concurrent.TimeUnit

class NewsItemAdapter(val type: Int, val clickListener: ClickListener) :
    ListAdapter<News, RecyclerView.ViewHolder>(NewsDiffCallback()) {
    private val dict: Dictionary by inject(Dictionary::class.java)

    /**
     * Values for the type argument; the code only tests for PIN, so UNPIN and any other value give
     * the unpinned layout.
     */
    companion object {
        const val UNPIN = 1
        const val PIN = 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(type == PIN){
            // The cast relies on onCreateViewHolder having built this class from the same type;
            // both read the same val, so they always agree within one adapter.
            val viewHolder = holder as NewsPinItemViewHolder
            viewHolder.bind(getItem(position))
        } else {
            val viewHolder = holder as NewsUnPinItemViewHolder
            viewHolder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if(type == PIN) {
                val binding = VhNewsPinItemBinding.inflate(inflater, parent, false)
                 NewsPinItemViewHolder(binding)
            } else {
                val binding = VhNewsUnpinItemBinding.inflate(inflater, parent, false)
                 NewsUnPinItemViewHolder(binding)
            }
    }

    interface ClickListener {
        fun onNewsUpdateListItemClicked(news: News)
    }

    /**
     * Binds the pinned layout: image, title, date line and tap handling.
     */
    inner class NewsPinItemViewHolder(
        val binding: VhNewsPinItemBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(news: News) {
            with(binding){
                imgPinnedNews.setImageCenterCrop(news.image)
                tvPinnedNewsTitle.text = news.name
                // Elapsed time is measured against the device clock at bind time, so the relative
                // text only changes when the item is bound again.
                val currentDate = System.currentTimeMillis()
                val publishDate = news.datetime_update.time
                val diff = currentDate - publishDate
                // Older than a week shows the full date, otherwise a relative "ago" text
                val newsDate = when{
                    // TimeUnit.convert truncates, so 7 days 23 hours counts as 7 and still gets
                    // relative text. Only 8 whole days or more shows the date. Any locale whose
                    // language is not "en" passes isThai = true.
                    TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 7 -> news.datetime_update.display("dd MMM yyyy, HH:mm",
                        isThai = root.resources.configuration.locale.language != "en")
                    // Each branch converts diff again. With a diff of 3 h 20 min (12,000,000 ms),
                    // DAYS gives 0 and this branch is skipped; HOURS then gives 3, so hr_ago_unit
                    // is formatted with 3.
                    TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) in 1..7 ->{
                        MessageFormatHelper.messageChoice(dict.getDict("day_ago_unit"),TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt())
                    }

                    TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS) in 1..23 -> {
                        MessageFormatHelper.messageChoice(dict.getDict("hr_ago_unit"),TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS).toInt())
                    }
                    // Reached only when less than one whole hour has passed, so the minute count
                    // here is 1 to 59.
                    TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) in 1..60 ->{
                        MessageFormatHelper.messageChoice(dict.getDict("min_ago_unit"),TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS).toInt())
                    }
                    else -> {
                        // Covers anything under one minute; for example, 45,000 ms gives 45
                        // seconds. A diff of zero or below, as for an update time later than the
                        // device clock, also lands here with that count.
                        MessageFormatHelper.messageChoice(dict.getDict("sec_ago_unit"),TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS).toInt())
                    }
                }
                tvPinnedNewsDate.text = newsDate
                root.setOnClickListener {
                    clickListener.onNewsUpdateListItemClicked( news)
                }
            }
        }
    }

    /**
     * Binds the unpinned layout; its binding exposes the same view ids as the pinned one, so the
     * body matches NewsPinItemViewHolder line for line.
     */
    inner class NewsUnPinItemViewHolder(
        val binding: VhNewsUnpinItemBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(news: News) {
            with(binding){
                imgPinnedNews.setImageCenterCrop(news.image)
                tvPinnedNewsTitle.text = news.name
                val currentDate = System.currentTimeMillis()
                val publishDate = news.datetime_update.time
                val diff = currentDate - publishDate
                // Older than a week shows the full date, otherwise a relative "ago" text
                val newsDate = when{
                    // Same truncation and locale test as in the pinned holder: 8 or more whole
                    // days formats datetime_update with the pattern, and isThai is true for any
                    // locale whose language is not English.
                    TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 7 -> news.datetime_update.display("dd MMM yyyy, HH:mm",
                        isThai = root.resources.configuration.locale.language != "en")
                    TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) in 1..7 ->{
                        MessageFormatHelper.messageChoice(dict.getDict("day_ago_unit"),TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt())
                    }

                    TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS) in 1..23 -> {
                        MessageFormatHelper.messageChoice(dict.getDict("hr_ago_unit"),TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS).toInt())
                    }
                    TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) in 1..60 ->{
                        MessageFormatHelper.messageChoice(dict.getDict("min_ago_unit"),TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS).toInt())
                    }
                    else -> {
                        MessageFormatHelper.messageChoice(dict.getDict("sec_ago_unit"),TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS).toInt())
                    }
                }
                tvPinnedNewsDate.text = newsDate
                // Reset on every bind so a recycled card reports the news item it now shows.
                root.setOnClickListener {
                    clickListener.onNewsUpdateListItemClicked( news)
                }
            }
        }
    }
}
