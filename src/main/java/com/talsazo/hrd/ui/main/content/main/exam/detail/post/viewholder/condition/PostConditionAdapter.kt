/*
 * Lists an exam's sections in a RecyclerView, one row per section, with a one-based section number
 * and name, the question count and a pass score. The owner must call setAdapter before the list is
 * attached, because the item count and every bind read the section list and exam-wide settings
 * that setAdapter stores. Each row's view holder formats its text at bind time from labels in the
 * injected Dictionary.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post.viewholder.condition

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.databinding.VhExamPostConditionItemBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PostConditionAdapter :
    RecyclerView.Adapter<PostConditionAdapter.ConditionItemViewHolder>() {
    private lateinit var context: Context
    private lateinit var activity: Activity
    /**
     * Lateinit: reading it before setAdapter throws, so getItemCount fails if the adapter is
     * attached before it is configured.
     */
    private lateinit var examProgressSectionList: List<Exam.Section>

    /**
     * Exam-wide pass condition type; the value 1 hides the per-section pass score in every row.
     */
    private var isConditionType = 0
    private var passScore = ""

    override fun onBindViewHolder(holder: ConditionItemViewHolder, position: Int) =
        holder.bind(examProgressSectionList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ConditionItemViewHolder(
            VhExamPostConditionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount() = examProgressSectionList.size

    fun setAdapter(
        context: Context,
        examProgressSectionList: List<Exam.Section>,
        isConditionType: Int,
        passScore: String
    ) {
        this.context = context
        // Throws ClassCastException if the given context is not an Activity.
        this.activity = context as Activity
        this.examProgressSectionList = examProgressSectionList
        this.isConditionType = isConditionType
        this.passScore = passScore
    }

    inner class ConditionItemViewHolder(val binding: VhExamPostConditionItemBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {
        private lateinit var mySection: Exam.Section
        private val dict by inject<Dictionary>()
        /**
         * Stores the section so setView can read it; onBindViewHolder calls this for each row.
         */
        fun bind(mySection: Exam.Section) {
            this.mySection = mySection
            setView()
        }

        fun setView() {
            with(binding) {
                // The row number is one-based from the adapter position, so position 0 with the
                // name Intro gives the section word, then 1 : Intro.
                tvName.text = String.format(
                    "%s %d : %s",
                    dict.getDict("section"),
                    adapterPosition + 1, mySection.name
                )
                tvSubmissionTime.text = String.format(
                    "%s %s",
                    dict.getDict("total"),
                    MessageFormatHelper.messageChoice(dict.getDict("questions"), mySection.count_question)
                )

                // Without a usable pass score, or for condition type 1, the section shows no pass score
                if (passScore == "" || isConditionType == 1 || passScore == "0") {
                    tvPassFullScore.text = String.format(
                        "%s %s %s",
                        dict.getDict("pass_score"),
                        "-",
                        dict.getDict("point")
                    )
                } else {
                    // The exam-wide passScore only decides whether a score shows; the number
                    // printed is each section's own pass_score.
                    tvPassFullScore.text = String.format(
                        "%s %s %s",
                        dict.getDict("pass_score"),
                        mySection.pass_score,
                        dict.getDict("point")
                    )
                }
            }
        }
    }

}
