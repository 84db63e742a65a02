/*
 * Renders the create-material card, in a large or small variant tinted with the configured primary
 * color and labelled through the injected dictionary. Construction goes through from, which
 * inflates the binding and passes the list size and display flags. bind then reads the injected
 * data manager, config store and dictionary to set visibility, colors and text, and sends taps on
 * the card to the ClickListener. The card is visible only when the data manager reports the user
 * as a creator.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setColorStrokeGradientDrawableExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.ViewAddCardMyMaterialBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyMaterialAddCardViewHolder(
    private val binding: ViewAddCardMyMaterialBinding,
    private val size: Int,
    private val clickListener: ClickListener,
    private val isShowTotal: Boolean = false,
    private val count: Int? = 0,
    private val hideCreate: Boolean = false,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * These Koin lookups are lazy and first run inside bind, so Koin must be started before the
     * first bind.
     */
    private val dataManager by inject<DataManager>()
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    /**
     * Evaluated at construction, so the item view's context must be an Activity or the cast
     * throws.
     */
    var activity: Activity = itemView.context as Activity

    private fun showTotal() {
        binding.run {
            // A count of 0 hides the total line; any other count, for example 5, shows the
            // dictionary's total word followed by the learning-materials text that messageChoice
            // formats with 5.
            if (count != 0) {
                tvTotalContent.isVisible = true
                tvTotalContent.text = String.format(
                    "%s %s",
                    dict.getDict("total"),
                    MessageFormatHelper.messageChoice(
                        dict.getDict("learning_materials"),
                        count
                    )
                )
            } else {
                tvTotalContent.isVisible = false
            }
        }
    }

    fun bind() {
        binding.apply {
            layoutCard.apply {
                isVisible = dataManager.isCreator
            }

            // The total line appears only when the holder was created with isShowTotal; otherwise
            // it stays hidden whatever count holds.
            if (isShowTotal) {
                showTotal()
            } else {
                tvTotalContent.isVisible = false
            }

            // An empty list or the total mode uses the large card. With materials present, for
            // example a size of 2, the small card is shown instead, and the other variant is
            // hidden so only one appears.
            if (size == 0 || isShowTotal) {
                layoutCardBorder.isVisible = true
                layoutCardBorderSmall.isVisible = false
                // The background uses the primary color faded by 15 and the border a stroke of 3
                // faded by 30; the small branch repeats these values.
                layoutBox.setBackgroundColorExt(ColorsUtils.getFadeColor(pref.globalColorPrimary, 15))
                layoutCardBorder.setColorStrokeGradientDrawableExt(3, ColorsUtils.getFadeColor(pref.globalColorPrimary, 30))
                tvCreate.apply {
                    isVisible = true
                    text = dict.getDict("create_material")
                    setTextColorExt(pref.globalColorPrimary)
                }

                imgCreate.apply {
                    // Color.parseColor throws IllegalArgumentException if the configured primary
                    // color string cannot be parsed.
                    setColorFilter(Color.parseColor(pref.globalColorPrimary))
                }
            } else {
                layoutCardBorder.isVisible = false
                layoutCardBorderSmall.isVisible = true
                layoutBoxSmall.setBackgroundColorExt(ColorsUtils.getFadeColor(pref.globalColorPrimary, 15))
                layoutCardBorderSmall.setColorStrokeGradientDrawableExt(3, ColorsUtils.getFadeColor(pref.globalColorPrimary, 30))
                tvCreateSmall.apply {
                    isVisible = true
                    text = dict.getDict("create_material")
                    setTextColorExt(pref.globalColorPrimary)
                }
                imgCreateSmall.apply {
                    setColorFilter(Color.parseColor(pref.globalColorPrimary))
                }
            }

            // Set on every bind, so a recycled holder's new listener replaces the old one.
            layoutCard.setOnClickListener {
                clickListener.onCreateMaterialClick()
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            size: Int,
            clickListener: ClickListener,
            isShowTotal: Boolean = false,
            count: Int? = 0,
            hideCreate: Boolean = false,
        ): MyMaterialAddCardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding =
                ViewAddCardMyMaterialBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            return MyMaterialAddCardViewHolder(binding, size, clickListener, isShowTotal, count, hideCreate)
        }
    }

    interface ClickListener {
        fun onCreateMaterialClick()
    }
}
