/*
 * Renders the expense and finance summary of an external training request as rows of a
 * RecyclerView. The outer list adapter binds each ExternalTrainingExpenseModel into one summary
 * layout. Its holder feeds three nested adapters: currency input/output pairs, expense lines and
 * exchange rates. Expense lines are filtered against DataManager flags before display, while the
 * total, withholding tax and net amount are written straight into fixed sub-views. The expense and
 * exchange-rate adapters need their default currency set through setAdapter before their lists are
 * submitted, and every label is looked up in the injected Dictionary.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExpenseResponse
import com.talsazo.hrd.databinding.LayoutExternalTrainingSummaryExpenseBinding
import com.talsazo.hrd.databinding.VhExternalTrainingIoItemBinding
import com.talsazo.hrd.databinding.VhLearningRequestHeaderSummaryItemBinding
import com.talsazo.hrd.databinding.VhLearningRequestHeaderSummaryRateBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingExpenseModel
import com.talsazo.hrd.util.DateTimeUtils

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each item becomes one summary block. The three nested adapters are single fields of this
 * adapter, so every bound row hands its lists to the same adapter objects.
 */
class ExternalTrainingExpenseSummaryAdapter :
    ListAdapter<ExternalTrainingExpenseModel, ExternalTrainingExpenseSummaryAdapter.ExpenseLayoutViewHolder>(
        ExternalTrainingExpenseDiffUtil()
    ), KoinComponent {
    private val dict: Dictionary by inject()
    /**
     * Built lazily, so the injected dictionary is first resolved when the first row binds.
     */
    private val adapter: Adapter by lazy { Adapter(dict) }
    private val exchangeRateAdapter: ExchangeAdapter by lazy { ExchangeAdapter(dict) }
    private val mDataManager: DataManager by inject()
    /**
     * Always two fraction digits, so 1234.5 formats as "1,234.50" in an English locale; grouping
     * and separators follow the default locale.
     */
    private val numberFormat: NumberFormat = NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    private val currencyIOAdapter by lazy { ExternalTrainingCurrencyIOAdapter() }


    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpenseLayoutViewHolder {
        val binding = LayoutExternalTrainingSummaryExpenseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ExpenseLayoutViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExpenseLayoutViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

    }

    inner class ExpenseLayoutViewHolder(val binding: LayoutExternalTrainingSummaryExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Writes the whole summary for one model: title, currency pairs, filtered expense lines,
         * total, withholding tax, net amount and exchange rates, in that order.
         */
        fun bind(item: ExternalTrainingExpenseModel) {
            binding.apply {
                tvExpenseTitle.text = dict.getDict("expenses_and_finances")
                recyclerView.adapter = adapter
                rvExchangeRate.adapter = exchangeRateAdapter

                val expensesAndFinances = item.currencyAndIO
                // Both a null and an empty list hide the currency block and skip its adapter.
                if (!expensesAndFinances.isNullOrEmpty()) {
                    layoutCurrency.visible()
                    recyclerViewCurrency.adapter = currencyIOAdapter

                    currencyIOAdapter.submitList(expensesAndFinances)
                } else {
                    layoutCurrency.gone()
                }

                // && binds tighter than ||, so each flag removes only its own key. The total row
                // is always dropped here because it is shown separately below. With the apparel
                // flag off, tuition, apparel and total leave only tuition.
                val expenseItem = item.expenseList?.filterNot { expense ->
                    expense.key == "question_key_expense_total"
                            || !mDataManager.requestFormLearnerAccommodationFeeIsEnable && expense.key == "question_key_expense_accommodation"
                            || !mDataManager.requestFormLearnerAllowanceFeeEnable && expense.key == "question_key_expense_allowance"
                            || !mDataManager.requestFormLearnerApparelFeeEnable && expense.key == "question_key_expense_apparel"
                }?.map {
                    // Only the tuition line receives the VAT percent; a null vatAndWht copies in
                    // null, and that line then gets no VAT suffix.
                    if (it.key == "question_key_expense_tuition") {
                        it.copy(
                            vatPercent = item.vatAndWht?.vatPercent
                        )
                    } else {
                        it
                    }
                }.orEmpty()

                // Must come before submitList: the row holders read the adapter's lateinit
                // currency, and reading it unset throws UninitializedPropertyAccessException.
                adapter.setAdapter(item.mDefaultCurrency)
                adapter.submitList(expenseItem)

                tvTotalExpense.run {
                    // Searches the unfiltered list and takes the first total entry; when there is
                    // none, these three views are not written during this bind.
                    val total = item.expenseList?.filter { it.key == "question_key_expense_total" }
                        ?.firstOrNull()
                    if (total != null) {
                        tvKey.text = total.key?.let { dict.getDict(it) }
                        tvValue.text = numberFormat.format(total.value)
                        tvCurrency.text = item.mDefaultCurrency
                    }
                }
                tvWithHoldingTax.run {
                    // Hidden only when whtPercent equals 0; a null vatAndWht compares unequal to
                    // 0, so the row stays visible.
                    if (item.vatAndWht?.whtPercent == 0) {
                        tvWithHoldingTax.root.gone()
                    } else {
                        tvWithHoldingTax.root.visible()
                    }
                    // A whtPercent of 3 fills the dictionary template with "3%"; the value below
                    // is shown with a leading minus sign.
                    tvKey.text = if (item.vatAndWht?.whtPercent == 0) "" else {
                        String.format(
                            dict.getDict("wht_xx_of_tuition_expense"),
                            "${item.vatAndWht?.whtPercent}%"
                        )
                    }
                    tvValue.text = "-${item.vatAndWht?.whtValue}"
                    tvCurrency.text = item.mDefaultCurrency
                }
                tvNetAmount.run {
                    // Uses the same visibility rule as the withholding tax row, so both show or
                    // hide together.
                    if (item.vatAndWht?.whtPercent == 0) {
                        tvNetAmount.root.gone()
                    } else {
                        tvNetAmount.root.visible()
                    }
                    tvKey.text = dict.getDict("net_amount")
                    tvValue.text = item.vatAndWht?.netPayAmount
                    tvCurrency.text = item.mDefaultCurrency
                }
                // Same ordering rule as the expense adapter: the currency is stored before the
                // list is submitted.
                exchangeRateAdapter.setAdapter(item.mDefaultCurrency)
                exchangeRateAdapter.submitList(item.exchangeRate)

                recyclerViewCurrency.adapter
            }
        }
    }

    /**
     * Shows expense lines as label, amount and currency through BaseListAdapter's setView and
     * bindView hooks.
     */
    class Adapter(private val dict: Dictionary) :
        BaseListAdapter<LearningRequestExpenseResponse>(DiffCallBack()) {
        private lateinit var mDefaultCurrency: String
        override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder.from(dict, parent)
        }

        override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
            // Binding happens only for a non-null item and a holder of this adapter's ViewHolder
            // type.
            getItem(position)?.let {
                if (holder is ViewHolder) {
                    holder.bind(it, mDefaultCurrency)
                }
            }
        }

        /**
         * Only stores the currency; the assignment alone triggers no rebind of rows already on
         * screen.
         */
        fun setAdapter(mDefaultCurrency: String) {
            this.mDefaultCurrency = mDefaultCurrency
        }

        class ViewHolder(
            private val binding: VhLearningRequestHeaderSummaryItemBinding,
            private val dict: Dictionary
        ) : RecyclerView.ViewHolder(binding.root) {

            private val numberFormat: NumberFormat = NumberFormat.getNumberInstance().apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }


            companion object {
                fun from(dict: Dictionary, parent: ViewGroup): ViewHolder {
                    val binding = VhLearningRequestHeaderSummaryItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                    return ViewHolder(binding, dict)
                }
            }

            fun bind(item: LearningRequestExpenseResponse, mDefaultCurrency: String) {
                binding.run {
                    // A null key is looked up as an empty key. A vatPercent of 7 appends a space
                    // and the "including_xx_vat" template filled with "7%"; null or 0 appends
                    // nothing.
                    tvKey.text = dict.getDict(item.key ?: "") +
                            if (item.vatPercent != null && item.vatPercent != 0) " " + String.format(
                                dict.getDict("including_xx_vat"),
                                "${item.vatPercent}%"
                            ) else ""

                    // Formatted with this holder's own two-digit formatter, so 50 shows as
                    // "50.00".
                    tvValue.text = numberFormat.format(item.value)
                    tvCurrency.text = mDefaultCurrency

                }
            }

        }

        private class DiffCallBack : DiffUtil.ItemCallback<LearningRequestExpenseResponse>() {
            override fun areItemsTheSame(
                oldItem: LearningRequestExpenseResponse,
                newItem: LearningRequestExpenseResponse
            ): Boolean {
                // Rows are matched by key, and contents are compared by value and vatPercent.
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(
                oldItem: LearningRequestExpenseResponse,
                newItem: LearningRequestExpenseResponse
            ): Boolean {
                return oldItem.value == newItem.value && oldItem.vatPercent == newItem.vatPercent
            }

        }
    }

    /**
     * Lists exchange rates, each converting one unit of a foreign currency into the default
     * currency.
     */
    class ExchangeAdapter(val dict: Dictionary) :
        ListAdapter<LearningRequestExchangeRateResponse, ExchangeRateItemViewHolder>(
            ExchangeRateResponseDiffCallBack()
        ) {
        private lateinit var mDefaultCurrency: String
        /**
         * The lateinit currency must already be set through setAdapter, or reading it throws.
         */
        override fun onBindViewHolder(holder: ExchangeRateItemViewHolder, position: Int) {
            getItem(position).let {
                holder.bind(it, mDefaultCurrency)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ExchangeRateItemViewHolder {
            val binding = VhLearningRequestHeaderSummaryRateBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return ExchangeRateItemViewHolder(binding, dict)
        }

        fun setAdapter(mDefaultCurrency: String) {
            this.mDefaultCurrency = mDefaultCurrency
        }
    }

    class ExchangeRateItemViewHolder(val binding: VhLearningRequestHeaderSummaryRateBinding, val dict: Dictionary) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Six fraction digits, so a rate of 35.5 shows as "35.500000".
         */
        private val currencyNumberFormat: NumberFormat = NumberFormat.getNumberInstance().apply {
            minimumFractionDigits = 6
            maximumFractionDigits = 6
        }
        fun bind(item: LearningRequestExchangeRateResponse, mDefaultCurrency: String) {
            binding.run {
                // The label is built from four parts: the "rate_as_of" text, then the exchange
                // date as "dd MMM yyyy" in the default locale (empty when absent or not parsed),
                // then the source, then the editor. For the source, isBOT true with source
                // "currency_layer" gives "(APILayer)", any other isBOT-true source gives the
                // bank_of_thailand text, and false or null gives the manual text. " | name"
                // follows only when isEdit is true and the editor name is non-empty.
                tvKey.text =
                    dict.getDict("rate_as_of") + " " + (item.exchangeDate?.let { DateTimeUtils.isoDateTimeFormatCalendar(it) }?.let {
                        SimpleDateFormat(
                            "dd MMM yyyy",
                            Locale.getDefault()
                        ).format(it.time)
                    }.orEmpty()) + " " +
                            (if (item.isBOT == true) if (item.source == "currency_layer") "(APILayer)" else "(${dict.getDict("bank_of_thailand")})" else "(${dict.getDict("manual")})") +
                                    if (item.isEdit == true && !(item.editBy?.name == null || item.editBy?.name == "")) " | ${item.editBy?.name}" else ""
                // Currency "eur", rate 35.5 and default "USD" give "1.00 EUR = 35.500000 USD".
                tvValue.text =
                    "1.00 ${item.currency?.uppercase(Locale.ROOT)} = ${currencyNumberFormat.format(item.exchangeRate)} $mDefaultCurrency"
            }
        }
    }

    /**
     * Both checks use equality, so any changed field makes DiffUtil treat the entry as a removal
     * plus an insertion, not an in-place update.
     */
    class ExchangeRateResponseDiffCallBack : DiffUtil.ItemCallback<LearningRequestExchangeRateResponse>() {
        override fun areItemsTheSame(oldItem: LearningRequestExchangeRateResponse, newItem: LearningRequestExchangeRateResponse): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LearningRequestExchangeRateResponse, newItem: LearningRequestExchangeRateResponse): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Shows a pair with first as the label and second as the value.
     */
    inner class ExternalTrainingKeyValueViewHolder(val binding: VhExternalTrainingIoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<String, String>) {
            binding.apply {
                tvKey.text = item.first
                tvValue.text = item.second
            }
        }
    }

    /**
     * Feeds the currency block with label/value pairs taken from the model's currencyAndIO list.
     */
    inner class ExternalTrainingCurrencyIOAdapter :
        ListAdapter<Pair<String, String>, ExternalTrainingKeyValueViewHolder>(ExternalTrainingKeyValueDiffUtil()) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ExternalTrainingKeyValueViewHolder {
            val binding = VhExternalTrainingIoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ExternalTrainingKeyValueViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ExternalTrainingKeyValueViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item)
        }
    }
}
