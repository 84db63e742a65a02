/*
 * Shows one transaction as a course card in a RecyclerView list, with the course image, method
 * label, expiry text and progress. from() inflates the card binding and builds the holder. bind()
 * then runs for each row: it turns the transaction's untyped content into a Course with Gson,
 * fills the views, and hands that Course to the ClickListener on tap. DataManager, ConfigStore and
 * Dictionary come from Koin and are read during bind.
 */
package com.talsazo.hrd.ui.main.content.main.course.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.ViewCardCourseProgressFullBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.ProgressStatus
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.TransactionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.ConfigStore
import dictionary.Dictionary
import kotlin.math.roundToInt
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CourseProgressViewHolder(private val binding: ViewCardCourseProgressFullBinding): RecyclerView.ViewHolder(
    binding.root), KoinComponent {

    private val dataManager by inject<DataManager>()
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()

    /**
     * The content must be non-null, or the !! throws before any view is touched.
     */
    fun bind(mTransaction: Transaction, clickListener: ClickListener){
        // Re-serialise the untyped content and parse it as a Course
        val mCourse: Course = Gson().fromJson(
            JSONObject(Gson().toJson(mTransaction.content!!)).toString(),
            object : TypeToken<Course>() {}.type
        )
        binding.apply {
            imgItem.setImageCenterCrop(mCourse.image)

            mTransaction.method_label?.let { methodLabel ->
                val mLabel = TransactionUtils().getTransactionLabel(itemView.context, dataManager, methodLabel)
                tvType.text = mLabel.label
                tvType.setBackgroundColorGradientDrawableExt(mLabel.color)
            }

            // Visibility is set on every bind because holders are recycled, so a label shown for
            // an earlier row would otherwise stay visible.
            if (mTransaction.method_label == null) {
                tvType.visibility = View.GONE
            } else {
                tvType.visibility = View.VISIBLE
            }


            tvName.text = mCourse.name

            iconDate.setImageDrawableExt(R.drawable.ic_date)
            // parseColor throws if the configured primary colour string cannot be parsed.
            iconDate.setColorFilter(Color.parseColor(pref.globalColorPrimary))

            // A null end time shows the no-expiry text. Otherwise the ISO value is reformatted and
            // prefixed with the "expired_on" text.
            if (mTransaction.datetime_end == null) {
                tvDate.text = dict.getDict("no_expiry")
            } else {
                val mDatetimeEnd = DateTimeUtils.isoDateTimeFormat(mTransaction.datetime_end)
                tvDate.text = String.format("%s %s", dict.getDict("expired_on"), DateTimeUtils.convertDateFormatToDate(mDatetimeEnd))
            }

            if (mTransaction.progress != null) {
                // Once progress is present, its three counts must all be non-null. The percent is
                // rounded, so 66.5 becomes 67.
                val mProgress = ProgressStatus(itemView.context, dataManager, mTransaction.progress, mTransaction.progress.count_material_complete!!, mTransaction.progress.count_material!!, mTransaction.progress.percent!!.roundToInt())
                mProgress.setProgressBar(tvProgress, tvPercent, progressBar)

                layoutProgress.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the progress area's space, so cards without
                // progress keep the same height.
                layoutProgress.visibility = View.INVISIBLE
            }

            // ON CLICKED
            root.setOnClickListener {
                // The listener is replaced on each bind, so it captures this row's parsed course.
                clickListener.onCourseItemClicked(mCourse)
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): CourseProgressViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView attaches item views itself.
            val binding = ViewCardCourseProgressFullBinding.inflate(inflater, parent, false)
            return CourseProgressViewHolder(binding)
        }
    }

    /**
     * Receives the parsed Course of the tapped card.
     */
    interface ClickListener {
        fun onCourseItemClicked(mCourse: Course)
    }
}
