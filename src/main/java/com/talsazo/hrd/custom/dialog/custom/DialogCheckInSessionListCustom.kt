/*
 * Shows a non-cancelable dialog that lists check-in sessions so the user can pick one or more and
 * then confirm or cancel. The dialog passes its session list and submit label to the nested
 * adapter. The adapter's rows all share one selection list of ints, and each row's bind gets a
 * callback that redraws the whole list. On confirm the dialog reads that shared list from the
 * adapter and passes it to the ClickListener only when it is not empty, while cancel always
 * dismisses and notifies.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.custom.dialog.custom.adapter.CheckInSessionItemViewHolder
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import com.talsazo.hrd.databinding.DialogCheckInSessionlistBinding
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class DialogCheckInSessionListCustom(
    val mCheckInList : List<CheckIn.CheckInList>,
    val clickListener: ClickListener
) : BaseBindingDialogFragment<DialogCheckInSessionlistBinding>() {

    val dict: Dictionary by inject()

    /**
     * Created in setAdapter, so it must exist before setRecyclerView runs and before the submit
     * button can be clicked.
     */
    private lateinit var adapter: CheckInSessionAdapter

    interface ClickListener {
        fun onDialogCheckinSessionCancelButtonClicked()

        /**
         * Receives the adapter's own selection list rather than a copy, and is called only after
         * the dialog has been dismissed.
         */
        fun onDialogCheckinSessionConfirmButtonClicked(sessionSelectedList: List<Int>)
    }


    override fun getViewBinding(): DialogCheckInSessionlistBinding =
        DialogCheckInSessionlistBinding.inflate(layoutInflater)

    private fun setAdapter(){
        adapter = CheckInSessionAdapter().also {
            it.setAdapter(mCheckInList,binding.tvSubmit)
        }
    }

    private fun setRecyclerView() = with(binding){
        rvItem.layoutManager = LinearLayoutManager(context)
        rvItem.adapter = adapter
    }

    override fun initView() {
        super.initView()
        // Back presses and outside touches don't close the dialog, so the two buttons are how the
        // user closes it.
        isCancelable = false
        setView()
    }

    fun setView() = with(binding){
        tvCancel.text = dict.getDict("cancel")
        tvSubmit.text = dict.getDict("confirm")

        tvTitle.text = dict.getDict("select_session_checkin")

        // Order matters here: setRecyclerView attaches the adapter field, which only setAdapter
        // initialises.
        setAdapter()
        setRecyclerView()

        binding.btnCancel.setOnClickListener {
            dismiss()
            clickListener.onDialogCheckinSessionCancelButtonClicked()
        }
        binding.btnSubmit.setOnClickListener {
            val sessionSelectedList = adapter.sessionSelectedList

            // Confirming requires at least one selected session
            if(sessionSelectedList.size >= 1) {
                dismiss()
                clickListener.onDialogCheckinSessionConfirmButtonClicked(sessionSelectedList)
            }
        }
    }

    class CheckInSessionAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private lateinit var mCheckInList: List<CheckIn.CheckInList>
        private lateinit var tvSubmit : TextView
        /**
         * One list is shared with every bound row; the rows read and change it, and the dialog
         * forwards it as it is on confirm.
         */
        var sessionSelectedList: ArrayList<Int> = ArrayList()

        override fun getItemCount(): Int {
            return mCheckInList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(holder){
                is CheckInSessionItemViewHolder ->{
                    val data = mCheckInList[position]
                    // The callback refreshes every row, so a change made in one row shows in all
                    // rows that read the shared selection list.
                    holder.bind(data,sessionSelectedList,tvSubmit){
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return CheckInSessionItemViewHolder.from(parent)
        }

        /**
         * Must run before the RecyclerView asks for items, because getItemCount and
         * onBindViewHolder read these lateinit fields.
         */
        fun setAdapter(mCheckInList: List<CheckIn.CheckInList>,tvSubmit: TextView){
            this.mCheckInList = mCheckInList
            this.tvSubmit = tvSubmit
        }
    }
}
