/*
 * Shows the memo part of a learning request summary: payment amounts taken from the response's
 * memoData, which are always read-only, and bank transfer fields (fee, account number, account
 * name, bank name), which are editable only when the response marks the viewer as editor.
 * onViewCreated runs setupView, which fills every field and, for editors, attaches listeners. Each
 * edit in an editable bank field calls setMemoData, which reads all four bank inputs and pushes an
 * updated copy of the memo data into the shared view model. The typed bank fee also drives the
 * transfer total, recomputed as totalDirectCredit plus the fee.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.summarytab

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSummaryResponse
import com.talsazo.hrd.databinding.FragmentLearningRequestMemoBinding
import java.text.NumberFormat
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * item may be null; every read of it goes through safe calls, so a null item gives read-only
 * fields showing 0.00 amounts and empty texts.
 */
class LearningRequestMemoFragment(
    val item: LearningRequestSummaryResponse?,
) : BaseBindingFragment<FragmentLearningRequestMemoBinding>() {
    /**
     * Obtained from the host activity's scope through Koin, so other fragments of the same
     * activity share this instance and the memo data written here.
     */
    private val viewModel: LearningRequestMemoViewModel by sharedViewModel()

    companion object {
        // Shared by all instances and built with the default locale when the companion
        // initializes; two fixed decimals, so 1234.5 prints as 1,234.50 under comma-grouping,
        // dot-decimal locales.
        private val numberFormat = NumberFormat.getNumberInstance().apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        // Passes item straight to the constructor; no Bundle arguments are written.
        fun newInstance(item: LearningRequestSummaryResponse?): LearningRequestMemoFragment {
            return LearningRequestMemoFragment(item)
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLearningRequestMemoBinding {
        // Inflates with the fragment's own layoutInflater and without the container, so the root
        // is not attached to a parent here.
        return FragmentLearningRequestMemoBinding.inflate(layoutInflater)
    }

    /**
     * Each call rewrites all four bank fields from the current text of the four inputs, whichever
     * field triggered it, so a call made while a later field is still unfilled is overwritten once
     * that field fills and calls again.
     */
    fun setMemoData() {
        val memoData = viewModel.getMemoData()
        val bankName = binding.etBankName.text.toString()
        val bankAccountName = binding.etAccountName.text.toString()
        val bankAccountNumber = binding.etAccountNumber.text.toString()
        // Blank or non-numeric text such as "12a" becomes 0.0; "25" becomes 25.0.
        val bankFee = binding.etBankFee.text.toString().toDoubleOrNull() ?: 0.0

        // The bank name input is stored as bankBranch; every other memo field keeps the value
        // returned by getMemoData.
        viewModel.updateMemoData(
            memoData.copy(
                bankAccountName = bankAccountName,
                bankAccountNumber = bankAccountNumber,
                bankBranch = bankName,
                bankFee = bankFee
            )
        )
    }

    /**
     * Hands the shared view model to the base class.
     */
    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(viewModel)
    }

    private fun setupView() {
        // Null when item or its memoData is null; each read below then falls back to 0.0 or an
        // empty string.
        val memoSubmitData = item?.memoData

        // ยอดชำระก่อน VAT
        binding.apply {
            layoutPaymentBeforeVat.tvTitle.text =
                getString(R.string.learn_request_payment_before_vat)
            // Display-only amount; disabled and unfocusable so it cannot be edited.
            layoutPaymentBeforeVat.etAnswer.apply {
                text = SpannableStringBuilder(
                    numberFormat.format(memoSubmitData?.amountBeforeVat ?: 0.0)
                )
                isEnabled = false
                isFocusable = false
                setBackgroundResource(R.drawable.form_field)
            }

            // ยอดชำระ VAT
            layoutPaymentVat.tvTitle.text = getString(R.string.learn_request_payment_vat)
            layoutPaymentVat.etAnswer.apply {
                text = SpannableStringBuilder(
                    numberFormat.format(memoSubmitData?.vatAmount ?: 0.0)
                )
                isEnabled = false
                setBackgroundResource(R.drawable.form_field)
            }

            // ยอดชำระรวม vat
            layoutPaymentIncludedVat.tvTitle.text =
                getString(R.string.learn_request_amount_including_vat)
            layoutPaymentIncludedVat.etAnswer.apply {
                text = SpannableStringBuilder(
                    numberFormat.format(
                        memoSubmitData?.totalAmountWithVat ?: 0.0
                    )
                )
                isEnabled = false
                setBackgroundResource(R.drawable.form_field)
            }

            // ภาษี ณ ที่จ่าย
            layoutPaymentTax.tvTitle.text =
                getString(R.string.learn_request_payment_tax)
            layoutPaymentTax.etAnswer.apply {
                text = SpannableStringBuilder(
                    numberFormat.format(
                        memoSubmitData?.withholdingTax ?: 0.0
                    )
                )
                isEnabled = false
                isFocusable = false
                setBackgroundResource(R.drawable.form_field)
            }

            // ค่าธรรมเนียมธนาคาร (ไม่เพิ่ม VAT)
            tvBankFee.text = getString(R.string.learn_request_bank_fee)
            binding.etBankFee.apply {
                hint = "0.00"
                // Only an explicit true makes the fee editable; null item or null isEditor takes
                // the read-only branch.
                if (item?.isEditor == true) {
                    isEnabled = true
                    isFocusable = true
                    memoSubmitData?.let {
                        it.bankFee?.let { bankFee ->
                            setText(bankFee.toDouble().toString())
                            setMemoData()
                        }
                    }
                    // Losing focus commits the fee and recomputes the transfer total from the
                    // field's current text.
                    setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus) {
                            setMemoData()
                            binding.layoutPaymentDirectCreditFee.etAnswer.text = SpannableStringBuilder(
                                numberFormat.format(
                                    (memoSubmitData?.totalDirectCredit ?: 0.0) + (binding.etBankFee.text.toString()
                                        .toDoubleOrNull() ?: 0.0)
                                )
                            )
                        }
                    }
                    // Done writes the total first, then commits the fee.
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            binding.layoutPaymentDirectCreditFee.etAnswer.text = SpannableStringBuilder(
                                numberFormat.format(
                                    (memoSubmitData?.totalDirectCredit ?: 0.0) + (binding.etBankFee.text.toString()
                                        .toDoubleOrNull() ?: 0.0)
                                )
                            )
                            setMemoData()
                        }
                        // Returns false so the action is not consumed and the platform's default
                        // handling for Done still runs.
                        false
                    }
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {}

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        // Fires on every keystroke, so the total stays in step while typing,
                        // before focus leaves the field.
                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Uses the new text s; e.g. totalDirectCredit 1000.0 with "25" typed
                            // shows 1,025.00, and while the text is "-" the fee counts as 0.0 and
                            // the total shows 1,000.00.
                            binding.layoutPaymentDirectCreditFee.etAnswer.text =
                                SpannableStringBuilder(
                                    numberFormat.format(
                                        (memoSubmitData?.totalDirectCredit ?: 0.0) + (s.toString().toDoubleOrNull()
                                            ?: 0.0)
                                    )
                                )
                            // Pushes the fee and the other three bank inputs after each change.
                            setMemoData()
                        }
                    })
                } else {
                    isEnabled = false
                    isFocusable = false
                    // Read-only fee uses the two-decimal display format, or "0.00" when no fee is
                    // stored.
                    if (item != null && memoSubmitData != null && memoSubmitData.bankFee != null) {
                        setText(numberFormat.format(memoSubmitData.bankFee?.toDouble() ?: 0.0))
                    } else {
                        setText("0.00")
                    }
                    setBackgroundResource(R.drawable.form_field)
                }
            }

            // ยอดให้โอนเงินรวมภาษี (รวมค่าธรรมเนียมธนาคาร ไม่รวม VAT)
            layoutPaymentDirectCreditFee.tvTitle.text =
                getString(R.string.learn_request_payment_direct_credit_fee)
            layoutPaymentDirectCreditFee.etAnswer.apply {
                isEnabled = false
                isFocusable = false
                // Starts from totalDirectCredit plus the stored bank fee. The bank-fee listeners
                // recompute it from the typed fee.
                val totalAmount = (memoSubmitData?.totalDirectCredit ?: 0.0) +
                    (memoSubmitData?.bankFee?.toDouble() ?: 0.0)
                text = SpannableStringBuilder(
                    numberFormat.format(totalAmount)
                )
                setBackgroundResource(R.drawable.form_field)
            }

            // ข้อมูลการโอนเงิน
            // วันที่โอน
            layoutAccountDateTransfer.tvTitle.text =
                getString(R.string.learn_request_account_transaction_date)
            layoutAccountDateTransfer.etAnswer.apply {
                isFocusable = false
                isEnabled = false
                // Shown as received, with no number formatting.
                text = SpannableStringBuilder(memoSubmitData?.transactionDate ?: "")
                setBackgroundResource(R.drawable.form_field)
            }

            layoutAccountTotalTransfer.tvTitle.text =
                getString(R.string.learn_request_account_amount)
            layoutAccountTotalTransfer.etAnswer.apply {
                isEnabled = false
                isFocusable = false
                // Shown as received, unlike the payment amounts above that go through
                // numberFormat.
                text = SpannableStringBuilder(memoSubmitData?.amount ?: "")
                setBackgroundResource(R.drawable.form_field)
            }

            binding.tvAccountNumber.text = getString(R.string.learn_request_account_number)
            // Same pattern as the fee: editors get a prefilled, watched field, others a disabled
            // one.
            binding.etAccountNumber.apply {
                if (item?.isEditor == true) {
                    isEnabled = true
                    isFocusable = true
                    // Set before the watcher exists, so setMemoData is called directly to push the
                    // prefilled number.
                    memoSubmitData?.let {
                        it.bankAccountNumber?.let { number ->
                            setText(number)
                            setMemoData()
                        }
                    }
                    // Every change pushes all four bank fields, not only the account number.
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {}

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            setMemoData()
                        }
                    })
                } else {
                    isEnabled = false
                    isFocusable = false
                    // With no stored number the read-only field keeps its layout text.
                    if (item != null && memoSubmitData != null && memoSubmitData.bankAccountNumber != null) {
                        setText(memoSubmitData.bankAccountNumber)
                    }
                    setBackgroundResource(R.drawable.form_field)
                }
            }

            binding.tvAccountName.text = getString(R.string.learn_request_account_name)
            binding.etAccountName.apply {
                if (item?.isEditor == true) {
                    isEnabled = true
                    isFocusable = true
                    // Prefill happens before the watcher is attached, so setMemoData is called by
                    // hand.
                    memoSubmitData?.let {
                        it.bankAccountName?.let { name ->
                            setText(name)
                            setMemoData()
                        }
                    }
                    // Any edit of the account name rewrites the whole bank part of the memo data.
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {}

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            setMemoData()
                        }
                    })
                } else {
                    isEnabled = false
                    isFocusable = false
                    // Read-only name is shown only when stored; otherwise the field keeps its
                    // layout text.
                    if (item != null && memoSubmitData != null && memoSubmitData.bankAccountName != null) {
                        setText(memoSubmitData.bankAccountName)
                    }
                    setBackgroundResource(R.drawable.form_field)
                }
            }

            binding.tvBankName.text = getString(R.string.learn_request_bank_name)
            // Bank name text maps to bankBranch in both directions: read from it here, written to
            // it in setMemoData.
            binding.etBankName.apply {
                if (item?.isEditor == true) {
                    // This branch does not change isEnabled or isFocusable, so the field keeps the
                    // state set in the layout.
                    memoSubmitData?.let {
                        it.bankBranch?.let { name ->
                            binding.etBankName.setText(name)
                            setMemoData()
                        }
                    }
                    // Each edit pushes the bank name along with the other three bank inputs.
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {}

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            setMemoData()
                        }
                    })
                } else {
                    isEnabled = false
                    isFocusable = false
                    // Read-only bank name is shown only when bankBranch is stored.
                    if (item != null && memoSubmitData != null && memoSubmitData.bankBranch != null) {
                        binding.etBankName.setText(memoSubmitData.bankBranch)
                    }
                    setBackgroundResource(R.drawable.form_field)
                }
            }
        }
    }

    /**
     * setupView runs after the base class has created the view, so binding is ready, and runs
     * again on each view recreation, attaching listeners to the new views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }
}
