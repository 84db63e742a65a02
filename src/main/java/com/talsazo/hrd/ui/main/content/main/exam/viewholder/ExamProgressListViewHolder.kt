/*
 * Binds one transaction row in a RecyclerView to an exam card: the transaction's generic content
 * is turned into an Exam, whose image, type, category and name fill the card. The transaction's
 * start and end times drive the validity label, and its progress drives the progress bar through
 * ProgressUtils. DataManager supplies the exam accent colour and Dictionary turns codes into
 * display text, both injected through Koin. Each bind also replaces the click handler so a tap
 * reports the exam of the current row, and the companion factory inflates the card layout for the
 * adapter.
 */
package com.talsazo.hrd.ui.main.content.main.exam.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhCardNewListFullProgressBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.ProgressUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.math.roundToInt
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementing KoinComponent is what lets the by inject() delegates below resolve DataManager and
 * Dictionary lazily from Koin.
 */
class ExamProgressListViewHolder(private val binding: VhCardNewListFullProgressBinding):
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    interface ClickListener {
        fun onExamItemClicked(mExam: Exam)
    }

    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()

    fun bind(mTransaction: Transaction, clickListener: ClickListener) {

        // Re-serialize the generic content and parse it as an Exam
        val type: Type = object : TypeToken<Exam>() {}.type
        // content!! throws a NullPointerException when the transaction has no content, so every
        // bound transaction must carry one.
        val json = JSONObject(Gson().toJson(mTransaction.content!!)).toString()
        val mExam: Exam = Gson().fromJson(json, type)

        binding.imgItem.setImageCenterCrop(mExam.image)

        binding.layoutType.apply {
            icTypeLayoutType.setImageDrawableExt(R.drawable.ic_exam_balck_24dp)
            // Color.parseColor throws IllegalArgumentException if contentExamColor is not a colour
            // string it can parse.
            icTypeLayoutType.setColorFilter(Color.parseColor(dataManager.contentExamColor))
            tvTypeLayoutType.setTextColorExt(dataManager.contentExamColor)
            // Both branches set the same type text; only the category label differs. Setting GONE
            // explicitly matters because a recycled holder could otherwise still show the previous
            // row's category. The !! throws if content_type or its code is null.
            if (mExam.category?.name.isNullOrBlank()) {
                tvTypeLayoutType.text = dict.getDict(mExam.content_type?.code!!)
                tvCategoryLayoutType.visibility = View.GONE
            } else {
                tvTypeLayoutType.text = dict.getDict(mExam.content_type?.code!!)
                tvCategoryLayoutType.visibility = View.VISIBLE
                tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mExam.category?.name)
            }
        }

        binding.tvName.text = mExam.name

        binding.layoutTime.apply {
            icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_clock_primary_24dp)
            // A missing start or end alone is enough to show the no-expiry text instead of a date
            // range.
            if (mTransaction.datetime_start == null || mTransaction.datetime_end == null) {
                tvInfoLayoutInfo.text = dict.getDict("no_expiry")
            } else {
                val startDate = DateTimeUtils.isoDateTimeFormat(mTransaction.datetime_start)
                val endDate = DateTimeUtils.isoDateTimeFormat(mTransaction.datetime_end)
                tvInfoLayoutInfo.text = DateTimeUtils.setDateCard(startDate, endDate)
            }
        }

        binding.layoutProgress.apply {
            if (mTransaction.progress != null) {
                this.root.visibility = View.VISIBLE

                // For status -2 the transaction's own status is passed to the progress bar,
                // overriding the progress object's status; other statuses use progress.status,
                // defaulting to 0.
                if (mTransaction.status == -2) {
                    // The percent is rounded half up, so 66.5 shows as 67; a missing percent
                    // becomes 0.
                    ProgressUtils.setProgressBar(
                        this.progressBarLayoutProgress,
                        dataManager,
                        this.tvProgressLayoutProgress,
                        this.tvPercentLayoutProgress,
                        mTransaction.status!!,
                        (mTransaction.progress?.percent ?: 0F).roundToInt(),
                        dict.getDict(mTransaction.progress?.status_label ?: "")
                    )
                } else {
                    ProgressUtils.setProgressBar(
                        this.progressBarLayoutProgress,
                        dataManager,
                        this.tvProgressLayoutProgress,
                        this.tvPercentLayoutProgress,
                        mTransaction.progress?.status ?: 0,
                        (mTransaction.progress?.percent ?: 0F).roundToInt(),
                        dict.getDict(mTransaction.progress?.status_label ?: "")
                    )
                }

            } else {
                // Without progress data the bar still shows at 0 percent. Its status and label
                // fall back to the exam's embedded transaction, so with exam transaction status 1
                // the bar gets status 1 and 0 percent.
                this.root.visibility = View.VISIBLE
                ProgressUtils.setProgressBar(
                    this.progressBarLayoutProgress,
                    dataManager,
                    this.tvProgressLayoutProgress,
                    this.tvPercentLayoutProgress,
                    mTransaction.progress?.status ?: (mExam.transaction?.status ?: 0),
                    0f.roundToInt(),
                    dict.getDict(mTransaction.progress?.status_label ?: (mExam.transaction?.status_label ?: ""))
                )
            }
        }

        // The listener is set again on every bind so it captures this row's exam, not one from an
        // earlier use of the recycled view.
        itemView.setOnClickListener {
            clickListener.onExamItemClicked(mExam)
        }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches the item view itself.
         */
        fun from(parent: ViewGroup): ExamProgressListViewHolder {
            return ExamProgressListViewHolder(
                VhCardNewListFullProgressBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
