/*
 * Binds one LearningPath to a full-width card in a RecyclerView, showing its image, an optional
 * status label, the name, the view count, an optional start date and a content period line.
 * Colours and dictionary text come from a DataManager, Dictionary and ConfigStore obtained through
 * Koin. Because holders are reused, bind sets visibility on both sides of each condition so that
 * nothing from a previous item stays shown. It also replaces the click listener on each bind so
 * that taps report the item bound last.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.ViewCardLearningpathFullBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningPathFullViewHolder(private val binding: ViewCardLearningpathFullBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    fun bind(mLearningPath: LearningPath, clickListener: ClickListener) {
        binding.imgItem.setImageCenterCrop(mLearningPath.image)
        // A non-null label is turned into display text and a colour by LabelUtils, and the status
        // badge is shown.
        mLearningPath.label?.let { label ->
            val labelName = LabelUtils().getLabel(itemView.context, dataManager, label)
            binding.layoutStatus.visibility = View.VISIBLE
            binding.tvType.text = labelName.label
            binding.layoutStatus.setBackgroundColorGradientDrawableExt(labelName.color)
        }
        // Runs after the block above, so a "no_label" value is still looked up but its badge ends
        // up hidden. A null label also hides the badge, which matters when a holder is recycled.
        if (mLearningPath.label == null || mLearningPath.label == "no_label") {
            binding.layoutStatus.visibility = View.GONE
        }
        binding.tvName.text = mLearningPath.name
        binding.iconViews.setColorFilter(Color.parseColor(pref.notificationColor))
        binding.tvViews.setTextColorExt(pref.notificationColor)
        // messageChoice picks the dictionary's plural form to match count_view.
        binding.tvViews.text = MessageFormatHelper.messageChoice(dict.getDict("views"), mLearningPath.count_view)
        binding.layoutDate.visibility = View.VISIBLE
        binding.iconContentPeriod.setColorFilter(Color.parseColor(pref.globalColorPrimary))
        // Type 0 shows no start date; any other type shows one built from datetime_start.
        if (mLearningPath.type_learning_path == 0) {
            binding.tvDateStart.visibility = View.GONE
        } else {
            val start = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_start)
            val end = mLearningPath.datetime_start
            DateTimeUtils.setDateStartEnd(end, start, binding.tvDateStart)
            binding.tvDateStart.visibility = View.VISIBLE
        }
        // A non-zero duration_expire means the period comes from datetime_expire; otherwise it
        // comes from the start and end datetimes.
        if (mLearningPath.duration_expire != 0f) {
            val dateExpire = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_expire)
            // A null or empty formatted expiry is shown as "no expiry" rather than as an empty
            // date.
            if (dateExpire == null || dateExpire.isEmpty()) {
                binding.tvContentPeriod.text = dict.getDict("no_expiry")
            } else {
                binding.tvContentPeriod.text = String.format("%s %s",
                        dict.getDict("expired_on"),
                        DateTimeUtils.convertDateFormatToDate(dateExpire))
            }
        } else {
            val dateStart = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_start)
            // A missing end datetime is shown as the content having no expiry.
            if (mLearningPath.datetime_end == null) {
                binding.tvContentPeriod.text = dict.getDict("no_expiry")
            } else {
                val dateEnd = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_end)
                binding.tvContentPeriod.text = DateTimeUtils.setDateCard(dateStart, dateEnd)
            }
        }
        // Set on every bind so the listener captures the item currently shown.
        itemView.setOnClickListener { clickListener.onLearningPathItemClicked(mLearningPath) }
    }

    interface ClickListener {
        fun onLearningPathItemClicked(mLearningPath: LearningPath)
    }

    companion object {
        fun from(parent: ViewGroup): LearningPathFullViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val binding = ViewCardLearningpathFullBinding.inflate(layoutInflater, parent, false)
            return LearningPathFullViewHolder(binding)
        }
    }
}
