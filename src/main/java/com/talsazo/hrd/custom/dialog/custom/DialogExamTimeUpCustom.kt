/*
 * Tells the user that the exam time is up, using a warning layout that has three submit buttons.
 * setView hides the first two buttons and the description line, and shows tvSubmit3 with a timer
 * icon, localized text and the primary color. Every button closes the dialog and then calls
 * onDialogTestTimeUpButtonClicked. Because the dialog cannot be cancelled, submitting is the only
 * way out.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.graphics.Color
import android.view.View
import dictionary.Dictionary
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogWarningCustomBinding
import com.talsazo.core.utils.extension.setBackgroundColorExt
import org.koin.android.ext.android.inject

class DialogExamTimeUpCustom(
    val clickListener: ClickListener
) : BaseBindingDialogFragment<DialogWarningCustomBinding>(){

    override fun getViewBinding(): DialogWarningCustomBinding = DialogWarningCustomBinding.inflate(layoutInflater)


    val dict: Dictionary by inject()
    val pref by inject<ConfigStore>()
    override fun initView() {
        super.initView()

        isCancelable = false
        setView()
        setListener()
    }

    fun setListener(){
        binding.apply {
            // All three buttons share the same handler, so the outcome is the same whichever one
            // is visible.
            tvSubmit.setOnClickListener {
                dismiss()
                clickListener.onDialogTestTimeUpButtonClicked()
            }
            tvSubmit2.setOnClickListener {
                dismiss()
                clickListener.onDialogTestTimeUpButtonClicked()
            }
            tvSubmit3.setOnClickListener {
                dismiss()
                clickListener.onDialogTestTimeUpButtonClicked()
            }
        }
    }

    fun setView(){
        binding.apply {
            // Each button's visibility is set explicitly, so the layout shows one action whatever
            // its defaults are.
            tvSubmit.visibility = View.GONE
            tvSubmit2.visibility = View.GONE
            tvSubmit3.visibility = View.VISIBLE
            imgAlert.setImageResource(R.drawable.ic_timer)
            tvAlert.text = dict.getDict("time_up")
            tvSubmit3.setBackgroundColorExt(pref.globalColorPrimary)
            tvSubmit3.text = dict.getDict("submit")
            // The text stays white whatever primary color the config supplies for the background.
            tvSubmit3.setTextColor(Color.WHITE)
            // Hiding the description leaves only the time-up message under the icon.
            tvAlertDes.visibility = View.GONE
        }
    }

    /**
     * There is only one callback, so the host cannot tell which of the three buttons was pressed.
     */
    interface ClickListener{
        fun onDialogTestTimeUpButtonClicked()
    }
}
