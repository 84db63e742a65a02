/*
 * Shows a matching question's text and material through ExamUtils.setExamQuestion and forwards
 * questionListener to it. It passes null for the regraded layout, which the number view holder
 * fills.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.testing.matching.viewholder.question.name

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.VhExamTestingMatchingQuestionNameBinding
import com.talsazo.hrd.util.ExamUtils

class QuestionNameViewHolder(
    val binding: VhExamTestingMatchingQuestionNameBinding,
    val mDataManager: DataManager,
    val questionListener: BaseQuestionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(mQuestion: Section.Question){
        // A new ExamUtils is created on each bind from the context of the holder's root view.
        ExamUtils(binding.root.context, mDataManager).setExamQuestion(
            binding.tvQuestion,
            binding.layoutQuestionMaterial,
            null,
            mQuestion,
            questionListener
        )
    }

}
