/*
 * A RecyclerView row for a free-text exam answer. bind stores the question, renders it through
 * ExamUtils, then setListener resets the edit field and attaches a fresh watcher, and setAnswer
 * fills in any existing answer. Because the watcher is attached before setAnswer calls setText,
 * restoring an answer also fires the watcher, which marks the question changed and reports the
 * text through updateAnswerListener. formAnswer is read by the question id as a string key.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.testing.description

import dictionary.Dictionary

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore

import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.base.BaseUpdateAnswerListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.VhExamTestingDescriptionBinding
import com.talsazo.hrd.util.ExamUtils
import com.talsazo.hrd.util.InputMethodUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DescriptionViewHolder(
    val context: Context,
    val binding: VhExamTestingDescriptionBinding,
    val mDataManager: DataManager,
    val formAnswer: HashMap<String, Any>,
    val updateAnswerListener: BaseUpdateAnswerListener,
    val questionListener: BaseQuestionListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private lateinit var mQuestion: Section.Question
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    /**
     * Keeps the watcher attached for the current bind so a rebind can detach it; without this,
     * each rebind would add another watcher and every edit would be reported once per bind.
     */
    private var textWatcher: TextWatcher? = null

    companion object {
        fun from(parent: ViewGroup, mDataManager: DataManager, formAnswer: HashMap<String, Any>, updateAnswerListener: BaseUpdateAnswerListener, questionListener: BaseQuestionListener): DescriptionViewHolder {
            return DescriptionViewHolder(parent.context, VhExamTestingDescriptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false), mDataManager, formAnswer, updateAnswerListener, questionListener)
        }
    }

    fun bind(mQuestion: Section.Question) {
        this.mQuestion = mQuestion
        ExamUtils(context, mDataManager).setExamQuestion(binding.tvQuestion, binding.layoutQuestionMaterial, binding.layoutRegraded, mQuestion, questionListener)
        // setListener must run before setAnswer: the field is cleared while no watcher is
        // attached, so no empty answer is reported, but the text restored afterwards is reported.
        setListener()
        setAnswer()
    }

    fun setAnswer() {
        with(binding) {
            edtDescription.hint = "${dict.getDict("your_answer")}..."
            tvAnswerTitle.text = dict.getDict("answer")
            // The question's own answer is used only until an edit has set is_change; after that
            // only formAnswer can supply the text.
            if (!mQuestion.is_change) {
                if (mQuestion.answer?.toString()?.isNotEmpty() == true) {
                    edtDescription.setText(mQuestion.answer.toString())
                    updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(), mQuestion.answer.toString())
                }
            }

            // An answer already stored in the form for this question takes precedence
            formAnswer.filter {
                it.key == mQuestion.id.toString()
            }.forEach {
                // Map keys are unique, so at most one entry matches, and its value replaces any
                // text set from mQuestion.answer.
                edtDescription.setText(it.value.toString())
            }
        }
    }

    fun setListener() {
        textWatcher?.let { binding.edtDescription.removeTextChangedListener(it) }
        // Text left from the previously bound question is cleared before the watcher is attached.
        binding.edtDescription.setText("")
        val watcher = object:TextWatcher{

            override fun afterTextChanged(editable: Editable) {
                // Every text change sets this flag, including a setText from setAnswer, so later
                // binds skip mQuestion.answer.
                mQuestion.is_change = true
                if (editable.toString().isEmpty()) {
                    updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(), "")
                } else {
                    updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(), editable.toString())
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        }
        textWatcher = watcher
        binding.edtDescription.addTextChangedListener(watcher)

        // A tap anywhere on the surrounding layout focuses the edit field and opens the soft
        // keyboard.
        binding.layoutDescription.setOnClickListener {
            binding.edtDescription.requestFocus()
            InputMethodUtils.showSoftKeyboard(context)
        }
    }
}
