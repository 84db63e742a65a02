/*
 * Binds a question whose answer is typed as a number. bind removes the watcher left by the
 * previous bind, fills the question, hint, title and any earlier answer, then attaches a new
 * TextWatcher. After that, each edit marks the question as changed and reports the text through
 * updateAnswerListener under the question id as a string. The formAnswer map is shared with the
 * caller, and its entry for this question overrides the stored answer.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.testing.number

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.base.BaseUpdateAnswerListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.VhExamTestingNumberBinding
import com.talsazo.hrd.util.ExamUtils
import com.talsazo.hrd.util.InputMethodUtils

class NumberViewHolder(
    val context: Context,
    val binding: VhExamTestingNumberBinding,
    val mDataManager: DataManager,
    val formAnswer: HashMap<String, Any>,
    val updateAnswerListener: BaseUpdateAnswerListener,
    val questionListener: BaseQuestionListener
): RecyclerView.ViewHolder(binding.root) {
    lateinit var mQuestion: Section.Question
    /**
     * Holds the watcher added by the latest bind, so the next bind can remove it.
     */
    private var numberWatcher: TextWatcher? = null

    fun bind(mQuestion: Section.Question) {
        this.mQuestion = mQuestion
        // Removing the old watcher first has two effects. The setText calls in setView do not fire
        // it and mark the new question as changed. Recycled holders also do not pile up watchers.
        numberWatcher?.let { binding.edtNumber.removeTextChangedListener(it) }
        setView()
        // setListener runs after setView, so the text that setView fills in is not reported as a
        // user edit.
        setListener()
    }

    // set listener to some view
    fun setListener() {
        val watcher = object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Once set, later binds stop restoring and re-reporting the stored answer for this
                // question.
                mQuestion.is_change = true
                val answer = editable.toString()
                // Clearing the field reports an empty answer for this question.
                if (answer.isEmpty()) {
                    updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(), "")
                } else {
                    updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(), answer)
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        }
        binding.edtNumber.addTextChangedListener(watcher)
        numberWatcher = watcher

        // open keyboard
        binding.layoutNumber.setOnClickListener {
            // The field is focused first, so the soft keyboard opens for the number input.
            binding.edtNumber.requestFocus()
            InputMethodUtils.showSoftKeyboard(context)
        }
    }

    fun setView() {
        // for show material
        ExamUtils(context, mDataManager).setExamQuestion(
            binding.tvQuestion,
            binding.layoutQuestionMaterial,
            binding.layoutRegraded,
            mQuestion,
            questionListener
        )

        // The hint is the dictionary text followed by three dots. For example, "Your answer"
        // becomes "Your answer...".
        binding.edtNumber.hint = String.format("%s...", mDataManager.getDict("your_answer"))

        // change text title of answer
        binding.tvAnswerTitle.text = mDataManager.getDict("answer")

        // The stored answer is shown and reported only while the user has not edited this
        // question. A null or empty answer leaves the field empty.
        binding.edtNumber.setText("")
        if (!mQuestion.is_change) {
            if (mQuestion.answer != null) {
                val answer = mQuestion.answer.toString()
                if (answer.isNotEmpty()) {
                    binding.edtNumber.setText(answer)
                    updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(), answer)
                }
            }
        }

        // for show result answer
        val selected = formAnswer.filter {
            it.key == mQuestion.id.toString()
        }
        for (data in selected) {
            binding.edtNumber.setText(data.value.toString())
        }
    }

    // create instance of class
    companion object {
        /**
         * The layout is inflated without attaching it to the parent, because RecyclerView attaches
         * holders itself. Every holder made here shares the same formAnswer map.
         */
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            formAnswer: HashMap<String, Any>,
            updateAnswerListener: BaseUpdateAnswerListener,
            questionListener: BaseQuestionListener
        ):
                NumberViewHolder {
            return NumberViewHolder(
                parent.context,
                VhExamTestingNumberBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mDataManager,
                formAnswer,
                updateAnswerListener,
                questionListener
            )
        }
    }

}
