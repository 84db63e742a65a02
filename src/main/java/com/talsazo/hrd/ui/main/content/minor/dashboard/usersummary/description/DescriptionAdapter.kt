/*
 * Feeds the legend grid of the user summary card: one row per progress entry with its translated
 * status, raw count, rounded percent of the total, and an icon tinted with the status colour.
 * setAdapter must run before the adapter is attached, since it fills the lateinit fields and fixes
 * the row count and total from that list. Rows read the adapter's total through the inner view
 * holder.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.usersummary.description

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhDashboardUserSummaryDescriptionBinding
import com.talsazo.hrd.util.ProgressUtils
import kotlin.math.round
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DescriptionAdapter : RecyclerView.Adapter<DescriptionAdapter.DescriptionViewHolder>() {

    /**
     * Snapshot of the list size taken in setAdapter; a null list gives 0 rows, so
     * onBindViewHolder's !! is never reached then.
     */
    private var SIZE: Int = 0
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private var sum = 0
    private var mProgressList: ArrayList<BaseContentType>? = null

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        holder.bind(mProgressList!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder {
        val viewDataBinding = VhDashboardUserSummaryDescriptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DescriptionViewHolder(viewDataBinding)
    }


    override fun getItemCount(): Int {
        return SIZE
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mProgressList: ArrayList<BaseContentType>?
    ) {
        this.context = context
        // Throws ClassCastException if the given context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mProgressList = mProgressList
        this.SIZE = mProgressList?.size ?: 0
        // Null counts add 0; e.g. counts 2, null and 3 give a total of 5.
        this.sum = mProgressList?.sumOf { it.count ?: 0 } ?: 0
    }

    /**
     * Declared inner so getPercent and bind can read the adapter's sum and mDataManager.
     */
    inner class DescriptionViewHolder(val binding: VhDashboardUserSummaryDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {
        private val dict: Dictionary by inject()

        private fun getPercent(count: Int): String {
            return String.format(Locale.US, "%.2f", count / sum.toDouble() * 100)
        }

        fun bind(mProgress: BaseContentType) {
            binding.apply {
                tvType.text = dict.getDict(mProgress.status ?: "")
                // Appends the count in parentheses, e.g. " (3)"; a null count shows as " (null)".
                tvType.append(String.format(" (%s)", mProgress.count.toString()))
                ((mProgress.count ?: 0).let {
                    // Parsed back from the Locale.US string, so the decimal is always a dot; e.g.
                    // 3 of 5 gives "60.00", then 60.0, shown as "60%".
                    getPercent(it).toFloat().let { percent ->
                        round(percent)
                    }
                }).run {
                    tvPercent.text = String.format(
                        "%s%s",
                        this.toInt(),
                        "%"
                    )
                }
                iconType.setImageTintListExt(
                    ProgressUtils.getColor(
                        mDataManager,
                        mProgress.status.toString(),
                        true
                    )
                )
            }
        }


    }
}
