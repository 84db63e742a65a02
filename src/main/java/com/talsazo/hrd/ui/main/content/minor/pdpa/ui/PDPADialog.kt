package com.talsazo.hrd.ui.main.content.minor.pdpa.ui

import android.content.DialogInterface
import android.widget.CheckBox
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogPdpaNewTermsConditionBinding
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import dictionary.Dictionary
import org.koin.android.ext.android.inject

/**
 * A privacy notice, terms and conditions or data consent for the user to accept: its topic, its body
 * and a check box per subscription it offers. [type] is DIALOG_TYPE_<kind> (PRIVACY_NOTICE,
 * TERMS_CONDITION, DATA_CONSENT); [sendResult] hears ACTION_ACCEPT_<kind> or ACTION_DECLINE_<kind>
 * with the ids of the checked subscriptions, and [dismissDialog] the type once the dialog is gone.
 */
class PDPADialog(
    private val type: String,
    private val pdpaResponse: PDPAResponse?,
    private val sendResult: (String, ArrayList<Int>) -> Unit,
    private val dismissDialog: ((String) -> Unit)? = null
) : BaseBindingDialogFragment<DialogPdpaNewTermsConditionBinding>() {

    private val dict: Dictionary by inject()

    override fun getViewBinding() = DialogPdpaNewTermsConditionBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // Only a button closes it: the user must answer.
        isCancelable = false
        val kind = type.removePrefix("DIALOG_TYPE_")
        binding.tvHeaderDialog.text = pdpaResponse?.topic
        binding.webViewPDPA.loadDataWithBaseURL(null, pdpaResponse?.body.orEmpty(), "text/html", "UTF-8", null)
        val boxes = pdpaResponse?.subscribeList.orEmpty().map { subscribe ->
            CheckBox(requireContext()).apply {
                text = subscribe.name
                tag = subscribe.id
                binding.checkBoxGroup.addView(this)
            }
        }
        binding.btnConfirm.text = dict.getDict("accept")
        binding.btnConfirm.setOnClickListener {
            sendResult("ACTION_ACCEPT_$kind", ArrayList(boxes.filter { it.isChecked }.map { it.tag as Int }))
            dismissDialog()
        }
        binding.btnCancel.text = dict.getDict("decline")
        binding.btnCancel.setOnClickListener {
            sendResult("ACTION_DECLINE_$kind", arrayListOf())
            if (kind != "TERMS_CONDITION") dismissDialog() // the terms' caller asks first and closes them itself
        }
        binding.closeButton.setOnClickListener { dismissDialog() }
    }

    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissDialog?.invoke(type)
    }
}
