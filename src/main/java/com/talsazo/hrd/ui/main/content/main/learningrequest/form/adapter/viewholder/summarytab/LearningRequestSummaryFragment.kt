/*
 * Shows a read-only summary of one learning request: the name, its date range, the expense lines,
 * the total, withholding tax, net amount and exchange rates. initView writes the response fields
 * straight into the binding and feeds two lists: the filtered expenses go to the header summary
 * adapter and the exchange rates go to ExchangeAdapter. Each adapter keeps a currency code set
 * through setAdapter before its list is submitted. Amounts are shown with two decimals and rates
 * with six, using the device's default locale.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.summarytab

import dictionary.Dictionary
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.uppercaseFirst
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExpenseResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSummaryResponse
import com.talsazo.hrd.databinding.FragmentLearningRequestSummaryBinding
import com.talsazo.hrd.databinding.VhLearningRequestHeaderSummaryItemBinding
import com.talsazo.hrd.databinding.VhLearningRequestHeaderSummaryRateBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestHeaderSummaryViewHolder
import com.talsazo.hrd.util.DateTimeUtils
import logging2.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * item may be null; every read below then falls back to empty text, an empty list or the fixed
 * currency fallback.
 */
class LearningRequestSummaryFragment(
    val item: LearningRequestSummaryResponse?
) :
    BaseBindingFragment<FragmentLearningRequestSummaryBinding>(), KoinComponent {

    companion object {
        fun newInstance(
            item: LearningRequestSummaryResponse?
        ): LearningRequestSummaryFragment {
            return LearningRequestSummaryFragment(item)
        }

        /**
         * Shared by all instances and fixed at two decimals, so 1500 renders as "1,500.00" in a
         * locale that groups with commas.
         */
        private val numberFormat: NumberFormat = NumberFormat.getNumberInstance().apply {
            minimumFractionDigits = 2 // ทศนิยมสองตำแหน่ง
            maximumFractionDigits = 2
        }

        /**
         * Fixed at six decimals for exchange rates, so 35.5 renders as "35.500000";
         * ExchangeRateItemViewHolder reads it from here.
         */
        private val currencyNumberFormat: NumberFormat = NumberFormat.getNumberInstance().apply {
            minimumFractionDigits = 6 // ทศนิยมหกตำแหน่ง
            maximumFractionDigits = 6
        }
    }

    private val dict: Dictionary by inject()
    /**
     * Built lazily on first use in initView, after dict has been injected.
     */
    private val adapter: LearningRequestHeaderSummaryViewHolder.Adapter by lazy {
        LearningRequestHeaderSummaryViewHolder.Adapter(dict)
    }

    private val exchangeRateAdapter: ExchangeAdapter by lazy {
        ExchangeAdapter(dict)
    }

    private val mDataManager: DataManager by inject()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLearningRequestSummaryBinding {
        return FragmentLearningRequestSummaryBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return emptyList()
    }

    override fun initView() {
        super.initView()
        Logger.d("---> ${item}")
        binding.tvNameTitle.text = dict.getDict("name")
        binding.tvExpenseTitle.text = MessageFormatHelper.messageChoiceNoShowNumber(
                dict.getDict("expenses"),
                2
            ).uppercaseFirst() //Expenses
        binding.tvDateTitle.text = dict.getDict("start_end_date")
        binding.recyclerView.adapter = adapter
        binding.rvExchangeRate.adapter = exchangeRateAdapter

        binding.tvName.text = item?.name ?: ""
        // Each ISO date string is parsed to a Calendar, and strings that fail to parse are
        // dropped; a null item or null dateList gives an empty label.
        binding.tvDate.text = item?.dateList?.mapNotNull {
            DateTimeUtils.isoDateTimeFormatCalendar(it)
        }?.let { DateTimeUtils.calendarListToString(it) } ?: ""

        // The total row is always removed here because tvTotalExpense shows it on its own. The
        // accommodation, allowance and apparel rows are removed only when their DataManager flag
        // is off.
        val listExpenses = item?.expenseList?.filterNot {
            // question_key_expense_total
            // question_key_expense_accommodation
            // question_key_expense_allowance
            // question_key_expense_apparel
            it.key == "question_key_expense_total" ||
                    (!mDataManager.requestFormLearnerAccommodationFeeIsEnable && it.key == "question_key_expense_accommodation") ||
                    (!mDataManager.requestFormLearnerAllowanceFeeEnable && it.key == "question_key_expense_allowance") ||
                    (!mDataManager.requestFormLearnerApparelFeeEnable && it.key == "question_key_expense_apparel")
        }?.map {
            // VAT is only applied to the tuition fee
            if (it.key == "question_key_expense_tuition") {
                // Only the tuition row takes vatPercent from vatAndWht, so only its label can gain
                // the VAT suffix. The other rows keep the vatPercent they arrived with.
                it.copy(
                    vatPercent = item?.vatAndWht?.vatPercent
                )
            } else it
        } ?: emptyList()

        // Falls back to the literal "THE" when the response has no currency.
        adapter.setAdapter(item?.currency ?: "THE")
        adapter.submitList(listExpenses)

        // When filtering leaves no rows, the title and the expense block are hidden together.
        if (listExpenses.isEmpty()) {
            binding.tvExpenseTitle.gone()
            binding.layoutExpense.gone()
        } else {
            binding.tvExpenseTitle.visible()
            binding.layoutExpense.visible()
        }

        binding.tvTotalExpense.run {
            // Only the first total row is used; when there is none, the row keeps whatever text
            // its layout holds.
            item?.expenseList?.filter { it.key == "question_key_expense_total" }?.getOrNull(0)
                ?.let { item ->
                    tvKey.text = item.key?.let { dict.getDict(it) }
                    tvValue.text = numberFormat.format(item.value)
                    // The qualified name is needed because the lambda parameter item shadows the
                    // fragment's item, and the expense row carries no currency.
                    tvCurrency.text = this@LearningRequestSummaryFragment.item?.currency
                }
        }

        binding.tvWithHoldingTax.run {
            // The row is hidden only when whtPercent equals 0; a null percent or a null vatAndWht
            // leaves it shown.
            if (item?.vatAndWht?.whtPercent == 0) {
                binding.tvWithHoldingTax.root.gone()
            }
            // With whtPercent 3, the dictionary pattern is filled with "3%".
            tvKey.text =
                if (item?.vatAndWht?.whtPercent == 0) "" else String.format(
                    dict.getDict("wht_xx_of_tuition_expense"),
                    "${item?.vatAndWht?.whtPercent}%"
                )
            // The value is printed as received with a leading minus to mark a deduction, so 150
            // shows as "-150".
            tvValue.text = "-${item?.vatAndWht?.whtValue}"
            tvCurrency.text = item?.currency
        }

        binding.tvNetAmount.run {
            // Follows the same rule as withholding tax: the row is hidden only when whtPercent is
            // 0.
            if (item?.vatAndWht?.whtPercent == 0) {
                binding.tvNetAmount.root.gone()
            }
            tvKey.text = dict.getDict("net_amount")
            // Shown as received, without going through numberFormat.
            tvValue.text = item?.vatAndWht?.netPayAmount
            tvCurrency.text = item?.currency
        }

        // Must run before submitList because onBindViewHolder reads the lateinit currency and
        // would throw if it were unset.
        exchangeRateAdapter.setAdapter(item?.currency ?: "THE")
        // A null list clears the exchange rate list.
        exchangeRateAdapter.submitList(item?.exchangeRate)
    }

    /**
     * Binds expense rows with DiffCallBack. setAdapter must be called before any row is bound,
     * because bindView reads the lateinit mDefaultCurrency.
     */
    class Adapter(private val dict: Dictionary) :
        BaseListAdapter<LearningRequestExpenseResponse>(DiffCallBack()) {

        private lateinit var mDefaultCurrency: String

        override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder.from(dict, parent)
        }

        override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows whose holder is not this ViewHolder are left unbound.
            getItem(position)?.run {
                (holder as? ViewHolder)?.bind(this, mDefaultCurrency)
            }
        }

        fun setAdapter(mDefaultCurrency: String) {
            this.mDefaultCurrency = mDefaultCurrency
        }

        private class DiffCallBack :
            DiffUtil.ItemCallback<LearningRequestExpenseResponse>() {
            override fun areContentsTheSame(
                oldItem: LearningRequestExpenseResponse,
                newItem: LearningRequestExpenseResponse
            ): Boolean {
                // A row with the same key is redrawn only when its value differs; a change to
                // vatPercent alone is not detected.
                return oldItem.value == newItem.value
            }

            override fun areItemsTheSame(
                oldItem: LearningRequestExpenseResponse,
                newItem: LearningRequestExpenseResponse
            ): Boolean {
                // The expense key identifies a row across list updates.
                return oldItem.key == newItem.key
            }
        }

        class ViewHolder(
            private val binding: VhLearningRequestHeaderSummaryItemBinding,
            private val dict: Dictionary
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * A formatter per holder, with the same two fixed decimals as the companion's
             * numberFormat.
             */
            private val numberFormat: NumberFormat = NumberFormat.getNumberInstance().apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }

            companion object {
                fun from(dict: Dictionary, parent: ViewGroup): ViewHolder {
                    val binding = VhLearningRequestHeaderSummaryItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    return ViewHolder(binding, dict)
                }
            }

            fun bind(item: LearningRequestExpenseResponse, mDefaultCurrency: String) {
                // With vatPercent 7, the label becomes the key's text, a space, then the
                // "including_xx_vat" pattern filled with "7%". A null or 0 percent adds nothing,
                // and a null key looks up the empty string.
                binding.tvKey.text = dict.getDict(item.key ?: "") + (if (item.vatPercent == null || item.vatPercent == 0) "" else {
                    " ${
                        String.format(
                            dict.getDict("including_xx_vat"),
                            "${item.vatPercent}%"
                        )
                    }"
                })
                binding.tvValue.text = numberFormat.format(item.value)
                binding.tvCurrency.text = mDefaultCurrency
            }
        }

    }

    class ExchangeAdapter(
        val dict: Dictionary
    ) :
        ListAdapter<LearningRequestExchangeRateResponse, ExchangeRateItemViewHolder>(
            ExchangeRateResponseDiffCallBack()
        ) {

        private lateinit var mDefaultCurrency: String

        /**
         * Reads the lateinit mDefaultCurrency, so setAdapter must already have been called.
         */
        override fun onBindViewHolder(holder: ExchangeRateItemViewHolder, position: Int) {
            val response = getItem(position)
            holder.bind(response, mDefaultCurrency)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ExchangeRateItemViewHolder {
            val binding = VhLearningRequestHeaderSummaryRateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ExchangeRateItemViewHolder(binding, dict)
        }

        fun setAdapter(mDefaultCurrency: String) {
            this.mDefaultCurrency = mDefaultCurrency
        }
    }

    class ExchangeRateItemViewHolder(
        val binding: VhLearningRequestHeaderSummaryRateBinding,
        val dict: Dictionary,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LearningRequestExchangeRateResponse, mDefaultCurrency: String) {
            // Builds "rate_as_of", the date as dd MMM yyyy (empty when it is missing or
            // unparseable), and the source in parentheses: "bank_of_thailand" when isBOT is true,
            // otherwise "manual". When isEdit is true and editBy has a name, " | name" is
            // appended.
            binding.tvKey.text = dict.getDict("rate_as_of") +
                    " ${
                        item.exchangeDate?.let { exchangeDate ->
                            exchangeDate.run {
                                DateTimeUtils.isoDateTimeFormatCalendar(this)
                            }?.run {
                                SimpleDateFormat(
                                    "dd MMM yyyy",
                                    Locale.getDefault()
                                ).format(time)
                            }
                        } ?: ""
                    } (${
                        if (item.isBOT == true) {
                            dict.getDict("bank_of_thailand")
                        } else {
                            dict.getDict("manual")
                        }
                    })${if (item.isEdit == true) {
                        if (item.editBy?.name == null) "" else " | ${item.editBy?.name}"
                    } else ""}"
            // With currency "usd" and rate 35.5, this shows "1.00 USD = 35.500000" followed by the
            // default currency.
            binding.tvValue.text =
                "1.00 ${item.currency?.uppercase()} = ${
                    currencyNumberFormat.format(
                        item.exchangeRate
                    )
                } $mDefaultCurrency"
        }
    }

    class ExchangeRateResponseDiffCallBack :
        DiffUtil.ItemCallback<LearningRequestExchangeRateResponse>() {
        /**
         * Whole-object equality serves as identity, so any field change is treated as removing the
         * old row and inserting a new one, not as an in-place update.
         */
        override fun areItemsTheSame(
            oldItem: LearningRequestExchangeRateResponse,
            newItem: LearningRequestExchangeRateResponse
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: LearningRequestExchangeRateResponse,
            newItem: LearningRequestExchangeRateResponse
        ): Boolean {
            return oldItem == newItem
        }
    }
}
