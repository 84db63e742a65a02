/*
 * Binds one progress-log entry to a RecyclerView row: an alternating background, the entry number,
 * a date, an activity label, the old and new status with percentages, and an optional resource
 * line. Label text is looked up through the injected Dictionary. The new-status color comes from
 * ProgressUtils using the injected ConfigStore. Create rows with from(), then call bind() for each
 * position; bind() sets each of these views on every call, so a recycled row keeps nothing from
 * its previous item.
 */
package com.talsazo.hrd.ui.main.progresslog.viewholder

import dictionary.Dictionary
import app.config.ConfigStore
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressResult
import com.talsazo.hrd.databinding.VhProgressLogDetailBinding
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProgressLogViewHolder(val binding: VhProgressLogDetailBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    fun bind(mProgressDetail: ProgressResult?, position: Int) {
        // Zero-based positions 1, 3, 5 get the even color and 0, 2, 4 get colorPrimary, so the
        // first row on screen is the primary-colored one.
        if ((position + 1) % 2 == 0) { // even
            binding.layoutLogProgress.setBackgroundColorExt(R.color.even)
        } else {
            binding.layoutLogProgress.setBackgroundColorExt(R.color.colorPrimary)
        }
        binding.tvProgressNumber.text = mProgressDetail?.no.toString()
        binding.tvProgressDateTitle.text = String.format("%s: ", dict.getDict("date"))
        // A missing creation time is passed on as an empty string, and the two helpers' result is
        // shown as is.
        val date = DateTimeUtils.isoDateTimeFormat(mProgressDetail?.datetime_create ?: "")
        val dateTime = DateTimeUtils.convertDateFormateToDateTimeFormat(date)
        binding.tvProgressDate.text = dateTime

        val text = "<span><strong>${dict.getDict("activity")}: </strong>${dict.getDict(mProgressDetail?.action_type_label ?: "")}</span>"
        // Html.fromHtml turns the markup into styled text, so only the translated "activity"
        // prefix is bold.
        binding.tvProgressActivityTitle.text = Html.fromHtml(text)

        // The percent sign is passed as an argument rather than written into the pattern, where it
        // would start a format specifier; old label "done" and 50 give "<translation of done>
        // 50%".
        binding.tvPreviousProgress.text = String.format("%s %s%s",
            dict.getDict(mProgressDetail?.status_old_label ?: ""),
            mProgressDetail?.percent_old.toString(),
            "%"
        )
        binding.tvAfterProgress.text = String.format("%s %s%s",
            dict.getDict(mProgressDetail?.status_new_label ?: ""),
            mProgressDetail?.percent_new.toString(),
            "%"
        )
        // A missing new status falls back to 0 when picking the color.
        binding.tvAfterProgress.setTextColorExt(
            ProgressUtils.getColor(
                pref,
                mProgressDetail?.status_new ?: 0
            )
        )

        // Resource name
        if (!mProgressDetail?.content_name.isNullOrEmpty()) {
            // Visibility is set in both branches because rows are reused; otherwise a hidden or
            // shown state would carry over from an earlier item.
            binding.tvProgressActivitydesc.visibility = View.VISIBLE
            // A video code with type 2 maps to the "external_video" key, the scorm code maps to
            // "scorm", and any other code is used directly as the dictionary key.
            val contentType = if (mProgressDetail?.content_type?.code == "video.video" && mProgressDetail?.type == 2) {
                "external_video"
            } else if (mProgressDetail?.content_type?.code == "scorm.scorm") {
                "scorm"
            } else {
                mProgressDetail?.content_type?.code ?: ""
            }
            binding.tvProgressActivitydesc.text = String.format("(%s: %s)",
                dict.getDict(contentType),
                mProgressDetail?.content_name
            )
        } else {
            binding.tvProgressActivitydesc.visibility = View.GONE
        }

    }

    companion object {
        fun from(parent: ViewGroup): ProgressLogViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val binding = VhProgressLogDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProgressLogViewHolder(binding)
        }
    }
}
