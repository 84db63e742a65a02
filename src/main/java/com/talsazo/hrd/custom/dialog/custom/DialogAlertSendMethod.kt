/*
 * Shows a non-cancelable contact-admin warning whose text depends on which contact detail is
 * missing. Its confirm button carries a countdown progress bar. initView picks the message and
 * starts a 30-second countdown through setBtnConfirmProgress. The timer is stored so that a
 * confirm tap or destroying the view can cancel it, and a key listener closes the dialog and backs
 * out of the host activity.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import app.config.ConfigStore
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogAlertCustomBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import org.koin.android.ext.android.inject
import java.util.Locale

class DialogAlertSendMethod(
    private val sendMethodErrorType: Int
) : BaseBindingDialogFragment<DialogAlertCustomBinding>() {
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    /**
     * Null before the countdown starts and after it is cancelled.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Cancelling here stops further onTick and onFinish calls from updating the views once the
     * view is destroyed.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun getViewBinding(): DialogAlertCustomBinding {
        return DialogAlertCustomBinding.inflate(layoutInflater)
    }

    /**
     * Takes seconds, but the bar works in milliseconds: 30 seconds gives a max and starting
     * progress of 30000, and each 10 ms tick lowers the bar to the time left.
     */
    private fun setBtnConfirmProgress(countDownTime: Long) {
        getBinding().apply {
            val btnLabel = dict.getDict("confirm")
            val countDownMillis = countDownTime * 1000
            // The Thai locale gets a space before the seconds suffix; other locales attach it
            // directly to the number.
            val secondsLabel = if (Locale.getDefault() == Locale("th"))
                " ${dict.getDict("sec_alias")}"
            else dict.getDict("sec_alias")
            progressBar.max = countDownMillis.toInt()
            progressBar.progress = countDownMillis.toInt()

            // Counts the progress bar down and shows the remaining seconds on the confirm button
            countDownTimer =
                object : CountDownTimer(countDownMillis, 10L) {
                    override fun onTick(millisUntilFinished: Long) {
                        progressBar.progress = millisUntilFinished.toInt()
                        // Seconds are rounded up: with 29500 ms left, 29500 / 1000 + 1 shows 30,
                        // and during the last second the label reads 1.
                        tvConfirmBtn.text = "$btnLabel (${millisUntilFinished / 1000 + 1}$secondsLabel)"
                    }

                    override fun onFinish() {
                        progressBar.progress = 0
                        tvConfirmBtn.text = btnLabel
                    }
                }.start()

            // The button does not wait for the countdown: a tap at any time hides it, stops the
            // timer and dismisses the dialog.
            btnConfirmProgress.setOnClickListener {
                btnConfirmProgress.visibility = View.GONE
                countDownTimer?.cancel()
                countDownTimer = null
                dismiss()
            }
        }

    }

    override fun initView() {
        super.initView()
        isCancelable = false

        getBinding().apply {
            icon.setImageDrawableExt(R.drawable.custom_ic_not_allowed_red_circle)
            icon.setImageTintListExt(pref.globalColorPrimary)
            tvHeader.text = dict.getDict("contact_admin")
            // Type -2 selects the add-phone warning and -1 the add-email warning; every other
            // value selects the combined email-and-phone warning.
            tvDescription.text = when (sendMethodErrorType) {
                -2 -> dict.getDict("warning_contact_admin_add_phone")
                -1 -> dict.getDict("warning_contact_admin_add_email")
                else -> dict.getDict("warning_contact_admin_add_email_phone")
            }

            btnNormalText.visibility = View.GONE
            btnConfirmProgress.visibility = View.VISIBLE
            btnConfirmProgress.setBackgroundTintListExt(pref.globalColorPrimary)
            setBtnConfirmProgress(30)

            // Any key closes the dialog and navigates back in the host activity
            dialog?.setOnKeyListener { _, keyCode, _ ->
                dialog?.dismiss()
                (context as Activity).onBackPressed()
                // Returning true marks the key event as handled, so the dialog's own key handling
                // does not run.
                true
            }
        }
    }
}
