/*
 * Runs a non-cancelable identity-check dialog whose three step layouts hold a prepare screen, an
 * OTP entry screen or a result screen, chosen from the checkpoint's method and the lock state. The
 * public show methods and setAfterValidate pick a view. Each view wires the confirm button to an
 * action, and usually to a countdown that runs the same action when it ends. Results go out
 * through IdentificationListener while the dialog shows loading. Three CountDownTimer fields hold
 * the confirm, resend-OTP and unlock countdowns, and resetTimer cancels all of them. nowCheckpoint
 * and mIdentifyStatus are shared state read by the views, so a show method or setAfterValidate
 * sets them before building a view.
 */
package com.talsazo.hrd.custom.dialog.custom

import animation.AnimationHelper
import app.config.SemanticColor
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.identification.ButtonOTPStatus
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.identification.SendValidateOTP
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatus
import com.talsazo.hrd.databinding.DialogIdentificationOtpBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoCameraActivity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.StateFromPageType
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.FontUtils
import com.talsazo.hrd.util.InputMethodUtils
import logging2.Logger
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Keeps one Dialog and one binding for its whole life, and every setView method refills them, so
 * each of those methods sets the visibility of all three steps itself. belongIn picks the step
 * text (0, 1 or any other value) and, in the fail view, the value 3 restarts directly. A null
 * isFormRecheck is passed on as false.
 */
class DialogIdentification(
    val context: Context,
    val mDataManager: DataManager,
    val listener: IdentificationListener,
    var isFormRecheck: Boolean?,
    private val belongIn: Int,
    private var mIdentifyStatus: IdentifyStatus
) {
    /**
     * Built with R.style.DialogStyle; the same instance is shown, dismissed and shown again as the
     * views change.
     */
    val dialog = Dialog(context, R.style.DialogStyle)
    /**
     * Inflated once without a parent; setDialog makes its root the dialog's content.
     */
    private val binding = DialogIdentificationOtpBinding.inflate(LayoutInflater.from(context))

    /**
     * dialog and binding are declared above this block, so they exist when setDialog runs.
     * Properties declared below it are still unassigned at that point, so setDialog must not use
     * them.
     */
    init {
        setDialog()
    }

    interface IdentificationListener {
        fun onIdentifyBackPressed()
        /**
         * Called with userSendMethod 0 for email or 1 for SMS from the prepare screen, after the
         * dialog has switched to loading.
         */
        fun onStartIdentify(checkpointId: Int, userSendMethod: Int?, belongIn: Int)
        /**
         * Exactly one of sendValidateOTP and sendValidateStatus is non-null. The OTP object is
         * sent when a code was typed; otherwise the status object is sent, carrying 30 or -5 from
         * the callers here.
         */
        fun onSendStatusIdentify(identificationProgressId: Int, checkpointId: Int, sendValidateOTP: SendValidateOTP?, sendValidateStatus: SendValidateStatus?, belongIn: Int)
        /**
         * Receives isFormRecheck with null already turned into false.
         */
        fun onDialogDismiss(belongIn: Int, isFormRecheck : Boolean)
        fun onRequestOTPClicked(identificationProgressId: Int, checkpointId: Int, userSendMethod: Int)
        fun onStartIdentifyAgain(belongIn: Int)

        /**
         * In the fail view, a callback value of false enables the continue button; true or null
         * leave it disabled.
         */
        fun onCheckVerifyLock(callback: (isActiveVerifyBtn: Boolean?) -> Unit)

    }

    /**
     * Set by each show method and refreshed by setAfterValidate from the new checkpoint list. It
     * becomes null when setAfterValidate cannot find the same id in that list.
     */
    private var nowCheckpoint: Checkpoint? = null

    /**
     * Drives the confirm button's countdown label; setBtnConfirmProgress cancels it before
     * starting a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Counts down until a new OTP may be requested, then re-enables the request button.
     */
    private var countDownTimerRequestOTP: CountDownTimer? = null
    /**
     * Counts down to mIdentifyStatus.datetime_unlock in the fail view.
     */
    private var countDownTimerStartAgain : CountDownTimer? = null
    /**
     * The method last picked on the prepare screen, 0 for email or 1 for SMS. The parameters of
     * the same name in showDialog and setViewOTP shadow it and do not change it.
     */
    private var userSendMethod: Int = 0


    /**
     * Maps belongIn 0 and 1 to their own step texts; every other value, 3 included, falls back to
     * the learning step text.
     */
    private fun getStepTaskText(belongIn: Int): String {
        return when (belongIn) {
            0 -> mDataManager.getDict("enroll_step")
            1 -> mDataManager.getDict("start_section_step")
            else -> mDataManager.getDict("learning_step")
        }
    }

    /**
     * Cancels and drops all three countdowns so none of their onFinish actions can run later. A
     * timer that is already null is skipped.
     */
    private fun resetTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimerStartAgain?.cancel()
        countDownTimerStartAgain = null
        countDownTimerRequestOTP?.cancel()
        countDownTimerRequestOTP = null
    }


    companion object {

        /**
         * Passed only together with a typed code, so onIdentifyFinish takes the token branch and
         * this number is never sent.
         */
        const val CHECK_OTP_TOKEN: Int = 555

        /**
         * Seconds the prepare screen waits before starting on its own when the user must pick
         * email or SMS.
         */
        const val SELECT_METHOD_TIME: Long = 30
        /**
         * Seconds for the fixed-method OTP prepare screen and for the success screen before they
         * act on their own.
         */
        const val PREPARE_TIME: Long = 5
        /**
         * Seconds the photo prepare screen waits before it opens the camera on its own.
         */
        const val PREPARE_TIME_PHOTO: Long = 30

        /**
         * Zero seconds, which makes setBtnConfirmProgress show a plain label and start no timer.
         */
        const val NO_LIMIT :Long = 0L

    }

    /**
     * requestFeature must come before setContentView, because Android rejects feature requests
     * once content is set. The translucent flags and transparent background let the layout's own
     * shape show over the host screen. setCancelable(false) stops the back key and outside taps
     * from closing the dialog.
     */
    fun setDialog() {
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
    }




    /**
     * Picks the entry view for a checkpoint. A locked status shows the fail view; otherwise the
     * method decides. An unknown method builds no view and shows whatever the binding last held.
     */
    fun showDialog(mCheckpoint: Checkpoint, userSendMethod: Int, mButtonOTPStatus: ButtonOTPStatus) {

        Logger.d("--------------------- showDialog -------------- mCheckPoint ${mCheckpoint}")

        Logger.d("--------------------- showDialog -------------- userSendMethod ${userSendMethod}")

        nowCheckpoint = mCheckpoint

        if (mIdentifyStatus.is_locked == true){

            Logger.d("----------------------------------- mIdentifyStatus.is_locked setViewResultFail")
            setViewResultFail(nowCheckpoint?.attempt ?: 0, false)

        }else {
            // method: 1 = random, 0 = OTP, 2 = photo
            when (nowCheckpoint?.method) {

                1 -> {
                    Logger.d("----------------------------------- method IDEN_METHOD_RANDOM setViewRandom")
                    setViewRandom()
                }

                0 -> {
                    Logger.d("----------------------------------- method IDEN_METHOD_OTP setViewOTP")
                    setViewOTP(mButtonOTPStatus,userSendMethod)
                }

                2 -> {

                    Logger.d("----------------------------------- method IDEN_METHOD_PHOTO setActivityPhoto")
                    // Photo checkpoints reach the prepare screen here with no slot, so the camera
                    // screen later gets a null is_auto_logout.
                    setViewPreparePhoto()

                }

            }
        }

        // Clears any loading overlay left by an earlier call before the dialog is shown.
        hideLoading()

        AnimationHelper.addAnimTo(dialog)
        dialog.show()

    }

    /**
     * Replaces the stored status, and shows the dialog only when the new status is locked.
     * hideLoading runs either way, so an unlocked status only clears the loading overlay on a
     * dialog that may already be visible.
     */
    fun showLockDialog(mIdentifyStatus: IdentifyStatus, attempt: Int) {

        Logger.d("--------------------- showLockDialog -------------- mIdentifyStatus ${mIdentifyStatus}")

        this.mIdentifyStatus = mIdentifyStatus

        if (this.mIdentifyStatus.is_locked == true) {
            setViewResultFail(attempt, true)
            AnimationHelper.addAnimTo(dialog)
            dialog.show()
        }

        hideLoading()

        Logger.d("----------------------------------- showwwwwwwwwwwwwwwwwwww showLockDialog")
    }

    /**
     * The lock check uses the mIdentifyStatus already stored. sendMethod 0 or 1 fixes email or
     * SMS, and any other value lets the user choose.
     */
    fun showPrepareOTPDialog(mCheckPoint: Checkpoint,  sendMethod : Int) {

        Logger.d("--------------------- showPrepareOTPDialog -------------- mCheckPoint ${mCheckPoint}")

        nowCheckpoint = mCheckPoint

        if (mIdentifyStatus.is_locked == true){

            setViewResultFail(nowCheckpoint?.attempt ?: 0, true)

        }else{

            setViewPrepareOTP(sendMethod)
        }

        hideLoading()

        AnimationHelper.addAnimTo(dialog)
        dialog.show()

        Logger.d("----------------------------------- showwwwwwwwwwwwwwwwwwww showPrepareOTPDialog")

    }

    /**
     * mIdentifySlot only supplies is_auto_logout to the camera screen; when it is null, null is
     * passed. The lock check uses the stored status.
     */
    fun showPreparePhotoDialog(mCheckPoint: Checkpoint, mIdentifySlot: IdentifyStatus? = null) {

        Logger.d("--------------------- showPreparePhotoDialog -------------- mCheckPoint ${mCheckPoint}")

        nowCheckpoint = mCheckPoint

        if (mIdentifyStatus.is_locked == true){

            setViewResultFail(nowCheckpoint?.attempt ?: 0, true)

        }else{

            setViewPreparePhoto(mIdentifySlot)
        }

        hideLoading()

        AnimationHelper.addAnimTo(dialog)
        dialog.show()

        Logger.d("----------------------------------- showwwwwwwwwwwwwwwwwwww showPreparePhotoDialog")

    }


    /**
     * GONE collapses the content and the button row so only the loading view takes space. No show
     * animation is added, unlike showDialogLoading.
     */
    fun showLoadingTransparent() {

        binding.layoutScrollView.setVisibility(View.GONE)
        binding.layoutBtn.setVisibility(View.GONE)
        binding.loadingView.setVisibility(View.VISIBLE)
        dialog.show()
    }

    /**
     * INVISIBLE keeps the content's size, so the dialog does not shrink while loading.
     */
    fun showDialogLoading() {
        binding.layoutScrollView.setVisibility(View.INVISIBLE)
        binding.layoutBtn.setVisibility(View.INVISIBLE)
        binding.loadingView.setVisibility(View.VISIBLE)

        AnimationHelper.addAnimTo(dialog)
        dialog.show()
    }

    /**
     * Brings back only the scroll content. layoutBtn stays as the loading call left it, so each
     * view sets the button row's visibility itself.
     */
    fun hideLoading() {
        binding.layoutScrollView.setVisibility(View.VISIBLE)
        binding.loadingView.setVisibility(View.GONE)
    }

    /**
     * A null isClickable counts as false. Both clickable branches paint the same primary tint, and
     * isCountDown only decides whether the progress bar shows. The disabled branch always hides
     * the bar.
     */
    private fun updateConfirmBtnColor(isClickable: Boolean?, isCountDown: Boolean) {

        if (isClickable == true)
        {
            binding.btnConfirmProgress.setClickable(true)

            if (isCountDown) {
                binding.progressBar.setVisibility(View.VISIBLE)
                binding.tvConfirmBtn.apply {
                    setBackgroundResource(R.drawable.button_progress_bg_shape)
                    setBackgroundTintListExt(mDataManager.getPrimaryColor())
                    setTextColorExt(R.color.colorWhite)
                }
                return
            }else {
                binding.progressBar.setVisibility(View.GONE)
                binding.tvConfirmBtn.apply {
                    setBackgroundResource(R.drawable.button_progress_bg_shape)
                    setBackgroundTintListExt(mDataManager.getPrimaryColor())
                    setTextColorExt(R.color.colorWhite)
                }
                return
            }

        }else{
            binding.btnConfirmProgress.setClickable(false)
            binding.progressBar.setVisibility(View.GONE)
            binding.tvConfirmBtn.apply {
                setBackgroundResource(R.drawable.button_progress_bg_shape)
                setBackgroundTintListExt(mDataManager.getButtonDisableColor())
                setTextColorExt(R.color.colorTextDisable)
            }
        }
    }

    /**
     * countDownTime is in seconds and milliTimeMax is in milliseconds. The method first makes the
     * confirm button clickable. It then either finishes at once, shows a static label, or starts a
     * one-second CountDownTimer whose ticks add the remaining time to the label and whose end
     * calls onCountDownFinish. Example: 120 seconds left of a 300-second validate_timeout gives
     * progress 120000 of max 300000.
     */
    private fun setBtnConfirmProgress(
        countDownTime: Long,
        milliTimeMax: Int,
        isValidateView: Boolean = false,
        isFromFail: Boolean = false,
        onCountDownFinish: () -> Unit
    ) {

        val btnText: String = when {
            isFromFail -> mDataManager.getDict("next")
            else -> mDataManager.getDict("confirm")
        }

        // Decides only whether the progress bar shows; the button is made clickable whatever the
        // time.
        val isCountDown = countDownTime > 0

        //Update Style Confirm Btn
        updateConfirmBtnColor(true,isCountDown)

        // Cancelled before any new timer starts, so an onFinish from a previous view cannot fire
        // into this one.
        countDownTimer?.cancel()
        countDownTimer = null

        binding.apply {

            tvConfirmBtn.apply {
                setTextColorExt(R.color.colorWhite)
                setBackgroundResource(R.drawable.button_progress_bg_shape)
                setBackgroundTintListExt(mDataManager.getPrimaryColor())
            }

            // A validate view whose checkpoint end time has already passed finishes at once.
            if (countDownTime <= 0L && isValidateView && nowCheckpoint?.datetime_end != null) {
                onCountDownFinish()
                return
            }

            // Otherwise, zero or negative time shows the plain label and returns without starting
            // a timer, so onCountDownFinish is not called on this path.
            if (countDownTime <= 0) {
                progressBar.setVisibility(View.GONE)
                tvConfirmBtn.text = btnText
                return
            }

            if (countDownTime == 0L && nowCheckpoint?.datetime_end != null){

                onCountDownFinish()

                return
            }

            // For example, PREPARE_TIME 5 gives 5000 ms, and the timer below ticks every second
            // until it finishes.
            val countDownMillis = countDownTime * 1000

            progressBar.max = milliTimeMax
            progressBar.progress = countDownMillis.toInt()

            // The validate views (OTP and random) label the remaining time with minute_alias, the
            // others with sec_alias. A Thai default locale also gets a space before the unit.
            var timeUnitLabel = mDataManager.getDict(if (isValidateView) "minute_alias" else "sec_alias")

            if (Locale.getDefault() == Locale("th")) {
                timeUnitLabel = " ".plus(timeUnitLabel)
            }

            countDownTimer = object : CountDownTimer(countDownMillis, 1000) {
                override fun onFinish() {

                    onCountDownFinish()

                }
                override fun onTick(millisUntilFinished: Long) {

                    tvConfirmBtn.apply {
                        text = btnText + " (${DateTimeUtils.setTimeDuration(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt())} $timeUnitLabel)"
                    }

                }
            }.start()

        }

    }

    /**
     * Step 1 with an auto-start countdown. Clicking or letting the countdown end both show
     * loading, store userSendMethod and call onStartIdentify with it. The click path cancels the
     * timers first, so the countdown cannot call onStartIdentify a second time.
     */
    private fun setViewPrepareOTP(sendMethod: Int) {

        Logger.d("----------------------------------- setViewPrepareOTP")

        binding.apply {

            layoutStep1.root.visibility = View.VISIBLE
            layoutStep2.root.visibility = View.GONE
            layoutStep3.root.visibility = View.GONE
            layoutBtn.visibility = View.VISIBLE
            btnBack.visibility = View.GONE
            btnConfirmProgress.visibility = View.VISIBLE

            // sendMethod 0 fixes email and 1 fixes SMS, each waiting PREPARE_TIME. Any other value
            // shows the radio group and allows SELECT_METHOD_TIME to choose.
            when (sendMethod) {
                0 -> {

                    layoutStep1.apply {
                        tvHeaderStep1.text = mDataManager.getDict("identify")
                        tvDescriptionStep1.text =
                            mDataManager.getDict("warning_start_otp_email")
                        radioGroupButton.visibility = View.GONE
                    }

                    //onClick Confirm Progress
                    btnConfirmProgress.setOnClickListener(null)
                    btnConfirmProgress.setOnClickListener {
                        resetTimer()
                        showDialogLoading()
                        userSendMethod = 0
                        listener.onStartIdentify(
                            nowCheckpoint!!.id,
                            0,
                            belongIn
                        )
                    }

                    //Set Progress for Confirm Progress
                    setBtnConfirmProgress(
                        PREPARE_TIME,
                        (PREPARE_TIME * 1000).toInt() ,
                        false,
                        onCountDownFinish = {
                            showDialogLoading()
                            userSendMethod = 0
                            listener.onStartIdentify(
                                nowCheckpoint!!.id,
                                0,
                                belongIn
                            )
                        }
                    )

                }

                1 -> {

                    layoutStep1.apply {
                        tvHeaderStep1.text = mDataManager.getDict("identify")
                        tvDescriptionStep1.text =
                            mDataManager.getDict("warning_start_otp_phone")
                        radioGroupButton.visibility = View.GONE
                    }

                    //onClick Confirm Progress
                    btnConfirmProgress.setOnClickListener(null)
                    btnConfirmProgress.setOnClickListener {
                        resetTimer()
                        showDialogLoading()
                        userSendMethod = 1
                        listener.onStartIdentify(
                            nowCheckpoint!!.id,
                            1,
                            belongIn
                        )
                    }

                    //Set Progress for Confirm Progress
                    setBtnConfirmProgress(
                        PREPARE_TIME,
                        (PREPARE_TIME * 1000).toInt() ,
                        false,
                        onCountDownFinish = {
                            showDialogLoading()
                            userSendMethod = 1
                            listener.onStartIdentify(
                                nowCheckpoint!!.id,
                                1,
                                belongIn
                            )
                        }
                    )

                }

                else -> {

                    layoutStep1.apply {
                        tvHeaderStep1.text = mDataManager.getDict("identify")
                        tvDescriptionStep1.text =
                            mDataManager.getDict("warning_select_email_phone_send_otp")
                        radioGroupButton.visibility = View.VISIBLE
                    }

                    //UI Radio Group Button
                    binding.layoutStep1.apply {

                        radioBtSendEmail.apply {
                            text =
                                String.format(
                                    "%s:\n%s",
                                    mDataManager.getDict("email"),
                                    mDataManager.getEmailProfile()
                                )
                            // The tag holds the method number read back on confirm: 0 for email
                            // here and 1 for SMS below. It is read with as Int, so it must stay an
                            // Int.
                            tag = 0

                            setButtonTintListExt(mDataManager.getPrimaryColor())
                            setTypeface(FontUtils.setTypeface(context))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.textSizeMedium))
                        }

                        radioBtnSendSms.apply {
                            text = String.format(
                                "%s:\n%s",
                                mDataManager.getDict("phone_number"),
                                mDataManager.getPhoneNumberProfile()
                            )
                            tag = 1

                            setButtonTintListExt(mDataManager.getPrimaryColor())
                            setTypeface(FontUtils.setTypeface(context))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.textSizeMedium))
                        }
                    }

                    //UI Radio Group Button
                    binding.layoutStep1.radioGroupButton.check(binding.layoutStep1.radioBtSendEmail.id)

                    //onClick Confirm Progress
                    btnConfirmProgress.setOnClickListener(null)
                    btnConfirmProgress.setOnClickListener {
                        resetTimer()
                        showDialogLoading()
                        // The checked button's tag, 0 or 1, becomes the send method.
                        val selectedId = binding.layoutStep1.radioGroupButton.checkedRadioButtonId
                        val radioSelectButton = binding.layoutStep1.radioGroupButton.findViewById<RadioButton>(selectedId)
                        Logger.d("--------------------------------- userSendMethod${radioSelectButton.tag}")

                        userSendMethod = radioSelectButton.tag as Int
                        listener.onStartIdentify(nowCheckpoint!!.id, radioSelectButton.tag as Int,belongIn)
                    }

                    //Set Progress for Confirm Progress
                    setBtnConfirmProgress(
                        SELECT_METHOD_TIME,
                        SELECT_METHOD_TIME.toInt() * 1000,
                        false,
                        onCountDownFinish = {
                            showDialogLoading()
                            val selectedId = binding.layoutStep1.radioGroupButton.checkedRadioButtonId
                            val radioButton = binding.layoutStep1.radioGroupButton.findViewById<RadioButton>(selectedId)
                            Logger.d("--------------------------------- userSendMethod${radioButton.tag}")
                            userSendMethod = radioButton.tag as Int
                            listener.onStartIdentify(nowCheckpoint!!.id, radioButton.tag as Int,belongIn)
                        }
                    )

                }
            }

        }

        // Returning false leaves keys to the dialog's default handling, which with
        // setCancelable(false) does not close it. This also replaces the listener set by a fail or
        // restart view, which consumes the back key.
        dialog.setOnKeyListener { dialog, keyCode, event ->

            false
        }

        hideLoading()
    }

    /**
     * A non-null string is shown as given. Without one, a warning appears only once attempt_count
     * is above zero; for example, attempt_count 1 and attempt 3 show the please_new_code_otp text
     * followed by (1/3). With zero, the warning keeps its current visibility. Both paths also show
     * the button row.
     */
    private fun setViewOTPWarningText(string: String? = null){

        if (string != null){

            binding.layoutBtn.setVisibility(View.VISIBLE)

            binding.layoutStep2.apply {
                tvOTPWarning.text = string
                tvOTPWarning.setVisibility(View.VISIBLE)
            }

        }else if (nowCheckpoint?.attempt_count!! > 0) {

            Logger.d("----------------------------------- setViewOTPWarningText")

            binding.layoutBtn.setVisibility(View.VISIBLE)

            binding.layoutStep2.apply {
                tvOTPWarning.text = String.format(
                    "%s (%d/%d)",
                    mDataManager.getDict("please_new_code_otp"),
                    nowCheckpoint?.attempt_count,
                    nowCheckpoint?.attempt
                )
                tvOTPWarning.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Step 2, where the user types the code. userSendMethod 1 shows the phone number and the SMS
     * texts; any other value shows the email texts. The warning starts hidden, and
     * setViewOTPWarningText at the end may show it from attempt_count.
     */
    private fun setViewOTP(mButtonOTPStatus: ButtonOTPStatus, userSendMethod: Int) {

        Logger.d("----------------------------------- setViewOTP")

        binding.apply {

            layoutStep1.root.visibility = View.GONE
            layoutStep2.root.visibility = View.VISIBLE
            layoutStep3.root.visibility = View.GONE
            layoutBtn.visibility = View.VISIBLE
            btnBack.visibility = View.VISIBLE
            btnBack.text = mDataManager.getDict("back")
            btnConfirmProgress.visibility = View.VISIBLE
            layoutStep2.tvOTPWarning.visibility = View.GONE

            binding.layoutStep2.apply {
                tvHeaderStep2.text = mDataManager.getDict("started_identity_verification")
                tvStepStep2.text = getStepTaskText(belongIn)
            }

            //case send OTP by Sms
            if (userSendMethod == 1) {

                binding.layoutStep2.apply {
                    tvDescriptionStep2.text = mDataManager.getDict("press_password_sms_verification")
                    tvEmailTitle.text = String.format("%s:", mDataManager.getDict("phone_number"))
                    tvEmailUser.text = mDataManager.getPhoneNumberProfile()
                    tvOTPDescription.text = mDataManager.getDict("please_input_sms_otp")
                }

            } else {
                //case send OTP by Email
                binding.layoutStep2.apply {
                    tvDescriptionStep2.text = mDataManager.getDict("press_password_email_verification")
                    tvEmailTitle.text = String.format("%s:", mDataManager.getDict("email"))
                    tvEmailUser.text = mDataManager.getEmailProfile()
                    tvOTPDescription.text = mDataManager.getDict("please_input_email_otp")
                }
            }

            layoutStep2.btnRequestOTP.text = mDataManager.getDict("request_otp")

            //Message Template
            if (nowCheckpoint?.message_template?.isNullOrEmpty() == false) {

                // The checkpoint's message_template is shown as a note only when it is present and
                // not empty.
                binding.layoutStep2.tvOTPnote.setVisibility(View.VISIBLE)
                binding.layoutStep2.tvOTPnote.setText(nowCheckpoint?.message_template)

            } else {
                binding.layoutStep2.tvOTPnote.setVisibility(View.GONE)
            }

            // Resets the field outline to its normal color; a blank submit turns it to the error
            // color below.
            binding.layoutStep2.edtOTPField.setColorStrokeGradientDrawableExt(5,R.color.colorPrimaryLight, R.color.colorWhite)

            //onClick Confirm Btn
            btnConfirmProgress.setOnClickListener(null)
            // A blank code only marks the field. A typed code goes out as a token through
            // onIdentifyFinish, then the field is cleared and its outline reset.
            btnConfirmProgress.setOnClickListener {

                val edOtp = binding.layoutStep2.edtOTPField.text.toString()
                if (edOtp.isNullOrBlank())
                {
                    binding.layoutStep2.edtOTPField.setColorStrokeGradientDrawableExt(5,R.color.colorError, R.color.colorWhite)

                }else{

                    Logger.d("----------------------------------- onIdentifyFinish btnConfirmProgress.setOnClickListener setViewOTP")

                    onIdentifyFinish(CHECK_OTP_TOKEN, edOtp)
                    binding.layoutStep2.edtOTPField.setText("")

                    binding.layoutStep2.edtOTPField.setColorStrokeGradientDrawableExt(5,R.color.colorPrimaryLight, R.color.colorWhite)

                }
            }

            Logger.d("-------------------- setViewOTP --------------- nowCheckpoint?.datetime_end ${nowCheckpoint?.datetime_end}")

            //Set Progress for Confirm Progress
            val diffMillis = nowCheckpoint?.datetime_end?.let {
                // The result is used as seconds, because setBtnConfirmProgress multiplies it by
                // 1000. A null datetime_end gives 0, which shows the plain label with no timer.
                DateTimeUtils.getTimeDiff(
                    it
                )
            } ?: 0

            // Running out of time reports status -5. This call comes before
            // updateRequestOTPButton, which then overrides the confirm button's clickability with
            // is_active_otp.
            setBtnConfirmProgress(
                diffMillis,
                ( (nowCheckpoint?.validate_timeout ?: 0) * 1000),
                true,
                onCountDownFinish = {
                    Logger.d("----------------------------------- onIdentifyFinish setBtnConfirmProgress setViewOTP")

                    onIdentifyFinish(-5)
                }
            )

            //Update Button Request OTP
            updateRequestOTPButton(mButtonOTPStatus)

            //onClick Request OTP
            binding.layoutStep2.btnRequestOTP.setOnClickListener {
                // The request uses the checkpoint's own user_send_method (0 when null), not this
                // method's parameter. The button is disabled at once and stays so until
                // updateRequestOTPButton runs again.
                listener.onRequestOTPClicked(mIdentifyStatus.id, nowCheckpoint!!.id, nowCheckpoint!!.user_send_method ?: 0 )

                updateRequestOTPBtnColor(false)
            }

            binding.btnBack.setOnClickListener {

                Logger.d("------------------------------------- onIdentifyBackPressed 1111111111111")
                // The back button only notifies the listener and stops the timers; it does not
                // close the dialog.
                listener.onIdentifyBackPressed()
                resetTimer()

            }

        }

        setViewOTPWarningText()
        hideLoading()
    }

    /**
     * Step 1 with a single button. Pressing it reports status 30 through onIdentifyFinish, and
     * letting the countdown to datetime_end run out reports -5. The countdown uses the same
     * seconds-based difference and validate_timeout scale as setViewOTP.
     */
    private fun setViewRandom() {

        Logger.d("----------------------------------- setViewRandom")

        binding.apply {

            layoutStep1.apply {
                tvHeaderStep1.text = mDataManager.getDict("identify")
                tvDescriptionStep1.text =
                    mDataManager.getDict("press_to_identity_verification")
                radioGroupButton.visibility = View.GONE
                imgIconMini.setImageTintListExt(mDataManager.getPrimaryColor())
            }

            layoutStep1.root.visibility = View.VISIBLE
            layoutStep2.root.visibility = View.GONE
            layoutStep3.root.visibility = View.GONE
            layoutBtn.visibility = View.VISIBLE
            btnBack.visibility = View.GONE
            btnConfirmProgress.visibility = View.VISIBLE

            //onClick Confirm Progress
            btnConfirmProgress.setOnClickListener(null)
            btnConfirmProgress.setOnClickListener {

                Logger.d("----------------------------------- onIdentifyFinish btnConfirmProgress.setOnClickListener setViewRandom")

                onIdentifyFinish(30)
            }

            //Set Progress for Confirm Progress
            val diffMillis = nowCheckpoint?.datetime_end?.let {
                DateTimeUtils.getTimeDiff(
                    it
                )
            } ?: 0

            setBtnConfirmProgress(
                diffMillis,
               ( (nowCheckpoint?.validate_timeout ?: 0) * 1000),
                true,
                onCountDownFinish = {

                    Logger.d("----------------------------------- onIdentifyFinish setBtnConfirmProgress setViewRandom")

                    onIdentifyFinish(-5)
                }
            )
        }

        hideLoading()
    }

    /**
     * Step 1 before the camera. A click or the PREPARE_TIME_PHOTO countdown closes this dialog and
     * opens IdentificationPhotoCameraActivity, so context must be an Activity for the cast.
     * setAfterValidate shows the dialog again when the photo checkpoint reports -5.
     */
    private fun setViewPreparePhoto(mIdentifySlot: IdentifyStatus? = null) {

        Logger.d("----------------------------------- setViewPreparePhoto")

        binding.apply {

            layoutStep1.root.visibility = View.VISIBLE
            layoutStep2.root.visibility = View.GONE
            layoutStep3.root.visibility = View.GONE
            layoutBtn.visibility = View.VISIBLE
            btnBack.visibility = View.GONE
            btnConfirmProgress.visibility = View.VISIBLE

            layoutStep1.apply {
                tvHeaderStep1.text = mDataManager.getDict("identify")
                tvDescriptionStep1.text =
                    mDataManager.getDict("press_to_identity_verification")
                radioGroupButton.visibility = View.GONE
                imgIconMini.setImageTintListExt(mDataManager.getPrimaryColor())
            }

            //onClick Confirm Progress
            btnConfirmProgress.setOnClickListener(null)
            btnConfirmProgress.setOnClickListener {
                dialogDismiss()
                resetTimer()
                IdentificationPhotoCameraActivity.startActivity((context as Activity), StateFromPageType.ContentEnroll, nowCheckpoint!!, belongIn,mIdentifySlot?.is_auto_logout)
            }

            setBtnConfirmProgress(
                PREPARE_TIME_PHOTO,
                (PREPARE_TIME_PHOTO * 1000).toInt(),
                false,
                onCountDownFinish = {
                    dialogDismiss()
                    resetTimer()
                    IdentificationPhotoCameraActivity.startActivity((context as Activity), StateFromPageType.ContentEnroll,nowCheckpoint!!, belongIn,mIdentifySlot?.is_auto_logout)

                }
            )
        }
        dialog.setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener false
        }

        hideLoading()
    }

    /**
     * is_active_otp decides whether the confirm button is clickable, and its progress bar shows
     * when the checkpoint has an end time. A resend time in the future disables the request button
     * and counts down to that time; for example, a difference of 60 runs a 60000 ms timer. A past
     * or null resend time enables the button at once.
     */
    fun updateRequestOTPButton(mButtonOTPStatus: ButtonOTPStatus) {

        Logger.d("--------------------------------------- datetimeRequestOTP ${mButtonOTPStatus.datetime_resend_otp}")
        Logger.d("--------------------------------------  isActiveOTP ${mButtonOTPStatus.is_active_otp}")

        updateConfirmBtnColor(mButtonOTPStatus.is_active_otp,nowCheckpoint?.datetime_end != null)

        // Cancelled first so two resend countdowns never write to the same button.
        countDownTimerRequestOTP?.cancel()
        countDownTimerRequestOTP = null

        mButtonOTPStatus.datetime_resend_otp?.let {

            val diffMillis:Long = DateTimeUtils.getTimeDiff(it)

            if (diffMillis > 0) {

                updateRequestOTPBtnColor(false)

                countDownTimerRequestOTP = object :
                    CountDownTimer(
                        (diffMillis) * 1000,
                        1000
                    ) {
                    override fun onFinish() {

                        updateRequestOTPBtnColor(true)

                    }

                    override fun onTick(millisUntilFinished: Long) {

                        binding.layoutStep2.btnRequestOTP.apply {
                            text = String.format(
                                "%s (%s)",
                                mDataManager.getDict("request_otp"),
                                DateTimeUtils.setTimeDuration(
                                    TimeUnit.MILLISECONDS.toSeconds(
                                        millisUntilFinished
                                    ).toInt()
                                )
                            )

                        }
                    }
                }.start()

            } else {

                updateRequestOTPBtnColor(true)
            }

        } ?: run {
            updateRequestOTPBtnColor(true)
        }

    }

    /**
     * When clickable, the button uses the configured blue at shade 500; otherwise it gets the
     * disabled tint and text color.
     */
    private fun updateRequestOTPBtnColor(isClickable: Boolean) {

        binding.layoutStep2.btnRequestOTP.apply {

            if (isClickable) {
                setBackgroundTintListExt(
                    ColorsUtils.getColorConfigHexString(
                        mDataManager.getSemanticColor(SemanticColor.BLUE),
                        ColorShade.SHADE_500
                    )
                )

                setTextColorExt(R.color.colorWhite)
                setClickable(true)

            } else {
                setBackgroundTintListExt(mDataManager.getButtonDisableColor())
                setTextColorExt(R.color.colorTextDisable)
                setClickable(false)
            }

        }
    }

    /**
     * Stops every timer before closing, so no countdown can act on the hidden dialog. The
     * isShowing check makes repeated calls do nothing. The listener is not told.
     */
    fun dialogDismiss() {
        Logger.d("----------------------------------- dialogDismiss2")
        resetTimer()
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Like dialogDismiss, then tells the listener, passing a null isFormRecheck as false. The
     * success screen and setAfterValidate use it to move on.
     */
    fun dialogDismissandContinue() {
        Logger.d("----------------------------------- dialogDismiss")
        resetTimer()
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        listener.onDialogDismiss(belongIn,isFormRecheck == true)
    }

    /**
     * Shows loading and sends one result. With a token it sends a SendValidateOTP and a null
     * status, and validateType is not sent. Without a token it sends a SendValidateStatus carrying
     * validateType and a null OTP. The keyboard is hidden from the OTP field even when this is
     * called from the random view.
     */
    private fun onIdentifyFinish(validateType: Int, token: String? = null) {
        showDialogLoading()

        if (token == null) {
            listener.onSendStatusIdentify(
                mIdentifyStatus.id,
                nowCheckpoint!!.id,
                null,
                SendValidateStatus(validateType ),
                belongIn)
        } else {
            listener.onSendStatusIdentify(
                mIdentifyStatus.id,
                nowCheckpoint!!.id,
                SendValidateOTP(token = token),
                null,
                belongIn)
        }
        InputMethodUtils.hideSoftKeyboard(context,binding.layoutStep2.edtOTPField)
    }

    /**
     * Step 3 success screen. Timers are reset first, so a countdown from the OTP or random view
     * cannot report -5 after the pass. A click or the PREPARE_TIME countdown ends it with
     * dialogDismissandContinue.
     */
    private fun setViewResultSuccess() {

        Logger.d("----------------------------------- setViewResultSuccess")
        resetTimer()

        binding.apply {

            layoutStep1.root.visibility = View.GONE
            layoutStep2.root.visibility = View.GONE
            layoutStep3.root.visibility = View.VISIBLE
            layoutBtn.visibility = View.VISIBLE

            layoutStep3.apply {
                imgIconLarge.setImageDrawableExt( R.drawable.ic_success_shield)
                tvHeaderStep3.text = mDataManager.getDict("identity_verification_complete")
                tvDescriptionStep3.apply {
                    visibility = View.VISIBLE
                    text = mDataManager.getDict("identity_verification_success")
                }
            }

            btnBack.visibility = View.GONE
            btnConfirmProgress.visibility = View.VISIBLE

            //onClick Confirm Progress
            btnConfirmProgress.setOnClickListener(null)
            btnConfirmProgress.setOnClickListener {
                Logger.d("----------------------------------- dialogDismiss setViewResultSuccess btnConfirmProgress.setOnClickListener")
                dialogDismissandContinue()
            }

            //Set Progress for Confirm Progress
            setBtnConfirmProgress(
                PREPARE_TIME,
                (PREPARE_TIME * 1000).toInt(),
                false,
                onCountDownFinish = {
                    Logger.d("----------------------------------- dialogDismiss setViewResultSuccess setBtnConfirmProgress(PREPARE_TIME)")
                    dialogDismissandContinue()
                }
            )

        }

        hideLoading()
    }

    /**
     * Step 3 fail screen with the button row hidden. Only the confirm countdown is cancelled here;
     * the unlock countdown is replaced further down, and only when a new one starts.
     */
    private fun setViewResultFail(attempt: Int, isShowBtnlayout: Boolean) {

        Logger.d("----------------------------------- setViewResultFail")
        countDownTimer?.cancel()
        countDownTimer = null

        binding.apply {

            layoutStep1.root.visibility = View.GONE
            layoutStep2.root.visibility = View.GONE
            layoutStep3.root.visibility = View.VISIBLE

            layoutStep3.apply {
                imgIconLarge.setImageDrawableExt(R.drawable.ic_failure_shield)
                imgIconLarge.setColorFilter(Color.parseColor(mDataManager.getPrimaryColor()))
                tvHeaderStep3.text = mDataManager.getDict("identity_verification_failed")
                tvDescriptionStep3.visibility = View.VISIBLE
            }
        }


        // A null datetime_unlock selects the admin-check text; otherwise the unlock text is used.
        // attempt goes through MessageFormatHelper.messageChoice with the times entry.
        var descriptionIsLocked: String
        when {
            mIdentifyStatus.datetime_unlock == null -> {
                descriptionIsLocked = String.format(
                            "%s %s\n%s\n%s",
                            mDataManager.getDict("please_wait_for_admin_checking1"),
                            MessageFormatHelper.messageChoice(mDataManager.getDict("times"),attempt),
                            mDataManager.getDict("please_wait_for_admin_checking2"),
                            mDataManager.getDict("please_wait_for_admin_checking3"),
                        )

            }else -> {
                descriptionIsLocked = String.format(
                    "%s %s\n%s\n%s",
                    mDataManager.getDict("please_wait_for_unlock1"),
                    MessageFormatHelper.messageChoice(mDataManager.getDict("times"),attempt),
                        mDataManager.getDict("please_wait_for_unlock2"),
                        mDataManager.getDict("please_wait_for_unlock3"),
                )

            }
        }


        // The Thai locale gets the unit with a leading space only; other locales also end it with
        // a period.
        var timeUnitLabel = when {
            Locale.getDefault() == Locale("th") -> " ".plus(mDataManager.getDict("minute_alias"))

            else -> " ".plus(mDataManager.getDict("minute_alias")).plus(".")
        }

        if (mIdentifyStatus.datetime_unlock == null) {

            binding.layoutStep3.tvDescriptionStep3.apply {
                text = descriptionIsLocked
            }
        }else{

            Logger.d("-------------------- setViewResultFail --------------- mIdentifyStatus.datetime_unlock ${nowCheckpoint?.datetime_end}")

            //Set Progress
            val diffMillis = DateTimeUtils.getTimeDiff( mIdentifyStatus.datetime_unlock!!) * 1000

            if (diffMillis > 0) {

                countDownTimerStartAgain?.cancel()
                countDownTimerStartAgain = null

                // Each tick rewrites the description with the remaining duration and the unit
                // label.
                countDownTimerStartAgain = object : CountDownTimer(diffMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                        binding.layoutStep3.tvDescriptionStep3.apply {
                            text = String.format("%s (%s" + timeUnitLabel + ")",
                                descriptionIsLocked ,DateTimeUtils.setTimeDuration(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt())
                            )
                        }
                    }

                    // When the wait ends, btnConfirmStart appears disabled with the verifying text
                    // while the listener checks the lock. Only a false from onCheckVerifyLock
                    // turns it into an enabled continue_learning button.
                    override fun onFinish() {

                        binding.btnConfirmStart.apply {
                            visibility = View.VISIBLE
                            setBackgroundResource(R.drawable.button_learning_start_bg_shape)
                            setBackgroundTintListExt(mDataManager.getButtonDisableColor())
                            setEnabled(false)
                        }

                        binding.tvVerifyProgress.apply {
                            setTextColorExt(R.color.colorTextDisable)
                            setText(mDataManager.getDict("verifying"))
                        }

                        listener.onCheckVerifyLock { isActiveVerifyBtn ->
                            if (isActiveVerifyBtn == false) {

                                binding.apply {

                                    VerifyprogressBar.setVisibility(View.GONE)
                                    progressBar.setVisibility(View.VISIBLE)
                                    tvVerifyProgress.apply {
                                        text = mDataManager.getDict("continue_learning")
                                        setTextColorExt(R.color.colorWhite)
                                    }

                                    btnConfirmStart.apply {
                                        setEnabled(true)
                                        setBackgroundResource(R.drawable.button_learning_start_bg_shape)
                                        setBackgroundTintListExt(mDataManager.getPrimaryColor())
                                        setOnClickListener {

                                            visibility = View.GONE

                                            // belongIn 3 closes the dialog and restarts through
                                            // the listener directly; other values go to the
                                            // restart screen first.
                                            if (belongIn == 3){

                                                dialogDismiss()

                                                listener.onStartIdentifyAgain(belongIn)
                                            }else{

                                                setViewRestartIdentify()
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }.start()

            }else{

                binding.layoutStep3.tvDescriptionStep3.apply {
                    text = descriptionIsLocked
                }
            }
        }



        binding.layoutBtn.setVisibility(View.GONE)
        hideLoading()

        // Consumes every key, so the dialog's default handling never runs. The back key also
        // notifies the listener and stops the timers but does not close the dialog.
        dialog.setOnKeyListener { dialog, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Logger.d("------------------------------------- onIdentifyBackPressed 333333333333333")

                listener.onIdentifyBackPressed()
                resetTimer()
            }

            return@setOnKeyListener true
        }
    }

    /**
     * Step 3 asking the user to identify again. NO_LIMIT gives a clickable confirm button with the
     * plain label and no timer, so the empty onCountDownFinish is not called. A click closes the
     * dialog and calls onStartIdentifyAgain.
     */
    private fun setViewRestartIdentify() {

        Logger.d("----------------------------------- setViewRestartIdentify")

        resetTimer()

        binding.apply {

            layoutStep1.root.visibility = View.GONE
            layoutStep2.root.visibility = View.GONE
            layoutStep3.root.visibility = View.VISIBLE

            layoutBtn.visibility = View.VISIBLE

            layoutStep3.apply {
                imgIconLarge.setImageDrawableExt(R.drawable.ic_refresh)
                imgIconLarge.setColorFilter(Color.parseColor(mDataManager.getPrimaryColor()))
                tvHeaderStep3.text = mDataManager.getDict("please_re_identify")
                tvDescriptionStep3.visibility = View.GONE
            }

            btnBack.visibility = View.GONE
            btnConfirmProgress.visibility = View.VISIBLE

            //Set Progress Static
            setBtnConfirmProgress(
                NO_LIMIT,
                 NO_LIMIT.toInt() ,
                false,
                onCountDownFinish = {

                }
            )

            //onClick Confirm Progress
            btnConfirmProgress.setOnClickListener(null)
            btnConfirmProgress.setOnClickListener {

                dialogDismiss()

                listener.onStartIdentifyAgain(belongIn)

            }

        }

        // Same key handling as the fail view: every key is consumed, and the back key notifies the
        // listener and stops the timers.
        dialog.setOnKeyListener { dialog, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Logger.d("------------------------------------- onIdentifyBackPressed 444444444444444444")
                listener.onIdentifyBackPressed()
                resetTimer()
            }

            return@setOnKeyListener true
        }

        hideLoading()
    }

    /**
     * Applies a validation response. It replaces the status, finds the current checkpoint again by
     * id in checkpoint_list and branches on its method. A checkpoint missing from the list leaves
     * nowCheckpoint null and falls to the else branch. The random branch reads the status on
     * IdentifyStatus, while the OTP and photo branches read the checkpoint's own status.
     */
    fun setAfterValidate(mIdentifyStatus: IdentifyStatus) {

        Logger.d("----------------------------------- setAfterValidate")

        this.mIdentifyStatus = mIdentifyStatus

        nowCheckpoint = this.mIdentifyStatus.checkpoint_list?.find { it.id == nowCheckpoint?.id }

        Logger.d("----------------------------------- setAfterValidate mIdentifyStatus${mIdentifyStatus}")

        Logger.d("----------------------------------- setAfterValidate nowCheckpoint${nowCheckpoint}")

        // method: 1 = random, 0 = OTP, 2 = photo; status: 30 = passed, -5 = failed
        when (nowCheckpoint?.method) {

            1 -> {

                // The lock is checked before the status, so a locked response shows the fail view
                // even when the status is 30.
                if (mIdentifyStatus.is_locked == true) {
                    setViewResultFail(nowCheckpoint?.attempt ?: 0, true)
                } else if (mIdentifyStatus.status == 30) {
                    setViewResultSuccess()
                } else {
                    dialogDismissandContinue()
                }

            }

            0 -> {

                when(nowCheckpoint?.status){

                    30 -> {
                        setViewResultSuccess()
                    }

                    -5 -> {
                        setViewResultFail(nowCheckpoint?.attempt ?: 0, true)
                    }

                    else -> {
                        // Neither passed nor failed: the attempt warning and the resend button are
                        // refreshed from the updated checkpoint, and the OTP view stays for
                        // another try.
                        setViewOTPWarningText()
                        updateRequestOTPButton(ButtonOTPStatus(
                            nowCheckpoint?.datetime_resend_otp,
                            nowCheckpoint?.is_active_otp))
                    }

                }

            }

            2 -> {

                if (nowCheckpoint?.status == -5) {

                    // The dialog was dismissed when the camera opened, so it is shown again before
                    // the fail view is built.
                    dialog.show()
                    setViewResultFail(nowCheckpoint?.attempt ?: 0, true)

                } else {
                    dialogDismissandContinue()
                }
            }

            else -> {
                Logger.e("IDEN_LOG|setAfterValidate: checkpoint not found in response -> dismiss and continue")
                dialogDismissandContinue()
            }
        }

        // Clears the loading overlay shown when the result was sent.
        hideLoading()

    }


}
