/*
 * Renders one count as a card with a header, a title, a tappable arrow, the number and a unit
 * label. The number uses US digit grouping, and the unit label comes from a dictionary pattern
 * together with the same count. The number and the icon are tinted from shades of the configured
 * primary color. Tapping the header arrow calls the listener with no data. Holders are built
 * through from(), which inflates the layout without attaching it, and bind can be called again
 * whenever the row is recycled.
 */
package com.talsazo.hrd.ui.main.dashboard.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.VhOverviewContentProviderBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import java.text.NumberFormat
import java.util.Locale

class ContentProviderViewHolder(
    private val binding: VhOverviewContentProviderBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A fun interface so callers can pass a lambda; it carries no arguments because the card only
     * reports that see-more was tapped.
     */
    fun interface ClickListener {
        fun onContentProviderSeeMoreClickListener()
    }

    fun bind(data: Int, clickListener: ClickListener) {
        binding.apply {
            // The locale is fixed to US, so grouping is always a comma whatever the device locale,
            // e.g. 12345 is shown as "12,345".
            tvContentProviderNumber.text = NumberFormat.getNumberInstance(Locale.US).format(data)
            tvContentProviderNumber.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorPrimary,
                    ColorShade.SHADE_500
                )
            )
            // The unit text is derived from the dictionary pattern and the count, so its wording
            // can change with the value bound.
            tvContentProvider.text = MessageFormatHelper.messageChoiceNoShowNumber(
                dict.getDict("dashboard_content_provider_unit"),
                data
            )
            // The background uses the light SHADE_50 and the icon uses SHADE_500 of the same
            // primary color, so the two stay a matching pair.
            imageView.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorPrimary,
                    ColorShade.SHADE_50
                )
            )
            imageView.setImageTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorPrimary,
                    ColorShade.SHADE_500
                )
            )
            viewHeader.apply {
                tvTitle.text = dict.getDict("content_provider")
                // The listener is set again on every bind, replacing the one a recycled view held
                // before.
                imgArrow.setOnClickListener {
                    clickListener.onContentProviderSeeMoreClickListener()
                }
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary
        ): ContentProviderViewHolder {
            // attachToParent is false because RecyclerView adds item views itself; the parent is
            // passed so the layout params resolve against it.
            val binding =
                VhOverviewContentProviderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ContentProviderViewHolder(binding, pref, dict)
        }
    }
}
