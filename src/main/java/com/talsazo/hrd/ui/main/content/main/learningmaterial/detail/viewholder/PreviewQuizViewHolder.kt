/*
 * Draws one choice of a quiz question and colours it as correct or wrong. Each bind first restores
 * the default look captured at construction, because the holder is reused for other choices. The
 * row then follows one of three modes: an answer was already submitted, so it is locked and shows
 * results; a preview with an earlier selection shows that result; or the row waits for a tap. The
 * isSelectChoice LiveData is shared by the rows as a one-shot gate: the first tap sets it to
 * false, so later taps do nothing until the caller sets it to true again.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.QuizAnswer
import com.talsazo.hrd.databinding.VhPreviewQuizFlashcardBinding

class PreviewQuizViewHolder(
    private val binding: VhPreviewQuizFlashcardBinding,
    private val isFull: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup, isFull:Boolean): PreviewQuizViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhPreviewQuizFlashcardBinding.inflate(layoutInflater, parent, false)
            return PreviewQuizViewHolder(binding , isFull)
        }
    }

    interface quizClickListener {
        fun onPreviewSelect(previewAnswer: QuizAnswer)
        fun onQuestionSelect(mAnswer: QuizAnswer)
    }

    /**
     * Correct look: check icon, answer background and the same fixed tint on both the question
     * text and the layout.
     */
    private fun setCorrectAnswer() {
        binding.btnCheck.setImageResource(R.drawable.ic_check_circle)
        binding.btnCheck.setBackgroundResource(R.drawable.bg_answer_quiz)
        binding.tvQuestion.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#17CC8D"))
        binding.layoutQuiz.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#17CC8D"))
    }

    /**
     * Wrong look: same steps as the correct look, with the times icon and a different fixed tint.
     */
    private fun setWrongAnswer() {
        binding.btnCheck.setImageResource(R.drawable.ic_times_circle)
        binding.btnCheck.setBackgroundResource(R.drawable.bg_answer_quiz)
        binding.tvQuestion.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#EB4852"))
        binding.layoutQuiz.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#EB4852"))
    }

    var isCheck:String = ""
    /**
     * These defaults are captured when the holder is built, before any bind changes the views, so
     * bind can restore them.
     */
    private val defaultCheckImage = binding.btnCheck.drawable
    private val defaultCheckBackground = binding.btnCheck.background
    private val defaultQuestionTint = binding.tvQuestion.backgroundTintList
    private val defaultQuizTint = binding.layoutQuiz.backgroundTintList
    fun bind(
        position: Int,
        mDataManager: DataManager,
        choice: QuizAnswer,
        answer: QuizAnswer?,
        isPreview: Boolean,
        isLocked: Boolean,
        selectedAnswer: QuizAnswer?,
        quizClickListener: quizClickListener,
        isSelectChoice: MutableLiveData<Boolean>
    ) {
        binding.tvQuestion.text = choice.value
        binding.btnCheck.isEnabled = true
        binding.btnCheck.isClickable = true
        // Without this reset, colours from a choice bound earlier would stay on a reused row.
        binding.btnCheck.setImageDrawable(defaultCheckImage)
        binding.btnCheck.background = defaultCheckBackground
        binding.tvQuestion.backgroundTintList = defaultQuestionTint
        binding.layoutQuiz.backgroundTintList = defaultQuizTint

        // Example: if the submitted answer is B and it is wrong while C is correct, B gets the
        // wrong look, C the correct look and the rest keep the default. The correct check runs
        // last, so a chosen correct row ends up with the correct look.
        if (answer != null) {
            binding.btnCheck.isClickable = false
            binding.btnCheck.isEnabled = false
            if(answer.id == choice.id) {
                if (answer.is_answer){
                    setCorrectAnswer()
                }else{
                    setWrongAnswer()
                }
            }
            if(choice.is_answer){
                setCorrectAnswer()
            }
        } else {
            if (isPreview) {
                // A locked preview disables the button but still gets the tap listener set below.
                if (isLocked) {
                    binding.btnCheck.isEnabled = false
                    binding.btnCheck.isClickable = false
                }
                // Uses the same colouring as the submitted case, but takes correctness from the
                // choice rather than from the selection.
                if (selectedAnswer != null) {
                    if (selectedAnswer.id == choice.id) {
                        if (choice.is_answer) {
                            setCorrectAnswer()
                        } else {
                            setWrongAnswer()
                        }
                    }
                    if (choice.is_answer) {
                        setCorrectAnswer()
                    }
                }
            }
            binding.btnCheck.setOnClickListener {
                // Setting the gate to false before reporting the tap means a second tap on any row
                // that shares this LiveData is ignored.
                if (isSelectChoice.value == true) {
                    isSelectChoice.value = false
                    if (choice.id == choice.id) {
                        if (choice.is_answer) {
                            setCorrectAnswer()
                        } else {
                            setWrongAnswer()
                        }
                        // Outside preview the tap is reported as onQuestionSelect, and in preview
                        // as onPreviewSelect.
                        if (!isPreview) quizClickListener.onQuestionSelect(choice) else quizClickListener.onPreviewSelect(choice)
                    }
                }


            }
        }
    }

}
