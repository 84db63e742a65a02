/*
 * Shows each MemoData as a payment memo form: the amount and transfer fields are read-only, and
 * four bank fields take user input. Typing in the bank fee, account number, account name or bank
 * name field replaces the adapter's memoSubmitData with a copy that holds the new value, so
 * callers read memoSubmitData to collect what was entered. Every row writes into that one
 * adapter-level object, so with several rows the latest edit from any row is what it holds. The
 * list is diffed by comparing whole items for equality.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.externaltraining.MemoSubmitData
import com.talsazo.hrd.data.model.response.success.learningrequest.MemoData
import com.talsazo.hrd.databinding.VhLearningRequestSummaryMemoBinding
import java.text.NumberFormat

class ExternalTrainingMemoAdapter :
    ListAdapter<MemoData, ExternalTrainingMemoAdapter.ExternalTrainingMemoViewHolder>(
        MemoDataDiffUtil()
    ) {
    /**
     * This property is shared by all view holders. Each keystroke assigns a new object built by
     * copy instead of changing the old one, so a reference taken earlier will not show later
     * edits; read this property again when submitting.
     */
    var memoSubmitData: MemoSubmitData = MemoSubmitData()

    inner class ExternalTrainingMemoViewHolder(val binding: VhLearningRequestSummaryMemoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Each holder has its own formatter using the default locale's grouping, fixed at two
        // decimals. For example, 1234.5 becomes "1,234.50" in an English locale, and 3.0 becomes
        // "3.00".
        private val numberFormat: NumberFormat = NumberFormat.getNumberInstance().apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        fun bind(memoData: MemoData) {
            with(binding) {
                val context = root.context

                layoutPaymentBeforeVat.tvTitle.text =
                    context.getString(R.string.payment_before_vat_label)
                layoutPaymentBeforeVat.etAnswer.apply {
                    // A null amount is shown as "0.00" rather than left blank, and the same
                    // fallback applies to each formatted field below.
                    setText(numberFormat.format(memoData.amountBeforeVat ?: 0.0))
                    isEnabled = false
                    isFocusable = false
                    setBackgroundResource(com.talsazo.hrd.R.drawable.input_custom_disable)
                }

                layoutPaymentVat.tvTitle.text = context.getString(R.string.payment_vat_label)
                layoutPaymentVat.etAnswer.apply {
                    setText(numberFormat.format(memoData.vatAmount ?: 0.0))
                    isEnabled = false
                    setBackgroundResource(com.talsazo.hrd.R.drawable.input_custom_disable)
                }

                layoutPaymentIncludedVat.tvTitle.text =
                    context.getString(R.string.payment_included_vat_label)
                layoutPaymentIncludedVat.etAnswer.apply {
                    setText(numberFormat.format(memoData.totalAmountWithVat ?: 0.0))
                    isEnabled = false
                    setBackgroundResource(com.talsazo.hrd.R.drawable.input_custom_disable)
                }

                layoutPaymentTax.tvTitle.text =
                    context.getString(R.string.payment_tax_label)
                layoutPaymentTax.etAnswer.apply {
                    setText(numberFormat.format(memoData.withholdingTax ?: 0.0))
                    isEnabled = false
                    isFocusable = false
                    setBackgroundResource(com.talsazo.hrd.R.drawable.input_custom_disable)
                }

                // The editable bank fields write their input straight into memoSubmitData
                tvBankFee.text = context.getString(R.string.external_training_bank_fee_label)
                etBankFee.apply {
                    hint = "0.00"
                    // Text that does not parse as a double is stored as 0.0. For example, "12.5"
                    // gives 12.5, while an empty field or "abc" gives 0.0. The hint only shows the
                    // expected shape and does not set a value.
                    doOnTextChanged { text, _, _, _ ->
                        memoSubmitData = memoSubmitData.copy(
                            bankFee = text.toString().toDoubleOrNull() ?: 0.0
                        )
                    }
                }

                layoutPaymentDirectCreditFee.tvTitle.text =
                    context.getString(R.string.payment_direct_credit_fee_label)
                layoutPaymentDirectCreditFee.etAnswer.apply {
                    isEnabled = false
                    isFocusable = false
                    setText(numberFormat.format(memoData.totalDirectCredit ?: 0.0))
                    setBackgroundResource(com.talsazo.hrd.R.drawable.input_custom_disable)
                }

                layoutAccountDateTransfer.tvTitle.text =
                    context.getString(R.string.payment_date_transfer_label)
                layoutAccountDateTransfer.etAnswer.apply {
                    isFocusable = false
                    isEnabled = false
                    // The date is shown as the text it arrives in. It is not run through
                    // numberFormat or any other formatting.
                    setText(memoData.transactionDate)
                    setBackgroundResource(com.talsazo.hrd.R.drawable.input_custom_disable)
                }

                layoutAccountTotalTransfer.tvTitle.text =
                    context.getString(R.string.payment_total_transfer_label)
                layoutAccountTotalTransfer.etAnswer.apply {
                    isEnabled = false
                    isFocusable = false
                    // The transfer total is placed as given and, unlike the payment amounts above,
                    // is not formatted to two decimals.
                    setText(memoData.amount)
                    setBackgroundResource(com.talsazo.hrd.R.drawable.input_custom_disable)
                }

                tvAccountNumber.text =
                    context.getString(R.string.payment_account_number_label)
                etAccountNumber.apply {
                    // The account number is kept as the raw text entered, with no trimming or
                    // validation.
                    doOnTextChanged { text, _, _, _ ->
                        memoSubmitData = memoSubmitData.copy(
                            bankAccountNumber = text.toString()
                        )
                    }
                }

                tvAccountName.text =
                    context.getString(R.string.payment_account_name_label)
                etAccountName.apply {
                    doOnTextChanged { text, _, _, _ ->
                        memoSubmitData = memoSubmitData.copy(bankAccountName = text.toString())
                    }
                }

                tvBankName.text =
                    context.getString(R.string.payment_bank_name_label)
                etBankName.apply {
                    // The bank name entered here is stored in the bankBranch property of
                    // MemoSubmitData.
                    doOnTextChanged { text, _, _, _ ->
                        memoSubmitData = memoSubmitData.copy(bankBranch = text.toString())
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExternalTrainingMemoAdapter.ExternalTrainingMemoViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = VhLearningRequestSummaryMemoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExternalTrainingMemoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExternalTrainingMemoViewHolder, position: Int) {
        // getItem reads from the list last passed to submitList.
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Both checks use full equality, so a change to any field makes DiffUtil treat the old item as
     * removed and the new one as inserted, rather than updating the row in place.
     */
    class MemoDataDiffUtil : DiffUtil.ItemCallback<MemoData>() {
        override fun areItemsTheSame(oldItem: MemoData, newItem: MemoData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MemoData, newItem: MemoData): Boolean {
            return oldItem == newItem
        }
    }
}
