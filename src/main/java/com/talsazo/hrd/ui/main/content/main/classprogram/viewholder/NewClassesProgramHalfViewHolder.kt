/*
 * Fills one RecyclerView card from a Classes item. It hides the price row, second info row,
 * status, date and batch views, then sets the image, an optional status label, the content type
 * and category, the name and provider, and one info row. That row shows either the upcoming start
 * date or the ongoing class count. from() builds the holder, bind() must run for each item it
 * shows, and clicks return the bound item through ClickListener. The Dictionary and ConfigStore
 * are resolved through Koin, while DataManager supplies the colours.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.viewholder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.ViewCardNewHomeNoDescriptionBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent lets the by inject() delegates below resolve from the Koin container on first
 * access, so the constructor only needs the context, the binding and DataManager.
 */
class NewClassesProgramHalfViewHolder(val context: Context, val binding: ViewCardNewHomeNoDescriptionBinding, val mDataManager: DataManager) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    companion object {
        fun from(parent: ViewGroup, mDataManager: DataManager): NewClassesProgramHalfViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself, while the
            // parent still supplies layout params.
            val binding = ViewCardNewHomeNoDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NewClassesProgramHalfViewHolder(parent.context, binding, mDataManager)
        }
    }

    interface ClickListener {
        fun onClassesItemClicked(mClasses: Classes)
    }

    /**
     * Holders are recycled, so every view that only some items use is set to GONE first, and each
     * branch below sets state explicitly. Otherwise an earlier item's label or category could stay
     * on screen.
     */
    fun bind(mClasses: Classes, clickListener: ClickListener) {
        binding.apply {
            layoutPrice.root.visibility = View.GONE
            viewLine2.visibility = View.GONE
            layoutInfo2.visibility = View.GONE

            tvStatus.visibility = View.GONE
            layoutDate.visibility = View.GONE
            tvBatch.visibility = View.GONE

            // content image
            imgItem.setImageCenterCrop(mClasses.image)
            // end content image

            // Set status label
            if (mClasses.label != null && mClasses.label!!.isNotEmpty()) {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = dict.getDict(mClasses.label!!)

                // LabelUtils maps the raw label to display text and a colour, and that text
                // replaces the dictionary lookup set just above.
                val labelUtils = LabelUtils()
                val label = labelUtils.getLabel(context, mDataManager, mClasses.label!!)
                tvStatus.text = label.label
                tvStatus.setTextColorExt(label.color)
            }
            // Content Type Name
            layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_card_new_type_live_stream)
            // Color.parseColor throws IllegalArgumentException if the configured event colour
            // string is not a valid colour, which would fail the bind.
            layoutType.icTypeLayoutType.setColorFilter(Color.parseColor(mDataManager.getContentEventColor()))
            layoutType.tvTypeLayoutType.setTextColorExt(mDataManager.getContentEventColor())

            // Both branches take the type text from content_type.code, and the !! throws if
            // content_type or its code is null. Only the category view depends on the name being
            // non-blank, and it is hidden otherwise so a recycled category does not show.
            if (!mClasses.category?.name.isNullOrBlank()) {
                layoutType.tvTypeLayoutType.text = dict.getDict(mClasses.content_type?.code!!)
                layoutType.tvCategoryLayoutType.visibility = View.VISIBLE
                layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mClasses.category?.name)
            } else {
                layoutType.tvTypeLayoutType.text = dict.getDict(mClasses.content_type?.code!!)
                layoutType.tvCategoryLayoutType.visibility = View.GONE
            }
            // End Set Content Type Name

            // Content Name
            tvName.text =  mClasses.name ?: ""
            // End Content Name

            // Provider name
            tvProviderName.text = mClasses.provider?.name

            // Provider logo
            imgProvider.setImageFitCenter(mClasses.provider?.image)


            // If have any upcoming program Show upcoming program
            if (mClasses.count_upcoming!! > 0) {
                // Set label type name : UPCOMING
                layoutItemInfoType.tvInfoType.visibility = View.VISIBLE
                // Upcoming wins over ongoing, so an item with count_upcoming 2 and count_ongoing 5
                // shows the upcoming label and start date, never the ongoing count.
                binding.layoutItemInfoType.tvInfoType.text = dict.getDict("upcoming")

                val labelColor = mDataManager.getLabelUpcomingColor()
                binding.layoutItemInfoType.tvInfoType.setTextColorExt(labelColor)
                binding.layoutItemInfoType.tvInfoType.setBackgroundTintListExt(labelColor)
                // Alpha 25 out of 255 leaves the tinted background about 10 % opaque, a faint
                // shade of the same colour as the text.
                binding.layoutItemInfoType.tvInfoType.background.alpha = 25
                // END Set label type name : UPCOMING

                binding.layoutInsideInfo1.icInfoLayoutInfo.setImageResource(R.drawable.ic_calendar)
                // The start date is parsed only when present; a blank value clears the date text.
                if (!mClasses.datetime_start.isNullOrBlank()) {
                    val dateTimeUtils = DateTimeUtils
                    // The start string goes through two DateTimeUtils conversions, first
                    // isoDateTimeFormat and then convertDateFormatToDate, before it is shown.
                    val infoDate = dateTimeUtils.isoDateTimeFormat(mClasses.datetime_start)
                    binding.layoutInsideInfo1.tvInfoLayoutInfo.text = dateTimeUtils.convertDateFormatToDate(infoDate)
                } else {
                    binding.layoutInsideInfo1.tvInfoLayoutInfo.text = ""
                }

            } else {
                // Else If have any on going program Show count on going program
                if (mClasses.count_ongoing!! <= 0) {
                    // With no ongoing classes only the label is hidden. The info row below still
                    // shows the count, so 0 yields "0" followed by the chosen word.
                    binding.layoutItemInfoType.tvInfoType.visibility = View.GONE
                } else {
                    // Set label type name : ON GOING
                    layoutItemInfoType.tvInfoType.visibility = View.VISIBLE
                    binding.layoutItemInfoType.tvInfoType.text = dict.getDict("ongoing")

                    val labelColor = mDataManager.getLabelOngoingColor()
                    binding.layoutItemInfoType.tvInfoType.setTextColorExt(labelColor)
                    binding.layoutItemInfoType.tvInfoType.setBackgroundTintListExt(labelColor)
                    binding.layoutItemInfoType.tvInfoType.background.alpha = 25
                    // END Set label type name : ON GOING
                }
                binding.layoutInsideInfo1.icInfoLayoutInfo.setImageResource(R.drawable.ic_program)
                // The text is the count, a space, then the form of the dictionary "classes" entry
                // that messageChoiceNoShowNumber picks for that count, e.g. count 3 gives "3 "
                // plus that form.
                binding.layoutInsideInfo1.tvInfoLayoutInfo.text = String.format("%s %s", mClasses.count_ongoing!!.toString(),
                    MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("classes"), mClasses.count_ongoing)

                )
            }

        }

        // The listener is set again on every bind, so a click reports the item bound now and not
        // one from an earlier use of this holder.
        binding.root.setOnClickListener {
            clickListener.onClassesItemClicked(mClasses)
        }
    }

}
