/*
 * Shows one row per QuestionExchangeRate, paired by index with the QuestionChoice whose currency
 * labels it, and lets the user type a rate and pick an "as of" date. setAdapter must run before
 * the RecyclerView asks for items, and the listener must be set before the first bind, because
 * both are lateinit and binding already calls the listener. Each view holder writes edits directly
 * into its bound QuestionExchangeRate and reports the item through the listener. Date picking goes
 * out through showDialog, and the result comes back through onDialogDateConfirmClicked on the same
 * holder.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.exchangerate.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogCalendarCustom
import com.talsazo.hrd.custom.view.dynamic.enroll.exchangerate.ExchangeRateFieldViewHolder.QuestionExchangeRate
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseQuestion.QuestionChoice
import com.talsazo.hrd.databinding.VhQuestionTypeExchangeRateFieldItemBinding

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ExchangeRateAdapter :
    RecyclerView.Adapter<ExchangeRateAdapter.LearnerFieldItemViewHolder>() {

    private lateinit var mExchangeRateList: ArrayList<QuestionExchangeRate>
    private lateinit var mChoiceList: List<QuestionChoice>
    private lateinit var context: Context
    private lateinit var activity: Activity
    private var isEditable = true
    private lateinit var mDataManager: DataManager
    lateinit var exchangeRateItemFieldChangeListener : ExchangeRateItemFieldChangeListener
    override fun onBindViewHolder(holder: LearnerFieldItemViewHolder, position: Int) {
        val mQuestionExchangeRate = mExchangeRateList[position]
        // The choice list is read at the same position, so it must be at least as long as
        // mExchangeRateList, which alone sets the item count.
        val choice = mChoiceList[position]
        holder.bind(mQuestionExchangeRate,choice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnerFieldItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = VhQuestionTypeExchangeRateFieldItemBinding.inflate(layoutInflater, parent, false)
        return LearnerFieldItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mExchangeRateList.size
    }


    /**
     * Keeps references to the given lists without copying them and does not call
     * notifyDataSetChanged. The cast throws ClassCastException if the context is not an Activity.
     */
    fun setAdapter(context:Context, mDataManager: DataManager, mExchangeRateList: ArrayList<QuestionExchangeRate>, mChoiceList: List<QuestionChoice>, isEditable : Boolean){
        this.context = context
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mExchangeRateList = mExchangeRateList
        this.mChoiceList = mChoiceList
        this.isEditable = isEditable
    }

    fun setClickListener(exchangeRateItemFieldChangeListener: ExchangeRateItemFieldChangeListener){
        this.exchangeRateItemFieldChangeListener = exchangeRateItemFieldChangeListener
    }

    inner class LearnerFieldItemViewHolder(val binding: VhQuestionTypeExchangeRateFieldItemBinding) :
        RecyclerView.ViewHolder(binding.root), DialogCalendarCustom.ClickListener {
        private lateinit var mQuestionExchangeRate : QuestionExchangeRate
        /**
         * Holds the dates from the last confirmed ONE_DAY pick and is handed back to showDialog
         * each time the date row is tapped.
         */
        val datesList =  arrayListOf<Calendar>()
        /**
         * Always uses two decimals with a '.' separator, whatever the device locale. For example,
         * 32.5f becomes "32.50".
         */
        val formatter = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        /**
         * Recycled holders are bound again, so the previous watcher is removed first. Otherwise
         * old watchers would keep writing into the item bound earlier.
         */
        private var priceWatcher: TextWatcher? = null
        private fun setDataDate(date: String) {
            val format: Format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // Converts the stored yyyy-MM-dd text to dd/MM/yyyy for display. Text in another form
            // makes parse throw ParseException.
            val dateInput: Date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)
            binding.tvDate.text = format.format(dateInput.time)
        }


        private fun setDisabledView(){
            binding.tvRate.setTextColorExt(R.color.gray_3)
            binding.tvAsOf.setTextColorExt(R.color.gray_3)
            binding.edtPriceRate.setTextColorExt(R.color.gray_3)
            binding.tvDate.setTextColorExt(R.color.gray_3)
            binding.iconDate.visibility = View.GONE
            binding.edtPriceRate.isEnabled = false
        }

        @SuppressLint("SetTextI18n")
        fun bind(mQuestionExchangeRate: QuestionExchangeRate, mChoice: QuestionChoice) {
            this.mQuestionExchangeRate = mQuestionExchangeRate
            binding.tvAsOf.text = mDataManager.getDict("as_of").lowercase()
            binding.tvDate.hint = String.format(mDataManager.getDict("input_xx"),mDataManager.getDict("date").lowercase())
            binding.iconDate.setImageTintListExt(mDataManager.getPrimaryColor())
            binding.tvRate.text = String.format("%s %s",mDataManager.getDict("baht_per_1"),mChoice.currency)
            // Cleared before the optional set so a recycled row does not keep the previous item's
            // date.
            binding.tvDate.text = ""
            mQuestionExchangeRate.exchange_date?.let { setDataDate(it) }
            priceWatcher?.let { binding.edtPriceRate.removeTextChangedListener(it) }
            val watcher = object  : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    val strNumber = s.toString()
                    // Empty text or a lone "." counts as 0.0. Any other text goes through toFloat.
                    if (strNumber.isEmpty() || strNumber == "."){
                        mQuestionExchangeRate.exchange_rate = 0.0f
                    }else{
                        mQuestionExchangeRate.exchange_rate = strNumber.toFloat()
                    }
                    exchangeRateItemFieldChangeListener.onExchangeRateItemFieldChanged(mQuestionExchangeRate)
                    // With the field empty, the hint shows the zero value in the same two-decimal
                    // form the formatter uses.
                    if (strNumber.isEmpty() || strNumber == "."){
                        binding.edtPriceRate.hint = "0.00"
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
            priceWatcher = watcher
            binding.edtPriceRate.addTextChangedListener(watcher)
            // This setText runs after the watcher is attached, so it fires afterTextChanged. That
            // writes the rounded value back, for example 32.5f → "32.50" → 32.5f, and notifies the
            // listener on every bind. A null or zero rate is shown as "0.00" and stored as 0.0f.
            if (mQuestionExchangeRate.exchange_rate != null && mQuestionExchangeRate.exchange_rate !=0f){
                binding.edtPriceRate.setText("${formatter.format(mQuestionExchangeRate.exchange_rate)}")
            }else{
                binding.edtPriceRate.setText("0.00")
            }
            // Focus leaves the rate field before the dialog opens. The holder passes itself as the
            // dialog's ClickListener so the picked date returns to this row.
            binding.layoutDate.setOnClickListener {
                binding.edtPriceRate.clearFocus()
                exchangeRateItemFieldChangeListener.showDialog(DialogCalendarCustom.ONE_DAY,datesList,this)
            }

            // isEditable is adapter-wide, so every row is greyed the same way and its rate field
            // cannot be edited.
            if (!isEditable) {
                setDisabledView()
            }
        }
        /**
         * datesList is cleared for any type, but only ONE_DAY refills it. The last Calendar in the
         * list is shown as dd/MM/yyyy and stored as yyyy-MM-dd, and an empty list makes last()
         * throw.
         */
        override fun onDialogDateConfirmClicked(type: Int, date: ArrayList<Calendar>) {
            datesList.clear()
            if (type == DialogCalendarCustom.ONE_DAY) {
                datesList.addAll(date)
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val simpleDateFormatServer = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                binding.tvDate.text = simpleDateFormat.format(date.last().time)
                mQuestionExchangeRate.exchange_date = simpleDateFormatServer.format(date.last().time)
                exchangeRateItemFieldChangeListener.onExchangeRateItemFieldChanged(mQuestionExchangeRate)
            }
        }
    }

    /**
     * Implemented by the host. It receives every changed item and opens the calendar dialog for a
     * given holder.
     */
    interface ExchangeRateItemFieldChangeListener{
        fun onExchangeRateItemFieldChanged(mQuestionExchangeRate: QuestionExchangeRate)
        fun showDialog(oneDay: Int, datesList: ArrayList<Calendar>, learnerFieldItemViewHolder: LearnerFieldItemViewHolder
        )
    }
}
