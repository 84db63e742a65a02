/*
 * Fills one grid cell from a Content and its review: image, title, a day/month date badge for live
 * and event items, a rating line, a type icon and name, a label chip, sale pricing, the provider
 * and points. Each optional block is shown or hidden on every bind, so a recycled cell does not
 * carry over an earlier item's visibility. Dictionary and ConfigStore come from Koin. A click
 * reports the content id, its content_type code and the slot id through onItemSelected.
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.databinding.VhPathwayGridBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary

class GirdPathwayViewHolder(
    private val binding: VhPathwayGridBinding,
    private val onItemSelected: (Triple<Int?, String?, Int?>) -> Unit,
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
         */
        fun from(
            parent: ViewGroup,
            onItemSelected: (Triple<Int?, String?, Int?>) -> Unit,
        ): GirdPathwayViewHolder {
            val itemBinding =
                VhPathwayGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return GirdPathwayViewHolder(itemBinding,onItemSelected)
        }
    }

    /**
     * Resolved lazily from Koin on first use, so a Koin context must be started before bind runs.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    fun bind(
        data: Content,
        review: Content.Review?,
        idSlot: Int?,
        isConiclex : Boolean,
    ) {
        binding.imgPathway.setImageCenterCrop(data.image)
        binding.tvTitle.text = data.name
        // Only the live.live and event.event codes get a date badge. Any other code, or a null
        // content_type, hides it.
        if (data.content_type?.code == "live.live" || data.content_type?.code == "event.event") {
            binding.layoutDate.root.visibility = View.VISIBLE
            // Formatted before the null check. The badge is hidden when datetime_start is null, so
            // the formatted value is used only when a start exists.
            val startDateTime = DateTimeUtils.isoDateTimeFormat(data.datetime_start)
            if (data.datetime_start != null) {
                binding.layoutDate.root.visibility = View.VISIBLE
                binding.layoutDate.tvDateLayoutDate.text = DateTimeUtils.convertDateFormatToDay(startDateTime)
                binding.layoutDate.tvMonthLayoutDate.text = DateTimeUtils.convertDateFormatToMonth(startDateTime)
                binding.layoutDate.root.setBackgroundTintListExt(pref.globalColorPrimary)
            } else {
                binding.layoutDate.root.visibility = View.GONE
            }
        } else {
            binding.layoutDate.root.visibility = View.GONE
        }
        if (review != null) {
            binding.layoutReview.visibility = View.VISIBLE
            // For example, a score of 4.5 and a count of 12 give "4.5 (12)". A null score or count
            // prints as 0.
            binding.tvReview.text =
                buildString {
                    append(review.score ?: 0)
                    append(" (")
                    append(review.count?.toInt() ?: 0)
                    append(")")
                }
        } else {
            binding.layoutReview.visibility = View.GONE
        }
        // With isConiclex, code_sub is skipped and the fallbacks are content_type.code and then
        // event_program.code. Otherwise code_sub is tried first. The result is an empty string
        // when all of them are null.
        val code = if (isConiclex){ data.content_type?.code ?: data.event_program?.code ?: "" } else {data.content_type?.code_sub ?: data.content_type?.code ?: data.event_program?.code ?: "" }
        val type = data.type ?: 1
        binding.imgContentType.setImageDrawableExt(
            ContentUtils.getContentIcon(
                code,
                type,
                0,
            ),
        )
        // Type 2 is shown as an external video
        if (data.type != 2) {
            binding.tvContentType.text =
                dict.getDict(code)
        } else {
            binding.tvContentType.text =
                dict.getDict("external_video")
        }
        // Set on every bind, capturing this item's data and idSlot.
        itemView.setOnDelayClickable {
            onItemSelected(Triple(data.id, data.content_type?.code, idSlot))

        }
        if (!data.label.isNullOrEmpty()) {
            binding.layoutPeriod.visibility = View.VISIBLE
            val label = LabelUtils().getLabel(data.label)
            binding.tvPeriod.text = label.label
            // The full label gets white text on a chip tinted with the label colour. Other labels
            // reverse this: the text takes the label colour and the chip is tinted with
            // bg_sub_period.
            if (data.label == "content_label_full") {
                binding.tvPeriod.setTextColor(Color.WHITE)
                binding.bgPeriod.setBackgroundTintListExt(label.color)
            } else {
                binding.tvPeriod.setTextColorExt(label.color)
                binding.bgPeriod.setBackgroundTintListExt(R.color.bg_sub_period)
            }
        } else {
            binding.layoutPeriod.visibility = View.GONE
        }
        // Shown only for a discount_price that is neither null nor zero. For example, a discount
        // of 1500.0 and a price of 2000.0 give "฿1,500" and a struck-through "฿2,000". toInt drops
        // any fraction, and "%,d" groups digits by the default locale.
        if (!(data.discount_price == 0F || data.discount_price == null)) {
            binding.layoutPrice.visibility = View.VISIBLE
            binding.tvPrice.text = "฿${data.discount_price?.toInt()?.let { String.format("%,d", it) }}"
            binding.tvSale.text = "฿${String.format("%,d", data.price?.toInt() ?: 0)}"
            binding.tvSale.paintFlags = binding.tvSale.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.layoutPrice.visibility = View.GONE
        }

        if(data.provider != null) {

            val provider = data.provider
            provider.let {
                binding.tvContentProvider.text = provider?.name
                binding.imgProvider.setImageFitCenter(provider?.image ?: "")
            }
        } else {
            // Clears the provider name so a recycled cell shows no earlier provider.
            binding.tvContentProvider.text = ""
            binding.imgProvider.setImageFitCenter("")
        }

        if (!(data.point == null || data.point == 0)) {
            binding.layoutPoint.visibility = View.VISIBLE
            binding.tvPoint.text = data.point.toString()
        } else {
            binding.layoutPoint.visibility = View.GONE
        }
    }
}
