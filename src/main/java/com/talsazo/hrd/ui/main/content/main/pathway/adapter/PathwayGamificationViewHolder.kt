/*
 * Draws one gamification card: a bordered box, a star icon, and a line with a label, a point count
 * and a unit word. All colours come from shades of the `color_pname` colour resource. `isProgress`
 * decides whether `total_point` or `current_point` is shown, and the same value picks both the
 * label key and the unit wording. Clicking anywhere on the item sends the bound model to the
 * callback.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import dictionary.Dictionary
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.GamificationModel
import com.talsazo.hrd.databinding.VhDetailGamificationTabBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.NumberFormat
import java.util.Locale

class PathwayGamificationViewHolder(
    private val binding: VhDetailGamificationTabBinding,
    private val onSelectedItem: (GamificationModel) -> Unit
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()

    companion object {
        fun from(parent: ViewGroup, onSelectedItem: (GamificationModel) -> Unit): PathwayGamificationViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhDetailGamificationTabBinding.inflate(layoutInflater, parent, false)
            return PathwayGamificationViewHolder(binding, onSelectedItem)
        }
    }

    /**
     * The suppression is needed because `getString` below reads a colour resource as text, which
     * lint reports as a resource type mismatch.
     */
    @SuppressLint("ResourceType")
    fun bind(data: GamificationModel) {
        binding.apply {
            layoutGamification.apply {
                // The border uses shade 200 and the fill uses shade 50 of the same base colour, so
                // the box is a light tint outlined slightly darker.
                setColorStrokeGradientDrawableExt(
                    width = 2,
                    color = ColorsUtils.getColorConfigHexString(
                        itemView.resources.getString(R.color.color_pname),
                        ColorShade.SHADE_200
                    ),
                    colorBGString = ColorsUtils.getColorConfigHexString(
                        itemView.resources.getString(R.color.color_pname),
                        ColorShade.SHADE_50
                    )
                )
            }

            layoutPoint.apply {
                ic.setImageDrawableExt(R.drawable.ic_star_solid)
                // The star is tinted with shade 500, the strongest of the three shades used here.
                ic.setImageTintListExt(
                    ColorsUtils.getColorConfigHexString(
                        itemView.resources.getString(R.color.color_pname),
                        ColorShade.SHADE_500
                    )
                )
                tv.setTextColorExt(R.color.main_black)
                ic.setBackgroundResource(R.drawable.bg_approved_circle)

                // For example, with `isProgress` true and `total_point` 1500, the text is the
                // "total" word, then "1,500", then the unit text. Locale.US always groups digits
                // with commas, whatever the device locale. Null `criteria` gives 0.
                tv.text = "%s %s %s".format(
                    dict.getDict(if (data.isProgress) "total" else "current"),
                    NumberFormat.getNumberInstance(Locale.US)
                        .format(if (data.isProgress) data.criteria?.total_point ?: 0 else data.criteria?.current_point ?: 0),
                    MessageFormatHelper.messageChoiceNoShowNumber(
                        dict.getDict("point_unit"),
                        if (data.isProgress) data.criteria?.total_point ?: 0 else data.criteria?.current_point ?: 0
                    )
                )
            }

            // The listener is set again on every bind so it captures this row's model rather than
            // one from a recycled row.
            itemView.setOnDelayClickable { onSelectedItem.invoke(data) }
        }
    }

}
