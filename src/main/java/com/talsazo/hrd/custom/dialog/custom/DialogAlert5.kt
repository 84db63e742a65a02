/*
 * Shows a non-cancelable alert with a plain message, an HTML-rendered description and up to two
 * buttons labelled from the constructor. An empty label hides its button, so passing neither label
 * hides both. Each button dismisses the dialog first and then runs its optional callback.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.text.Html
import android.view.View
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogAlertHome5Binding

class DialogAlert5(
    private val message: String,
    private val description: String,
    private val color: String,
    private val positiveText: String = "",
    private val negativeText: String = "",
    private val onPositive: (() -> Unit)? = null,
    private val onNegative: (() -> Unit)? = null,
) : BaseBindingDialogFragment<DialogAlertHome5Binding>() {
    override fun getViewBinding(): DialogAlertHome5Binding {
        return DialogAlertHome5Binding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        isCancelable = false

        getBinding().apply {
            this.tvAlert.text = this@DialogAlert5.message
            // The description is parsed as markup, so tags in it are rendered as formatting rather
            // than shown as text.
            this.tvDescription.text = Html.fromHtml(description)
            btnOk.text = positiveText
            btnCancel.text = negativeText
            // The cancel label always uses this semi-transparent white, whatever text it carries.
            btnCancel.setTextColorExt(R.color.a_white_50)

            if (positiveText.isEmpty()) {
                btnOk.visibility = View.GONE
            }
            if (negativeText.isEmpty()) {
                btnCancel.visibility = View.GONE
            }

            btnCancel.setOnClickListener {
                dismiss()
                onNegative?.invoke()
            }

            btnOk.setOnClickListener {
                // Dismissal is requested before the callback, so the callback runs while the
                // dialog is already closing.
                dismiss()
                onPositive?.invoke()
            }
        }
    }
}
