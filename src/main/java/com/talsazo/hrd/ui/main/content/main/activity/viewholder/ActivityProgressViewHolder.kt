/*
 * Fills a course-progress card from a Transaction whose untyped content is parsed into an Activity
 * before anything is shown. bind first parses the content, then fills the image, an optional
 * method label chip, the name, the expiry line and, when progress data exists, the progress bar
 * through ProgressStatus. The click forwards the parsed Activity rather than the Transaction. The
 * ConfigStore and Dictionary come from Koin, and the companion from() inflates the binding.
 */
package com.talsazo.hrd.ui.main.content.main.activity.viewholder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.ViewCardCourseProgressFullBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.ProgressStatus
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.TransactionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.ConfigStore
import dictionary.Dictionary
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActivityProgressViewHolder(
    val context: Context,
    val binding: ViewCardCourseProgressFullBinding,
    val mDataManager: DataManager,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Supplies the primary colour string for the calendar icon; Color.parseColor throws
     * IllegalArgumentException if the string is not a valid colour.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Throws a NullPointerException when the transaction content is null, and a JSONException when
     * that content does not serialize to a JSON object, such as a list or a bare string.
     */
    @Throws(JSONException::class)
    fun bind(
        mTransaction: Transaction,
        clickListener: ClickListener,
    ) {
        // Round-trip the untyped content through JSON to read it as an Activity
        val content = mTransaction.content!!
        val gson = Gson()
        val type = object : TypeToken<Activity>() {}.type
        val mActivity: Activity = gson.fromJson(JSONObject(Gson().toJson(content)).toString(), type)

        binding.imgItem.setImageCenterCrop(mActivity.image)

        mTransaction.method_label?.also { label ->
            TransactionUtils().getTransactionLabel(context, mDataManager, label).also {
                binding.tvType.text = it.label
                binding.tvType.setBackgroundColorGradientDrawableExt(it.color)
            }
        }

        // Visibility is set on every bind because recycled holders keep the state of the item they
        // showed before.
        if (mTransaction.method_label == null) {
            binding.tvType.visibility = View.GONE
        } else {
            binding.tvType.visibility = View.VISIBLE
        }
        binding.tvName.text = mActivity.name

        binding.iconDate.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_calendar_black_24dp))
        binding.iconDate.setColorFilter(Color.parseColor(pref.globalColorPrimary))
        // A null end time shows the no_expiry text. Otherwise the ISO end time is reformatted and
        // prefixed with the expired_on dictionary entry.
        if (mTransaction.datetime_end == null) {
            binding.tvDate.text = mDataManager.getDict("no_expiry")
        } else {
            val dateNow = DateTimeUtils.isoDateTimeFormat(mTransaction.datetime_end)
            binding.tvDate.text = String.format("%s %s", dict.getDict("expired_on"), DateTimeUtils.convertDateFormatToDate(dateNow))
        }
        // The progress views are written only when progress data exists. Missing counts default to
        // 0, and the percent is rounded half up, so 66.6 becomes 67.
        if (mTransaction.progress != null) {
            ProgressStatus(
                context,mDataManager, mTransaction.progress,
                mTransaction.progress?.count_checklist_complete ?: 0, mTransaction.progress?.count_checklist ?: 0, (mTransaction.progress?.percent ?: 0F).roundToInt()
            ).run {
                setProgressBar(binding.tvProgress, binding.tvPercent, binding.progressBar)
            }
        }

        // The listener receives the Activity parsed at the top of bind, not the raw Transaction.
        binding.root.setOnClickListener {
            clickListener.onActivityItemClicked(mActivity)
        }
    }

    interface ClickListener {
        fun onActivityItemClicked(mActivity: Activity)
    }

    companion object {
        /**
         * The binding is inflated with attachToRoot false because RecyclerView attaches item views
         * itself.
         */
        fun from(parent: ViewGroup, mDataManager: DataManager): ActivityProgressViewHolder {
            val context = parent.context
            val binding =
                ViewCardCourseProgressFullBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return ActivityProgressViewHolder(context, binding,mDataManager)
        }
    }

}
