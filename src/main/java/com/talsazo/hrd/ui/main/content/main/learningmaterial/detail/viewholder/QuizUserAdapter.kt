/*
 * Supplies an AdapterView with one row per entry of mUserAnswerList, each row showing that entry's
 * answer text; item ids are just positions.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.VhQuizUserListBinding

/**
 * The learners' answers to a flash-card quiz, one row per answer, beside QuizDetailAdapter's
 * choices.
 */
class QuizUserAdapter(
    val context: Context,
    val mUserAnswerList: ArrayList<UgcMainResponse.UserAnswerQuiz>
) : BaseAdapter() {

    override fun getCount(): Int {
        return mUserAnswerList.size
    }

    override fun getItem(position: Int): UgcMainResponse.UserAnswerQuiz? {
        return mUserAnswerList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is rebound instead of inflated again; the ViewHolder lint check is
        // suppressed for this manual reuse.
        val binding = if (convertView == null) {
            VhQuizUserListBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        } else {
            VhQuizUserListBinding.bind(convertView)
        }
        // A null answer shows as empty text, so a reused row does not keep an old answer.
        binding.tvUserAnswer.text = mUserAnswerList[position].answer ?: ""
        return binding.root
    }
}
