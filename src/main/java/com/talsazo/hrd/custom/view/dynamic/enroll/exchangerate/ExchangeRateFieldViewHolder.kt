/*
 * Renders one exchange-rate question of a dynamic form, with one row per currency from the
 * question's choice list. bind stores the question and sets the numbered title and required
 * marker. setView then builds the shared questionExchangeRateList from the choices, fills it from
 * formAnswer and attaches an ExchangeRateAdapter. Row edits come back through
 * onExchangeRateItemFieldChanged, which updates that list and forwards the whole list to the outer
 * listener under the question id. When the holder is not an editor or the question is not
 * editable, a read-only text summary of the answered rates replaces the rows.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.exchangerate

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.custom.view.dynamic.enroll.exchangerate.adapter.ExchangeRateAdapter
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.databinding.VhQuestionTypeExchangeRateFieldBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExchangeRateFieldViewHolder(
    val binding: VhQuestionTypeExchangeRateFieldBinding,
    val mDataManager: DataManager,
    val formAnswer: HashMap<String, Any>,
    val exchangeRateFieldChangeListener: ExchangeRateFieldChangeListener
) : RecyclerView.ViewHolder(binding.root), ExchangeRateAdapter.ExchangeRateItemFieldChangeListener, KoinComponent {

    /**
     * Config and dictionary are injected lazily through Koin on first use.
     */
    private val pref: ConfigStore by inject()

    fun bind(mQuestionForm: BaseQuestion, questionNumber: Int, isEditor: Boolean = true) {
        this.mQuestionForm = mQuestionForm
        this.isEditor = isEditor

        binding.tvTitle.text = mQuestionForm.name
        binding.tvNodata.text = dict.getDict("all_input_expense_are_thai_baht")
        binding.tvQuestionNumber.setTextColorExt(pref.getGlobalColorPrimary())
        // For questionNumber 3 this gives the dictionary word followed by " 3 : ".
        binding.tvQuestionNumber.text = String.format("%s %d : ", dict.getDict("question"), questionNumber)
        binding.tvQuestionNumber.visibility = View.VISIBLE
        // setOptional must follow the title assignment above because it appends to that text;
        // setting the text fresh on each bind keeps the asterisk from doubling.
        setOptional()
        setView()

        // Returns early only when isEditor is true and is_editable is not false, so a null
        // is_editable still counts as editable; every other case shows the read-only summary.
        if (isEditor && (!isEditor || mQuestionForm.is_editable != false)) {
            return
        }
        setDisabledForm()
    }

    /**
     * One entry per currency; rate and date stay null until answered.
     */
    @Keep
    data class QuestionExchangeRate(
        var currency: String? = null,
        var exchange_rate: Float? = null,
        var exchange_date: String? = null,
    )

    /**
     * Converts yyyy-MM-dd text to dd/MM/yyyy; null or empty input gives an empty string, and text
     * that does not begin with a parsable date makes parse throw ParseException.
     */
    private fun setDataDate(isoDate: String?): String {
        var date = ""
        if (isoDate != null && isoDate.isNotEmpty()) {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(isoDate)
            date = sdf.format(parsedDate?.time) ?: ""
        }
        return date
    }

    private fun setDisabledForm() {
        binding.layoutAnswer.visibility = View.VISIBLE
        binding.tvNodata.visibility = View.GONE
        binding.rvItem.visibility = View.GONE
        // Only currencies with a rate count as answered; the editable rows are hidden here, and
        // tvNodata is hidden as well.
        val answeredList = questionExchangeRateList.filter { it.exchange_rate != null }
        if (answeredList.isNotEmpty()){
            var answerText = ""
            for (field in answeredList){
                // The rate is shown with grouping and two decimals, so 1234.5 becomes "1,234.50".
                // Each answered currency gets its own line.
                answerText += String.format("%s %s %s %s %s \n",
                    "" + String.format("%,.2f", field.exchange_rate?.toDouble()), dict.getDict("baht_per_1"), field.currency, dict.getDict("as_of").lowercase(), setDataDate(field.exchange_date))
            }
            binding.tvAnswerExchangeRate.text = answerText
        }else{
            // Shown when no currency has a rate.
            binding.tvAnswerExchangeRate.text = dict.getDict("all_input_expense_are")
        }

    }


    /**
     * Created in setAdapter, which must run before setRecyclerView.
     */
    private lateinit var adapter: ExchangeRateAdapter
    /**
     * Set by bind; setOptional, setView and setAdapter read it, so calling them before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mQuestionForm: BaseQuestion

    /**
     * Only called from setView after choice_list is checked non-empty, which the !! relies on; a
     * null is_editable is passed as editable.
     */
    fun setAdapter() {
        adapter = ExchangeRateAdapter()
        adapter.setAdapter(binding.root.context,
            mDataManager,
            questionExchangeRateList,
            mQuestionForm.choice_list!!,
            mQuestionForm.is_editable ?: true
        )
        adapter.setClickListener(this)
    }

    /**
     * Reused across binds by clearing it in setView; the outer listener receives this same list
     * object.
     */
    val questionExchangeRateList = arrayListOf<QuestionExchangeRate>()

    fun setOptional() {
        if (!mQuestionForm.is_optional) {
            // Required questions get an asterisk in the red semantic colour at shade 500.
            val span = SpannableString("*")
            span.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StatusBarColors.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.RED),
                            ColorShade.SHADE_500
                        )
                    )
                ),
                0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.append(span)
        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvItem.adapter = adapter
    }

    var isEditor: Boolean = true

    private val dict: Dictionary by inject()

    fun setView() {
        questionExchangeRateList.clear()
        // A null or empty choice list takes the no-data branch instead.
        if (!mQuestionForm.choice_list.isNullOrEmpty()) {
            for (item in mQuestionForm.choice_list!!) {
                questionExchangeRateList.add(QuestionExchangeRate(currency = item.currency))
            }
            // Only the answer stored under this question's id, as a string, is applied.
            for (item in formAnswer.asSequence().filter {
                it.key == mQuestionForm.id.toString()
                        && it.value != null
            }) {
                if (item.value is List<*>){
                    // Stored entries are copied onto the entry with the same currency; currencies
                    // that are not in the choice list are ignored.
                    val list = item.value as List<QuestionExchangeRate>
                    questionExchangeRateList.forEach { form ->
                        list.indices.forEach { i ->
                            if (form.currency == list[i].currency){
                                form.exchange_date = list[i].exchange_date
                                form.exchange_rate = list[i].exchange_rate
                            }
                        }
                    }
                }
            }
            setAdapter()
            setRecyclerView()
        } else {
            binding.tvNodata.visibility = View.VISIBLE
            binding.rvItem.visibility = View.GONE
            binding.tvInfo.visibility = View.GONE
            // Reports null for this question id because there is nothing to answer.
            exchangeRateFieldChangeListener.onExchangeRateFieldChanged(mQuestionForm.id.toString(), null)
        }
    }

    /**
     * Implemented by this holder's owner to receive answer changes and to open the date dialog for
     * a row.
     */
    interface ExchangeRateFieldChangeListener {
        fun onExchangeRateFieldChanged(key: String, value: ArrayList<QuestionExchangeRate>?)
        fun showDialog(
            oneDay: Int,
            datesList: ArrayList<Calendar>,
            learnerFieldItemViewHolder: ExchangeRateAdapter.LearnerFieldItemViewHolder
        )
    }

    /**
     * Applies the row's date and rate to every entry with that currency, then sends the full list
     * rather than only the changed row.
     */
    override fun onExchangeRateItemFieldChanged(mQuestionExchangeRate: QuestionExchangeRate) {
        questionExchangeRateList.filter {
            it.currency == mQuestionExchangeRate.currency
        }.forEach {
            it.exchange_date = mQuestionExchangeRate.exchange_date
            it.exchange_rate = mQuestionExchangeRate.exchange_rate
        }
        exchangeRateFieldChangeListener.onExchangeRateFieldChanged(mQuestionForm.id.toString(), questionExchangeRateList)
    }

    /**
     * Forwards the row's date-picker request unchanged to the outer listener.
     */
    override fun showDialog(
        oneDay: Int,
        datesList: ArrayList<Calendar>,
        learnerFieldItemViewHolder: ExchangeRateAdapter.LearnerFieldItemViewHolder
    ) {
        exchangeRateFieldChangeListener.showDialog(oneDay, datesList, learnerFieldItemViewHolder)
    }
}
