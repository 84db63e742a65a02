/*
 * Asks the user to confirm reserving sessions of a class, showing the class name as the title and
 * one row per session string in a list. setView fills the texts and colours, builds the nested
 * adapter from the given list and only then attaches it to the RecyclerView. The dialog stays open
 * against back press and outside taps. Cancel only dismisses, while submit dismisses and then
 * notifies the listener.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import app.config.ConfigStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.adapter.TestWarningItemDialogEnrollSessionViewHolder
import com.talsazo.hrd.databinding.DialogExamConfirmBinding
import org.koin.android.ext.android.inject

class DialogEnrollSessionConfirmCustom(
    val className: String,
    val enrollSessionList: ArrayList<String>,
    var clickListener: ClickListener
) : BaseBindingDialogFragment<DialogExamConfirmBinding>() {

    /**
     * Assigned in setAdapter. setRecyclerView reads it, so it must run after setAdapter or it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ExamWarningAdapter
    val dict: Dictionary by inject()
    val pref: ConfigStore by inject()

    override fun getViewBinding() = DialogExamConfirmBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // With this off, only the cancel and submit buttons close the dialog.
        isCancelable = false
        setView()
        setListener()
    }

    fun setView () {
        binding.tvSubmit.text = dict.getDict("confirm")
        binding.tvCancel.text = dict.getDict("cancel")
        binding.tvMessage.text = dict.getDict("confirm_reserve")
        binding.tvTitle.text = className
        binding.tvCancel.setTextColorExt(R.color.red_500)
        binding.tvSubmit.setTextColorExt(pref.globalColorPrimary)
        // The order matters: the adapter has to exist before setRecyclerView attaches it.
        setAdapter(enrollSessionList)
        setRecyclerView ()
    }

    private fun setAdapter(enrollSessionList: ArrayList<String>) {
        adapter = ExamWarningAdapter()
        adapter.setAdapter(enrollSessionList)
    }

    private fun setRecyclerView () {
        binding.rvItem.layoutManager = LinearLayoutManager(context)
        binding.rvItem.adapter = adapter
    }

    fun setListener () {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnSubmit.setOnClickListener {
            // Dismisses first, then reports the confirmation to the listener.
            dismiss()
            clickListener.onDialogEnrollSessionConfirmOkButtonClicked ()
        }
    }

    interface ClickListener {
        fun onDialogEnrollSessionConfirmOkButtonClicked ()
    }

    /**
     * Keeps a reference to the given list rather than a copy and never notifies changes. It works
     * here because the list is set before the adapter is attached.
     */
    class ExamWarningAdapter: RecyclerView.Adapter<TestWarningItemDialogEnrollSessionViewHolder> () {

        private var enrollSessionList:ArrayList<String> = arrayListOf()

        override fun onBindViewHolder(holder: TestWarningItemDialogEnrollSessionViewHolder, position: Int) {
            // Each position maps directly to the string at that index, so the row count equals the
            // list size.
            holder.bind(enrollSessionList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestWarningItemDialogEnrollSessionViewHolder {
            return TestWarningItemDialogEnrollSessionViewHolder.from(parent)
        }

        override fun getItemCount() = enrollSessionList.size

        fun setAdapter(enrollSessionList: ArrayList<String>) {
            this.enrollSessionList = enrollSessionList
        }
    }
}
