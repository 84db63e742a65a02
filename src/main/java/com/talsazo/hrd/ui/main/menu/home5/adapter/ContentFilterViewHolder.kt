/*
 * Binds one feed item from the home feed into a card row. bind sets the row height, then calls the
 * setUp helpers in a fixed order, and each one fills and shows or hides its own part of the
 * layout. The helpers share only the binding's views. setUpQuestionChecklistDatePublish reads the
 * texts that setupContentType and setUpCategory wrote earlier in the same bind. Dictionary and
 * ConfigStore come from Koin and supply the localized labels and the date badge colour.
 */
package com.talsazo.hrd.ui.main.menu.home5.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ContentConfig
import dictionary.Dictionary
import com.bumptech.glide.Glide
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.AllFeedItem
import com.talsazo.hrd.data.model.response.home5.BaseHomeModel
import com.talsazo.hrd.data.model.response.home5.ContentType
import com.talsazo.hrd.databinding.VhHome5AllFeedBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageUrl
import com.talsazo.hrd.helper.MessageFormatHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Locale

class ContentFilterViewHolder(private val binding: VhHome5AllFeedBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Resolved lazily through Koin on first use. It supplies the localized labels, including the
     * plural-aware unit patterns that MessageFormatHelper.messageChoice fills.
     */
    private val dictionary by inject<Dictionary>()
    private val configStore by inject<ConfigStore>()

    private fun setUpCategory(data: BaseHomeModel?) = with(binding) {
        // A null category and an empty name both hide the category and its separator dot.
        if (data?.name.isNullOrEmpty()) {
            tvDot.isVisible = false
            tvCategory.isVisible = false
        } else {
            tvDot.isVisible = true
            tvCategory.text = data?.name
            tvCategory.isVisible = true
        }
    }

    private fun setUpClass(item: AllFeedItem) = with(binding) {
        // Only event and event-program items show the class row, and only when the label it gets
        // is non-empty. Events show the program name, and event programs show a pluralized count
        // of their content.
        if (item.content_type.code == "event.event") {
            tvCount.text = item.class_program?.name
            layoutClass.isVisible = tvCount.text.isNotEmpty()
            imgClass.setImageDrawableExt(ContentTypeHelper.getContentIcon(item.class_program?.code ?: ""))
        } else if (item.content_type.code == "event_program.eventprogram") {
            // A null count_content is formatted as 0, so the dictionary's zero form is used.
            tvCount.text = MessageFormatHelper.messageChoice( dictionary.getDict("class_unit"), item.count_content ?: 0)
            imgClass.setImageDrawableExt(ContentTypeHelper.getContentIcon(item.class_program?.code ?: ""))
            layoutClass.isVisible = tvCount.text.isNotEmpty()
        } else {
            layoutClass.isVisible = false
        }
    }

    private fun setUpContentProvider(data: BaseHomeModel?) = with(binding) {
        if (data != null) {
            tvContentProvider.text = data.name
            Glide.with(itemView.context)
                .load(data.image)
                .error(R.drawable.ic_placeholder)
                .into(ivContentProvider)
            layoutContentProvider.isVisible = true
        } else {
            layoutContentProvider.isVisible = false
        }
    }

    private fun setUpPoint(item : AllFeedItem) = with(binding) {
        // The point badge needs a non-zero point and a content code from the fixed list or the
        // learning-material group. For example, 12345 shows as "12,345" because %,d adds the
        // default locale's grouping separator.
        if (item.point != null && item.point != 0 &&
            (listOf("course.course", "exam.exam", "live.live", "event.event", "learning_path.learningpath", "activity.activity").contains(item.content_type.code) ||
                    ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(item.content_type.code))
        ) {
            tvPoint.text = String.format("%,d", item.point)
            layoutPoint.isVisible = true
        }
        else layoutPoint.isVisible = false
    }

    private fun setUpPrice(data : AllFeedItem) = with(binding) {
        // The price is shown only when it is non-zero and the item is a learning material, a live
        // or a course. A price of 0 or null hides it.
        if (data.price != null && data.price != 0) {
            if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(data.content_type.code) ||
                listOf("live.live", "course.course").contains(data.content_type?.code)
            ) {
                tvPrice.text = "฿${String.format("%,d", data.price)}"
                layoutPrice.isVisible = true
            } else {
                layoutPrice.isVisible = false
            }
        } else {
            layoutPrice.isVisible = false
        }
        // The struck-through second price is checked on its own, so it can show even when the main
        // price is hidden.
        if(data.price_discount != null) {
            if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(data.content_type.code) ||
                listOf("live.live", "course.course").contains(data.content_type?.code)) {
                tvDiscountPrice.paintFlags = (tvDiscountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                tvDiscountPrice.text = "฿${String.format("%,d", data.price_discount)}"
                tvDiscountPrice.isVisible = true
            } else
                tvDiscountPrice.isVisible = false
        } else
            tvDiscountPrice.isVisible = false
    }

    private fun setUpQuestionChecklistDatePublish(item : AllFeedItem) = with(binding) {
        // A question count takes priority over a checklist count, and a checklist is used only for
        // activity items.
        if (item.count_question != null) {
            tvThird.text = MessageFormatHelper.messageChoice(dictionary.getDict("questions"), item.count_question)
            tvThird.isVisible = true
            tvDot2.isVisible = true
        } else if (item.checklist != null && item.content_type.code == "activity.activity") {
            tvThird.text =  MessageFormatHelper.messageChoice(dictionary.getDict("checklist_unit"), item.checklist)
            tvThird.isVisible = true
            tvDot2.isVisible = true
        } else {
            tvThird.text = ""
            tvThird.isVisible = false
            tvDot2.isVisible = false
        }
        // Shorten the category when it shares the row with the third label
        if (tvCategory.text.isNotEmpty() && tvThird.text.isNotEmpty()) {
            val categoryText = tvCategory.text
            val limit = if (binding.tvContentType.text.length > 6) 5 else 10
            if (categoryText.length > limit) {
                tvCategory.text = categoryText.take(limit).toString() + "..."
            }
        } else if (tvCategory.text.isNotEmpty()) {
            // With no third label, the full category name is written again behind a 100-character
            // input filter.
            tvCategory.filters = arrayOf(InputFilter.LengthFilter(100))
            tvCategory.text = item.category?.name
        }
    }

    private fun setUpRatingReview(data: AllFeedItem)  = with(binding){
        if (data.rating != null && data.content_type.code == "course.course") {
            // Reviews of 1000 or more are shown in thousands with one decimal, so 1500.0 becomes
            // "1.5k" and 999.0 becomes "999". The row reads like "4.5 ( 1.5k )".
            val reviewCount = if ((data.review ?: 0.0) >= 1000.0) "${String.format("%.1f", (data.review ?: 0.0) / 1000.0)}k" else (data.review ?: 0.0).toInt().toString()
            tvRatingReview.text = "${data.rating} ( $reviewCount )"
            tvRatingReview.isVisible = true
        } else {
            tvRatingReview.isVisible = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupContentType(contentType: ContentType?) = with(binding) {
        if (contentType != null) {
            // Surveys take their dictionary key from type, falling back to code. Other types map
            // external_code through ContentTypeHelper to get the key.
            if (contentType.code == "survey.survey") {
                tvContentType.text = dictionary.getDict(contentType.type ?: contentType.code)
            } else {
                tvContentType.text = dictionary.getDict(ContentTypeHelper.contentTypeToCoxContentDictAndAll(contentType.external_code))
            }
            // The icon variant comes from type read as an Int, and it is 1 when type is null.
            val icon = ContentTypeHelper.getContentIcon(contentType.code, contentType.type?.toInt() ?: 1)
            tvContentType.isVisible = true
            imgContentType.setImageDrawableExt(icon)
            imgContentType.isVisible = true
        } else {
            tvContentType.isVisible = false
            imgContentType.isVisible = false
        }
    }

    private fun setupDate(data: AllFeedItem) = with(binding) {
        // Only event, live and program items with a start or end time show the date badge. The
        // start time is used when present, otherwise the end time.
        if ((data.datetime_start != null || data.datetime_end != null) && listOf("event.event", "live.live", "content_program.contentprogram", "event_program.eventprogram").contains(data.content_type.code)) {
            val dateStart = data.datetime_start?.toDate() ?: data.datetime_end?.toDate()
            val formattedDate = dateStart?.let {
                // "d MMM" gives text such as "5 Mar", which is split on the space into the day
                // ("5") and the month ("Mar") labels.
                SimpleDateFormat("d MMM", Locale.getDefault()).format(it)
            }
            tvDate.text = formattedDate?.split(" ")?.first()
            tvMonth.text = formattedDate?.split(" ")?.last()
            layoutDate.isVisible = true
            // The badge tint is the PINK semantic colour from ConfigStore, parsed as a colour
            // string.
            layoutDate.backgroundTintList = ColorStateList.valueOf(Color.parseColor(configStore.getSemanticColor(SemanticColor.PINK)))
        } else {
            layoutDate.isVisible = false
        }
    }

    private fun setupImage(url: String?) = with(binding) {
        imgPicture.setImageUrl(url)
    }

    private fun setupTitle(data: AllFeedItem) = with(binding) {
        tvTitle.text = data.name
    }

    /**
     * Every view's visibility is set again on each call, so a recycled holder keeps no state from
     * the item it showed before.
     */
    fun bind(data: AllFeedItem) = with(binding) {
        val params = mainLayout.layoutParams
        // codeSub is checked before code. Course and event items get the shorter 100dp row, and
        // all other items get 120dp.
        if (
            listOf("course.course",
                "course.coniclex",
                "event.event",
                "event_program.eventprogram",
            ).contains(
                data.content_type.codeSub ?: data.content_type.code
            )
        ) {
            params.height = itemView.context.resources.getDimension(R.dimen.dp_100).toInt()
        } else {
            params.height = itemView.context.resources.getDimension(R.dimen.dp_120).toInt()
        }
        mainLayout.layoutParams = params
        setupTitle(data)
        setupImage(data.image)
        setupContentType(data.content_type)
        setUpCategory(data.category)
        setupDate(data)
        setUpRatingReview(data)
        setUpPrice(data)
        setUpContentProvider(data.content_provider)
        setUpQuestionChecklistDatePublish(data)
        setUpPoint(data)
        setUpClass(data)
    }

    companion object {
        /**
         * The layout is inflated without attaching it to the parent, because RecyclerView adds the
         * item view itself.
         */
        fun from(parent: ViewGroup) = ContentFilterViewHolder(
            VhHome5AllFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
