/*
 * Shows a dialog built from constructor values: a header, a title that may be absent, and a
 * description, plus a close button that dismisses it. initView fills each view from those values,
 * so they stay fixed for the dialog's life.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing

import android.view.View
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogExamTitleDescriptionBinding
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DialogExamTitleDescription(private val header :String ,private val title: String? = null, private val description : String)
    : BaseBindingDialogFragment<DialogExamTitleDescriptionBinding>(),
    KoinComponent {

    val dict: Dictionary by inject()

    override fun getViewBinding(): DialogExamTitleDescriptionBinding =
        DialogExamTitleDescriptionBinding.inflate(layoutInflater, null, false)

    /**
     * Dismisses only when a dialog exists and is showing; otherwise it does nothing.
     */
    fun dismissDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun initView() {
        super.initView()

        binding.run {
            layoutScrollView.smoothScrollTo(0, 0)

            tvSectionDetails.text =header

            // A null title hides the title view with GONE, so it leaves no gap.
            if (title != null) {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = title
            } else {
                tvTitle.visibility = View.GONE

            }

            tvDescription.text = description

            closeButton.setOnClickListener {
                dismissDialog()
            }
        }
    }



}
