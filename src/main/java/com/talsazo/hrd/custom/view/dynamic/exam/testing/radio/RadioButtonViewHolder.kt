/*
 * Renders one single-choice exam question as a RecyclerView row. ExamUtils draws the question
 * header, and each choice is inflated as an option row inside the radio group. Clicking a row
 * checks it, clears the other buttons, marks the question changed and reports the choice id to the
 * update listener. examType picks the mode: 0 restores an earlier answer for editing, and 1 shows
 * results with icons and locked buttons. bind must run first, because it sets the lateinit
 * question that setRadioButton and the click handlers read.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.testing.radio

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.base.BaseUpdateAnswerListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.VhExamTestingRadioButtonBinding
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity
import com.talsazo.hrd.util.ExamUtils
import com.talsazo.hrd.util.FontUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.RadioButtonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.koin.core.component.KoinComponent

/**
 * formAnswer maps question id strings to saved answer values and is only read here, while answer
 * changes go out through updateAnswerListener.
 */
class RadioButtonViewHolder(val context: Context, val binding: VhExamTestingRadioButtonBinding, val mDataManager: DataManager, val formAnswer: HashMap<String, Any>, val updateAnswerListener: BaseUpdateAnswerListener, val questionListener: BaseQuestionListener) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private var examType: Int = 0
    /**
     * The cast runs at construction, so a context that is not an Activity throws immediately; the
     * Activity is needed to launch the photo viewer.
     */
    private val activity: Activity = context as Activity
    lateinit var mQuestion: Section.Question

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
         */
        fun from(parent: ViewGroup, mDataManager: DataManager, formAnswer: HashMap<String, Any>, updateAnswerListener: BaseUpdateAnswerListener, questionListener: BaseQuestionListener): RadioButtonViewHolder {
            val binding: VhExamTestingRadioButtonBinding = VhExamTestingRadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RadioButtonViewHolder(parent.context, binding, mDataManager, formAnswer, updateAnswerListener, questionListener)
        }
    }

    /**
     * Both fields are assigned before setRadioButton, which reads mQuestion and examType while
     * building rows.
     */
    fun bind(mQuestion: Section.Question, examType: Int) {
        this.mQuestion = mQuestion
        this.examType = examType
        val utils: ExamUtils = ExamUtils(context, mDataManager)
        utils.setExamQuestion(binding.tvQuestion, binding.layoutQuestionMaterial, binding.layoutRegraded, mQuestion, questionListener)
        setRadioButton()
    }

    /**
     * Buttons are cleared by hand: every button returned for the group whose tag, a choice id,
     * differs from the clicked one is unchecked. Setting is_change stops setRadioButton from
     * restoring the stored answer over this choice on a later rebind.
     */
    fun setListener(radioButton: RadioButton, id: Int) {
        radioButton.setOnClickListener { view: View ->
            val rBtn: RadioButton = view as RadioButton
            rBtn.let {
                it.isChecked = true
                val utils: RadioButtonUtils = RadioButtonUtils()
                for (option: RadioButton in utils.getRadioButtons(binding.radioGroup)) {
                    if (option.tag != it.tag) {
                        option.isChecked = false
                    }
                }
                mQuestion.is_change = true
                updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(), id)
            }

        }
    }

    /**
     * Rebuilds all option rows on every call; removeAllViews keeps a recycled holder from stacking
     * rows of an earlier question.
     */
    fun setRadioButton() {
        // Choices are re-serialized through a JSON array before being parsed into typed objects
        val choices: List<Section.Question.Choice> = if (mQuestion.choice_list == null) {
            emptyList()
        } else {
            val gson: Gson = Gson()
            val choiceJson: String = JSONArray(Gson().toJson(mQuestion.choice_list ?: "[]")).toString()
            // The anonymous TypeToken keeps the generic List element type so Gson builds Choice
            // objects.
            gson.fromJson(choiceJson, object : TypeToken<List<Section.Question.Choice>>() {}.type)
        }
        binding.radioGroup.removeAllViews()
        for ((index, item) in choices.withIndex()) {
            val layout: View = LayoutInflater.from(context).inflate(R.layout.vh_testing_option, null)
            // A profile language of "th" selects the Thai label array and any other value the
            // English one; the choice index reads straight into it, so more choices than labels
            // throws.
            val choice: String = if (mDataManager.currentProfileLanguage == "th") context.resources.getStringArray(R.array.exam_choice_index_th)[index] else context.resources.getStringArray(R.array.exam_choice_index_en)[index]
            // A label L and description D give "L D"; a null desc yields "L null". The result
            // always holds at least the space, so the isNotEmpty checks below pass.
            val choiceText: CharSequence = String.format("%s %s", choice, item.desc)
            var id: Int = item.id
            // item.type wins, then the material's content type code, else "text", which matches no
            // branch below and shows no media.
            val contentType: String = item.type ?: item.material?.content_type?.code ?: "text"
            var slotId: Int? = item.material?.slot_id
            val isCorrect: Boolean? = item.is_answer
            val imgCheck: ImageView = layout.findViewById(R.id.imgCheck)
            val radioButton: RadioButton = layout.findViewById(R.id.radioButton)
            val tvOption: TextViewCustom = layout.findViewById(R.id.tvOption)
            val imgContent: ImageView = layout.findViewById(R.id.imgContent)
            val iconContainer: LinearLayout = layout.findViewById(R.id.iconContainer)
            val imgContentIcon: ImageView = layout.findViewById(R.id.imgContentIcon)
            val tvName: TextViewCustom = layout.findViewById(R.id.tvName)
            // Color.parseColor throws IllegalArgumentException if primaryColor is not a parsable
            // color string.
            imgContentIcon.setColorFilter(Color.parseColor(mDataManager.primaryColor), PorterDuff.Mode.SRC_IN)
            tvName.setTextColorExt(mDataManager.primaryColor)
            val imgContentParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            tvName.text = item.material?.name
            // The tag is what setListener compares to decide which buttons to clear.
            radioButton.tag = id
            radioButton.setButtonTintListExt(mDataManager.primaryColor)
            radioButton.typeface = FontUtils.setTypeface(context)
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_ex_medium))

            if (choiceText.isNotEmpty()) {
                tvOption.visibility = View.VISIBLE
                tvOption.text = choiceText
            }
            // Only these four content types get an image or icon; any other value leaves the row
            // as text and a radio button.
            when (contentType) {
                "material.image" -> {
                    val contentUrl: String? = item.material?.url
                    imgContent.visibility = View.VISIBLE
                    imgContent.setImageFitCenter(contentUrl)
                    imgContent.setOnClickListener {
                        // Opens the full-screen photo viewer with the choice's material url.
                        PhotoDisplayActivity.startActivity(activity, contentUrl!!)
                    }
                    if (choiceText.isNotEmpty()) {
                        val imgContentParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(context.resources.getDimension(2131165999).toInt(), context.resources.getDimension(R.dimen.dp_180).toInt())
                        MarginUtils.setViewMargins(context, imgContentParams, 0, 8, 0, 0, imgContent)
                    }
                }

                "material.pdf" -> {
                    iconContainer.visibility = View.VISIBLE
                    imgContentIcon.setImageResource(R.drawable.ic_document_24dp)
                    iconContainer.setOnClickListener {
                        // Opening the document is handed to the question listener with the
                        // material slot id and content type.
                        questionListener.onClickedMaterial(slotId!!, contentType)
                    }
                    if (choiceText.isNotEmpty()) {
                        MarginUtils.setViewMargins(context, imgContentParams, 0, 8, 0, 0, iconContainer)
                    }
                }

                "video.video",
                "audio.audio" -> {
                    imgContent.visibility = View.VISIBLE
                    imgContent.setOnClickListener {
                        questionListener.onClickedMaterial(slotId!!, contentType)
                    }
                    if (choiceText.isNotEmpty()) {
                        val imgContentParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(context.resources.getDimension(2131165999).toInt(), context.resources.getDimension(R.dimen.dp_180).toInt())
                        MarginUtils.setViewMargins(context, imgContentParams, 0, 8, 0, 0, imgContent)
                    }
                }

                "material.weblink" -> {
                    iconContainer.visibility = View.VISIBLE
                    imgContentIcon.setImageResource(R.drawable.ic_webP_24dp)
                    iconContainer.setOnClickListener {
                        questionListener.onClickedMaterial(slotId!!, contentType)
                    }
                    if (choiceText.isNotEmpty()) {
                        MarginUtils.setViewMargins(context, imgContentParams, 0, 8, 0, 0, iconContainer)
                    }
                }
            }

            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Gives every option row a bottom margin of 16 through MarginUtils.
            MarginUtils.setViewMargins(context, params, 0, 0, 0, 16, layout)
            // The listener is attached before the examType branch so that setShowAnswer's
            // isClickable false, set later, is what sticks.
            setListener(radioButton, id)

            when (examType) {
                0 -> {
                    // The stored answer is parsed through Double, so "3.0" matches choice id 3.
                    // Restoration only happens while the user hasn't changed the answer. It is
                    // also reported to the listener so the current answer starts out as the stored
                    // one.
                    if (!mQuestion.is_change && mQuestion.answer != null && mQuestion.answer.toString().isNotEmpty() && mQuestion.answer.toString().toDouble().toInt() == id) {
                        radioButton.isChecked = true
                        updateAnswerListener.onUpdateAnswer(mQuestion.id.toString(), id)
                    }

                    // A saved form answer for this question whose value, as a string, equals this
                    // choice id checks the button.
                    for ((questionId, answer) in formAnswer.filter { it.key == mQuestion.id.toString() && it.value.toString() == id.toString() }) {
                        radioButton.isChecked = true
                    }
                }

                // The answer is normalised the same way, so "3.0" becomes "3" for a string
                // comparison with the id; an unparsable answer becomes null and checks nothing.
                1 -> setShowAnswer(imgCheck, radioButton, isCorrect, id, mQuestion.answer?.toString()?.toDoubleOrNull()?.toInt()?.toString())
            }

            // The row is added only after all its views and listeners are configured.
            binding.radioGroup.addView(layout)
        }
    }

    /**
     * Review mode. INVISIBLE keeps the icon's space so rows stay aligned. The correct choice
     * always gets the accept icon. The user's chosen row is checked and, when is_correct is known,
     * shows accept or a red reject icon; a null is_correct leaves only the check.
     */
    fun setShowAnswer(iconCheck: ImageView, radioButton: RadioButton, isAnswer: Boolean?, id: Int, answer: String?) {
        iconCheck.visibility = View.INVISIBLE
        if (isAnswer == true) {
            iconCheck.visibility = View.VISIBLE
            iconCheck.setImageResource(R.drawable.ic_accept_20)
        }

        if (answer == id.toString()) {
            radioButton.isChecked = true
            if (mQuestion.is_correct != null) {
                if (!mQuestion.is_correct!!) {
                    iconCheck.visibility = View.VISIBLE
                    iconCheck.setImageResource(R.drawable.ic_reject_20_24)
                    iconCheck.setColorFilter(Color.parseColor(mDataManager.getRedColor()), PorterDuff.Mode.SRC_IN)
                } else {
                    iconCheck.visibility = View.VISIBLE
                    iconCheck.setImageResource(R.drawable.ic_accept_20)
                }
            }
        }

        // Disables clicks so answers can't be changed while results are shown.
        radioButton.isClickable = false
    }

}
