/*
 * Shows an exam's pass conditions in a RecyclerView row: full score, pass score, test time, retest
 * count, and the totals of sections and questions. Below them it lists every section through a
 * nested RecyclerView backed by a ConditionAdapter. The exam is fixed when the holder is built
 * through from(), and all of the work happens once in init. Labels come from an injected
 * Dictionary, and title colours come from ConfigStore.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.pre.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.databinding.VhExamPreConditionBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import app.config.ConfigStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConditionViewHolder(private val binding: VhExamPreConditionBinding, private val mExam: Exam):
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Each holder owns its own adapter, so every exam row has its own section list.
     */
    private var adapter = ConditionAdapter()
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()
    private val pref: ConfigStore by inject()

    /**
     * setAdapter runs before setRecyclerView. Attaching the adapter lets the RecyclerView query
     * getItemCount, which reads the adapter's lateinit exam.
     */
    init {

        setView()
        setAdapter()
        setRecyclerView()
    }

    fun setAdapter() {
        adapter!!.setAdapter(
            itemView.context,
            dataManager!!,
            mExam!!,

        )
    }

    fun setRecyclerView() {
        binding.rvItem!!.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvItem!!.adapter = adapter
    }



    fun setView() {
        (binding.tvTitle).text = dict.getDict("condition")

        binding.condition.apply {

            tvFullScore.text = mExam.condition.full_score

            // A pass score of the string "0" is shown as the always-pass label instead of a
            // number.
            if(mExam.condition.pass_score == "0") {
                tvPassScore.text = dict.getDict("always_pass")
            }else{
                tvPassScore.text = mExam.condition.pass_score
            }

            // A zero duration or a time type of 0 is shown as unlimited. Otherwise the float
            // duration is truncated to an Int before formatting, so 90.7f becomes 90.
            if(mExam.condition.test_time.duration == 0f || mExam.condition.test_time.type == 0) {
                tvTestTime.text = dict.getDict("unlimited")
            }else{
                tvTestTime.text = DateTimeUtils.setFullTimeDuration(mExam.condition.test_time.duration.toInt())
            }

            // A retest value of 0 is shown as unlimited. Any other value is shown as the number
            // itself.
            if(mExam.condition.retest == 0) {
                tvReTest.text = dict.getDict("unlimited")
            }else{
                tvReTest.text = mExam.condition.retest.toString()
            }

            tvFullScoreTitle.setText(dict.getDict("full_score"))
            tvFullScoreTitle.setTextColorExt(pref.globalColorPrimary)

            tvPassScoreTitle.setText(dict.getDict("pass_score"))
            tvPassScoreTitle.setTextColorExt(pref.globalColorPrimary)


            tvTestTimeTitle.setText(dict.getDict("duration"))
            tvTestTimeTitle.setTextColorExt(pref.globalColorPrimary)

            tvReTestTitle.setText(dict.getDict("test_round"))
            tvReTestTitle.setTextColorExt(pref.globalColorPrimary)
        }

        (binding.tvTotal)!!.text = java.lang.String.format(
            "%s %s %s %s",
            dict.getDict("total"),
            MessageFormatHelper.messageChoice(dict.getDict("sections"),mExam.count_section),
            dict.getDict("and"),
            MessageFormatHelper.messageChoice(dict.getDict("questions"),mExam.count_question),
        )

    }

    companion object {
        /**
         * The layout is inflated without attaching it to the parent, leaving the RecyclerView to
         * add the row.
         */
        fun from(parent: ViewGroup, mExam: Exam): ConditionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhExamPreConditionBinding.inflate(inflater, parent, false)
            return ConditionViewHolder(binding, mExam)
        }
    }
}
