/*
 * Renders an enrollment question whose answer is a set of learning dates, and keeps the shared
 * answer map in sync through a listener. bind fills in the title, number and colours, then setView
 * rebuilds datesList from the stored comma-separated ISO answer. Tapping the field hands datesList
 * and this holder to the listener to show a many-days calendar. A confirmed selection comes back
 * through onDialogDateConfirmClicked and setDateTime, which updates the text and reports the new
 * ISO string. In read-only mode the dates are shown through DateTimeUtils instead of the editable
 * field.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.learningdate

import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.custom.dialog.custom.DialogCalendarCustom
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.databinding.VhQuestionTypeLearningDateFieldBinding
import com.talsazo.hrd.util.DateTimeUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningDateFieldViewHolder(
    val binding: VhQuestionTypeLearningDateFieldBinding,
    val formAnswer: HashMap<String, Any>,
    private val learningDateFieldChangeListener: LearningDateFieldChangeListener
) :
    RecyclerView.ViewHolder(binding.root), DialogCalendarCustom.ClickListener, KoinComponent {

    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    lateinit var mQuestionForm: BaseQuestion
    /**
     * Current selection; setView, onDialogDateConfirmClicked and the date dialog all read or
     * replace it.
     */
    private val datesList = arrayListOf<Calendar>()
    var isEditor = true
    private fun setDateTime() {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        @SuppressLint("SimpleDateFormat") val formatter: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        var date = ""
        var dateIso = ""
        // Each date is appended to the running string through the %s slot, with separators after
        // all but the last. For 5 and 6 March 2024 this gives "05/03/2024, 06/03/2024" for display
        // and two ISO values joined by a bare comma.
        for (i in datesList.indices) {
            date = String.format("%s${simpleDateFormat.format(datesList[i].time)}${if (i == datesList.size - 1) "" else ", "}", date)
            dateIso = String.format("%s${formatter.format(datesList[i].time)}${if (i == datesList.size - 1) "" else ","}", dateIso)
        }
        binding.tvDate.text = date
        val questionId = mQuestionForm.id.toString()
        // An empty selection is reported as null rather than as an empty string.
        if (date.isEmpty()) {
            learningDateFieldChangeListener.onLearningDateFieldChanged(
                questionId,
                null
            )
        } else {
            learningDateFieldChangeListener.onLearningDateFieldChanged(
                questionId,
                dateIso
            )
        }
    }
    @RequiresApi(Build.VERSION_CODES.O)
    private fun setDisabledForm(){
        binding.layoutDateEdittext.visibility = View.GONE
        binding.layoutAnswer.visibility = View.VISIBLE
        val answer = arrayListOf<String>()
        // Calendar.MONTH is zero-based, hence the +1, and no zero padding is applied, so 5 March
        // 2024 becomes "2024-3-5".
        datesList.forEach {
            answer.add(String.format("%s-%s-%s",
                it.get(Calendar.YEAR).toString(),
                (it.get(Calendar.MONTH)+1).toString(),
                it.get(Calendar.DAY_OF_MONTH)
            ))
        }
        val learningDate = DateTimeUtils.setLearningDate(answer)
        binding.tvAnswerLearningDate.text = learningDate
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun bind(mQuestionForm: BaseQuestion, questionNo: Int, isEditor: Boolean = true) {
        // The question and mode are stored first because setOptional and setView read them.
        this.mQuestionForm = mQuestionForm
        this.isEditor = isEditor
        // The title is reset on every bind, so setOptional appends at most one asterisk per bind.
        binding.tvTitle.text = mQuestionForm.name
        binding.tvDate.hint = String.format(dict.getDict("input_xx"), dict.getDict("date").lowercase())
        binding.tvQuestionNumber.setTextColorExt(pref.getGlobalColorPrimary())
        binding.tvQuestionNumber.text = String.format(QUESTION_NUMBER_FORMAT,dict.getDict("question"), questionNo)
        binding.tvQuestionNumber.visibility = View.VISIBLE
        binding.iconDate.setImageTintListExt(pref.getGlobalColorPrimary())
        setOptional()
        setListener()
        setView()
    }

    /**
     * The type argument is ignored; the confirmed list fully replaces the previous selection.
     */
    override fun onDialogDateConfirmClicked(type: Int, date: ArrayList<Calendar>) {
        datesList.clear()
        datesList.addAll(date)
        setDateTime()
    }

    fun setListener() {
        binding.layoutDate.setOnClickListener {
            // Passes the live datesList so the dialog can preselect the current dates, and passes
            // this holder as the click listener for the confirmation.
            learningDateFieldChangeListener.onLearningDateShowDialog(DialogCalendarCustom.MANY_DAYS, datesList, this)
        }
    }

    fun setOptional(){
        // Only an explicit false marks the question as required; null counts as optional.
        if (mQuestionForm.is_optional == false){
            val red = SpannableString("*")
            red.setSpan(
                ForegroundColorSpan(Color.parseColor(StatusBarColors.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500))),
                0,
                red.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.append(red)
        }
    }
    @RequiresApi(Build.VERSION_CODES.O)
    fun setView(){
        // Clearing first stops a recycled holder from showing the previous question's dates when
        // this question has no answer.
        datesList.clear()
        binding.tvDate.text = ""
        formAnswer.asSequence().filter {
            it.key == mQuestionForm.id.toString() && it.value != null
        }.forEach {
            datesList.clear()
            // The stored value is split on commas, which is the format setDateTime writes. Each
            // part goes through DateTimeUtils.isoDateTimeFormat and must then match "yyyy-MM-dd
            // HH:mm:ss", or parse throws.
            val listAnswer = it.value.toString().split(",")
            listAnswer.forEach { dateIso->
                val newDate = DateTimeUtils.isoDateTimeFormat(dateIso)
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                val mNewDate = simpleDateFormat.parse(newDate)
                val myCalendar = Calendar.getInstance()
                myCalendar.time = mNewDate
                datesList.add(myCalendar)
            }
            // Re-reports the restored value to the listener as well as filling the text.
            setDateTime()
        }
        // Read-only when not in editor mode or when the question is marked as not editable
        if (isEditor == false || (isEditor && mQuestionForm.is_editable == false)){
            setDisabledForm()
        } else {
            binding.layoutDateEdittext.visibility = View.VISIBLE
            binding.layoutAnswer.visibility = View.GONE
        }
    }

    interface LearningDateFieldChangeListener {
        fun onLearningDateFieldChanged(key: String, value: String?)
        fun onLearningDateShowDialog(manyDays: Int, datesList: ArrayList<Calendar>, learningDateFieldViewHolder: LearningDateFieldViewHolder)
    }

    companion object {
        /**
         * Fills in the dictionary's word for question and the number. For example, "Question" and
         * 3 give "Question 3 : ".
         */
        private const val QUESTION_NUMBER_FORMAT = "%s %d : "
    }
}
