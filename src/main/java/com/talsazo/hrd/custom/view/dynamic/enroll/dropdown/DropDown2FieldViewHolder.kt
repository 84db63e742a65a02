/*
 * Shows a two-spinner question for a span of years and months, and reports the pair as a
 * CountExperience to DropDown2FieldChangeListener. One bind overload serves the REGISTER,
 * REQUEST_FORM and ENROLL_FORM types, and the other serves a survey section. Both follow the same
 * order: set the title, append the required mark, attach listeners, build the adapters, attach
 * them to the spinners, then restore any saved answer from formAnswer. In REGISTER mode each
 * spinner starts with a non-selectable hint row, so every spinner position is one higher than the
 * value it stands for. The monthSelected and yearSelected fields hold both halves so that each
 * callback carries the full pair.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.dropdown

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary
import com.talsazo.core.model.response.CountExperience
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhNewQuestionTypeDropDown2FieldBinding
import com.talsazo.hrd.databinding.ViewTextSpinnerBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * formAnswer is only read, by setView, to restore a previous answer. Every accepted spinner change
 * goes out through dropDownFieldChangeListener.
 */
class DropDown2FieldViewHolder(
    val binding: VhNewQuestionTypeDropDown2FieldBinding,
    val formAnswer: HashMap<String, String>,
    val dropDownFieldChangeListener: DropDown2FieldChangeListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    private lateinit var mQuestionForm: BaseQuestion
    /**
     * Compared against the companion constants. Any value other than REGISTER or REQUEST_FORM,
     * including ENROLL_FORM, takes the else branches.
     */
    private var type: Int = 0
    private val context = binding.root.context
    /**
     * Both fields start at 0 and are overwritten by setView or by a selection. Each callback sends
     * the stored value of the other spinner, so changing only the year still reports the last
     * known month.
     */
    private var monthSelected = 0
    private var yearSelected = 0
    /**
     * Backing lists handed to the ArrayAdapters. They are cleared and refilled on every adapter
     * build, so a recycled holder does not keep old rows.
     */
    val yearItems = arrayListOf<String>()
    val monthItems = arrayListOf<String>()
    /**
     * Month values 0 to 11, used as spinner text and parsed back to Int on selection.
     */
    val month = arrayListOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11")
    val year = arrayListOf<String>()
    /**
     * Holds keys of fields that failed validation. It is only checked in REGISTER mode, against
     * mQuestionForm.key.
     */
    private var errorList: ArrayList<String> = arrayListOf()
    private var isEditor = true
    private lateinit var yearAdapter: ArrayAdapter<String>
    private lateinit var monthAdapter: ArrayAdapter<String>
    /**
     * Stores the arguments in fields first, because the listeners and helpers read them later
     * instead of taking parameters.
     */
    fun bind(
        mQuestionForm: BaseQuestion,
        type: Int,
        questionNumber: Int = 1,
        isEditor: Boolean = true,
        errorList: ArrayList<String> = arrayListOf()
    ) = binding.run {
        this@DropDown2FieldViewHolder.mQuestionForm = mQuestionForm
        this@DropDown2FieldViewHolder.type = type
        this@DropDown2FieldViewHolder.isEditor = isEditor
        this@DropDown2FieldViewHolder.errorList = errorList

        when (type) {
            REGISTER -> {
                // In REGISTER mode the question name is treated as a dictionary key. The other
                // modes show the name as given.
                tvTitle.text = dict.getDict(mQuestionForm.name)
                layoutDropdown.setColorStrokeGradientDrawableExt(
                    2,
                    R.color.line
                )
                layoutDropdown2.setColorStrokeGradientDrawableExt(
                    2,
                    R.color.line
                )
            }
            REQUEST_FORM -> {
                tvTitle.text = mQuestionForm.name
                tvQuestionNumber.setTextColorExt(pref.globalColorPrimary)
                // With the dictionary label L and questionNumber 3, this produces "L 3 : ".
                tvQuestionNumber.text =
                    String.format(
                        QUESTION_NUMBER_FORMAT,
                        dict.getDict("question"),
                        questionNumber
                    )
                tvQuestionNumber.visibility = View.VISIBLE
            }
            else -> {
                tvTitle.text = mQuestionForm.name
            }
        }

        // Must run after the title text is set: it appends the asterisk, and a later text
        // assignment would erase it.
        setOptional()
        setListener()

        // setSpinner reads yearAdapter and monthAdapter, which are lateinit, so one of the adapter
        // builders has to run before it.
        when (type) {
            REGISTER -> {
                setAdapterWithHint()
                setSpinner()
            }
            else -> {
                setAdapter()
                setSpinner()
            }
        }

        // Runs after setSpinner so that a saved answer overrides the default selection at position
        // 0.
        setView()

        when (type) {
            REGISTER -> {
                // The error is shown only when this question's key appears in errorList. It is
                // cleared again when a spinner gains focus.
                val error = errorList.firstOrNull { it == mQuestionForm.key }
                if (error.isNullOrEmpty().not()) {
                    setFocusValidate()
                }
            }
        }
    }

    /**
     * Does not assign type, so type keeps the value from this holder's last bind, which is 0
     * (ENROLL_FORM) on a fresh holder. Selections therefore read values from choice_list.
     */
    fun bind(
        mSurveySection: SurveySection,
        position: Int
    ) = binding.run {
        // Throws if question_list is null or position is out of range.
        mQuestionForm = mSurveySection.question_list!![position]

        // For position 0 in a list of 5 questions, this produces "L 1/5", where L is the
        // translated label.
        tvTitle.text =
            String.format(
                SURVEY_TITLE_FORMAT,
                dict.getDict("question"),
                position + 1,
                mSurveySection.question_list.size
            )
        tvSubTitle.text = mQuestionForm.name
        tvSubTitle.visibility = View.VISIBLE

        setOptional()
        setListener()
        setAdapter()
        setSpinner()

        setView()
    }

    /**
     * REGISTER variant: each list gets a translated hint at index 0, followed by the values. Year
     * position 1 is 0 years and position 100 is 99 years.
     */
    private fun setAdapterWithHint() {
        yearItems.clear()
        monthItems.clear()
        year.clear()

        for (i in 0 until 100) {
            year.add("$i")
        }

        yearItems.add(dict.getDict("year"))
        monthItems.add(dict.getDict("month"))
        yearItems.addAll(year)
        monthItems.addAll(month)

        // The first item is shown as a hint and cannot be selected
        yearAdapter = object : ArrayAdapter<String>(context, R.layout.view_text_spinner, yearItems) {
            // Returning false for the hint row keeps it from being picked in the dropdown.
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val mConvertView: ViewTextSpinnerBinding = if (convertView == null) {
                    ViewTextSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                } else {
                    ViewTextSpinnerBinding.bind(convertView)
                }
                // Only the hint row is handled here: its text is blanked and the label is set as a
                // hint, so it appears greyed as a placeholder.
                if (position == 0) {
                    mConvertView.tvName.text = ""
                    mConvertView.tvName.hint = getItem(0)
                }
                return mConvertView.root
            }
        }

        // Built the same way as yearAdapter: month hint at 0, then months 0 to 11 at positions 1
        // to 12.
        monthAdapter = object : ArrayAdapter<String>(context, R.layout.view_text_spinner, monthItems) {
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val mConvertView: ViewTextSpinnerBinding = if (convertView == null) {
                    ViewTextSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                } else {
                    ViewTextSpinnerBinding.bind(convertView)
                }
                if (position == 0) {
                    mConvertView.tvName.text = ""
                    mConvertView.tvName.hint = getItem(0)
                }
                return mConvertView.root
            }
        }
    }

    /**
     * Shows the "input_xx" template filled with the translated placeholder, and colours the
     * message and both borders with the cancelled-progress colour. Color.parseColor throws if that
     * preference string is not a valid colour.
     */
    private fun setFocusValidate() = binding.run {
        tvErrorField.visibility = View.VISIBLE
        tvErrorField.text = String.format(dict.getDict("input_xx"), dict.getDict(mQuestionForm.placeholder ?: ""))
        tvErrorField.setTextColor(Color.parseColor(pref.getProgressCanceledColor))
        layoutDropdown.setColorStrokeGradientDrawableExt(
            2,
            pref.getProgressCanceledColor,
        )
        layoutDropdown2.setColorStrokeGradientDrawableExt(
            2,
            pref.getProgressCanceledColor,
        )
    }

    /**
     * Resetting to position 0 shows the hint in REGISTER mode and the first value otherwise.
     * setView may move these selections afterwards.
     */
    private fun setSpinner() = binding.run {
        spinnerItem.adapter = yearAdapter
        spinnerItem2.adapter = monthAdapter
        spinnerItem.setSelection(0)
        spinnerItem2.setSelection(0)
    }

    /**
     * Plain variant without a hint row, so position equals value: year 0 to 99 and month 0 to 11.
     */
    fun setAdapter() {
        yearItems.clear()
        monthItems.clear()
        year.clear()

        for (i in 0 until 100) {
            year.add("$i")
        }

        yearItems.addAll(year)
        monthItems.addAll(month)

        yearAdapter = ArrayAdapter(
            context,
            R.layout.view_text_spinner,
            yearItems
        )

        monthAdapter = ArrayAdapter(
            context,
            R.layout.view_text_spinner,
            monthItems
        )
    }

    /**
     * Attaches selection listeners that publish the pair and focus listeners that reset the error
     * styling.
     */
    fun setListener() {
        binding.run {
            spinnerItem.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Ignores the hint at position 0 in REGISTER mode, so the initial selection
                    // reports nothing there. Other modes accept every position.
                    if ((type == REGISTER && position != 0) || (type != REGISTER)) {
                        val key = if (type == REGISTER) mQuestionForm.key!! else mQuestionForm.id.toString()
                        // REGISTER parses the displayed row text. Other modes take the id of the
                        // choice at the same index in choice_list, which throws if the list is
                        // null or shorter than the spinner.
                        val value = if (type == REGISTER) yearItems[position] else mQuestionForm.choice_list!![position].id.toString()
                        // value.toInt() succeeds here because position 0, the only non-numeric
                        // row, was filtered out above.
                        yearSelected = value.toInt()
                        dropDownFieldChangeListener.onDropDown2FieldChanged(
                            key = key,
                            value = CountExperience(monthSelected, yearSelected)
                        )
                        // Requesting focus fires the focus listener below, which restores the
                        // normal borders and hides the error message.
                        spinnerItem.isFocusable = true
                        spinnerItem.isFocusableInTouchMode = true
                        spinnerItem.requestFocus()
                    }
                    // For read-only request forms, meaning a non-editor or a non-editable
                    // question, the shown item text is greyed. Only the first child of the spinner
                    // is recoloured.
                    if (type == REQUEST_FORM) {
                        if (!isEditor || (isEditor && mQuestionForm.is_editable == false)) {
                            (parent?.getChildAt(0) as TextView).setTextColorExt(R.color.line)
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerItem2.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if ((type == REGISTER && position != 0) || (type != REGISTER)) {
                        val key = if (type == REGISTER) mQuestionForm.key!! else mQuestionForm.id.toString()
                        val value = if (type == REGISTER) monthItems[position] else mQuestionForm.choice_list!![position].id.toString()
                        monthSelected = value.toInt()
                        dropDownFieldChangeListener.onDropDown2FieldChanged(
                            key = key,
                            value = CountExperience(monthSelected, yearSelected)
                        )
                        spinnerItem2.isFocusable = true
                        spinnerItem2.isFocusableInTouchMode = true
                        spinnerItem2.requestFocus()
                    }
                    if (type == REQUEST_FORM) {
                        if (!isEditor || (isEditor && mQuestionForm.is_editable == false)) {
                            (parent?.getChildAt(0) as TextView).setTextColorExt(R.color.line)
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            // Gaining or losing focus resets both borders to width 1 in the disabled colour. The
            // error text is hidden only on gain.
            spinnerItem.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                layoutDropdown.setColorStrokeGradientDrawableExt(
                    1,
                    pref.getButtonDisableColor,
                )
                layoutDropdown2.setColorStrokeGradientDrawableExt(
                    1,
                    pref.getButtonDisableColor,
                )
                if (hasFocus) {
                    tvErrorField.gone()
                }
            }
            spinnerItem2.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
                layoutDropdown.setColorStrokeGradientDrawableExt(
                    1,
                    pref.getButtonDisableColor,
                )
                layoutDropdown2.setColorStrokeGradientDrawableExt(
                    1,
                    pref.getButtonDisableColor,
                )
                if (hasFocus) {
                    tvErrorField.gone()
                }
            }
        }
    }

    /**
     * Appends a red "*" to the title when the question is not optional. The colour comes from the
     * semantic red at shade 500.
     */
    fun setOptional() {
        mQuestionForm.let { question ->
            if (question.is_optional.not()) {
                val title = SpannableString("*")
                title.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor(
                            StatusBarColors.getColorConfigHexString(
                                pref.getSemanticColor(SemanticColor.RED),
                                ColorShade.SHADE_500
                            )
                        )
                    ),
                    0,
                    title.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.tvTitle.append(title)
            }
        }
    }

    /**
     * Restores a saved answer. In REGISTER mode the lookup key is mQuestionForm.key, otherwise the
     * question id as a string.
     */
    fun setView() = binding.run {
        // Only a key equal to the question's key passes the filter, so at most one entry is
        // applied.
        formAnswer.keys.asSequence().filter { it == if (type == REGISTER) mQuestionForm.key!!.toString() else "${mQuestionForm.id}" }.forEach { key ->
            val value: CountExperience =
                Gson().fromJson(Gson().toJson(formAnswer[key]), CountExperience::class.java)

            monthSelected = value.count_experience_month
            yearSelected = value.count_experience_year
            // The saved values are set in the fields before selection, so the callbacks report the
            // full pair. In REGISTER mode, year 3 and month 5 select positions 4 and 6 to skip the
            // hint. In other modes they select positions 3 and 5.
            spinnerItem.setSelection(value.count_experience_year + if (type == REGISTER) 1 else 0)
            spinnerItem2.setSelection(value.count_experience_month + if (type == REGISTER) 1 else 0)
        }
    }

    companion object {
        /**
         * "%s %d : " takes the translated label and the question number. "%s %d/%d" takes the
         * label, a 1-based index and the total count.
         */
        private const val QUESTION_NUMBER_FORMAT = "%s %d : "
        private const val SURVEY_TITLE_FORMAT = "%s %d/%d"

        /**
         * Values for the type parameter of bind.
         */
        const val ENROLL_FORM = 0
        const val REQUEST_FORM = 1
        const val REGISTER = 2
    }

    /**
     * Called with the form key (REGISTER) or the question id, plus the combined month and year
     * each time an accepted selection is made.
     */
    interface DropDown2FieldChangeListener {
        fun onDropDown2FieldChanged(
            key: String,
            value: CountExperience
        )
    }
}
