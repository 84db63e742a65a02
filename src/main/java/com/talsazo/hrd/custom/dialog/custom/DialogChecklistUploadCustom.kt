/*
 * Shows a non-cancelable confirmation dialog before attachments are submitted. It reuses the
 * exam-confirm layout, hides its alert icon and message, and lists the attachments in their place.
 * setView fills in the labels and colours, then sorts the attachments by question_id and hands
 * them to the nested adapter, which the RecyclerView shows as one row per attachment. Submit
 * dismisses the dialog and notifies the ClickListener, while cancel only dismisses with no
 * callback.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.adapter.ChecklistUploadItemViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.databinding.DialogExamConfirmBinding
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class DialogChecklistUploadCustom(
    val clickListener: ClickListener,
    val uploadList: ArrayList<BaseAttachment>,
) : BaseBindingDialogFragment<DialogExamConfirmBinding>() {

    val dict: Dictionary by inject()

    val pref: ConfigStore by inject()

    private lateinit var adapter: ChecklistUploadAdapter

    interface ClickListener {
        fun onDialogChecklistUploadOkButtonClicked()
    }

    override fun getViewBinding(): DialogExamConfirmBinding  =
        DialogExamConfirmBinding.inflate(layoutInflater)

    private fun setAdapter(examWarningList: ArrayList<BaseAttachment>) {
        adapter = ChecklistUploadAdapter().also {
            // sortedBy returns a new list and leaves uploadList unchanged. Null keys compare lower
            // and come first, so ids 3, 1, 2 are shown as 1, 2, 3.
            val sortedWarningList = examWarningList.sortedBy { it?.question_id }

            it.setAdapter(sortedWarningList)
        }
    }

    private fun setRecyclerView() = with(binding) {
        rvItem.layoutManager = LinearLayoutManager(context)
        rvItem.adapter = adapter
    }

    override fun initView() {
        super.initView()
        // Back presses and outside touches can't close the dialog, so only the two buttons do.
        isCancelable = false
        setView()
        setListener()
    }

    fun setListener() = with(binding) {
        btnCancel.setOnClickListener {
            // Cancel sends no callback, so the caller hears only about the submit path.
            dismiss()
        }
        btnSubmit.setOnClickListener {
            dismiss()
            clickListener.onDialogChecklistUploadOkButtonClicked()
        }
    }

    fun setView() = with(binding) {
        tvSubmit.text = dict.getDict("submit")
        tvCancel.text = dict.getDict("cancel")
        tvTitle.text = dict.getDict("confirm_submit_file")

        tvCancel.setTextColorExt(R.color.pink_700)
        // Cancel takes a fixed colour resource, while submit takes the configured primary colour
        // from pref.
        tvSubmit.setTextColorExt(pref.globalColorPrimary)
        imgAlert.visibility = View.GONE
        tvMessage.visibility = View.GONE

        setAdapter(uploadList)
        setRecyclerView()
    }

    class ChecklistUploadAdapter: RecyclerView.Adapter<ChecklistUploadItemViewHolder>() {

        /**
         * setAdapter keeps this count in step with uploadList. It stays 0 until then, so
         * getItemCount never reads the unset lateinit list.
         */
        private var SIZE = 0

        lateinit var activity: Activity
        lateinit var context: Context

        private var mDataManager: DataManager? = null

        private lateinit var uploadList: List<BaseAttachment>

        override fun onBindViewHolder(holder: ChecklistUploadItemViewHolder, position: Int) {
            holder.bind(uploadList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistUploadItemViewHolder {
            return ChecklistUploadItemViewHolder.from(parent)
        }

        override fun getItemCount(): Int {
            return SIZE
        }

        fun setAdapter(uploadList: List<BaseAttachment>) {

            this.uploadList = uploadList

            SIZE = uploadList.size
        }
    }
}
