/*
 * Runs verification checkpoints while a material video plays. It asks the presenter for the
 * section status first and the slot status second; answers come back through the
 * MaterialIdentificationView methods this helper implements, since it attaches itself as the view.
 * Those methods pick a checkpoint near the playback position and either stop the player to show a
 * DialogIdentification or let the host continue. The host controls the player through Listener,
 * and the dialog reports user actions through IdentificationListener. Progress lives in shared
 * flags and mCheckpoint. startIdentification must run before any other call, reset clears the
 * flow, and onDestroy cancels timers and detaches the presenter.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.identification

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer

import androidx.fragment.app.FragmentManager

import com.talsazo.hrd.custom.dialog.custom.DialogAlertSendMethod
import com.talsazo.hrd.custom.dialog.custom.DialogApproversCustom
import com.talsazo.hrd.custom.dialog.custom.DialogIdentification
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom
import com.talsazo.hrd.custom.dialog.custom.DialogWarning2ButtonCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.identification.ButtonOTPStatus
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.identification.SendValidateOTP
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatus
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentifyStatusType
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.IdentificationUtil

import logging2.Logger

import java.util.Timer
import java.util.TimerTask

class MaterialIdentificationHelper(private val listener: Listener) : MaterialIdentificationView, DialogIdentification.IdentificationListener,
    DialogNewAlertCustom.ClickListener,
    DialogWarning2ButtonCustom.ClickListener {

    /**
     * Only one dialog is kept at a time. setIdentifyPopup dismisses the old one and builds a new
     * one for each status answer, so calls made before that answer find it null and only log.
     */
    var mDialogIdentification: DialogIdentification? = null
    /**
     * The checkpoint being handled now. checkIdentifyStatusSlot and the slot branch of
     * setIdentifyPopup clear it, and setIdentifyPopup, setNextSlotCheckpoint or
     * showIdentificationPopup set it again. stopMaterialAndCallCheckpoint branches on its method.
     */
    var mCheckpoint: Checkpoint? = null
    /**
     * Section status as last received. setIdentifyPopup and setValidateComplete replace it with
     * newer answers.
     */
    var mIdentifySection: IdentifyStatus? = null
    /**
     * Slot status as last received. It feeds slotCheckpoints, setNextSlotCheckpoint and the seek
     * position in findDurationLastComplete.
     */
    var mIdentifySlot: IdentifyStatus? = null

    /**
     * Every lateinit field here is first assigned in startIdentification. Any method that reads
     * one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var activity: Activity
    lateinit var fragmentManager: FragmentManager
    private lateinit var mDataManager: DataManager
    private lateinit var presenter: MaterialIdentificationPresenter

    private var courseId = 0
    private var sectionId = 0
    private var slotId = 0
    /**
     * These ids are copied from the status objects at start and used for every presenter status
     * call. When an id is null, the matching call is skipped.
     */
    private var identifySectionId: Int? = null
    private var identifySlotId: Int? = null
    /**
     * The playback position given at start. Checkpoints count as due when their duration_popup
     * lies in resumeDuration-2..resumeDuration+1.
     */
    private var resumeDuration = 0
    /**
     * Both timers are cancelled and cleared in onDestroy.
     */
    private var lockCheckTimer: CountDownTimer? = null
    private var restartTimer: Timer? = null

    /**
     * Marks the section step as done. checkIdentifyStatusSlot only queries the slot once this is
     * true.
     */
    var isCheckIdentifySection = false
    var isCheckIdentifySlot = false
    /**
     * True while a dialog flow owns the player. setNextSlotCheckpoint will not choose a new
     * checkpoint while it is set.
     */
    var isShowingIdenDialog = false
    /**
     * Read in onDialogNewAlertBtnClicked to pick the reset flow instead of seeking back. reset()
     * clears it.
     */
    var isFromReset = false
    /**
     * Set to true just before the host is told to continue, and also for the length of
     * setNextSlotCheckpoint. The latter sets it back to false when it ends.
     */
    var isSettingNewCheckingNewCheckpoint = false
    /**
     * setNextSlotCheckpoint only picks a checkpoint when this is true.
     */
    var isSetPlayer = false

    /**
     * Reads mIdentifySlot on each access, so it is null when no slot status or no list is held.
     */
    val slotCheckpoints: List<Checkpoint>?
        get() = mIdentifySlot?.checkpoint_list

    /**
     * Host-side hooks for the player and screen. The helper calls these but never drives the
     * player directly.
     */
    interface Listener {
        fun openMaterialDialog(header: String, description: String, btnText: String, isShowIcon: Boolean = false)
        fun setupAndStartIdentification(isSetPlayer: Boolean = false)
        fun stopMaterial(isStamp: Boolean = true, durationPopup: Int? = null)
        fun continueMaterial()
        fun seekMaterial(isAutoPlay: Boolean, milliDuration: Int)
        fun onFinishCheckStatusIdentifyBeforeLeave()
        fun onRequestTimeout()
        fun getMaterialDuration(): Int
        fun setMediaFullScreen(type: Int)
        fun isActivityOnPause(): Boolean
    }

    /**
     * Entry point for a slot. It stores every argument, builds and attaches a fresh presenter,
     * then starts the section-then-slot check. The context must be an Activity, or the cast below
     * throws ClassCastException.
     */
    fun startIdentification(
        courseId: Int, sectionId: Int, slotId: Int, slotName: String, resumeDuration: Int, isSetPlayer: Boolean, mDataManager: DataManager,
        context: Context, mIdentifySection: IdentifyStatus?, mIdentifySlot: IdentifyStatus?, fragmentManager: FragmentManager
    ) {
        Logger.d("startIdentification ---------- slotName $slotName courseId $courseId sectionId $sectionId slotId $slotId")
        this.courseId = courseId
        this.sectionId = sectionId
        this.slotId = slotId
        this.resumeDuration = resumeDuration
        this.isSetPlayer = isSetPlayer
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mIdentifySection = mIdentifySection
        this.mIdentifySlot = mIdentifySlot
        this.fragmentManager = fragmentManager

        // Ids are captured here because reset() clears them separately from the status objects.
        identifySectionId = mIdentifySection?.id
        identifySlotId = mIdentifySlot?.id

        presenter = MaterialIdentificationPresenter(mDataManager)
        presenter.attachView(this)

        checkIdentificationStatusSectionAndSlot(false)
    }

    /**
     * Clears flags, statuses, ids and the dialog. It keeps courseId, sectionId, slotId,
     * resumeDuration, the presenter and any running timer, so startIdentification is needed again
     * before the next check.
     */
    fun reset() {
        mDialogIdentification?.dialogDismiss()
        mDialogIdentification = null
        isCheckIdentifySection = false
        isCheckIdentifySlot = false
        isShowingIdenDialog = false
        isSettingNewCheckingNewCheckpoint = false
        isSetPlayer = false
        isFromReset = false
        mIdentifySlot = null
        mIdentifySection = null
        identifySlotId = null
        identifySectionId = null
        mCheckpoint = null
    }

    /**
     * The presenter is detached only if startIdentification ever ran, since it is lateinit.
     */
    fun onDestroy() {
        Logger.d("--------------------------------- MaterialIdentificationHelper ON_DESTROY")

        mDialogIdentification?.dialogDismiss()
        lockCheckTimer?.cancel()
        lockCheckTimer = null
        restartTimer?.cancel()
        restartTimer = null
        if (this::presenter.isInitialized) {
            presenter.detachView()
        }
    }


    /**
     * First step of the check. If the section is not done and has a status, it asks for the
     * section status (belongIn 1) and returns, and the answer resumes the flow. If the section
     * status is null, it marks the section done and moves to the slot check. isFormRecheck is
     * passed through so the restart path can hold playback.
     */
    fun checkIdentificationStatusSectionAndSlot(isFormRecheck: Boolean) {
        Logger.d("------------------------------- checkIdentificationStatusSection")

        // Check identification status on ทั้ง section.
        if (!isCheckIdentifySection) {
            if (mIdentifySection?.status != null) {
                Logger.d("------------------------------- checkIdentificationStatusSection != null")
                identifySectionId?.let {
                    // Skipped when identifySectionId is null, and the method then returns without
                    // further action.
                    presenter.callCourseIdentifyStatus(courseId, it, 1, isFormRecheck)
                }
                return
            } else {
                Logger.d("------------------------------- checkIdentificationStatusSection == null")
                isCheckIdentifySection = true
                checkIdentifyStatusSlot(isFormRecheck) // section == null -> check identification status slot
                return
            }
        }
        Logger.d("------------------------------- if (!isCheckIdentifySection) else checkIdentifyStatusSlot")
        checkIdentifyStatusSlot(isFormRecheck)
    }


    /**
     * Second step. It clears mCheckpoint and asks for the slot status (belongIn 3) only when the
     * section is done and the slot is not. Otherwise it lets the host continue, except on a
     * recheck with no slot status, where playback is held and the dialog's recheck flag is reset.
     */
    fun checkIdentifyStatusSlot(isFormRecheck: Boolean) {
        // Check identification status on slot นี้
        mCheckpoint = null

        if (isCheckIdentifySection && !isCheckIdentifySlot) { // Have header -> next step
            Logger.d("------------------------------- checkIdentifyStatusSlot")

            if (mIdentifySlot?.status != null) { // Have checkpoint
                Logger.d("------------------------------- checkIdentifyStatusSlot != null")

                identifySlotId?.let {
                    presenter.callCourseIdentifyStatus(courseId, it, 3, isFormRecheck)
                    return
                }

            } else { // Don't have checkpoint ทำต่อเลย เช็ค recheck
                isCheckIdentifySlot = true

                if (!isFormRecheck) {
                    Logger.d("------------------------------- continueMaterial checkIdentifyStatusSlot == null !isFormRecheck != true")

                    isSettingNewCheckingNewCheckpoint = true
                    listener.continueMaterial()
                } else {
                    // if Restart ยังไม่ให้ทำต่อ และจะ input recheck ให้ false
                    Logger.d("------------------------------- continueMaterial checkIdentifyStatusSlot == null isFormRecheck == true")
                    mDialogIdentification?.isFormRecheck = false
                }
            }

        } else {
            Logger.d("-------------------------------continueMaterial if (isCheckIdentifySection && !isCheckIdentifySlot) else ")
            isSettingNewCheckingNewCheckpoint = true
            listener.continueMaterial()
        }
    }

    /**
     * Handles a status answer for the section (belongIn 1) or the slot (belongIn 3) and recreates
     * the dialog for it. Example: with resumeDuration 120 the due window is 118..121, so a section
     * checkpoint at 119 whose status is not 30 stops the player, while one at 125 does not.
     */
    override fun setIdentifyPopup(mIdentifyStatus: IdentifyStatus, belongIn: Int, isFormRecheck: Boolean) {
        Logger.d("---- setIdentifyPopup !!!")

        mDialogIdentification?.dialogDismiss()
        isShowingIdenDialog = false
        mDialogIdentification = null

        mDialogIdentification = DialogIdentification(context, mDataManager, this, isFormRecheck, belongIn, mIdentifyStatus)

        when (belongIn) {
            1 -> {
                Logger.d("---- setIdentifyPopup IDEN_IN_SECTION !!!")
                isCheckIdentifySection = true

                mIdentifySection = mIdentifyStatus
                // หา checkpoint section ที่อยู่ช่วง Duration นี้ -> ไม่เอาอันที่ completed แล้ว
                mCheckpoint = mIdentifyStatus.checkpoint_list?.firstOrNull {
                    // A null duration_popup never matches, because Kotlin's IntRange.contains on
                    // Int? returns false for null.
                    it.status != 30 && it.duration_popup in (resumeDuration - 2)..(resumeDuration + 1)
                }

                if (mIdentifyStatus.is_locked != true) {
                    // A due checkpoint only stops playback while the section status is 0.
                    // Otherwise the flow goes on to the slot check.
                    if (mCheckpoint != null && mIdentifySection?.status == 0) { // Section still waiting
                        Logger.d("---- setIdentifyPopup IDEN_IN_SECTION mIdentifySection?.status == Config.IDENTIFICATION_STATUS_WAITING")
                        Logger.d("---------------------------------------------- stopMaterialAndCallCheckpoint setIdentifyPopup IDEN_IN_SECTION")
                        stopMaterialAndCallCheckpoint()
                    } else {
                        Logger.d("---- setIdentifyPopup IDEN_IN_SECTION mIdentifySection?.status != Config.IDENTIFICATION_STATUS_WAITING")
                        checkIdentifyStatusSlot(isFormRecheck)
                    }

                } else {
                    // Locked
                    Logger.d("---- setIdentifyPopup IDEN_IN_SECTION is_locked == true !!!")
                    // Attempt count comes from the first checkpoint and falls back to 0 when there
                    // is none.
                    val attempt = mIdentifySection?.checkpoint_list?.firstOrNull()?.attempt ?: 0
                    handelWithStatusLocked(1, mIdentifySection!!, attempt)
                }
            }

            3 -> {
                Logger.d("---- setIdentifyPopup IDEN_IN_SLOT_MATERIAL !!!")
                isCheckIdentifySlot = true

                mIdentifySlot = mIdentifyStatus
                mCheckpoint = null
                if (mIdentifySlot?.is_locked != true) {
                    Logger.d("--------------------------------------- setNextSlotCheckpoint 4444444444444444444444444")
                    // The checkpoint is chosen inside setNextSlotCheckpoint, so the window test
                    // runs only after mCheckpoint has been refreshed.
                    setNextSlotCheckpoint {

                        val durationRange = (resumeDuration - 2)..(resumeDuration + 1)

                        // If no checkpoint was chosen, the value is null and the test is false, so
                        // the branch below continues or seeks.
                        if (mCheckpoint?.duration_popup in durationRange) {
                            Logger.d(" mCheckpoint?.duration_popup ${mCheckpoint?.duration_popup}" + "resumeDuration" + resumeDuration)
                            Logger.d("stopMaterialAndCallCheckpoint --------------------------------------- setNextSlotCheckpoint ")
                            stopMaterialAndCallCheckpoint()
                        } else {
                            Logger.d("---------------------------------------------- continueMaterial setIdentifyPopup IDEN_IN_SLOT_MATERIAL")
                            // On a recheck, playback is not resumed where it was. It seeks back to
                            // before the first incomplete checkpoint and autoplays.
                            if (isFormRecheck) {
                                mDialogIdentification!!.isFormRecheck = false
                                setSeekMaterial(true)
                            } else {
                                isSettingNewCheckingNewCheckpoint = true
                                listener.continueMaterial()
                            }
                        }
                    }
                } else {
                    // Locked
                    Logger.d("---- setIdentifyPopup IDEN_IN_SLOT_MATERIAL is_locked == true !!!")
                    val attempt = mIdentifySlot?.checkpoint_list?.firstOrNull()?.attempt ?: 0
                    handelWithStatusLocked(3, mIdentifySlot!!, attempt)
                }
            }
        }
    }

    /**
     * Result of the end-of-video check. A null answer keeps the previous slot status. When isStamp
     * is true it only stores the answer. Otherwise any checkpoint whose status is not 30 opens a
     * restart dialog, and if none remains the host is told it may leave.
     */
    override fun setIdentificationStatusResult(mIdentifyStatus: IdentifyStatus?, isVDOEndFullScreen: Boolean, isStamp: Boolean) {
        if (mIdentifyStatus != null) {
            // Use from API
            mIdentifySlot = mIdentifyStatus
        } else {
            Logger.e("IDEN_LOG|setIdentificationStatusResult got null status -> keep previous mIdentifySlot")
        }
        if (isStamp) return

        val nextCheckpoint = mIdentifySlot?.checkpoint_list?.firstOrNull { it.status != 30 }
        if (nextCheckpoint != null) {
            // The screen mode is switched only when the video ended in full screen.
            if (isVDOEndFullScreen) listener.setMediaFullScreen(2)
            isShowingIdenDialog = true
            val header = mDataManager.getDict("please_learn_xx_again")
            val description = mDataManager.getDict("warning_learn_again1") + "\n" + mDataManager.getDict("warning_learn_again2")
            listener.openMaterialDialog(header, description, "restart")
        } else {
            listener.onFinishCheckStatusIdentifyBeforeLeave()
        }
    }

    /**
     * Stops the player and marks the dialog as showing. If the unlock time has already passed
     * (difference 0 or less), it goes straight to the delayed restart. Otherwise it switches the
     * screen mode and shows the lock dialog with the attempt count.
     */
    private fun handelWithStatusLocked(belongIn: Int, mIdentifyStatus: IdentifyStatus, attempt: Int) {
        Logger.d("------------------------------- handelWithStatusLocked belongIn: $belongIn mIdentifyStatus: $mIdentifyStatus ")

        listener.stopMaterial()

        isShowingIdenDialog = true

        val datetimeUnlock = mIdentifyStatus.datetime_unlock
        if (datetimeUnlock != null && DateTimeUtils.getTimeDiff(datetimeUnlock) <= 0) {
                onStartIdentifyAgain(belongIn)
                return
        }

        // Chang to FULL_SCREEN_SHOW
        listener.setMediaFullScreen(1)

        mDialogIdentification?.showLockDialog(mIdentifyStatus, attempt)
    }

    /**
     * With no slot id there is nothing to query, so the host is told at once that it may leave.
     */
    override fun checkIdentifyStatusOnVdoEnded(isVDOEndFullScreen: Boolean, isStamp: Boolean) {
        identifySlotId?.let {
            Logger.d("materialIdentificationHelpercheckIdentifyStatusOnVdoEnded 1")
            presenter.callIdentificationStatusResult(
                courseId,
                it,
                isVDOEndFullScreen,
                isStamp
            )
        } ?: kotlin.run {
            Logger.d("materialIdentificationHelpercheckIdentifyStatusOnVdoEnded 2")
            listener.onFinishCheckStatusIdentifyBeforeLeave()
        }
    }

    /**
     * Polls the section lock. While it is locked, it waits until the unlock time and asks again.
     * Example: a time difference of 59 gives (59+1)*1000 = 60000, passed as CountDownTimer's
     * millisInFuture. A difference of -1 or less gives a non-positive value and re-queries at
     * once. The callback only fires with false, once the lock is gone or no data came back.
     */
    override fun onCheckVerifyLock(callback: (isLocked: Boolean?) -> Unit) {
        identifySectionId?.let {
            presenter.checkLockStatusWithAutoRetry(courseId, it) { data ->
                if (data != null && data.is_locked == true) {
                    val datetimeUnlock = data.datetime_unlock
                    val timeDiff = (DateTimeUtils.getTimeDiff(datetimeUnlock) + 1) * 1000
                    if (timeDiff > 0) {
                        // Check the lock again once it should have expired
                        lockCheckTimer = object : CountDownTimer(timeDiff, 1000) {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onFinish() {
                                onCheckVerifyLock(callback)
                            }
                        }.start()
                    } else {
                        onCheckVerifyLock(callback)
                    }
                } else {
                    callback.invoke(false)
                }
            }
        }
    }


    /**
     * Stops the player without stamping, then opens the dialog that fits the checkpoint. For
     * method values other than 1, it first reloads the profile so the chosen send method can be
     * checked against the stored email and phone. isInProgress selects the first-send dialog or
     * the running dialog.
     */
    override fun checkSendOTPMethod(checkpoint: Checkpoint, isInProgress: Boolean, mButtonOTPStatus: ButtonOTPStatus?) {
        listener.stopMaterial(false)
        if (checkpoint.method != 1) {
            // ---------- Get Profile ---------- //
            presenter.callProfile {
                Logger.d("----- checkSendOTPMethod checkpoint : $checkpoint")
                listener.setMediaFullScreen(1)
                // A method chosen by the user takes priority over the checkpoint's default.
                val sendMethod = checkpoint.user_send_method ?: checkpoint.send_method
                val emailProfile = mDataManager.emailProfile
                val phoneProfile = mDataManager.phoneNumberProfile
                val userSendMethod = IdentificationUtil.getUserSendMethod(
                    sendMethod,
                    emailProfile,
                    phoneProfile
                )

                when (userSendMethod) {
                    // Only the values 0, 1 and 99 from getUserSendMethod open the OTP dialog.
                    // Every other value shows a send-method alert instead.
                    0, 1, 99 -> {
                        if (!isInProgress) { // First send
                            Logger.d("----- checkSendOTPMethod showDialog not start")
                            if (mDialogIdentification != null) {
                                mDialogIdentification!!.showPrepareOTPDialog(checkpoint, userSendMethod)
                            } else {
                                Logger.d("mDialogIdentification == null BBBB")
                            }
                        } else { // Already In Progress
                            Logger.d("----- checkSendOTPMethod showDialog isInProgress")
                            if (mDialogIdentification != null) {
                                mDialogIdentification!!.showDialog(
                                    checkpoint,
                                    userSendMethod,
                                    mButtonOTPStatus ?: ButtonOTPStatus(checkpoint.datetime_resend_otp, checkpoint.is_active_otp)
                                )
                            } else {
                                Logger.d("mDialogIdentification == null AAAA")
                            }
                        }
                    }
                    else -> {
                        // Send method cannot be used for this user
                        val dialogApprover = DialogAlertSendMethod(userSendMethod)
                        dialogApprover.show(fragmentManager, DialogApproversCustom::class.java.name)
                    }
                }
            }

        } else {
            listener.setMediaFullScreen(1)
            if (mDialogIdentification != null) {
                // Method 1 skips the profile lookup and passes -1 as send method with an empty
                // button state.
                mDialogIdentification!!.showDialog(checkpoint, -1, ButtonOTPStatus(null, null))
            } else {
                Logger.d("mDialogIdentification == null QQQQQ")
            }
        }
    }

    override fun onSendStatusIdentify(identificationProgressId: Int, checkpointId: Int, sendValidateOTP: SendValidateOTP?, sendValidateStatus: SendValidateStatus?, belongIn: Int) {
        // Validation is sent with the stored CSRF token. belongIn tells the result which status to
        // replace in setValidateComplete.
        presenter.callCheckPointValidate(mDataManager.cSRFToken, checkpointId, sendValidateOTP, sendValidateStatus, belongIn)
    }

    override fun onRequestOTPClicked(identificationProgressId: Int, checkpointId: Int, userSendMethod: Int) {
        presenter.callCourseIdentificationSendOTP(mDataManager.cSRFToken, courseId, identificationProgressId, checkpointId, userSendMethod)
    }

    /**
     * Every submit from these dialogs logs out, whatever the type.
     */
    override fun onSubmitButtonClicked(dialog: Dialog, type: Int?) {
        logout()
    }

    // DialogIdentification
    override fun onStartIdentify(checkpointId: Int, userSendMethod: Int?, belongIn: Int) {
        // Posted to the UI thread so the presenter call starts from the main thread whatever
        // thread the dialog called from.
        activity.runOnUiThread {
            presenter.callCheckPoint(checkpointId, userSendMethod)
        }
    }

    override fun onRequestTimeout() {
        listener.onRequestTimeout()
    }

    /**
     * Restarts both checks from scratch 3000 ms later, as a recheck. Any earlier pending restart
     * is cancelled, so only the latest request runs.
     */
    override fun onStartIdentifyAgain(belongIn: Int) {
        mDialogIdentification?.showLoadingTransparent()
        // Recheck both section and slot after a short delay
        val timer = Timer("Restart Identify", false)
        restartTimer?.cancel()
        restartTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The timer is cancelled after its single run so its thread ends. The state change
                // is posted to the UI thread because TimerTask runs on the timer's thread.
                timer.cancel()
                activity.runOnUiThread(Runnable {
                    isCheckIdentifySection = false
                    isCheckIdentifySlot = false
                    Logger.d("------------------------- recheck")
                    checkIdentificationStatusSectionAndSlot(true)
                })
            }
        }, 3000)
    }

    override fun onIdentifyBackPressed() {
        // ---------- Back from user (Iden dialog only) ---------- //
        Logger.d("-------------------------------- back ")
        // The extra and RESULT_OK are set before leaving so the calling screen can tell that the
        // back press came from the dialog.
        activity.intent.putExtra("isIdenBackPressed", true)
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.onBackPressed()
    }

    /**
     * Outside the reset flow, closing the alert seeks back to before the first incomplete
     * checkpoint and autoplays.
     */
    override fun onDialogNewAlertBtnClicked() {
        if (isFromReset) {
            isFlowReset()
        } else {
            isShowingIdenDialog = false
            setSeekMaterial(true)
        }
    }

    // ---------- Iden Complete -> continue ---------- //
    override fun onDialogDismiss(belongIn: Int, isFormRecheck: Boolean) {
        when (belongIn) {
            1 -> {
                isCheckIdentifySection = true
                checkIdentifyStatusSlot(isFormRecheck) // section สำเร็จแล้ว -> check identification status slot
            }
            3 -> {
                isCheckIdentifySlot = true
                Logger.d("---------------------------------------- continueMaterial onDialogDismiss")
                if (!isFormRecheck) {
                    isSettingNewCheckingNewCheckpoint = true
                    listener.continueMaterial()
                } else {
                    // if Restart ยังไม่ให้ทำต่อ และจะ input recheck ให้ false
                    mDialogIdentification?.isFormRecheck = false
                }
            }
        }
    }

    /**
     * Opens the photo screen in one of two modes. If consent was never submitted (false, not
     * null), it opens without reset. If consent was accepted, the checkpoint is not Complete and
     * it has a status, it opens with reset. In every other case nothing happens.
     */
    override fun setIdentificationPhoto(identificationManagementProgress: Checkpoint) {
        if (identificationManagementProgress.is_submit_consent == false) {
            IdentificationPhotoActivity.startActivity(
                context as Activity,
                isFromResetPhoto = false,
                fromPage = IdentificationPhotoActivity.FromPage.Material
            )

        } else if (identificationManagementProgress.is_accepted_consent == true && identificationManagementProgress.statusAllType != IdentifyStatusType.Complete) {
            if (identificationManagementProgress.status != null) {
                IdentificationPhotoActivity.startActivity(
                    context as Activity,
                    isFromResetPhoto = true,
                    fromPage = IdentificationPhotoActivity.FromPage.Material
                )
            }
        }
    }

    /**
     * Claims the player for a checkpoint and then acts by mCheckpoint.method. The flag is set
     * before posting to the UI thread, so setNextSlotCheckpoint cannot replace the checkpoint in
     * between. Dialogs are skipped in picture-in-picture or while paused, but the player is still
     * stopped.
     */
    override fun stopMaterialAndCallCheckpoint() {
        isShowingIdenDialog = true
        activity.runOnUiThread {
            // ---------- Don't show loading when PIP ---------- //
            if (!activity.isInPictureInPictureMode() && !listener.isActivityOnPause()) {
                mDialogIdentification?.showLoadingTransparent()
            }

            // ---------- Stop Player ---------- //
            Logger.d("stopMaterialAndCallCheckpoint  -------- stopMaterial")
            // The checkpoint's popup time goes to the host with the stop, and is null when no
            // checkpoint is set.
            listener.stopMaterial(durationPopup = mCheckpoint?.duration_popup)
            when (mCheckpoint?.method) {
                0 -> {
                    Logger.d("stopMaterialAndCallCheckpoint  -------- IDEN_METHOD_OTP")
                    // ---------- Don't show DialogAlert when PIP ---------- //
                    if (!activity.isInPictureInPictureMode() && !listener.isActivityOnPause()) {
                        mCheckpoint?.let { checkpoint ->
                            if (checkpoint.status != null && checkpoint.status == 21) {
                                if (checkpoint.send_method == 99 && checkpoint.user_send_method == null) {
                                    checkSendOTPMethod(checkpoint, false)
                                } else {
                                    presenter.callCheckPoint(checkpoint.id, checkpoint.user_send_method)
                                }
                            } else {
                                checkSendOTPMethod(checkpoint, false)
                            }
                        }
                    }
                }

                2 -> {
                    Logger.d("stopMaterialAndCallCheckpoint  -------- IDEN_METHOD_PHOTO")
                    // ---------- Don't show DialogAlert when PIP ---------- //
                    if (!activity.isInPictureInPictureMode() && !listener.isActivityOnPause()) {
                        mCheckpoint?.let { checkpoint ->
                            if (checkpoint.status != null && checkpoint.status == 21) {
                                presenter.callCheckPoint(checkpoint.id, checkpoint.user_send_method)
                            } else {
                                mDialogIdentification?.showPreparePhotoDialog(checkpoint, mIdentifySlot)
                            }
                        }
                    }
                }
                // This branch has no picture-in-picture check, so the checkpoint call is made even
                // in the background.
                1 -> {
                    Logger.d("stopMaterialAndCallCheckpoint  -------- IDEN_METHOD_RANDOM")

                    if (mCheckpoint != null) {
                        presenter.callCheckPoint(mCheckpoint!!.id, mCheckpoint!!.user_send_method)
                    }
                }
                else -> {
                    Logger.d("--------------------------------- stopMaterialAndCallCheckpoint mCheckpoint == null")
                    // ---------- No more checkpoint ---------- //
                    if (mCheckpoint == null) {
                        mDialogIdentification?.dialogDismiss()
                        listener.continueMaterial()
                    }
                }
            }
        }
    }


    /**
     * Seeks to the position given by findDurationLastComplete. isAutoPlay is passed straight to
     * the host.
     */
    private fun setSeekMaterial(isAutoPlay: Boolean) {
        findDurationLastComplete { seekDuration ->
            listener.seekMaterial(isAutoPlay, seekDuration)
        }
    }

    /**
     * Reset path. When storing the login image is disabled, it calls the identification login API.
     * Otherwise it asks first with warning dialog type 5, whose clicks come back to this helper.
     */
    fun isFlowReset() {
        if (!mDataManager.getIdentificationStoreImageLoginIsEnabled()) {
            // ---------- Call Api Start Identification ---------- //
            presenter.callIdentificationLoginManagement()

        } else {
            // ---------- Alert User ---------- //
            val dialogWarning2 = DialogWarning2ButtonCustom(5, this)
            dialogWarning2.show(fragmentManager, DialogWarning2ButtonCustom::class.java.name)
        }
    }

    /**
     * Returns where to resume: 3 seconds before the first checkpoint whose status is not 30,
     * clamped at 0. Example: a first incomplete checkpoint at 45 gives 42, and one at 2 gives 0.
     * With no list, or all checkpoints at 30, indexOfFirst is -1, getOrNull finds nothing, and the
     * result is 0. An index of 0 also gives 0.
     */
    private fun findDurationLastComplete(seekToLastComplete: (Int) -> Unit) {
        var firstIncompleteIndex: Int = -1
        if (mIdentifySlot != null && mIdentifySlot?.checkpoint_list != null) {
            firstIncompleteIndex = mIdentifySlot!!.checkpoint_list!!.indexOfFirst { it.status != 30 }
        }
        if (firstIncompleteIndex == 0) {
            seekToLastComplete.invoke(0)
            return
        } else {
            var last3DurationBeforeFirstIncomplete = 0
            if (mIdentifySlot != null && mIdentifySlot?.checkpoint_list != null && mIdentifySlot?.checkpoint_list?.getOrNull(firstIncompleteIndex) != null) {
                last3DurationBeforeFirstIncomplete = (mIdentifySlot!!.checkpoint_list!!.getOrNull(firstIncompleteIndex)!!.duration_popup ?: 0) - 3 // 3 seconds before the first incomplete checkpoint
                if (last3DurationBeforeFirstIncomplete < 0) last3DurationBeforeFirstIncomplete = 0
            }
            seekToLastComplete.invoke(last3DurationBeforeFirstIncomplete)
            return
        }
    }

    /**
     * Picks the next slot checkpoint only when both checks are done, no dialog is showing and the
     * player is set. Otherwise mCheckpoint is left as it was. onFinish always runs, and the
     * in-progress flag is cleared first.
     */
    fun setNextSlotCheckpoint(onFinish: () -> Unit) { // Set now slot Checkpoint
        isSettingNewCheckingNewCheckpoint = true

        Logger.d("------ isCheckIdentifySection $isCheckIdentifySection isCheckIdentifySlot $isCheckIdentifySlot isShowingIdenDialog $isShowingIdenDialog isSetPlayer $isSetPlayer mIdentifySlot?.status: ${mIdentifySlot?.status}" + "xxxxxxxxxxxxx")
        if (isCheckIdentifySection && isCheckIdentifySlot && !isShowingIdenDialog && isSetPlayer) {
            Logger.d("----------------------------------xx pre CheckPoint id: ${mCheckpoint?.id} duration: ${mCheckpoint?.duration_popup}" + "status: ${mCheckpoint?.status_label}")
            // It takes the first checkpoint with status 0 or 21 whose popup time is at or after
            // the player position minus 1. Example: at position 50, checkpoints at 48 and 60 give
            // 60. A null popup time counts as -1, so it matches only when the position is 0 or
            // less. A slot status of 30 chooses nothing.
            mCheckpoint =
                if ((mIdentifySlot == null || mIdentifySlot?.status == null || mIdentifySlot?.status != 30) && mIdentifySlot?.checkpoint_list != null) {
                    // First checkpoint not yet passed that is still waiting or not input
                    mIdentifySlot?.checkpoint_list?.firstOrNull { (it.duration_popup ?: -1) >= (listener.getMaterialDuration() - 1) && (it.status == 0 || it.status == 21) }
                } else null

            Logger.d("----------------------------------xx now CheckPoint id: ${mCheckpoint?.id} duration: ${mCheckpoint?.duration_popup}" + "status: ${mCheckpoint?.status_label}")
        }

        isSettingNewCheckingNewCheckpoint = false
        onFinish.invoke()
    }


    /**
     * The host is told it may leave before logout starts. The stored access token picks which of
     * the two logout calls is made.
     */
    override fun stampAndLogout() {
        listener.onFinishCheckStatusIdentifyBeforeLeave()
        if (mDataManager.getAccessToken() == "") {
            presenter.callLogout()
        } else {
            presenter.callLogoutAuth()
        }
    }

    /**
     * Replaces the status that the validation belonged to. With no dialog to update, it frees the
     * player and continues, so playback does not stay stopped.
     */
    override fun setValidateComplete(newIdentifyStatus: IdentifyStatus, belongIn: Int) {
        if (belongIn == 3) {
            mIdentifySlot = newIdentifyStatus
        } else if (belongIn == 1) {
            mIdentifySection = newIdentifyStatus
        }

        if (mDialogIdentification != null) {
            mDialogIdentification!!.setAfterValidate(newIdentifyStatus)
        } else {
            Logger.e("IDEN_LOG|mDialogIdentification is null in setValidateComplete -> continue material")
            isShowingIdenDialog = false
            listener.continueMaterial()
        }
    }

    /**
     * Stores the checkpoint from the server and claims the player. Every method except 2 goes
     * through the OTP path as already in progress, and 2 opens the photo dialog. Both are skipped
     * in picture-in-picture or while paused.
     */
    override fun showIdentificationPopup(mCheckpoint: Checkpoint, userSendMethod: Int?, mButtonOTPStatus: ButtonOTPStatus?) {
        Logger.d("------------ showIdentificationPopup: $mCheckpoint")

        this.mCheckpoint = mCheckpoint
        isShowingIdenDialog = true

        if (mCheckpoint.method != 2) {
            if (!activity.isInPictureInPictureMode() && !listener.isActivityOnPause()) {
                checkSendOTPMethod(mCheckpoint, true, mButtonOTPStatus) // ----- Iden method OTP display dialog
            }
        } else { // Photo
            if (!activity.isInPictureInPictureMode() && !listener.isActivityOnPause()) {
                mDialogIdentification?.showPreparePhotoDialog(mCheckpoint, mIdentifySlot)
            }
        }
    }

    override fun updateRequestOTPBtn(mButtonOTPStatus: ButtonOTPStatus) {
        mDialogIdentification?.updateRequestOTPButton(mButtonOTPStatus)
    }

    /**
     * Closes the running dialog, switches the screen mode, and shows the send-method alert for the
     * error value mapped from the user's method.
     */
    override fun showIdentificationErrorPopup(userSendMethod: Int?) {
        mDialogIdentification?.dialogDismiss()
        listener.setMediaFullScreen(1)

        val errorUserSendMethod = IdentificationUtil.getErrorUserSendMethod(userSendMethod)
        val dialogWebView = DialogAlertSendMethod(errorUserSendMethod)
        dialogWebView.show(fragmentManager, DialogApproversCustom::class.java.name)
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(activity, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(activity, responseCode, mDataManager)
    }

    /**
     * The stored tokens are cleared first. The same alert path used for a 401 response then
     * handles the sign-out.
     */
    override fun logout() {
        mDataManager.saveAccessAndRefreshToken(null)
        ServiceResult.onAlertError(activity, 401, mDataManager)
    }

    override fun flowReset() {
        isFlowReset()
    }


    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
