/*
 * Renders one row per question-side choice of a matching question, each with its number, optional
 * description and image, and a multi-select spinner listing the answer-side choices as letters a,
 * b, c and so on. setAdapter must run before the list lays out, and setListener before any row
 * binds or its spinner changes, because both fill lateinit state that binding reads. Every row
 * writes into the one shared selectAnswer map, keyed by question-side choice id, and sends the
 * whole map to the listener under the question id. On bind a row restores its checks from the
 * question's saved answer and then from formAnswer; when examType is 1 the spinner gives way to a
 * result view.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.testing.matching.viewholder.question.group

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.content.ColorShade
import app.content.StatusBarColors
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary

import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseUpdateAnswerListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section.Question
import com.talsazo.hrd.data.model.response.success.exam.Section.Question.Choice
import com.talsazo.hrd.databinding.VhExamTestingMatchingQuestionItemBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity
import com.talsazo.hrd.util.MarginUtils
import com.google.gson.internal.LinkedTreeMap

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QuestionGroupAdapter : RecyclerView.Adapter<QuestionGroupAdapter.QuestionGroupItemViewHolder>() {

    /**
     * Item count, zero until setAdapter copies the question-side list size into it, so no row
     * binds before then.
     */
    var SIZE = 0
    private lateinit var mDataManager: DataManager
    private lateinit var mQuestionGroupList: List<Choice>
    private lateinit var mAnswerGroupList: List<Choice>

    private lateinit var activity: Activity
    private var examType: Int = 0

    /**
     * Shared by all rows: question-side choice id as a string mapped to the ids of the answer-side
     * choices checked for it.
     */
    private var selectAnswer = HashMap<String, ArrayList<Int>>()
    /**
     * Keyed by question id; each value is read as a map from question-side choice id to checked
     * answer-side ids.
     */
    private lateinit var formAnswer: HashMap<String, Any>
    private lateinit var mQuestion: Question
    private lateinit var updateAnswerListener: BaseUpdateAnswerListener

    override fun onBindViewHolder(holder: QuestionGroupItemViewHolder, position: Int) {
        holder.bind(mQuestionGroupList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionGroupItemViewHolder {
        val binding = VhExamTestingMatchingQuestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuestionGroupItemViewHolder(binding, mDataManager)
    }

    override fun getItemCount(): Int { return SIZE }

    /**
     * Inner so rows can read the adapter's lists, question, exam type and shared selectAnswer map.
     */
    inner class QuestionGroupItemViewHolder(val binding: VhExamTestingMatchingQuestionItemBinding, val mDataManager: DataManager): RecyclerView.ViewHolder(binding.root), KoinComponent {
        private val pref: ConfigStore by inject()
        private val dict: Dictionary by inject()

        fun bind(mQuestionItem: Choice) {
            if (mQuestionItem.is_regrade == true) {
                visible(binding.layoutRegraded)
                binding.tvRegraded.text = dict.getDict("warning_regrade_question")
            } else {
                gone(binding.layoutRegraded)
            }

            // Numbers rows from one, so position 0 shows "1.)".
            binding.tvQuestionNumber.text = "%d.)".format(adapterPosition+1)

            binding.tvCorrectAnswerTitle.text = dict.getDict("correct_answer")
            binding.tvYourAnswerTitle.text = dict.getDict("your_answer")

            // Resets both views before the checks below, since a recycled holder would otherwise
            // keep the previous row's state.
            gone(binding.tvQuestionName)
            gone(binding.layoutImageQuestion)
            if (mQuestionItem.desc.isNotEmpty()) {
                visible(binding.tvQuestionName)
                binding.tvQuestionName.text = mQuestionItem.desc
            }

            if(mQuestionItem.type == "material.image") {
                visible(binding.layoutImageQuestion)
                val url = mQuestionItem.material?.url
                binding.imgQuestion.setImageCenterCrop(url)

                binding.imgQuestion.setOnClickListener {
                    // Throws at click time if the choice has no material or no url.
                    activity.let { PhotoDisplayActivity.startActivity(it, url!!) }
                }

                if(mQuestionItem.desc.isNotEmpty()){
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    // Gives the description a bottom margin of 8 when it sits together with the
                    // image.
                    MarginUtils.setViewMargins(itemView.context, layoutParams, 0,0,0,8, binding.tvQuestionName)
                }
            }

            // The spinner gets its letter adapter first so the restoring steps below check entries
            // of this row's adapter.
            setMultiSpinner(mQuestionItem)

            // Saved server answers apply only while the question is unchanged; formAnswer runs
            // afterwards, so where it holds this item its selection wins.
            if (!mQuestion.is_change && mQuestion.answer != null) {
                setAnswer(mQuestionItem, mQuestion.answer as LinkedTreeMap<String, java.util.ArrayList<Int>>)
            }
            setFormAnswer(mQuestionItem)

            if (examType == 1) {
                setShowAnswer(mQuestionItem)
            }
        }

        /**
         * Only the entry keyed by this item's id is used. For each saved id, every answer-side
         * position with that id is checked, and the growing array goes to the spinner. With answer
         * ids [5, 7, 9] and saved [9, 5] the result is [true, false, true]. The ids are then
         * stored in selectAnswer and the listener is notified, unlike setFormAnswer.
         */
        private fun setAnswer(mQuestionItem: Choice, answerList: LinkedTreeMap<String, java.util.ArrayList<Int>>) {
            val arrCheck = BooleanArray(mAnswerGroupList.size)

            val formAnswer: Map<String, java.util.ArrayList<Int>> = answerList
                .filter {
                    it.key == mQuestionItem.id.toString()
                }

            for (k in formAnswer) {
                val answer = ArrayList<Int>()
                for (id in k.value) {
                    answer.add(id.toInt())
                    for (indexAns in mAnswerGroupList.indices) {
                        if (id.toInt() == mAnswerGroupList[indexAns].id) arrCheck[indexAns] = true
                    }
                    binding.spinnerMulti.setSelected(arrCheck)
                }

                selectAnswer[k.key] = answer
                updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(), selectAnswer)
            }
        }

        /**
         * Looks up this question's entry in formAnswer, then this item's list inside it, and
         * rebuilds every position: a position is checked only if its answer-side id appears in the
         * list.
         */
        private fun setFormAnswer(mQuestionItem: Choice) {
            val arrCheck = BooleanArray(mAnswerGroupList.size)

            val formAnswer: Map<String, Any> = formAnswer
                .filter {
                    it.key == mQuestion.id.toString()
                }

            for (k in formAnswer) {
                val ansKeyValue = k.value as HashMap<String, java.util.ArrayList<Int>>
                val map: Map<String, java.util.ArrayList<Int>> = ansKeyValue
                    .filter {
                        it.key == mQuestionItem.id.toString()
                    }

                for (v in map) {
                    mAnswerGroupList.forEachIndexed { indexAns, ansItem ->
                        arrCheck[indexAns] = false

                        v.value.forEachIndexed { index, id ->
                            val idAnswer = mAnswerGroupList[indexAns].id
                            val idAnswerForm = v.value[index]

                            if(idAnswer == idAnswerForm) {
                                arrCheck[indexAns] = true
                            }
                        }
                    }
                    binding.spinnerMulti.setSelected(arrCheck)
                }
            }
        }

        /**
         * Replaces the spinner with the result layout; is_correct and user_answer must be non-null
         * or this throws.
         */
        private fun setShowAnswer(mQuestionItem: Choice) {
            gone(binding.layoutSpinnerMulti)
            visible(binding.layoutShowAnswer)

            when(mQuestionItem.is_correct!!) {
                true -> {
                    visible(binding.layoutYourAnswer)
                    gone(binding.layoutCorrectAnswer)

                    binding.iconCheckYourAnswer.setImageResource(R.drawable.icon_correct)
                    // A recycled holder may still carry the red tint from an incorrect row.
                    binding.iconCheckYourAnswer.clearColorFilter()
                    binding.tvYourAnswer.text = " : %s".format(getAnswer(mQuestionItem.user_answer!!))
                }

                false -> {
                    visible(binding.layoutYourAnswer)

                    binding.iconCheckYourAnswer.setImageResource(R.drawable.icon_incorrect)
                    // Tints the incorrect icon with shade 500 of the configured red semantic
                    // color.
                    binding.iconCheckYourAnswer.setColorFilter(Color.parseColor(StatusBarColors.instance.getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)), PorterDuff.Mode.SRC_IN)
                    binding.tvYourAnswer.text = " : %s".format(getAnswer(mQuestionItem.user_answer!!))
                    // The correct answer line appears only for wrong answers that carry a correct
                    // answer, which is read as a list of choices.
                    if(mQuestionItem.answer != null) {
                        visible(binding.layoutCorrectAnswer)

                        binding.iconCheckCorrectAnswer.setImageResource(R.drawable.icon_correct)
                        binding.tvCorrectAnswer.text = " : %s".format(getAnswer(mQuestionItem.answer as List<Choice>))
                    } else{
                        gone(binding.layoutCorrectAnswer)
                    }
                }
            }
        }

        /**
         * Turns chosen choices into letters by their position in the answer-side list. The outer
         * loop follows that list, so letters come out in list order whatever the input order: with
         * answer ids [5, 7, 9] and choices [9, 5] the result is "a, c". Repeated ids in the input
         * repeat letters; ids missing from the list are skipped; an empty input yields "-".
         */
        fun getAnswer(choiceList: List<Choice>): String {
            var buffer = StringBuffer()
            val a = 97 // character code of 'a'

            mAnswerGroupList.forEachIndexed { indexAns, ansItem ->
                choiceList.forEachIndexed { index, answer ->
                    if (mAnswerGroupList[indexAns].id == choiceList[index].id) {
                        // Position 2 gives 97 + 2 = 99, which is 'c'.
                        val letter = a + indexAns
                        if (buffer.isNotEmpty()) buffer.append(", ")
                        buffer.append("${letter.toChar()}")
                    }
                }
            }

            if (choiceList.isEmpty()) {
                buffer.append("-")
            }

            return buffer.toString()
        }

        fun setMultiSpinner(mQuestionItem: Choice) {
            binding.layoutSpinnerMulti.setColorStrokeGradientDrawableExt(1, R.color.black)

            val arrayAdapter = ArrayAdapter<String>(itemView.context, android.R.layout.simple_spinner_item)
            val a = 97 // character code of 'a'

            // One letter per answer-side choice in list order, matching the letters getAnswer
            // prints.
            mAnswerGroupList.forEachIndexed { index, choice -> arrayAdapter.add("${(a + index).toChar()}") }

            // Each change rebuilds this item's id list from the checked positions and replaces its
            // entry in selectAnswer.
            binding.spinnerMulti.setAdapter(arrayAdapter, mDataManager, false) { selected ->
                // Store the ids of the checked choices as the answer of this item
                val answer = ArrayList<Int>()
                selected.forEachIndexed { index, isChecked ->
                    if (isChecked) answer.add(mAnswerGroupList[index].id)
                }
                selectAnswer[mQuestionItem.id.toString()] = answer
                // The whole map, with every row's answers, goes out each time under the question
                // id.
                updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(), selectAnswer)
            }
            binding.spinnerMulti.background.setColorFilter(ContextCompat.getColor(itemView.context, R.color.grey3), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * The context must be an Activity or the cast throws. This only stores state and the item
     * count; it does not clear selectAnswer or notify the RecyclerView.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, formAnswer: HashMap<String, Any>, mQuestion: Question, mQuestionGroupList: List<Choice>, mAnswerGroupList: List<Choice>, examType: Int) {
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.formAnswer = formAnswer
        this.mQuestion = mQuestion
        this.mQuestionGroupList = mQuestionGroupList
        this.mAnswerGroupList = mAnswerGroupList
        this.examType = examType

        SIZE = mQuestionGroupList.size
    }

    /**
     * Needed before binding, since restoring saved answers and spinner changes both call the
     * listener.
     */
    fun setListener(updateAnswerListener: BaseUpdateAnswerListener) {
        this.updateAnswerListener = updateAnswerListener
    }
}
