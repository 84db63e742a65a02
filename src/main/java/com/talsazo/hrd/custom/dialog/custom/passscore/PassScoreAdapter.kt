/*
 * Shows one striped row per exam section with its number, a score column, a regrade column and a
 * localized, colored status label. setAdapter stores the section list and display flags in adapter
 * fields. Each inner view holder reads those fields while binding. setAdapter must run before the
 * RecyclerView asks for the item count or binds rows, because the lateinit fields would otherwise
 * throw.
 */
package com.talsazo.hrd.custom.dialog.custom.passscore

import dictionary.Dictionary
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.ProgressSectionList
import com.talsazo.hrd.databinding.ItemPassScoreBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.ExamUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PassScoreAdapter : RecyclerView.Adapter<PassScoreAdapter.PassScoreViewHolder>() {

    /**
     * Filled in setAdapter by casting the same context, so a non-Activity context fails there with
     * a ClassCastException.
     */
    lateinit var activity: Activity
    lateinit var context: Context
    private lateinit var dataManager: DataManager
    private lateinit var progressSectionList: List<ProgressSectionList>
    /**
     * While false, every score cell shows "-" over the full score instead of a number.
     */
    private var isActive = false
    private var isProgressExamRegrade = false
    private var passScoreStatus = 0

    inner class PassScoreViewHolder(val binding: ItemPassScoreBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {

        /**
         * Resolved lazily from Koin the first time a status label is translated.
         */
        private val dict: Dictionary by inject()

        @SuppressLint("SetTextI18n")
        fun bind(item: ProgressSectionList) {
            binding.apply {
                // Even positions (0, 2, …) get one tint and odd positions the other, giving
                // alternating row stripes.
                if (position % 2 == 0) {
                    layoutBackground.setBackgroundTintListExt(R.color.opacity_to_black_2)
                } else {
                    layoutBackground.setBackgroundTintListExt(R.color.opacity_to_black_10)
                }
                // Sections are numbered from 1, so position 0 displays "1".
                sectionTextView.text = (position + 1).toString()
                // For a regraded section, the score column shows old_score and the regrade column
                // shows userScore. For example, with old 40, user 55 and full 100 while active,
                // the columns read "40/100" and "55/100".
                if (item.is_regrade == true) {
                    scoreTextView.text =
                        if (!isActive) {
                            "-/${item.fullScore}"
                        } else {
                            "${item.old_score}/${item.fullScore}"
                        }
                    regradeTextView.text =
                        if (!isActive) {
                            "-/${item.fullScore}"
                        } else {
                            "${item.userScore}/${item.fullScore}"
                        }
                } else {
                    scoreTextView.text =
                        if (!isActive) {
                            "-/${item.fullScore}"
                        } else {
                            "${item.userScore}/${item.fullScore}"
                        }
                    // A section that was not regraded fills the regrade column only when the whole
                    // exam is flagged as a regrade, and otherwise shows "-".
                    regradeTextView.text =
                        if (isProgressExamRegrade) {
                            if (!isActive) {
                                "-/${item.fullScore}"
                            } else {
                                "${item.userScore}/${item.fullScore}"
                            }
                        } else {
                            "-"
                        }
                }
                // A pass score status of 300 overrides the per-section status
                var status = if (passScoreStatus == 300) {
                    passScoreStatus
                } else {
                    // A null section status is treated as 0.
                    item.status ?: 0
                }
                // ExamUtils maps the status to a label key and a color. The key is then translated
                // through the dictionary.
                ExamUtils(context, dataManager).getLabel(1, status, true).let {
                    statusTextView.text = dict.getDict(it.label)
                    statusTextView.setTextColorExt(it.color)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassScoreViewHolder =
        PassScoreViewHolder(
            ItemPassScoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: PassScoreViewHolder, position: Int) {
        val item = progressSectionList[position]
        holder.bind(item)
    }

    /**
     * Throws if setAdapter has not run yet, because the list is lateinit.
     */
    override fun getItemCount(): Int = progressSectionList.size

    /**
     * Only stores state and never calls a notify method, so a call after the adapter is attached
     * needs an explicit refresh.
     */
    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        progressSectionList: List<ProgressSectionList>,
        isActive: Boolean,
        isProgressExamRegrade: Boolean,
        passScoreStatus: Int,
    ) {
        this.context = context
        this.activity = context as Activity
        this.dataManager = dataManager
        this.progressSectionList = progressSectionList
        this.isActive = isActive
        this.isProgressExamRegrade = isProgressExamRegrade
        this.passScoreStatus = passScoreStatus
    }

}
