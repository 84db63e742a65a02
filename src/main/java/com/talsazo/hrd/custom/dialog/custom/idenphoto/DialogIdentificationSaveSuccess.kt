/*
 * Shows a full-screen result dialog in one of two looks, chosen by the type passed to showDialog.
 * The init block sets up the window and content once, and each showDialog call picks the look,
 * wires the button and shows the dialog. In the Success look, a countdown rewrites the button
 * label every second. Tapping the button or the countdown running out ends in dismissDialog, which
 * reports the stored type; a cancel only stops the timer.
 */
package com.talsazo.hrd.custom.dialog.custom.idenphoto

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.LayoutDialogiden2Binding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import java.util.concurrent.TimeUnit

class DialogIdentificationSaveSuccess(
    context: Context,
    private val dataManager: DataManager,
    private val img: Int,
    private val mainTitle: String?,
    private val subTitle: String?,
    private val okButtonText: String,
    private val timeToDisplay: Long,
    private val clickListener: ClickListener
) {
    val dialog = Dialog(context, R.style.Dialog_FullScreen)
    /**
     * Holds the type from the latest showDialog call so dismissDialog can report it; Success
     * applies only until the first show.
     */
    private var type: DialogIdentificationSaveSuccessType = DialogIdentificationSaveSuccessType.Success
    /**
     * Inflated once and set as the dialog content in setDialog, so every showDialog call edits the
     * same views.
     */
    val view = LayoutDialogiden2Binding.inflate(LayoutInflater.from(context))
    private var countDownTimer: CountDownTimer? = null

    private fun dismissDialog() {
        dialog.dismiss()
        clickListener.didSubmitButton(type)
    }

    @SuppressLint("SetTextI18n")
    private fun setUpViewContactAdmin(binding: LayoutDialogiden2Binding, success: DialogIdentificationSaveSuccess) {
        // In the contact-admin look, the main title goes in tvMain with the top image hidden, and
        // no countdown starts, so the dialog stays open until tapped or cancelled.
        binding.apply {
            tvMain.visibility = View.VISIBLE
            imvTop.visibility = View.GONE

            tvMain.text = success.mainTitle
            tvSecond.text = success.subTitle
            btnIdenSubmit.text = success.okButtonText
            btnIdenSubmit.run {
                setBackgroundResource(R.drawable.btn_background_persian_red)
                setBackgroundTintListExt(success.dataManager.getPrimaryColor())
                setTextColorExt(R.color.white)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUpViewSuccess(binding: LayoutDialogiden2Binding, success: DialogIdentificationSaveSuccess) {
        binding.apply {
            tvMain.visibility = View.GONE
            imvTop.visibility = View.VISIBLE

            // Because tvMain is hidden, the main title is shown in tvSecond under the image.
            tvSecond.text = success.mainTitle
            imvTop.setImageDrawableExt(success.img)
            btnIdenSubmit.apply {
                text = success.okButtonText
            }
            success.startTimer()
        }
    }

    // Counts down on the submit button and dismisses the dialog when time runs out
    private fun startTimer() {
        // Ticks every 1000 ms for timeToDisplay ms. For example, a tick with 29990 ms left
        // truncates to 29 seconds. DateTimeUtils formats that number, and the minute_alias text
        // follows it inside brackets after okButtonText.
        countDownTimer = object : CountDownTimer(timeToDisplay, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val text =
                    String.format("%s (%s" + dataManager.getDict("minute_alias") + ")", okButtonText, DateTimeUtils.setTimeLessThan60SecondsOnlyDuration(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()))
                view.btnIdenSubmit.text = text
            }

            override fun onFinish() {
                dismissDialog()
            }
        }.start()
    }

    private fun stopTime() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun setDialog() {
        dialog.window?.apply {
            // requestFeature must run before setContentView below, or Android throws, so it comes
            // first.
            requestFeature(Window.FEATURE_NO_TITLE)
            setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setContentView(view.root)
        dialog.setCancelable(true)
        // A cancel, such as a back press allowed by setCancelable, only stops the countdown; the
        // listener is not called on this path.
        dialog.setOnCancelListener { stopTime() }
    }

    fun showDialog(type: DialogIdentificationSaveSuccessType) {
        this.type = type
        view.apply {
            val success = this@DialogIdentificationSaveSuccess
            btnIdenSubmit.setOnClickListener {
                // Stopping the timer first keeps onFinish from calling dismissDialog, and so the
                // listener, a second time after this tap.
                success.stopTime()
                success.dismissDialog()
            }
            when (type) {
                DialogIdentificationSaveSuccessType.Success -> setUpViewSuccess(this, success)
                DialogIdentificationSaveSuccessType.ContactAdmin -> setUpViewContactAdmin(this, success)
            }
        }
        dialog.show()
    }

    /**
     * This block comes after the property initializers, so dialog and view already exist when
     * setDialog runs.
     */
    init {
        setDialog()
    }
}
