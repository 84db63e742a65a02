/*
 * Fills a full-width card from one PublicLearning item and sends taps on the card to a
 * ClickListener. The card shows an image or a tinted icon header, an optional label badge, the
 * name, category and provider, and a learning-period line. The config store, data manager and
 * dictionary come from Koin injection. Instances are built through from(), which inflates the card
 * binding for a RecyclerView parent.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.databinding.ViewCardPublicLearningFullBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PublicLearningFullViewHolder(private val binding: ViewCardPublicLearningFullBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Each of these injected properties is resolved lazily on first access, not when the holder is
     * built.
     */
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()


    fun bind(mPublicLearning: PublicLearning, clickListener: ClickListener) {

        /** layout image top or icon top **/
        if (mPublicLearning.image.isNullOrEmpty()) {
            // With no image, the header falls back to an icon tinted with the configured public
            // learning colour.
            binding.layoutImageTop.visibility = View.GONE
            binding.layoutIconTop.visibility = View.VISIBLE
            binding.layoutIconTop.setBackgroundTintListExt(pref.contentPublicLearningColor)
        } else {
            binding.imgExam.setImageCenterCrop(mPublicLearning.image)
            binding.layoutImageTop.visibility = View.VISIBLE
            binding.layoutIconTop.visibility = View.GONE
        }

        /** layout status **/
        mPublicLearning.label?.let {
            val labelUtils = LabelUtils()
            // LabelUtils turns the raw label key into display text and a badge colour.
            val mLabel = labelUtils.getLabel(itemView.context, dataManager, it)

            binding.layoutStatus.visibility = View.VISIBLE
            binding.tvType.text = mLabel.label
            binding.layoutStatus.setBackgroundColorGradientDrawableExt(mLabel.color)
        }

        // This check runs after the let block. A "no_label" value first fills the badge and is
        // then hidden here. A null label never enters the block and is hidden here too.
        if (mPublicLearning.label == null || mPublicLearning.label == "no_label") {
            binding.layoutStatus.visibility = View.GONE
        }

        /** public learning name **/
        binding.tvName.text = mPublicLearning.name

        /** public learning type **/
        binding.tvTestType.text = dict.getDict("public_learning")

        /** public learning category **/
        if (mPublicLearning.category != null) {
            binding.tvCategoryName.text = mPublicLearning.category!!.name
        } else {
            // The category text is cleared explicitly so a recycled card does not keep the
            // previous item's category.
            binding.tvCategoryName.text = ""
        }

        /** public learning content provider **/
        if (pref.isProviderIsEnabled && mPublicLearning.provider != null) {
            binding.tvContentProvider.visibility = View.VISIBLE
            binding.imgContentProvider.visibility = View.VISIBLE

            binding.tvContentProvider.text =
                String.format("%s", mPublicLearning.provider?.name)
            binding.imgContentProvider.setImageCircle(mPublicLearning.provider?.image)
        } else {
            binding.tvContentProvider.visibility = View.GONE
            // The provider image becomes INVISIBLE rather than GONE, so it keeps its layout space
            // while the text collapses.
            binding.imgContentProvider.visibility = View.INVISIBLE
        }

        /** content period **/
        binding.iconContentPeriod.setColorFilter(Color.parseColor(pref.globalColorPrimary))
        // The date row is made visible first because an earlier bind of this recycled holder may
        // have hidden it.
        binding.layoutDate.visibility = View.VISIBLE

        // A non-zero duration_expire takes priority over the start and end dates. The converted
        // day count is passed to messageChoice with the "days" dictionary pattern, and the
        // "of_learning_period" text is appended after a space.
        if (mPublicLearning.duration_expire != 0) {
            binding.tvContentPeriod.text = "%s %s".format(
                MessageFormatHelper.messageChoice(
                    dict.getDict("days"),
                    DateTimeUtils.convertDurationToDay(mPublicLearning.duration_expire!!)
                ), dict.getDict("of_learning_period")
            )
        } else {
            val datetime_start = mPublicLearning.datetime_start
            val datetime_end = mPublicLearning.datetime_end

            // With neither date the row is hidden. With only a start date it shows "no_expiry".
            // With an end date, whether or not a start date is present, it shows the formatted
            // range.
            if (datetime_start.isNullOrEmpty() && datetime_end.isNullOrEmpty()) {
                binding.layoutDate.visibility = View.GONE
            } else if (!datetime_start.isNullOrEmpty() && datetime_end.isNullOrEmpty()) {
                binding.tvContentPeriod.text = this.dict.getDict("no_expiry")
            } else {

                val startDate = DateTimeUtils.isoDateTimeFormat(datetime_start)
                val endDate = DateTimeUtils.isoDateTimeFormat(datetime_end)
                binding.tvContentPeriod.text = DateTimeUtils.setDateCard(startDate, endDate)
            }
        }

        // The listener captures the item passed to this bind call, so rebinding the holder
        // replaces the item it reports.
        itemView.setOnClickListener { clickListener.onPublicLearningItemClicked(mPublicLearning) }
    }

    interface ClickListener {
        fun onPublicLearningItemClicked(mPublicLearning: PublicLearning)
    }

    companion object {
        fun from(parent: ViewGroup): PublicLearningFullViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                ViewCardPublicLearningFullBinding.inflate(inflater, parent, false)
            return PublicLearningFullViewHolder(binding)
        }
    }

}
