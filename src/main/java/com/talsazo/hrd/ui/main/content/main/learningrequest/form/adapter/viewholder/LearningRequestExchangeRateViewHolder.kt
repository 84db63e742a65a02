/*
 * Renders one exchange-rate question of the learning-request form, whose answer is a list of
 * per-currency rates. The outer holder reads that list from currentItem.answer and copies each
 * entry with the section id. It then shows either a read-only summary or an inner list in which
 * each currency row edits a rate and a date. A row edit writes back by remapping the inner
 * adapter's currentList into currentItem.answer, so the outer answer holds the edited rows. When
 * the BOT preference is on and the default currency is THB, rows also offer a reset that reports
 * through onClickReset.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import dictionary.Dictionary
import app.config.ConfigStore
import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestExchangeRateBinding
import com.talsazo.hrd.databinding.VhLearningRequestExchangeRateItemBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

class LearningRequestExchangeRateViewHolder(
    private val binding: VhLearningRequestExchangeRateBinding,
    private val dict: Dictionary,
) : LearningRequestFormAdapter.ViewHolder(binding), KoinComponent {

    /**
     * Injected through Koin; its BOT switch decides both the isBOT checks and whether reset is
     * offered.
     */
    private val pref: ConfigStore by inject()
    var questionModel: LearningRequestQuestionModel? = null
    /**
     * Receives the section id, the row's currency and a copy of the question carrying the current
     * answer; while null, reset taps do nothing.
     */
    var onClickReset: ((Int?, String?, LearningRequestQuestionModel?) -> Unit)? = null
    var sectionId: Int? = null

    private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    /**
     * Uses the default locale with exactly six decimals and serves only the read-only summary,
     * e.g. 35.5 gives "35.500000" in a locale with a dot separator.
     */
    private val numberFormat: NumberFormat by lazy {
        NumberFormat.getInstance().apply {
            maximumFractionDigits = 6
            minimumFractionDigits = 6
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, since RecyclerView attaches item views itself.
         */
        fun from(
            dict: Dictionary,
            parent: ViewGroup
        ): LearningRequestExchangeRateViewHolder {
            val binding = VhLearningRequestExchangeRateBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return LearningRequestExchangeRateViewHolder(binding, dict)
        }
    }

    /**
     * An inner class, so its rows can reach the outer pref, currentItem, sectionId and
     * questionModel.
     */
    inner class Adapter(private val dict: Dictionary) :
        BaseListAdapter<LearningRequestExchangeRateResponse>(
            LearningRequestExchangeRateResponseDiffCallBack()
        ) {

        /**
         * Must be set through setAdapter before any row binds, or reading it throws; the outer
         * bind sets it before submitList.
         */
        private lateinit var mDefaultCurrency: String

        override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {
            val holderBinding =
                VhLearningRequestExchangeRateItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return ViewHolder(holderBinding, dict)
        }

        override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
            // Positions without an item, and holders of another type, are skipped.
            val item = getItem(position) ?: return
            if (holder !is ViewHolder) return
            holder.bind(item, mDefaultCurrency)
        }

        fun setAdapter(mDefaultCurrency: String) {
            this.mDefaultCurrency = mDefaultCurrency
        }

        inner class ViewHolder(
            private val binding: VhLearningRequestExchangeRateItemBinding,
            private val dict: Dictionary,
        ) : RecyclerView.ViewHolder(binding.root) {

            private val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            /**
             * Working copy of the bound row; rate and date edits land here first, then in the
             * shared list.
             */
            private var currentItem = LearningRequestExchangeRateResponse()

            /**
             * A missing rate reads as 0.0, so it displays as "0.000000" and, with BOT on and THB
             * as default, triggers an automatic reset.
             */
            private fun getRateAnswer() = currentItem.exchangeRate ?: 0.0
            /**
             * A null argument keeps the formatter's own minimum; uses US format, e.g.
             * 35.5 with 6 gives "35.500000".
             */
            private fun getRateAnswerText(minimumFractionDigits: Int? = null): String {
                val format = NumberFormat.getInstance(Locale.US).apply {
                    maximumFractionDigits = 6
                    this.minimumFractionDigits = minimumFractionDigits
                        ?: this.minimumFractionDigits
                }
                return format.format(getRateAnswer())
            }

            /**
             * Today's date as year-month-day text, used as the default date answer.
             */
            private fun getDateToday() = LocalDate.now()
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

            // Without a date yet, today's date is stored as the answer first
            private fun getDateAnswer(): Calendar? {
                if (currentItem.exchangeDate != null) {
                    return DateTimeUtils.isoDateTimeFormatCalendar(currentItem.exchangeDate)
                }
                setDateAnswer(getDateToday(), currentItem)
                return DateTimeUtils.isoDateTimeFormatCalendar(currentItem.exchangeDate)
            }

            /**
             * Gives an empty string when no date can be parsed.
             */
            private fun getDateAnswerText() =
                getDateAnswer()?.let { dateFormat.format(it.time) } ?: ""

            /**
             * Grouping commas are stripped before parsing, so "1,234.500000" becomes 1234.5 and
             * unparsable text becomes a null rate. The outer answer is then replaced by the
             * adapter's current list, where the entry with the same currency is changed in place
             * and also takes the row's date; other entries are left as they are.
             */
            private fun setAnswer(answer: String, item: LearningRequestExchangeRateResponse) {
                val rate = answer.replace(",", "").toDoubleOrNull()
                currentItem.exchangeRate = rate

                this@LearningRequestExchangeRateViewHolder.currentItem.answer = currentList.map {
                    if (it.currency == item.currency) {
                        it.exchangeRate = rate
                        it.exchangeDate = currentItem.exchangeDate
                        // isBOT holds only while the BOT feature is on and both the parsed rate and
                        // the date match the BOT values, compared as strings.
                        it.isBOT = if (pref.isExchangeRateBotIsEnable()) {
                            rate.toString() == it.botRate.toString() && currentItem.exchangeDate == it.botDate
                        } else false
                    }
                    return@map it
                }
            }

            /**
             * Mirrors setAnswer for the date: the matching entry keeps the row's current rate,
             * takes the new date, and gets isBOT by the same string comparison.
             */
            private fun setDateAnswer(answer: String, item: LearningRequestExchangeRateResponse) {
                currentItem.exchangeDate = answer

                this@LearningRequestExchangeRateViewHolder.currentItem.answer = currentList.map {
                    if (it.currency == item.currency) {
                        it.exchangeRate = currentItem.exchangeRate
                        it.exchangeDate = answer
                        it.isBOT = if (pref.isExchangeRateBotIsEnable()) {
                            currentItem.exchangeRate.toString() == it.botRate.toString()
                                    && answer == it.botDate
                        } else false
                    }
                    return@map it
                }
            }

            /**
             * The picker opens on the stored date, or on now when it does not parse. The chosen
             * day, the month exactly as the picker reports it, and the year are passed on with
             * hour and minute zero.
             */
            private fun showCalendar() {
                val calendar = getDateAnswer() ?: Calendar.getInstance()

                DatePickerDialog(
                    context(),
                    android.R.style.Theme_Material_Dialog,
                    { _: DatePicker, year: Int, month: Int, day: Int ->
                        DateTimeUtils.revertIsoDateTimeFormat(day, month, year, 0, 0).let {
                            currentItem.exchangeDate = it
                            setDateAnswer(it, currentItem)
                            binding.tvDate.text = getDateAnswerText()
                        }
                    },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                ).show()
            }

            /**
             * Rewrites the field in US format with exactly six decimals, e.g. "1234.5" becomes
             * "1,234.500000"; empty or unparsable text is left as typed.
             */
            private fun calculateAndFormat() {
                val input: String = binding.etRate.text.toString().replace(",", "")

                if (input.isNotEmpty()) {
                    val number = input.toDoubleOrNull()

                    number?.let {
                        val formatter = NumberFormat.getNumberInstance(Locale.US).apply {
                            maximumFractionDigits = 6
                            minimumFractionDigits = 6
                        }
                        binding.etRate.setText(formatter.format(it))
                    }
                }
            }

            fun bind(item: LearningRequestExchangeRateResponse, mDefaultCurrency: String) {
                // Rows work on a copy; the adapter's list entries change only through setAnswer
                // and setDateAnswer.
                currentItem = item.copy()

                binding.tvBahtPer.text = "1 ${item.currency} / $mDefaultCurrency"
                binding.tvAsOf.text = dict.getDict("as_of").lowercase(Locale.ROOT)

                // On a row without a date, this call also stores today's date into the outer
                // answer.
                binding.tvDate.text = getDateAnswerText()
                binding.tvDate.hint = String.format(
                    dict.getDict("select_xx"),
                    dict.getDict("date").lowercase(Locale.ROOT)
                )
                binding.tvDate.setOnClickWithDebounce { showCalendar() }

                binding.etRate.setText(getRateAnswerText(6))
                // Focus loss and the Done action both commit: the text is reformatted first, and
                // setAnswer then parses the reformatted text.
                binding.etRate.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        calculateAndFormat()
                        setAnswer(binding.etRate.text.toString(), item)
                    }
                }
                binding.etRate.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        calculateAndFormat()
                        setAnswer(binding.etRate.text.toString(), item)
                    }
                    // Returning false leaves the action unconsumed, so the keyboard's default Done
                    // handling still runs.
                    false
                }

                // Reset is offered only when the BOT preference is on and the default currency is
                // exactly "THB".
                if (pref.isExchangeRateBotIsEnable() && mDefaultCurrency == "THB") {
                    binding.btnReset.visible()
                    binding.tvReset.visible()
                    binding.tvReset.text = dict.getDict("reset")
                    binding.btnReset.setOnClickWithDebounce {
                        onClickReset?.invoke(
                            sectionId,
                            item.currency,
                            questionModel?.copy(
                                answer = this@LearningRequestExchangeRateViewHolder.currentItem.answer
                            )
                        )
                    }
                    // A zero rate asks for a reset right away
                    if (getRateAnswerText(6) == "0.000000") {
                        // This fires on every bind while the rate is null or 0.0, not only on a
                        // tap.
                        onClickReset?.invoke(
                            sectionId,
                            item.currency,
                            questionModel?.copy(
                                answer = this@LearningRequestExchangeRateViewHolder.currentItem.answer
                            )
                        )
                    }
                } else {
                    binding.btnReset.gone()
                    binding.tvReset.gone()
                }
            }
        }
    }

    /**
     * Created on first access, which is the init block below.
     */
    private val adapter: Adapter by lazy { Adapter(dict) }

    init {
        binding.recyclerView.adapter = adapter
    }

    /**
     * Joins up to two notes with " \n ": a BOT note when any entry's source is "bank_of_thailand",
     * and the conversion template filled with the comma-joined currencies whose source is
     * "currency_layer", e.g. "USD,EUR". An empty part is dropped, so no sources gives an empty
     * string.
     */
    private fun formatExchangeSource(exchangeRateResponses: List<LearningRequestExchangeRateResponse>): String {
        val sourceBoT = if (exchangeRateResponses.any { it.source == "bank_of_thailand" }) {
            dict.getDict("suggest_bot_exchange_rate").toString()
        } else ""

        val currencies = exchangeRateResponses
            .filter { it.source == "currency_layer" }
            .map { it.currency }
            .joinToString(",")
        val sourceOther = if (currencies.isNotEmpty()) {
            dict.getDict("xx_to_thb_conversions").format(currencies)
        } else ""

        return listOf(sourceBoT, sourceOther)
            .filter { it.isNotEmpty() }
            .joinToString(" \n ")
    }

    /**
     * A null or non-list answer gives an empty list, and entries of other types are dropped. Each
     * kept entry is copied with this question's sectionId.
     */
    private fun getAnswer() = (currentItem.answer as? List<*>)
        ?.filterIsInstance<LearningRequestExchangeRateResponse>()
        ?.map { it.copy(sectionId = sectionId) }
        .orEmpty()

    /**
     * Empty when the entry has no date or it does not parse; otherwise shown as day-month-year.
     */
    private fun getDateAnswer(data: LearningRequestExchangeRateResponse) =
        data.exchangeDate?.let { DateTimeUtils.isoDateTimeFormatCalendar(it) }?.let {
            dateFormat.format(it.time)
        } ?: ""

    override fun bind(item: LearningRequestQuestionModel) {
        // Runs before currentItem is read below.
        super.bind(item)

        questionModel = item
        sectionId = item.sectionId

        val viewResult = currentItem.isViewResult
        val answer = getAnswer()

        // Rows are editable only outside result view and when there is at least one currency;
        // otherwise only the text summary shows.
        val editable = !viewResult && answer.isNotEmpty()

        binding.groupEditable.isVisible = editable
        binding.tvAnswer.isVisible = !editable

        binding.tvAnswer.text = if (answer.isNotEmpty()) {
            // An empty answer, or a single entry in the default currency, reads as "all input
            // expenses are" plus that currency. In longer lists, entries in the default currency
            // add an empty line.
            if (answer.size == 1 && answer.first().currency == item.defaultCurrency) {
                dict.getDict("all_input_expense_are") + " " + item.defaultCurrency
            } else {
                answer.joinToString(separator = "\n") {
                    if (item.defaultCurrency != it.currency) {
                        val rate = numberFormat.format(it.exchangeRate ?: 0.0)
                        val asOf = dict.getDict("as_of").lowercase(Locale.ROOT)
                        val date = getDateAnswer(it)
                        "1 ${it.currency ?: ""} / ${item.defaultCurrency}  = $rate $asOf $date"
                    } else ""
                }
            }
        } else dict.getDict("all_input_expense_are") + " " + item.defaultCurrency

        binding.tvNote.text = formatExchangeSource(answer)
        // Sets the default currency before submitList, so rows never bind with it unset.
        adapter.setAdapter(item.defaultCurrency)
        adapter.submitList(answer)
    }

    /**
     * Returns the holder itself, so the call can be chained after creation.
     */
    fun onClickResetListener(action: (Int?, String?, LearningRequestQuestionModel?) -> Unit) =
        apply {
            onClickReset = action
        }
}
