/*
 * Fills a learning-path card in a list: image, title, period, price, provider, category, content
 * and section counts, and points. The adapter creates holders through from and calls bind for each
 * position, and a tap anywhere on the card hands the bound path to the callback. Labels come from
 * the injected dictionary, and the period badge colour comes from the config store. Each optional
 * block is set or hidden on every bind, so a recycled row does not keep the previous item's state.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import dictionary.Dictionary
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.VhPathwayNewCardBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PathwayViewHolder(private val binding: VhPathwayNewCardBinding, private val onItemSelected: (result: LearningPath) -> Unit) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    fun bind(data: LearningPath) {
        // The badge background is the 500 shade of the configured orange semantic colour,
        // converted to a hex string.
        binding.bgPeriod.setBackgroundColorExt(
            ColorsUtils.getColorConfigHexString(
                pref.getSemanticColor(SemanticColor.ORANGE),
                ColorShade.SHADE_500
            )
        )

        itemView.setOnDelayClickable { onItemSelected.invoke(data) }

        binding.imgPathway.setImageCenterCrop(data.image)

        val start = DateTimeUtils.isoDateTimeFormat(data.datetime_start)
        val end = DateTimeUtils.isoDateTimeFormat(data.datetime_end)
        // Only datetime_start decides whether the period row shows, and the end date is not
        // checked here.
        binding.layoutPeriod.visibility = if (data.datetime_start != null) VISIBLE else GONE
        if (data.datetime_start != null) {
            // Line breaks and commas in the helper's formatted range are replaced by dashes, which
            // keeps the period on a single line.
            binding.tvPeriod.text = DateTimeUtils.setLearningDate(arrayListOf(start, end)).replace("\n", "-").replace(",", "-")
        }

        binding.tvTitle.text = data.name

        // A null discount_price hides the price block like a zero one. Amounts are cut
        // to Int and grouped in the default locale, so 1299.9f gives "฿1,299". tvSale holds the
        // original price, struck through.
        if (data.discount_price != null && data.discount_price != 0f) {
            binding.layoutPrice.visibility = VISIBLE
            binding.tvPrice.text = "฿"+String.format("%,d", data.discount_price?.toInt() ?: 0)
            binding.tvSale.text = "฿"+String.format("%,d", data.price?.toInt() ?: 0)
            // The strike-through flag is combined with or, which leaves the view's other paint
            // flags unchanged.
            binding.tvSale.paintFlags = binding.tvSale.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        else {
            binding.layoutPrice.visibility = GONE
        }

        data.provider?.let { provider ->
            binding.tvContentProvider.text = provider.name
            binding.imgProvider.setImageFitCenter(provider.image ?: "")
        }
        // Both fields are cleared here because the holder is recycled, and otherwise a previous
        // item's provider would stay visible.
        if (data.provider == null) {
            binding.tvContentProvider.text = null
            binding.imgProvider.setImageFitCenter("")
        }

        binding.tvContentType.text = dict.getDict("pathway")

        // The dot and the category are shown together only when the category name has non-blank
        // text, and a null category counts as blank.
        binding.tvDot.visibility = if (!data.category?.name.isNullOrBlank()) VISIBLE else GONE
        binding.tvCategory.visibility = if (!data.category?.name.isNullOrBlank()) VISIBLE else GONE
        binding.tvCategory.text = data.category?.name

        binding.tvCountContent.text = MessageFormatHelper.messageChoice(dict.getDict("contents"), data.count_content)
        binding.tvCountSection.text = MessageFormatHelper.messageChoice(dict.getDict("sections"), data.count_section)

        // Sections are hidden only when the count is explicitly zero
        val isSectionVisible = data.count_section.let { it == null || it != 0 }
        binding.tvCountSection.visibility = if (isSectionVisible) VISIBLE else GONE
        binding.tvDot2.visibility = if (isSectionVisible) VISIBLE else GONE

        // Points show only for a non-null, non-zero value. The text still falls back to "0" when
        // the value is null, although the layout is hidden then.
        binding.layoutGamification.visibility = if (data.point?.let { it != 0 } == true) VISIBLE else GONE
        val point = data.point?.toString() ?: "0"
        binding.tvGamification.text = point
    }

    companion object {
        fun from(parent: ViewGroup, onItemSelected: (result: LearningPath) -> Unit): PathwayViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The view is inflated with attachToRoot false, so RecyclerView adds the card itself
            // while the parent still sets its layout parameters.
            val view = VhPathwayNewCardBinding.inflate(inflater, parent, false)
            return PathwayViewHolder(view, onItemSelected)
        }
    }
}
