/*
 * Renders a price question in a RecyclerView row: a currency spinner filled from the question's
 * choices and a decimal price field. bind stores the question, then in a fixed order marks
 * required titles, builds and attaches the adapter, restores any saved answer from formAnswer into
 * the single questionPrice instance, and only then installs listeners that fill the price field.
 * Both a spinner selection and a price edit mutate that same questionPrice and report it to
 * priceFieldChangeListener under the question id. When not editing, or when the question is not
 * editable, the inputs are hidden and a read-only text shows the price and currency.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.price

import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.databinding.VhQuestionTypePriceFieldBinding

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PriceFieldViewHolder(
    val binding: VhQuestionTypePriceFieldBinding,
    val formAnswer: HashMap<String, Any?>,
    val priceFieldChangeListener: PriceFieldChangeListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    private lateinit var mQuestionForm: BaseQuestion
    private lateinit var mDefaultCurrency: String
    val items: ArrayList<String> = arrayListOf()
    private lateinit var adapter: ArrayAdapter<String>
    val questionPrice = QuestionPrice()
    /**
     * Locale.ROOT keeps the decimal separator a dot, which matches the toFloat parsing in
     * afterTextChanged; for example 12.5f formats to "12.50".
     */
    val formatter = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ROOT))
    var isEditor = true
    private var priceWatcher: TextWatcher? = null

    private fun setDisabledForm() {
        binding.apply {
            layoutAnswer.visibility = View.VISIBLE
            layoutPrice.visibility = View.GONE
            tvAnswerPrice.text =
                String.format(PRICE_FORMAT, edtPrice.text.toString().toDouble(), spinnerItem.selectedItem.toString())
        }
    }

    // Index of the choice with the given name, or 0 when there is none.
    private fun getIndexByNameFunctional(name: String, choiceList: List<BaseQuestion.QuestionChoice>?) =
        choiceList?.indexOfFirst { it.name == name }.let { if (it == -1) 0 else it }
            ?: 0

    fun bind(mQuestionForm: BaseQuestion, questionNumber: Int, isEditor: Boolean = true, mDefaultCurrency: String) {
        this.mQuestionForm = mQuestionForm
        this.mDefaultCurrency = mDefaultCurrency
        this.isEditor = isEditor
        binding.apply {
            tvTitle.text = mQuestionForm.name
            tvQuestionNumber.setTextColorExt(pref.globalColorPrimary)
            tvQuestionNumber.text = String.format(
                QUESTION_NUMBER_FORMAT,
                dict.getDict("question"),
                questionNumber
            )
            tvQuestionNumber.visibility = View.VISIBLE
        }
        // The order matters. setAdapter must run before setSpinner, which reads the lateinit
        // adapter. setView must run before setListener, because setListener fills edtPrice from
        // the questionPrice.price that setView restores.
        Unit.let {
            setOptional()
            setAdapter()
            setSpinner()
            setView()
            setListener()

        }
        // This amounts to read-only whenever the holder is not in editor mode or is_editable is
        // false; a null is_editable stays editable.
        when (!isEditor || isEditor && mQuestionForm.is_editable == false) {
            true -> setDisabledForm()
            else -> null
        }
    }

    /**
     * Returns true unless formAnswer holds a non-null value under this question's id string.
     */
    fun isFormisEmpty(): Boolean {
        formAnswer.forEach { (key, value) ->
            if(key == mQuestionForm.id.toString() && value != null)
                return false
        }
        return true
    }

    fun setAdapter() {
        items.clear()
        // Clearing first stops a rebound holder from duplicating entries. Both choice_list and
        // each choice name must be non-null, or this throws.
        mQuestionForm.choice_list!!.forEach { items.add(it.name!!) }
        adapter = ArrayAdapter(binding.root.context, R.layout.item_dropdown_default, items)
    }

    fun setListener() {
        binding.apply {
            spinnerItem.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    edtPrice.clearFocus()
                    // The same questionPrice instance is passed on every call, so only choice_id
                    // changes here and the last price is kept.
                    priceFieldChangeListener.onPriceFieldChanged(
                        mQuestionForm.id.toString(),
                        questionPrice.apply { choice_id = mQuestionForm.choice_list!![position].id })
                    when (!isEditor || isEditor && mQuestionForm.is_editable == false) {
                        // The cast assumes the spinner's first child is a TextView.
                        true -> (parent?.getChildAt(0) as TextView)
                            .setTextColorExt(R.color.black)
                        else -> {}
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // A recycled holder would otherwise stack watchers from earlier binds, and each of
            // them would report every edit.
            priceWatcher?.let { edtPrice.removeTextChangedListener(it) }
            edtPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    priceFieldChangeListener.onPriceFieldChanged(
                        mQuestionForm.id.toString(),
                        questionPrice.apply {
                            // Empty text or a lone "." count as 0 because toFloat would throw on
                            // them; "3." still parses to 3.0.
                            price = if (editable.toString().isEmpty() || editable.toString() == DOT) 0f
                            else editable.toString().toFloat()
                        })
                    when {
                        editable.toString().isEmpty() || editable.toString() == DOT -> {
                            edtPrice.hint = DECIMAL_ZERO_TEXT
                        }
                    }
                }
            }.also { priceWatcher = it })
            // setText fires the new watcher's afterTextChanged, so the restored price, or zero, is
            // reported at once. A null or zero price shows "0.00".
            when {
                questionPrice.price != null && questionPrice.price != 0f -> edtPrice.setText(
                    formatter.format(questionPrice.price).toString()
                )
                else -> edtPrice.setText(DECIMAL_ZERO_TEXT)
            }
        }
    }

    fun setOptional() {
        // A null is_optional counts as optional, so no asterisk is added.
        if (mQuestionForm.is_optional == false)
            (SpannableString("*")).apply {
                setSpan(
                    ForegroundColorSpan(
                        Color.parseColor(
                            StatusBarColors.getColorConfigHexString(
                                pref.getSemanticColor(SemanticColor.RED),
                                ColorShade.SHADE_500
                            )
                        )
                    ),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.let { binding.tvTitle.append(it) }
    }

    fun setSpinner() {
        binding.apply {
            spinnerItem.adapter = adapter
            when {
                // The default currency is chosen only when there is no saved answer. An unknown
                // currency name falls back to index 0.
                isFormisEmpty() -> spinnerItem.setSelection(
                    getIndexByNameFunctional(
                        mDefaultCurrency,
                        mQuestionForm.choice_list
                    )
                )
            }
        }
    }

    fun setView(){
        // questionPrice belongs to the holder and outlives binds, so a price from an earlier
        // question must be cleared.
        if (isFormisEmpty()) questionPrice.price = null
        formAnswer.asSequence().filter { it.key == mQuestionForm.id.toString() && it.value != null }.forEach { entry ->
            val choiceList = mQuestionForm.choice_list
            // The cast assumes a stored answer is always a QuestionPrice, or it throws
            // ClassCastException.
            val price = entry.value as QuestionPrice
            questionPrice.choice_id = price.choice_id
            (0 until choiceList!!.size).asSequence().filter { price.choice_id == choiceList[it].id }
                .forEach { binding.spinnerItem.setSelection(it) }
            // A null or zero saved price both become 0f, which setListener then shows as "0.00".
            if (price.price != null && price.price != 0f)
                questionPrice.price = price.price
            else
                questionPrice.price = 0f
        }
    }

    companion object {
        /**
         * Dictionary label, then the number: label L and number 3 give "L 3 : ".
         */
        private const val QUESTION_NUMBER_FORMAT = "%s %d : "
        private const val PRICE_FORMAT = "%,.2f %s"
        private const val DECIMAL_ZERO_TEXT = "0.00"
        private const val DOT = "."
    }

    interface PriceFieldChangeListener {
        fun onPriceFieldChanged(key: String, value: QuestionPrice)
    }

    @Keep
    data class QuestionPrice(
        var choice_id: Int? = null,
        var price: Float? = null
    )

}
