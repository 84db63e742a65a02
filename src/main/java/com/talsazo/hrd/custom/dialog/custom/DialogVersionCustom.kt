/*
 * Builds a version-update prompt whose buttons depend on an integer type from the companion
 * constants. initView makes the dialog non-cancelable, then setView applies the texts and the
 * per-type button layout, and setListener wires both buttons. Each button dismisses the dialog and
 * passes the same type back through ClickListener, so the caller decides whether to open a link,
 * continue or exit.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogVersionCustomBinding
import org.koin.android.ext.android.inject
import dictionary.Dictionary

class DialogVersionCustom(
    private val type: Int,
    private val clickListener: ClickListener
) : BaseBindingDialogFragment<DialogVersionCustomBinding>() {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    override fun getViewBinding(): DialogVersionCustomBinding {
        return DialogVersionCustomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // This sits inside the window block, so it takes effect only when the dialog and
                // its window exist; then only the two buttons can close the dialog.
                this@DialogVersionCustom.setCancelable(false)
            }
        }

        setView(type)
        setListener(type)
    }

    fun setListener(type: Int) {
        binding.apply {
            btnNoThanks.setOnClickListener {
                dialog?.dismiss()
                clickListener.onDialogCancelButtonClicked(type)
            }

            btnUpdate.setOnClickListener {
                dialog?.dismiss()
                clickListener.onDialogOkButtonClicked(type)
            }
        }
    }

    fun setView(type: Int) {
        binding.apply {
            tvTitle.text = tvTitle.context.getString(R.string.dialog_title_version)
            tvTitle.setTextColorExt(pref.globalColorPrimary)
            tvMessage.text = context?.getString(R.string.dialog_message_version)

            tvNothanks.text = dict.getDict("no_thanks")
            tvUpdate.text = context?.getString(R.string.dialog_button_version)

            // The texts above are defaults; each branch only hides the decline button or swaps the
            // update label. For example, FORCE_NO_LINK (3) hides the decline button and shows the
            // dictionary "ok" text, WARNING_LINK (2) keeps both buttons, and any unlisted value
            // also keeps both.
            when (type) {
                WARNING_NO_LINK -> {
                    btnNoThanks.visibility = View.GONE
                    tvUpdate.text = dict.getDict("ok")
                }
                WARNING_LINK -> {

                }
                FORCE_NO_LINK -> {
                    btnNoThanks.visibility = View.GONE
                    tvUpdate.text = dict.getDict("ok")
                }
                FORCE_LINK -> {
                    btnNoThanks.visibility = View.GONE
                }
                FORCE_UPDATE_TALSAZO_SPACE -> {
                    btnNoThanks.visibility = View.GONE
                }
            }

            // Colors are set after the branch so every type gets the same styling.
            tvNothanks.setTextColorExt(R.color.others_color_grey)
            tvUpdate.setTextColorExt(pref.globalColorPrimary)
        }
    }


    interface ClickListener {
        fun onDialogCancelButtonClicked(type: Int)
        fun onDialogOkButtonClicked(type: Int)
    }

    companion object {
        const val WARNING_NO_LINK = 1
        const val WARNING_LINK = 2
        const val FORCE_NO_LINK = 3
        const val FORCE_LINK = 4
        const val FORCE_UPDATE_TALSAZO_SPACE = 5
    }
}
