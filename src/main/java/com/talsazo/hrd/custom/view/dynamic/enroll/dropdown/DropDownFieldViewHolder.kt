/*
 * Shows one drop-down question in a RecyclerView row, either from a form question in one of three
 * modes or from a survey section by position. Each bind sets the title first, then appends the
 * required-field asterisk, wires the selection and focus listeners, builds and attaches the
 * adapter, and restores any saved answer from the shared formAnswer map. Register mode adds a
 * trailing hint item that the list hides and that counts as no answer. Choices the user picks go
 * out through DropDownFieldChangeListener as string key/value pairs, while formAnswer is only read
 * here.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.dropdown

import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhNewQuestionTypeDropDownFieldBinding
import com.talsazo.hrd.databinding.ViewTextSpinnerBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DropDownFieldViewHolder(val binding: VhNewQuestionTypeDropDownFieldBinding,
                              val formAnswer: HashMap<String, String>,
                              val dropDownFieldChangeListener: DropDownFieldChangeListener) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    companion object {
        private const val QUESTION_NUMBER_FORMAT = "%s %d : "
        private const val SURVEY_TITLE_FORMAT = "%s %d/%d"
        /**
         * Only REQUEST_FORM and REGISTER are checked by name, so ENROLL_FORM, like any other
         * value, takes the default branches.
         */
        const val ENROLL_FORM = 0
        const val REQUEST_FORM = 1
        const val REGISTER = 2
    }

    private val pref : ConfigStore by inject()
    private val dict : Dictionary by inject()
    private lateinit var adapter : ArrayAdapter<String>
    /**
     * Holds the last position reported by onItemSelected, and the focus listener compares it with
     * adapter.count to spot the hint position.
     */
    private var positionSeleced = 0
    private var isFocused = false
    private var errorList :  ArrayList<String> = arrayListOf()
    private var type = 0
    val items = arrayListOf<String>()
    private var isEditor = true

    private lateinit var mQuestionForm : BaseQuestion

    /**
     * Later steps read the fields set here, so they must be assigned before anything else runs.
     * setDisabledForm also reads the spinner's current item, so it comes after setView has
     * restored the saved choice.
     */
    fun bind(mQuestionForm : BaseQuestion, type : Int, questionNumber : Int =1, isEditor : Boolean = true, errorList: ArrayList<String> = arrayListOf()){
        this.mQuestionForm = mQuestionForm
        this.type = type
        this.isEditor = isEditor
        this.errorList = errorList
        when(type){
            REQUEST_FORM ->{
                binding.tvTitle.text = mQuestionForm.name
                binding.tvQuestionNumber.setTextColorExt(pref.globalColorPrimary)
                // For example, questionNumber 3 gives the translated word followed by " 3 : ".
                binding.tvQuestionNumber.text = java.lang.String.format(QUESTION_NUMBER_FORMAT,dict.getDict("question"),questionNumber)
                binding.tvQuestionNumber.visibility  = View.VISIBLE
            }
            REGISTER ->{
                binding.tvTitle.text = dict.getDict(mQuestionForm.name)
            }
            else->{
                binding.tvTitle.text = mQuestionForm.name
            }
        }

        setOptional()
        setListener()
        if (type == REGISTER){
            setAdapterWithHint()
            setSpinnerWithHint()
        }else{
            setAdapter()
            setSpinner()
        }
        setView()
        // contains ends true only if some entry equals the question key, because a match breaks
        // out before a later entry can reset it. An empty errorList leaves it false.
        var contains = false
        if (type == REGISTER){
            label@for (error in errorList) {
                when(mQuestionForm.key){
                    error ->{
                        contains= true
                        break@label
                    }
                    else -> contains = false
                }
            }
            if (contains && !mQuestionForm.key.isNullOrEmpty()){
                setFocusValidate()
            }
        }
        // The condition reduces to request mode where either the viewer is not an editor or the
        // question is marked not editable. In that case the answer is shown as plain text instead
        // of a spinner.
        if (type == REQUEST_FORM && (!isEditor || isEditor && mQuestionForm.is_editable == false)){
            setDisabledForm()
        } else {
            binding.layoutAnswer.visibility = View.GONE
            binding.layoutDropdown.visibility = View.VISIBLE
        }
    }

    fun bind(mSurveySection: SurveySection, position: Int) {
        // This throws if question_list is null, and position must be a valid index into it.
        this.mQuestionForm = mSurveySection.question_list!![position]
        // For example, position 0 in a section of 5 questions gives the translated word followed
        // by " 1/5".
        binding.tvTitle.text = SURVEY_TITLE_FORMAT.format(dict.getDict("question"),position+1,mSurveySection.question_list!!.size)
        binding.tvSubTitle.text = mQuestionForm.name
        binding.tvSubTitle.visibility = View.VISIBLE
        setOptional()
        setListener()
        setAdapter()
        setSpinner()
        setView()
    }

    private fun setDisabledForm(){
        binding.layoutAnswer.visibility = View.VISIBLE
        binding.layoutDropdown.visibility = View.GONE
        // Copies whatever the spinner currently shows, so this depends on setView having run
        // first.
        binding.tvAnswerDropdown.text = binding.spinnerItem.selectedItem.toString()
    }


    private fun setAdapterWithHint() {
        items.clear()
        // Register choices are translated through the dictionary and throw on a null list or name.
        // The translated question name goes last to act as the hint.
        for (choice in mQuestionForm.choice_list!!) {
            items.add(dict.getDict(choice.name!!))
        }
        items.add(dict.getDict(mQuestionForm.name))
        adapter = object : ArrayAdapter<String>(
            binding.root.context,
            R.layout.view_text_spinner, items) {
            override fun getCount(): Int { // Disable the last item from Spinner View
                // Spinner will show item from 0 to count()-1
                return super.getCount() - 1 // Don't display last item. Selecting its position shows the hint.
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = convertView?.let { ViewTextSpinnerBinding.bind(it) }
                    ?: ViewTextSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // With 3 choices, items holds 4 entries and count is 3, so position 3 is the
                // hidden hint. It is drawn as hint text with an empty value.
                return if (position == count) {
                    view.tvName.text = ""
                    view.tvName.hint = getItem(count)
                    return view.root
                }else{
                    view.tvName.text = getItem(position)
                    return view.root
                }
            }
        }

    }

    private fun setSpinner() {
        binding.spinnerItem.adapter = adapter
        // A question without the hint item therefore starts on its first choice and never on an
        // empty state.
        binding.spinnerItem.setSelection(0)
    }

    private fun setSpinnerWithHint() {
        binding.spinnerItem.adapter = adapter
        // This selects the hint index, for example index 3 when there are 3 choices, so a register
        // field starts with no answer shown.
        binding.spinnerItem.setSelection(adapter.count)
    }

    fun setAdapter(){
        items.clear()
        mQuestionForm.choice_list?.forEach {
            // A null choice_list leaves the spinner empty, while a null choice name throws.
            items.add(it.name!!)
        }

        adapter = ArrayAdapter(
            binding.root.context, R.layout.view_text_spinner,
            items
        )
    }

    fun setFocusValidate() {
        binding.tvErrorField.visibility = View.VISIBLE
        binding.tvErrorField.text = dict.getDict("input_xx").format(dict.getDict(mQuestionForm.placeholder?:""))
        binding.tvErrorField.setTextColor(Color.parseColor(pref.getProgressCanceledColor))
        // Draws a 2-wide stroke in the canceled-progress color around the drop-down, matching the
        // error text color.
        binding.layoutDropdown.setColorStrokeGradientDrawableExt(2,pref.getProgressCanceledColor,R.color.white,null)
    }

    fun setListener() {
        binding.spinnerItem.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                positionSeleced = position
                // The hint is last, so any other position maps straight onto a choice_list index.
                // Register sends the question key with the choice value; other modes send the
                // question id with the choice id.
                if (type != REGISTER || position != adapter.count) {
                    val key = if (type == REGISTER) mQuestionForm.key!! else mQuestionForm.id.toString()
                    val value = if (type == REGISTER) mQuestionForm.choice_list!![position].value.toString() else mQuestionForm.choice_list!![position].id.toString()
                    dropDownFieldChangeListener.onDropDownFieldChanged(key, value)
                    binding.spinnerItem.isFocusable = true
                    binding.spinnerItem.isFocusableInTouchMode = true
                }
                // In request mode an editor on an editable question returns early with no
                // recoloring. In the other request cases the first child view's text is set to
                // black.
                if (type == REQUEST_FORM){
                    if (isEditor){
                        if (isEditor && mQuestionForm.is_editable==false){
                            (parent?.getChildAt(0) as TextView).setTextColorExt(R.color.black)
                            binding.spinnerItem.isFocusable = true
                            binding.spinnerItem.isFocusableInTouchMode = true
                        }
                        return
                    }
                    (parent?.getChildAt(0) as TextView).setTextColorExt(R.color.black)
                    binding.spinnerItem.isFocusable = true
                    binding.spinnerItem.isFocusableInTouchMode = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Any focus change resets the stroke to the disabled color, which clears the red border
        // drawn by setFocusValidate.
        binding.spinnerItem.setOnFocusChangeListener { view, hasFocus ->
            isFocused = true
            binding.layoutDropdown.setColorStrokeGradientDrawableExt(2,pref.getButtonDisableColor,R.color.white,null)
            if (hasFocus){
                binding.tvErrorField.visibility = View.GONE
            }
            // The hint position is treated as no answer, so leaving a required field still on it
            // shows the error.
            if (!hasFocus && positionSeleced==adapter.count && !mQuestionForm.is_optional){
                setFocusValidate()
            }
        }
    }

    fun setOptional() {
        // bind sets tvTitle.text before calling this, so rebinding a recycled holder does not
        // stack asterisks.
        if (!mQuestionForm.is_optional){
            val spannableString = SpannableString("*")
            val red =  pref.getSemanticColor(SemanticColor.RED)
            // The asterisk takes the 500 shade of the configured red semantic color.
            val strColor = StatusBarColors.getColorConfigHexString(red, ColorShade.SHADE_500)
            val foregroundSpan = ForegroundColorSpan(Color.parseColor(strColor))
            spannableString.setSpan(foregroundSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTitle.append(spannableString)
        }
    }

    // Selects the choice already saved in formAnswer for this question
    fun setView() {
        val keys = formAnswer.keys
        // Register answers are stored under the question key and all others under the question id,
        // the same keys the listener sends.
        for (key in keys.filter { key ->  key == if (type == REGISTER) mQuestionForm.key!! else mQuestionForm.id.toString() }) {
            // Register compares the saved value against each choice's value, and other modes
            // against each choice's id. If several choices match, the last one stays selected. For
            // example, a saved "7" matching the choice at index 2 selects index 2.
            for (i in mQuestionForm.choice_list!!.indices.filter { i -> if (type == REGISTER) formAnswer[key] == mQuestionForm.choice_list!![i].value.toString() else formAnswer[key] == mQuestionForm.choice_list!![i].id.toString() }) {
                    binding.spinnerItem.setSelection(i)
            }
        }
    }

    /**
     * Called on each choice the user picks, except the register hint, with the same key and value
     * strings that setView later looks up in formAnswer.
     */
    interface DropDownFieldChangeListener {
        fun onDropDownFieldChanged(key : String, value : String)
    }


}
