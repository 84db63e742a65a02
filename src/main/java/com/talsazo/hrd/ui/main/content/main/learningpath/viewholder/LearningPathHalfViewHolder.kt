/*
 * Binds one LearningPath to a half-width RecyclerView card showing its image, name, view count,
 * optional label badge, start date and content period. Colours and texts come from a ConfigStore
 * and a Dictionary that Koin injects lazily on first use inside bind. The companion from inflates
 * the card, and bind runs again on each reuse, resetting visibilities, texts and the click
 * listener for the new item.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.ViewCardLearningpathHalfBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.helper.Ratio
import com.talsazo.hrd.ui.main.menu.home.viewholder.learningpath.HomeLearningPathAdapter
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningPathHalfViewHolder(val binding: ViewCardLearningpathHalfBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    init {
        // Width is set once per holder from Ratio.getViewHeight(0.7). The layoutParams written
        // here exist because from inflates with the parent supplied.
        itemView.layoutParams.width = Ratio.getViewHeight(0.7)
    }

    fun bind(mLearningPath: LearningPath, clickListener: HomeLearningPathAdapter.ClickListener) {
        binding.apply {

            imgItem.setImageCenterCrop(mLearningPath.image)

            // Any non-null label first shows the badge. The check below then hides it again for
            // null or "no_label", so that check must stay after this block.
            mLearningPath.label?.let { labelValue ->
                val label = LabelUtils().getLabel(labelValue)

                        layoutStatus.visibility = View.VISIBLE
                        tvType.text = label.label
                        layoutStatus.setBackgroundColorGradientDrawableExt(label.color)
            }

            if (mLearningPath.label == null || mLearningPath.label == "no_label") {
                layoutStatus.visibility = View.GONE
            }

            tvName.text = mLearningPath.name
            // Color.parseColor throws IllegalArgumentException if the configured colour string
            // cannot be parsed.
            iconViews.setColorFilter(Color.parseColor(pref.notificationColor))
            tvViews.setTextColorExt(pref.notificationColor)
            // The "views" dictionary pattern is formatted with count_view as its argument.
            tvViews.text = MessageFormatHelper.messageChoice(dict.getDict("views"), mLearningPath.count_view)
            layoutDate.visibility = View.VISIBLE
            iconContentPeriod.setColorFilter(Color.parseColor(pref.globalColorPrimary))

            // Type 0 hides the start date. Any other type formats datetime_start and passes both
            // the raw and formatted values to setDateStartEnd.
            if (mLearningPath.type_learning_path == 0) {
                tvDateStart.visibility = View.GONE
            } else {
                DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_start).let { start ->
                    val dateStart = mLearningPath.datetime_start
                    DateTimeUtils.setDateStartEnd(dateStart, start, tvDateStart)
                    tvDateStart.visibility = View.VISIBLE
                }
            }

            // A non-zero duration_expire makes the period depend on datetime_expire. An empty or
            // null formatted value shows the no-expiry text; otherwise the text is the
            // "expired_on" entry, a space, and the converted date.
            if (mLearningPath.duration_expire != 0f) {
                DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_expire).let { expiry ->
                    if (expiry.isNullOrEmpty()) {
                        tvContentPeriod.text = dict.getDict("no_expiry")
                    } else {
                        tvContentPeriod.text = String.format("%s %s", dict.getDict("expired_on"), DateTimeUtils.convertDateFormatToDate(expiry))
                    }
                }
            } else {
                //Isi semisal ada datetime_end -> tampilin aja start - end, kalau gaada tanggal end berarti tidak terbatas


                DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_start).let { start ->

                    if (mLearningPath.datetime_end == null) {
                        // With zero duration and no datetime_end, the period is shown as
                        // unlimited. Otherwise setDateCard builds a start–end range.
                        binding.tvContentPeriod.text = dict.getDict("no_expiry")
                    } else {
                        DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_end).let { end ->
                            tvContentPeriod.text = DateTimeUtils.setDateCard(start, end)
                        }
                    }
                }
            }
        }

        // The listener is reassigned on every bind, so a recycled holder reports the item it
        // currently shows.
        itemView.setOnClickListener { clickListener.onLearningPathItemClicked(mLearningPath) }
    }

    companion object {
        fun from(parent: ViewGroup): LearningPathHalfViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the view itself.
            val binding =
                ViewCardLearningpathHalfBinding.inflate(inflater, parent, false)

            return LearningPathHalfViewHolder(binding)
        }
    }
}
