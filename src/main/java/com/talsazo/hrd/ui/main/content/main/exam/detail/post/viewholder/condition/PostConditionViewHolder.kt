/*
 * Renders an exam's pass-condition card: full and pass scores, submission rounds, status and the
 * user's result, above a list of the exam's sections. Everything is built once in init from the
 * Exam given to the constructor, so the holder shows that one exam for its whole life. The nested
 * list uses a PostConditionAdapter that receives the section list, the pass condition type and the
 * condition's pass score. Clicks on the result button go to the SummaryAdapter click listener.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post.viewholder.condition

import dictionary.Dictionary
import android.annotation.SuppressLint
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.databinding.VhExamPostConditionBinding
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.viewholder.summary.SummaryAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PostConditionViewHolder(
    val binding: VhExamPostConditionBinding,
    val mExam: Exam,
    val summaryClickListener: SummaryAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val pref: ConfigStore by inject()
    private val dict by inject<Dictionary>()
    private var adapter = PostConditionAdapter()

    /**
     * setAdapter runs before setRecyclerView, so the adapter's lateinit section list is set before
     * the RecyclerView can ask for its item count.
     */
    init {
        setView()
        setAdapter()
        setRecyclerView()
    }

    fun setAdapter() = adapter.setAdapter(binding.root.context,
        mExam.progress.section_list,
        mExam.pass_condition_type,
        mExam.condition.pass_score
    )


    /**
     * Each call adds another divider decoration; init calls it once.
     */
    fun setRecyclerView() = with(binding) {
        rvItem.layoutManager = LinearLayoutManager(root.context)
        rvItem.addItemDecoration(DividerItemDecoration(root.context, DividerItemDecoration.VERTICAL))
        rvItem.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    fun setView() {
        with(binding) {
            val progress = mExam.progress

            tvTitle.text = dict.getDict("condition")

            condition.apply {
                tvFullScore.text = progress.full_score
                // A pass score of "0" shows the dictionary's always-pass text instead of a number.
                if (progress.pass_score == "0") {
                    tvPassScore.text = dict.getDict("always_pass")
                } else {
                    tvPassScore.text = progress.pass_score
                }

                // A max_submit of 0 means no limit: 2 submissions show as 2/ followed by the
                // unlimited word, while a limit of 3 would show 2/3.
                if (progress.max_submit == 0) {
                    tvTestTime.text = String.format("%d/%s", progress.count_submit, dict.getDict("unlimited"))
                } else {
                    tvTestTime.text = String.format("%d/%d", progress.count_submit, progress.max_submit)
                }

                // condition_status_label is used as a dictionary key, so the label is looked up in
                // the Dictionary and the translated text is shown.
                tvReTest.text = dict.getDict(mExam.progress.condition_status_label)
            }

            // For example, user_score 7 and full_score 10 give the result word followed by : 7/10.
            tvResult.text = String.format(
                "%s : %s/%s",
                dict.getDict("result"),
                progress.user_score.toString(),
                progress.full_score
            )

            condition.tvFullScoreTitle.apply {
                setTextColorExt(pref.getGlobalColorPrimary())
                text = dict.getDict("full_score")
            }

            condition.tvPassScoreTitle.apply {
                setTextColorExt(pref.getGlobalColorPrimary())
                text = dict.getDict("pass_score") }

            condition.tvTestTimeTitle.apply {
                setTextColorExt(pref.getGlobalColorPrimary())
                text = dict.getDict("test_round") }

            condition.tvReTestTitle.apply {
                setTextColorExt(pref.getGlobalColorPrimary())
                text = dict.getDict("status")
            }

            resultButton.setOnClickListener {
                summaryClickListener.onClickResult()
            }

        }
    }

}
