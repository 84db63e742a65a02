/*
 * Shows a non-cancelable alert when the learner is not on screen, with a countdown on the confirm
 * button. initView turns the constructor values into two flags and a duration in seconds and
 * passes them to setView, which sets the text, wires the button and starts the timer. The timer is
 * state shared by the button click, the countdown callbacks and onDestroyView, and each of these
 * cancels or clears it. A click either forces logout or continues learning and dismisses, and if
 * the countdown runs out, the listener is told to force logout.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.os.CountDownTimer
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogAlertCustomBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.visible
import org.koin.android.ext.android.inject

class DialogDetectionAlertCustom(
    val logoutAction: Int?,
    val logoutDuration: Int?,
    val logoutType: Int?,
    val listener: ClickListener,
) : BaseBindingDialogFragment<DialogAlertCustomBinding>() {
    val dict by inject<Dictionary>()
    val pref by inject<ConfigStore>()
    private var timer: CountDownTimer? = null
    override fun getViewBinding() = DialogAlertCustomBinding.inflate(layoutInflater)
    override fun initView() {
        super.initView()
        this.isCancelable = false
        val isContinueAtStart = logoutAction == 1
        val isLogoutImmediately = logoutType == 1
        // Duration in seconds: logoutType 1 gives 3, otherwise minutes times 60, so logoutDuration
        // 5 gives 300, and a null duration falls back to 3.
        val time = if (logoutType == 1) 3 else logoutDuration?.times(60)
        setView(isContinueAtStart, isLogoutImmediately, time ?: 3)
    }
    private fun setBtnConfirmProgress(isContinueAtStart: Boolean, logoutDuration: Int) {
        val minuteAlias = dict.getDict("minute_alias")
        val secAlias = dict.getDict("sec_alias")
        val text = dict.getDict("confirm")
        // The progress bar works in milliseconds, so it starts full and each tick sets it to the
        // time left.
        binding.progressBar.max = logoutDuration * 1000
        binding.progressBar.progress = logoutDuration * 1000

        // A previous timer is cancelled so two countdowns never run at once.
        timer?.cancel()
        // Counts down the remaining time on the confirm button; logs out when it runs out
        timer = object : CountDownTimer(logoutDuration * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.progressBar.progress = millisUntilFinished.toInt()
                // For example, 125000 ms left gives 2 minutes and 125 % 60 = 5 seconds.
                val minutes = millisUntilFinished / 60000
                val seconds = millisUntilFinished / 1000 % 60
                binding.tvConfirmBtn.text = "$text ($minutes $minuteAlias $seconds $secAlias)"
            }

            override fun onFinish() {
                // The timer is cleared before notifying, so a later cancel does not act on a
                // finished timer.
                timer = null
                listener.onLearningDetectForceLogout(isContinueAtStart)
            }
        }.start()
    }
    private fun setView(isContinueAtStart: Boolean, isLogoutImmediately: Boolean, logoutDuration: Int) {
        binding.icon.gone()
        binding.btnConfirmProgress.visible()
        binding.btnConfirmProgress.setBackgroundTintListExt(pref.globalColorPrimary)
        binding.tvHeader.text = dict.getDict("not_in_screen")
        binding.tvDescription.text = if (isLogoutImmediately) dict.getDict("please_confirm_exit_system") else dict.getDict("please_confirm_continue_learning")
        binding.btnConfirmProgress.setOnClickListener {
            timer?.cancel()
            timer = null
            // On forced logout the dialog is not dismissed here, and only the continue path calls
            // dismiss.
            if (isLogoutImmediately) listener.onLearningDetectForceLogout(isContinueAtStart) else {
                listener.onLearningDetectContinueLearning()
                dismiss()
            }
        }
        setBtnConfirmProgress(isContinueAtStart, logoutDuration)
    }
    override fun onDestroyView() {
        // The timer is cancelled before the view is torn down, so no tick or finish callback runs
        // after the view is gone.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }
    interface ClickListener {
        fun onLearningDetectForceLogout(isContinueAtStart: Boolean)
        fun onLearningDetectContinueLearning()
    }
}
