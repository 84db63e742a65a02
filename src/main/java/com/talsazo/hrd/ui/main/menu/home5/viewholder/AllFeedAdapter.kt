/*
 * Shows feed cards in a RecyclerView, using AllFeedDiffCallback through ListAdapter to update only
 * the changed rows. onCreateViewHolder inflates a card binding, and onBindViewHolder passes the
 * item at that position to ViewHolder.bind. bind sets the image and title, then runs one handler
 * per card part; each handler shows, fills or hides its views based mainly on the content type
 * code. The lazily injected dictionary and config store are shared by all holders.
 * handleQuestionChecklistDatePublish reads text that handleContentType and handleCategory have
 * already set, so those two must run before it.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.AllFeedItem
import com.talsazo.hrd.databinding.VhHome5AllFeedBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageUrl
import com.talsazo.hrd.helper.MessageFormatHelper
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ContentConfig
import dictionary.Dictionary
import org.koin.java.KoinJavaComponent.inject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class AllFeedAdapter(
    private var clickListener: ClickListener,
) : ListAdapter<AllFeedItem, AllFeedAdapter.ViewHolder>(
    AllFeedDiffCallback()
) {

    /**
     * Resolved through Koin on first access, then reused; it turns keys such as "questions" or
     * content codes into display labels.
     */
    private val dict: Dictionary by inject(Dictionary::class.java)
    private val pref: ConfigStore by inject(ConfigStore::class.java)


    inner class ViewHolder(val binding: VhHome5AllFeedBinding) : RecyclerView.ViewHolder(binding.root) {

        // The category and its leading dot are shown or hidden together, so the dot never appears
        // without a category.
        private fun handleCategory(item: AllFeedItem) {
            binding.run {
                if (item.category?.name?.isNotEmpty() == true) {
                    tvDot.visibility = View.VISIBLE
                    tvCategory.text = item.category.name
                    tvCategory.visibility = View.VISIBLE
                } else {
                    tvDot.visibility = View.GONE
                    tvCategory.visibility = View.GONE
                }
            }
        }

        private fun handleContentType(item: AllFeedItem) {
            binding.run {
                if (item.content_type != null) {
                    // Surveys look up their label by item.type (falling back to the code), while
                    // every other type uses external_code as the dictionary key.
                    if (item.content_type.code == "survey.survey") {
                        tvContentType.text = dict.getDict(item.type ?: item.content_type.code)
                    } else {
                        tvContentType.text = dict.getDict(item.content_type.external_code)
                    }
                    tvContentType.visibility = View.VISIBLE
                    // A missing numeric type defaults to 1 before it and the code pick the icon.
                    val type = item.content_type.type?.toInt() ?: 1
                    val contentImage = ContentTypeHelper.getContentIcon(item.content_type.code, type)
                    imgContentType.setImageDrawableExt(contentImage)
                    imgContentType.visibility = View.VISIBLE
                } else {
                    tvContentType.visibility = View.GONE
                    imgContentType.visibility = View.GONE
                }
            }
        }

        private fun handlePoint(item: AllFeedItem) {
            binding.run {
                // A point value of 0 is treated like no value, so the badge is hidden.
                if (item.point != null && item.point != 0) {
                    if (listOf("course.course", "exam.exam", "live.live", "event.event").contains(item.content_type.code) ||
                        ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(item.content_type?.code) ) {
                        // "%,d" groups digits using the default locale, e.g. 12500 becomes
                        // "12,500" in an English locale.
                        tvPoint.text = "%,d".format(item.point)
                        layoutPoint.visibility = View.VISIBLE
                    } else {
                        layoutPoint.visibility = View.GONE
                    }

                } else {
                    layoutPoint.visibility = View.GONE
                }
            }
        }

        private fun handleRatingReview(item: AllFeedItem) {
            binding.run {
                if (item.rating != null) {
                    if (item.content_type.code == "course.course") {
                        // Counts of 1000 or more are shortened to thousands with one decimal, e.g.
                        // 1530.0 becomes "1.5k"; smaller counts are truncated, e.g. 999.9 becomes
                        // "999", giving a label like "4.5 ( 1.5k )".
                        val reviewCount = if((item.review ?: 0.0) >= 1000.0){
                            "%.1f".format((item.review ?: 0.0)/1000) + "k"
                        }else{
                            (item.review?.toInt() ?: 0).toString()
                        }
                        tvRatingReview.text = item.rating.toString() + " ( $reviewCount )"
                        tvRatingReview.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the rating's space in the layout, so
                        // nearby views do not shift between cards.
                        tvRatingReview.visibility = View.INVISIBLE
                    }
                } else {
                    tvRatingReview.visibility = View.INVISIBLE
                }
            }
        }

        // The regular price and the discount price are checked separately against the same content
        // types, so either one can appear without the other.
        private fun handlePrice(item: AllFeedItem) {
            binding.run {
                if (item.price != null) {
                    if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(item.content_type.code) ||
                        listOf("live.live", "course.course").contains(item.content_type?.code)
                    ) {
                        tvPrice.text = "฿" + "%,d".format(item.price)
                        layoutPrice.visibility = View.VISIBLE
                    } else {
                        layoutPrice.visibility = View.GONE
                    }
                } else {
                    layoutPrice.visibility = View.GONE
                }

                if (item.price_discount != null) {
                    if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(item.content_type.code) ||
                        listOf("live.live", "course.course").contains(item.content_type?.code ?: null)
                    ) {
                        // The strike-through flag is combined with or, so any paint flags already
                        // set on the view are kept.
                        tvDiscountPrice.paintFlags = tvDiscountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        tvDiscountPrice.text = "฿" + "%,d".format(item.price_discount)
                        tvDiscountPrice.visibility = View.VISIBLE
                    } else {
                        tvDiscountPrice.visibility = View.GONE
                    }
                } else {
                    tvDiscountPrice.visibility = View.GONE
                }
            }
        }

        private fun handleDate(item: AllFeedItem) {
            binding.run {
                // The date badge uses the start time and falls back to the end time when the start
                // is missing.
                if (item.datetime_start != null || item.datetime_end != null) {
                    if (listOf("event.event","live.live","content_program.contentprogram","event_program.eventprogram").contains(item.content_type?.code)) {
                        // The "d MMM" output is split on its space into day and month, e.g. "5
                        // Mar" gives "5" and "Mar" in an English locale.
                        val sdf = SimpleDateFormat("d MMM", Locale.getDefault())
                        val date = item.datetime_start?.toDate() ?: item.datetime_end?.toDate()
                        val dateStr = sdf.format(date)
                        tvDate.text = dateStr.split(" ").first()
                        tvMonth.text = dateStr.split(" ").last()
                        layoutDate.visibility = View.VISIBLE
                        val pinkColor = pref.getSemanticColor(SemanticColor.PINK)
                        // The configured pink is a color string; Color.parseColor throws
                        // IllegalArgumentException if it cannot parse it.
                        layoutDate.backgroundTintList = ColorStateList.valueOf(Color.parseColor(pinkColor))
                    }else{
                        layoutDate.visibility = View.INVISIBLE
                    }
                } else {
                    layoutDate.visibility = View.INVISIBLE
                }
            }
        }

        // Events show their class program name, event programs show a pluralised class count (a
        // null count counts as 0), and all other types hide the row.
        private fun handleClass(item: AllFeedItem) {
            binding.run {
                val contentType = item.content_type.code
                when (contentType) {
                    "event.event" -> {
                        tvCount.text = item.class_program?.name
                        layoutClass.visibility = View.VISIBLE
                    }

                    "event_program.eventprogram" -> {
                        tvCount.text = MessageFormatHelper.messageChoice(dict.getDict("class_unit"), item.count_content ?: 0)
                        layoutClass.visibility = View.VISIBLE
                    }

                    else -> layoutClass.visibility = View.GONE
                }
            }
        }

        private fun handleContentProvider(item: AllFeedItem) {
            binding.run {
                if (item.content_provider != null) {
                    tvContentProvider.text = item.content_provider.name
                    // If the provider image fails to load, Glide shows the default provider icon
                    // instead.
                    Glide.with(root.context)
                        .load(item.content_provider.image)
                        .error(R.drawable.ic_content_provider)
                        .into(ivContentProvider)
                    layoutContentProvider.visibility = View.VISIBLE
                } else {
                    layoutContentProvider.visibility = View.GONE
                }
            }
        }

        private fun handleQuestionChecklistDatePublish(item: AllFeedItem) {
            binding.run {
                // Only the first matching branch runs: a question count wins over the update age,
                // which wins over the activity checklist count.
                when {
                    item.count_question != null -> {
                        tvThird.text = MessageFormatHelper.messageChoice(dict.getDict("questions"), item.count_question)
                        tvThird.visibility = View.VISIBLE
                        tvDot2.visibility = View.VISIBLE
                    }

                    item.datetime_update?.toDate() != null && ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(item.content_type.code) -> {
                        val currentMillis = System.currentTimeMillis()
                        // The age is measured against the device clock; e.g. an update 90 minutes
                        // ago gives 0 days and 1 hour, so the hour label is used.
                        val subtractMillis = currentMillis - (item.datetime_update?.toDate()!!.time)
                        val text = when {
                            TimeUnit.DAYS.convert(subtractMillis, TimeUnit.MILLISECONDS) >= 1 -> {
                                val day = TimeUnit.DAYS.convert(subtractMillis, TimeUnit.MILLISECONDS)
                                MessageFormatHelper.messageChoice(dict.getDict("day_ago_unit"), day.toInt())
                            }

                            TimeUnit.HOURS.convert(subtractMillis, TimeUnit.MILLISECONDS) in 1..23 -> {
                                val hour = TimeUnit.HOURS.convert(subtractMillis, TimeUnit.MILLISECONDS)
                                MessageFormatHelper.messageChoice(dict.getDict("hr_ago_unit"), hour.toInt())
                            }

                            // This branch is reached only when the age is under one hour, so 1..59
                            // minutes in practice; a future update time gives a negative
                            // difference and ends in the seconds branch.
                            TimeUnit.MINUTES.convert(subtractMillis, TimeUnit.MILLISECONDS) in 1..60 -> {
                                val mins = TimeUnit.MINUTES.convert(subtractMillis, TimeUnit.MILLISECONDS)
                                MessageFormatHelper.messageChoice(dict.getDict("min_ago_unit"), mins.toInt())
                            }

                            else -> {
                                val seconds = TimeUnit.SECONDS.convert(subtractMillis, TimeUnit.MILLISECONDS)
                                MessageFormatHelper.messageChoice(dict.getDict("sec_ago_unit"), seconds.toInt())
                            }
                        }
                        tvThird.text = text
                        tvThird.visibility = View.VISIBLE
                        tvDot2.visibility = View.VISIBLE
                    }

                    item.checklist != null && item.content_type.code == "activity.activity" -> {
                        tvThird.text = MessageFormatHelper.messageChoice(dict.getDict("checklist_unit"), item.checklist)
                        tvThird.visibility = View.VISIBLE
                        tvDot2.visibility = View.VISIBLE
                    }

                    else -> {
                        // The text is cleared as well as hidden because the shortening check below
                        // tests tvThird.text, not its visibility.
                        tvThird.text = ""
                        tvThird.visibility = View.GONE
                        tvDot2.visibility = View.GONE
                    }
                }

                // Shorten the category when it has to share the row with the third label
                if (tvCategory.text.isNotEmpty() && tvThird.text.isNotEmpty()) {
                    val textCategory = tvCategory.text

                    // A content type label of 6 characters or fewer leaves room for 10 category
                    // characters, otherwise only 5, e.g. "Leadership Skills" next to "Course"
                    // becomes "Leadership...".
                    if (tvContentType.text.length <= 6) {
                        if (textCategory.length > 10) {
                            tvCategory.text = "${textCategory.take(10)}..."
                        }
                    } else if (textCategory.length > 5){
                        tvCategory.text = "${textCategory.take(5)}..."
                    }
                } else if (tvCategory.text.isNotEmpty()) {
                    // With no third label, the full category name is restored under a
                    // 100-character limit.
                    tvCategory.filters = arrayOf(InputFilter.LengthFilter(100))
                    tvCategory.text = item.category?.name ?: null
                }
            }
        }

        fun bind(item: AllFeedItem) {
            binding.run {
                imgPicture.setImageUrl(item.image)
                tvTitle.text = item.name
                handleContentType(item)
                handleCategory(item)
                handleQuestionChecklistDatePublish(item)
                handleContentProvider(item)
                handlePrice(item)
                handlePoint(item)
                handleRatingReview(item)
                handleClass(item)
                handleDate(item)
                // The listener is set again on every bind, so each click reports the item
                // currently shown rather than one from an earlier binding.
                root.setOnClickListener {
                    clickListener.onAllFeedItemClickListener(item, "section_card_allfeed_btn")
                }
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns the item from the list most recently submitted to the ListAdapter.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = VhHome5AllFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    interface ClickListener {
        /**
         * analyticValue defaults to null, but this adapter always passes
         * "section_card_allfeed_btn".
         */
        fun onAllFeedItemClickListener(item: AllFeedItem, analyticValue: String? = null)
    }
}
