/*
 * Fills a summary card for a learning request answer with the learner name, a sorted list of
 * dates, expense rows with a total, optional withholding tax and net amount rows, and
 * exchange-rate lines. The outer view holder reads a LearningRequestSummaryResponse from the bound
 * item, filters and adjusts its expense list, and hands the rows to the nested Adapter, while
 * exchange rates go to ExchangeAdapter. Both nested adapters keep the default currency in a
 * lateinit field that their rows read on bind, so setAdapter has to run before their items bind.
 * Feature switches are read from a DataManager and a ConfigStore injected through Koin.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.uppercaseFirst
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExpenseResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSummaryResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestHeaderSummaryBinding
import com.talsazo.hrd.databinding.VhLearningRequestHeaderSummaryItemBinding
import com.talsazo.hrd.databinding.VhLearningRequestHeaderSummaryRateBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import com.talsazo.hrd.util.DateTimeUtils
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Built through from; init sets the fixed title texts once per holder, and bind rewrites every
 * item-dependent view.
 */
class LearningRequestHeaderSummaryViewHolder constructor(
    private val binding: VhLearningRequestHeaderSummaryBinding,
    private val dict: Dictionary
) : LearningRequestFormAdapter.ViewHolder(binding), KoinComponent {

    /**
     * Created once per holder and reused across binds, so each submitList is diffed against the
     * rows of the previous item.
     */
    private val adapter = Adapter(dict)
    private val exchangeRateAdapter = ExchangeAdapter(dict)

    /**
     * Resolved lazily by Koin on first access, which happens inside bind.
     */
    private val mDataManager: DataManager by inject()
    private val pref: ConfigStore by inject()

    companion object {
        fun from(dict: Dictionary, parent: ViewGroup): LearningRequestHeaderSummaryViewHolder {
            val binding = VhLearningRequestHeaderSummaryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return LearningRequestHeaderSummaryViewHolder(binding, dict)
        }

        // Shared by every instance and always shows exactly two decimals in the default locale,
        // e.g. 1234.5 becomes "1,234.50" in an English locale.
        private val numberFormat = NumberFormat.getNumberInstance().apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        // Exchange rates are shown with exactly six decimals, e.g. 35.5 becomes "35.500000".
        private val currencyNumberFormat = NumberFormat.getNumberInstance().apply {
            minimumFractionDigits = 6
            maximumFractionDigits = 6
        }
    }

    init {
        binding.tvNameTitle.text = dict.getDict("name")
        // The count 2 selects the plural form of the expenses text without showing the number,
        // then the first letter is capitalised.
        binding.tvExpenseTitle.text =
            MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("expenses"), 2)
                .uppercaseFirst()
        binding.tvDateTitle.text = dict.getDict("start_end_date")
        binding.recyclerView.adapter = adapter
        binding.rvExchangeRate.adapter = exchangeRateAdapter
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)

        // A safe cast, so an answer of any other type yields null and the name becomes an empty
        // string.
        val answer = currentItem.answer as? LearningRequestSummaryResponse
        binding.tvName.text = answer?.name.orEmpty()

        // Entries that are not strings, and strings the parser returns null for, are dropped; the
        // rest are sorted by ascending time, and a missing list gives an empty one.
        val dateList = (answer?.dateList)
            ?.filterIsInstance<String>()
            ?.mapNotNull { DateTimeUtils.isoDateTimeFormatCalendar(it) }
            ?.sortedBy { it.time }
            ?: emptyList()
        binding.tvDate.text = DateTimeUtils.calendarListToString(dateList, "MMM")

        // Leave out the total row and the fee rows whose feature is switched off
        val data = (answer?.expenseList)?.filterNot {
            it.key == "question_key_expense_total"
                    || (!mDataManager.requestFormLearnerAccommodationFeeIsEnable && it.key == "question_key_expense_accommodation")
                    || (!mDataManager.requestFormLearnerAllowanceFeeEnable && it.key == "question_key_expense_allowance")
                    || (!mDataManager.requestFormLearnerApparelFeeEnable && it.key == "question_key_expense_apparel")
        }?.map {
            // The tuition row is copied with the VAT percentage from vatAndWht, so its label can
            // add the VAT note while the answer's own list is left as it was.
            if (it.key == "question_key_expense_tuition") {
                it.copy(vatPercent = answer?.vatAndWht?.vatPercent)
            } else {
                it
            }
        } ?: emptyList()

        // Must come before submitList, because the row view holders read the lateinit currency
        // when they bind.
        adapter.setAdapter(
            mDefaultCurrency = item.defaultCurrency,
        )
        adapter.submitList(data)

        // When filtering leaves no rows, for example a list that holds only the total, the title
        // and the expense layout are hidden.
        if (data.isEmpty()) {
            binding.tvExpenseTitle.gone()
            binding.layoutExpense.gone()
        } else {
            binding.tvExpenseTitle.visible()
            binding.layoutExpense.visible()
        }

        binding.tvTotalExpense.apply {
            // The total is taken from the unfiltered list, and only its first match is used; the
            // total views are set only when such an entry exists.
            val total = answer?.expenseList?.filter {
                it.key == "question_key_expense_total"
            }?.getOrNull(0)

            if (total != null) {
                tvKey.text = total.key?.let { this@LearningRequestHeaderSummaryViewHolder.dict.getDict(it) }
                tvValue.text = numberFormat.format(total.value)
                tvCurrency.text = item.defaultCurrency
            }
        }


        // Both tax rows depend on the withholding tax switch; when it is off, both are hidden.
        if (pref.isRequestFormWithholdingTaxIsEnable) {

            binding.tvWithHoldingTax.apply {
                // The row is hidden only when vatAndWht exists with a zero percentage; with
                // whtPercent 3 the key gets "3%" and the value is whtValue with a leading minus
                // sign.
                if (answer?.vatAndWht != null && answer.vatAndWht.whtPercent == 0) {
                    root.visibility = View.GONE
                } else {
                    root.visibility = View.VISIBLE
                    tvKey.text = this@LearningRequestHeaderSummaryViewHolder.dict.getDict(
                        "wht_xx_of_tuition_expense"
                    ).format("${answer?.vatAndWht?.whtPercent}%")
                    tvValue.text = "-${answer?.vatAndWht?.whtValue}"
                    tvCurrency.text = item.defaultCurrency
                }
            }

            // Uses the same hiding condition as the withholding tax row, and shows netPayAmount as
            // given, with no number formatting.
            binding.tvNetAmount.apply {
                if (answer?.vatAndWht != null && answer.vatAndWht.whtPercent == 0) {
                    root.visibility = View.GONE
                } else {
                    tvKey.text = this@LearningRequestHeaderSummaryViewHolder.dict
                        .getDict("net_amount")
                    tvValue.text = answer?.vatAndWht?.netPayAmount
                    tvCurrency.text = item.defaultCurrency
                    root.visibility = View.VISIBLE
                }
            }
        } else {
            binding.tvWithHoldingTax.root.gone()
            binding.tvNetAmount.root.gone()
        }


        // The currency is set first so that rows bound after submitList can read it; a null list
        // clears the rates.
        exchangeRateAdapter.setAdapter(item.defaultCurrency)
        exchangeRateAdapter.submitList(answer?.exchangeRate)

    }


    /**
     * Lists the expense rows, each bound with the currency passed in through setAdapter.
     */
    class Adapter(
        private val dict: Dictionary
    ) : BaseListAdapter<LearningRequestExpenseResponse>(DiffCallBack()) {

        /**
         * Reading this before setAdapter has run throws UninitializedPropertyAccessException.
         */
        private lateinit var mDefaultCurrency: String

        override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder.from(dict, parent)
        }

        override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
            // Positions whose item is null are skipped and their views are left unbound.
            val data = getItem(position) ?: return
            (holder as? ViewHolder)?.bind(data, mDefaultCurrency)
        }

        fun setAdapter(mDefaultCurrency: String) {
            this.mDefaultCurrency = mDefaultCurrency
        }

        class ViewHolder(
            private val binding: VhLearningRequestHeaderSummaryItemBinding,
            private val dict: Dictionary
        ) : RecyclerView.ViewHolder(binding.root) {

            private val numberFormat = NumberFormat.getNumberInstance().apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }

            fun bind(item: LearningRequestExpenseResponse, mDefaultCurrency: String) {
                // The label is the dictionary text for the key, plus a space and the VAT note when
                // the percentage is neither null nor zero, e.g. 7 formats the note with "7%".
                binding.tvKey.text = dict.getDict(item.key.orEmpty()) + if (item.vatPercent == null || item.vatPercent == 0) "" else " ${
                    dict.getDict("including_xx_vat").format("${item.vatPercent}%")
                }"
                binding.tvValue.text = numberFormat.format(item.value)
                binding.tvCurrency.text = mDefaultCurrency
            }

            companion object {
                fun from(dict: Dictionary, parent: ViewGroup): ViewHolder {
                    val binding = VhLearningRequestHeaderSummaryItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                    return ViewHolder(binding, dict)
                }
            }
        }

        /**
         * Rows are matched by key, so a changed value on the same key is shown as an update of
         * that row.
         */
        private class DiffCallBack : DiffUtil.ItemCallback<LearningRequestExpenseResponse>() {
            override fun areItemsTheSame(
                oldItem: LearningRequestExpenseResponse,
                newItem: LearningRequestExpenseResponse
            ): Boolean {
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(
                oldItem: LearningRequestExpenseResponse,
                newItem: LearningRequestExpenseResponse
            ): Boolean {
                // A row counts as changed when its value or its VAT percentage differs.
                return oldItem.value == newItem.value && oldItem.vatPercent == newItem.vatPercent
            }
        }

    }

    /**
     * A plain ListAdapter for exchange rates that builds its own view holders.
     */
    class ExchangeAdapter(val dict: Dictionary) : ListAdapter<LearningRequestExchangeRateResponse, ExchangeRateItemViewHolder>(ExchangeRateResponseDiffCallBack()){
        private lateinit var mDefaultCurrency: String

        override fun onBindViewHolder(holder: ExchangeRateItemViewHolder, position: Int) {
            val response = getItem(position)
            holder.bind(response,mDefaultCurrency)

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ExchangeRateItemViewHolder {
           val binding = VhLearningRequestHeaderSummaryRateBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ExchangeRateItemViewHolder(binding,dict)

        }
        fun setAdapter(mDefaultCurrency: String) {
            this.mDefaultCurrency = mDefaultCurrency
        }
    }
    /**
     * Both checks use full equality, so a rate whose fields change counts as a different item
     * rather than an update.
     */
    class ExchangeRateResponseDiffCallBack : DiffUtil.ItemCallback<LearningRequestExchangeRateResponse>() {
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

    class ExchangeRateItemViewHolder(val binding: VhLearningRequestHeaderSummaryRateBinding,val dict: Dictionary) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LearningRequestExchangeRateResponse, mDefaultCurrency: String) {
            binding.apply {
                // Builds "rate_as_of", then the exchange date as dd MMM yyyy in the device locale
                // or nothing, then the source in parentheses: "(APILayer)" when isBOT is true and
                // source is currency_layer, the bank_of_thailand text for other isBOT sources, and
                // the manual text otherwise, with " | " and the editor's name added when isEdit is
                // true and a name exists.
                tvKey.text = "${dict.getDict("rate_as_of")} ${item.exchangeDate?.let { DateTimeUtils.isoDateTimeFormatCalendar(it) }?.let { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it.time) } ?: ""} ${(if (item.isBOT == true) {
                    if (item.source == "currency_layer") "(APILayer)" else "(${
                        dict.getDict("bank_of_thailand")
                    })"
                }
                else {
                    "(${dict.getDict("manual")})"
                })}${if (item.isEdit == true && item.editBy?.name != null){
                    " | ${item.editBy?.name}"}else ""}"
                // For rate 35.5, currency "usd" and default currency THB, this reads "1.00 USD =
                // 35.500000 THB" in an English locale.
                tvValue.text = "1.00 ${item.currency?.uppercase()} = ${currencyNumberFormat.format(item.exchangeRate)} ${mDefaultCurrency}"
            }
        }

    }

}
