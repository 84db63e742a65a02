/*
 * Renders one onboarding transaction as a RecyclerView card, with its image, type and category
 * labels, name, date range and progress bar, and reports taps on the card. Create instances
 * through from() and call bind() for each position. bind() first converts the transaction's
 * generic content into an Onboard, then fills the views from both the transaction and that
 * Onboard. DataManager and Dictionary come from Koin and are resolved lazily on first use, so Koin
 * must be started before the first bind().
 */
package com.talsazo.hrd.ui.main.content.main.onboard.viewholder

import dictionary.Dictionary

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhCardNewListFullProgressBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.ProgressUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.roundToInt

import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OnboardProgressListViewHolder(private val binding: VhCardNewListFullProgressBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dataManager by inject<DataManager>()
    private val dict by inject<Dictionary>()

    companion object {
        fun from(parent: ViewGroup): OnboardProgressListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The layout is inflated without the parent, so RecyclerView supplies the root's
            // layout params when it attaches the view.
            val binding = VhCardNewListFullProgressBinding.inflate(inflater)
            return OnboardProgressListViewHolder(binding)
        }
    }

    @Throws(JSONException::class)
    fun bind(mTransaction: Transaction, clickListener: ClickListener) {
        // The content is serialized with Gson, wrapped in a JSONObject and parsed back as Onboard.
        // A null content throws at the !!, and content that does not serialize to a JSON object
        // makes JSONObject throw JSONException.
        val content: Onboard = Gson().fromJson(JSONObject(Gson().toJson(mTransaction.content!!)).toString(), object : TypeToken<Onboard>() {}.type)
        binding.run {
            imgItem.setImageCenterCrop(url = content.image)
            layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_content_type_onboard)
            layoutType.icTypeLayoutType.setColorFilter(Color.parseColor(dataManager.contentOnboardColor))
            layoutType.tvTypeLayoutType.setTextColorExt(dataManager.contentOnboardColor)
            // Both branches set the same type label, and a missing content_type code throws at the
            // !!. Only the category label's visibility and text depend on a non-blank category
            // name.
            if (!content.category?.name.isNullOrBlank()) {
                layoutType.tvTypeLayoutType.text = dict.getDict(content.content_type?.code!!)
                layoutType.tvCategoryLayoutType.visibility = View.VISIBLE
                layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(content.category?.name)
            } else {
                layoutType.tvTypeLayoutType.text = dict.getDict(content.content_type?.code!!)
                layoutType.tvCategoryLayoutType.visibility = View.GONE
            }
            tvName.text = content.name

            layoutTime.icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_info)

            // The card shows the no-expiry text if either date is missing. Only when both dates
            // are present are they parsed and formatted together as a range.
            if (mTransaction.datetime_start == null || mTransaction.datetime_end == null) {
                layoutTime.tvInfoLayoutInfo.text = dict.getDict("no_expiry")
            } else {
                with(DateTimeUtils) {
                    val dateStart = isoDateTimeFormat(mTransaction.datetime_start!!)
                    val dateEnd = isoDateTimeFormat(mTransaction.datetime_end!!)
                    layoutTime.tvInfoLayoutInfo.text = setDateCard(dateStart, dateEnd)
                }
            }

            if (mTransaction.progress != null) {
                layoutProgress.root.visibility = View.VISIBLE
                // Status -2 shows the transaction's own status instead of the progress status
                if (mTransaction.status == -2) {
                    // The percent is rounded to an Int, so 66.5f becomes 67 and a null percent
                    // becomes 0. The status passed here is the transaction's own, which is -2.
                    ProgressUtils.setProgressBar(layoutProgress.progressBarLayoutProgress, dataManager, layoutProgress.tvProgressLayoutProgress, layoutProgress.tvPercentLayoutProgress, mTransaction.status ?: 0, (mTransaction.progress?.percent ?: 0f).roundToInt(), dict.getDict(mTransaction.progress?.status_label ?: ""))
                } else {
                    ProgressUtils.setProgressBar(layoutProgress.progressBarLayoutProgress, dataManager, layoutProgress.tvProgressLayoutProgress, layoutProgress.tvPercentLayoutProgress, mTransaction.progress?.status ?: 0, mTransaction.progress?.percent?.roundToInt()
                            ?: 0, dict.getDict(mTransaction.progress?.status_label ?: ""))
                }
            } else {
                // Without progress data the bar stays visible at 0 percent, and its status and
                // label come from the transaction nested in the content.
                layoutProgress.root.visibility = View.VISIBLE
                ProgressUtils.setProgressBar(layoutProgress.progressBarLayoutProgress, dataManager, layoutProgress.tvProgressLayoutProgress, layoutProgress.tvPercentLayoutProgress, content.transaction?.status ?: 0, 0f.roundToInt(), dict.getDict(content.transaction?.status_label ?: ""))
            }

            // The listener is replaced on every bind, so a recycled holder reports the Onboard it
            // currently shows.
            itemView.setOnClickListener { clickListener.onOnboardItemClicked(content) }
        }
    }

    /**
     * The host implements this interface to receive the Onboard parsed for the tapped card.
     */
    interface ClickListener {
        fun onOnboardItemClicked(mOnboard: Onboard)
    }
}
