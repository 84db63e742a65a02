/*
 * Shows a non-cancelable alert with a header, HTML-rendered detail, optional description and
 * confirm, cancel and close buttons. Confirm and cancel report to the ClickListener before
 * dismissing. When isTimerCount is set, a 20-second CountDownTimer drains the progress bar and
 * relabels the confirm button every 100 ms, then fires the same confirm callback when it ends. The
 * timer is shared state: confirm, cancel, close and view destruction each cancel and null it, so a
 * pending finish cannot fire after the dialog has gone.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogAlertNewCustomBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import java.util.Locale

class DialogNewAlertCustom2(private val textHeader: String, private val textDetail: String, private val textConfirm: String, private val textCancel: String, private val clickListener: ClickListener, private val textDescription:SpannableStringBuilder? = null ,private val isShowIcon:Boolean = true, private val isShowXBtn:Boolean = true,
                            private val isTimerCount:Boolean = false) : BaseBindingDialogFragment<DialogAlertNewCustomBinding>() {
    override fun getViewBinding(): DialogAlertNewCustomBinding {
        return DialogAlertNewCustomBinding.inflate(layoutInflater)
    }

    /**
     * Holds the running countdown, or null; setTimerProgress assigns it and every exit path
     * cancels and clears it.
     */
    private var countDownTimer:CountDownTimer? = null
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    override fun initView() {
        super.initView()
        // Back presses and outside taps cannot close the dialog, so it only ends through its
        // buttons or the timer.
        dialog?.setCancelable(false)
        setView()
    }

    override fun onDestroyView() {
        // Cancelled before super tears the view down, so no later onTick writes into a discarded
        // binding.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private fun setTimerProgress(textHeader: String,textConfirm: String,clickListener: ClickListener) {
        // Drops any earlier timer so a repeated call cannot leave two timers driving the same
        // views.
        countDownTimer?.cancel()
        countDownTimer = null
        // Initial label before the first tick uses a literal "s", e.g. "OK (20s)"; later ticks use
        // the dictionary alias instead.
        binding.btnConfirm.text =
            String.format(
                "%s (%ss)",
                textConfirm,
                20
            )
        // Max equals the timer length in ms, so millisUntilFinished maps straight to progress:
        // 5400 ms left shows 5400/20000, 27% full.
        binding.progressBar.max = 20000
        binding.progressBar.progress = 20000
        // In Thai the seconds alias is separated by a space
        val secAlias =
            dict.getDict("sec_alias").let {
                // Locale.equals compares every field, so this matches only a default locale of
                // language th with no country or variant.
                if (Locale.getDefault() == Locale("th")) " $it" else it
            }
        val timerBinding = binding
        // 20000 ms total with a 100 ms interval gives roughly 200 ticks.
        countDownTimer = object : CountDownTimer(20000, 100) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Update UI with the remaining time
                timerBinding.progressBar.progress = (millisUntilFinished).toInt()
                // Integer division floors the seconds: 5400 ms shows 5, and under 1000 ms shows 0
                // before onFinish runs.
                timerBinding.btnConfirm.text = "$textConfirm (${(millisUntilFinished / 1000).toInt()}${secAlias})"
            }

            override fun onFinish() {
                // Handle the completion of the countdown
                cancel()
                // A timeout counts as confirming and passes the header just as a tap does.
                clickListener.onDialogAlertNewConfirmButtonClicked(textHeader)
                // Closes as a tap on confirm does; the countdown can end while the screen is stopped.
                dismissAllowingStateLoss()
            }
        }.start()
    }
    fun setView(){
        binding.tvTitleHeader.text = textHeader
        binding.tvDetail.text = Html.fromHtml(textDetail)
        // Shown whenever the builder is non-null, even if it is empty; null hides the view.
        textDescription?.let { it ->
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = it
        } ?: run {
            binding.tvDescription.visibility = View.GONE
        }

        binding.btnCancel.apply {
            text = textCancel
            setOnClickListener {
                countDownTimer?.cancel()
                countDownTimer = null
                clickListener.onDialogAlertNewCancelButtonClicked()
                dismiss()
            }
        }
        binding.btnConfirmProgress.apply {
            this.setBackgroundResource(R.drawable.background_progress)
            this.setBackgroundTintListExt(pref.globalColorPrimary)
        }
        binding.btnConfirm.apply {
            text = textConfirm
            setOnClickListener {
                countDownTimer?.cancel()
                countDownTimer = null
                clickListener.onDialogAlertNewConfirmButtonClicked(textHeader)
                dismiss()
            }
        }

        // Only ever hides; otherwise the icon keeps its layout visibility.
        if (!isShowIcon){
            binding.icon.visibility = View.GONE
        }

        // Unlike cancel, the close button dismisses without notifying the listener.
        if (!isShowXBtn) binding.btnClose.visibility = View.GONE else{
            binding.btnClose.setOnClickListener {
                countDownTimer?.cancel()
                countDownTimer = null
                dismiss()
            }
        }

        // Started last, after the confirm label and handler are set, because the timer overwrites
        // that label.
        if (isTimerCount){
            binding.progressBar.visibility = View.VISIBLE
            setTimerProgress(textHeader,textConfirm,clickListener)
        }else{
            binding.progressBar.visibility = View.GONE
        }
    }
    /**
     * Both methods have empty default bodies, so implementers override only what they need;
     * confirm defaults its header to an empty string.
     */
    interface ClickListener {
        fun onDialogAlertNewConfirmButtonClicked(textHeader: String=""){}
        fun onDialogAlertNewCancelButtonClicked(){}
    }
}
