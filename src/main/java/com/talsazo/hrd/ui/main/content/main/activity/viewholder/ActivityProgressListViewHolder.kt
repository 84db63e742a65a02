/*
 * Fills one RecyclerView card row with an activity taken from a Transaction: its image, type label
 * with an optional category, name, expiry time and a progress bar. The companion's from inflates
 * the card layout and builds the holder, and bind must then be called with each row's data. bind
 * first turns the transaction's content into an Activity, then fills the views from it. Progress
 * comes from the transaction's own progress object when present, otherwise from the activity's
 * embedded transaction. Row clicks hand the parsed Activity to the supplied listener.
 */
package com.talsazo.hrd.ui.main.content.main.activity.viewholder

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
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhCardNewListFullProgressBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.ProgressUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dictionary.Dictionary
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.roundToInt

class ActivityProgressListViewHolder(
    val context: Context,
    val binding: VhCardNewListFullProgressBinding,
    val mDataManager: DataManager
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val pref: ConfigStore by inject()
    /**
     * Turns codes and keys, such as the content type code and "no_expiry", into display text; Koin
     * resolves it lazily on first use.
     */
    private val dict: Dictionary by inject()

    interface ClickListener {
        fun onActivityItemClicked(mActivity: Activity)
    }

    /**
     * JSONException can come from the JSONObject parse below; a null content, content_type code or
     * duration_expire throws a NullPointerException through the !! operators instead.
     */
    @Throws(JSONException::class)
    fun bind(
        mTransaction: Transaction,
        clickListener: ClickListener
    ) {
        // round-trip the content through JSON to map it onto an Activity
        val content = mTransaction.content!!
        // Gson serializes whatever type content has, then deserializes that JSON as an Activity,
        // so keys without a matching Activity field are ignored and missing ones stay at their
        // defaults.
        val mActivity: Activity = Gson().fromJson(
            JSONObject(Gson().toJson(content)).toString(),
            object : TypeToken<Activity>() {}.type
        )

        binding.apply {
            imgItem.setImageCenterCrop(mActivity.image)

            layoutType.apply {
                icTypeLayoutType.setImageDrawableExt(R.drawable.ic_activity)
                // Color.parseColor throws IllegalArgumentException if the configured activity
                // color string is not a valid color.
                icTypeLayoutType.setColorFilter(
                    Color.parseColor(
                        mDataManager.getContentActivityColor()
                    )
                )
                tvTypeLayoutType.setTextColorExt(mDataManager.getContentActivityColor())
                // Only the category label's visibility depends on the category: a null or blank
                // name hides it. Both branches set the same type text.
                if (mActivity.category?.name != null && mActivity.category?.name!!.isNotBlank()) {
                    tvTypeLayoutType.text = dict.getDict(mActivity.content_type?.code!!)
                    tvCategoryLayoutType.visibility = View.VISIBLE
                    tvCategoryLayoutType.text =
                        LabelUtils().formatCategoryName(mActivity.category?.name)
                } else {
                    tvTypeLayoutType.text = dict.getDict(mActivity.content_type?.code!!)
                    tvCategoryLayoutType.visibility = View.GONE
                }
            }

            tvName.text = mActivity.name

            layoutTime.apply {
                icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_clock)
                //timed duration
                if (mActivity.duration_expire!! > 0) {
                    tvInfoLayoutInfo.text =
                        LabelUtils().formatTimeHM(mActivity.duration_expire, mDataManager)
                } //no expiry
                else {
                    tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                }
            }

            val mProgress = mTransaction.progress
            if (mProgress != null) {
                layoutProgress.apply {
                    root.visibility = View.VISIBLE
                    // failed transaction: show the transaction status instead of the progress status
                    if (mTransaction.status == -2) {
                        // Only the status argument differs from the other branch. The percent and
                        // label still come from the progress object, so a null percent shows as 0
                        // and 66.6 rounds to 67.
                        ProgressUtils.setProgressBar(
                            progressBarLayoutProgress,
                            mDataManager,
                            tvProgressLayoutProgress,
                            tvPercentLayoutProgress,
                            mTransaction.status!!,
                            (mProgress.percent ?: 0f).roundToInt(),
                            dict.getDict(mProgress.status_label ?: "")
                        )
                    } else {
                        ProgressUtils.setProgressBar(
                            progressBarLayoutProgress,
                            mDataManager,
                            tvProgressLayoutProgress,
                            tvPercentLayoutProgress,
                            mProgress.status ?: 0,
                            (mProgress.percent ?: 0f).roundToInt(),
                            dict.getDict(mProgress.status_label ?: "")
                        )
                    }
                }
            } else {
                // Without a progress object the bar stays visible at 0 percent. The activity's
                // embedded transaction supplies the status and label, with 0 and an empty key used
                // when it is null.
                layoutProgress.apply {
                    root.visibility = View.VISIBLE
                    ProgressUtils.setProgressBar(
                        progressBarLayoutProgress,
                        mDataManager,
                        tvProgressLayoutProgress,
                        tvPercentLayoutProgress,
                        mActivity.transaction?.status ?: 0,
                        0f.roundToInt(),
                        dict.getDict(mActivity.transaction?.status_label ?: "")
                    )
                }
            }
        }

        // The listener is set again on every bind, so a recycled view reports the activity of the
        // row it currently shows.
        itemView.setOnClickListener {
            clickListener.onActivityItemClicked(mActivity)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager
        ): ActivityProgressListViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself.
            val binding = VhCardNewListFullProgressBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ActivityProgressListViewHolder(parent.context, binding, mDataManager)
        }
    }
}
