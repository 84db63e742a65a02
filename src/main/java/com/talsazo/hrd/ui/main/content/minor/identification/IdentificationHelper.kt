/*
 * Runs an identity check (an OTP or a photo) that gates course material for an enrollment, a
 * section or a slot. One of the two start methods must be called first: it fills the lateinit
 * fields, registers for lifecycle events, creates and attaches an IdentificationPresenter and asks
 * it for the profile. The presenter then drives the flow through the IdentificationView callbacks,
 * which open or update one DialogIdentification, launch the photo activities or show alerts. When
 * a scope is found to need no further checking, continueMaterial tells the Listener, and
 * ON_DESTROY cancels the lock timer, dismisses the dialog and detaches the presenter.
 */
package com.talsazo.hrd.ui.main.content.minor.identification

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.talsazo.hrd.custom.dialog.custom.DialogAlertSendMethod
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
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoCameraActivity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentifyStatusType
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.StateFromPageType
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.IdentificationUtil
import logging2.Logger

// belongIn: 0 = enroll, 1 = section, 2 = slot
class IdentificationHelper(private val listener: Listener) : IdentificationView,
    LifecycleObserver,
    DialogIdentification.IdentificationListener,
    DialogNewAlertCustom.ClickListener,
    DialogWarning2ButtonCustom.ClickListener {

    /**
     * Callbacks to the host screen; within this class only finishIdentification is called, from
     * continueMaterial, once identification no longer blocks the material.
     */
    interface Listener {
        fun setAndStartIdentification()
        fun finishIdentification()
    }

    /**
     * These three fields are set only by startIdentification or startEnrollIdentification, so any
     * callback reached before that throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var lifecycle: Lifecycle
    private lateinit var mDataManager: DataManager

    /**
     * A fresh presenter is built and attached on every start call.
     */
    lateinit var presenter: IdentificationPresenter

    /**
     * The course, section and slot to check; the enroll path sets only courseId and leaves the
     * other two as they were.
     */
    private var courseId: Int = 0
    private var sectionId: Int = 0
    private var slotId: Int = 0
    /**
     * Identify status ids kept per scope by showPrepareIdentifyPopup (the enroll one also by
     * startEnrollIdentification), so that onStartIdentifyAgain can ask again for the same status.
     */
    private var identifySectionId: Int = 0
    private var identifySlotId: Int = 0
    private var identifyEnrollId: Int = 0
    /**
     * Id of the identify status received most recently in any scope; onCheckVerifyLock polls the
     * lock for this id.
     */
    private var lockIdentifyId: Int = 0
    /**
     * At most one pending lock wait: a new timer cancels the old one, and onDestroy cancels
     * whichever is left.
     */
    private var lockTimer: CountDownTimer? = null

    /**
     * Stays null until a start method runs; every alert shown through it is skipped while it is
     * null.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * The single identification dialog, replaced in showPrepareIdentifyPopup; while it is null,
     * the safe calls on it do nothing.
     */
    private var mDialogIdentification: DialogIdentification? = null

    /**
     * Uses the ids stored by startIdentification.
     */
    override fun checkIdentificationStatusSectionAndSlot() {
        presenter.callCourseSectionList(courseId, sectionId, slotId)
    }

    override fun onStartIdentify(checkpointId: Int, userSendMethod: Int?, belongIn: Int) {
        presenter.callCheckPoint(checkpointId, userSendMethod, belongIn)
    }

    /**
     * The CSRF token is read from DataManager at the moment of the click, not when the flow
     * starts.
     */
    override fun onRequestOTPClicked(
        identificationProgressId: Int,
        checkpointId: Int,
        userSendMethod: Int
    ) {
        presenter.callCourseIdentificationSendOTP(
            mDataManager.csrfToken,
            courseId,
            identificationProgressId,
            checkpointId,
            userSendMethod
        )
    }

    /**
     * Only the checkpoint id, the OTP data and the status reach the presenter;
     * identificationProgressId and belongIn are not passed on.
     */
    override fun onSendStatusIdentify(
        identificationProgressId: Int,
        checkpointId: Int,
        sendValidateOTP: SendValidateOTP?,
        sendValidateStatus: SendValidateStatus?,
        belongIn: Int
    ) {
        presenter.callCheckPointValidate(
            mDataManager.csrfToken,
            checkpointId,
            sendValidateOTP,
            sendValidateStatus
        )
    }

    /**
     * Ignored when no dialog exists.
     */
    override fun updateRequestOTPBtn(mButtonOTPStatus: ButtonOTPStatus) {
        if (mDialogIdentification != null) {
            mDialogIdentification!!.updateRequestOTPButton(mButtonOTPStatus)
        }
    }

    override fun checkSendOTPMethod(
        checkpoint: Checkpoint,
        isInProgress: Boolean,
        mButtonOTPStatus: ButtonOTPStatus?
    ) {

        // The user's own choice wins, and the checkpoint default applies only when
        // user_send_method is null.
        val userSendMethod = checkpoint.user_send_method ?: checkpoint.send_method
        // Resolves the method against the profile email and phone held by DataManager; the result
        // picks between the dialog and the error alert below.
        val correctCheckPoint =
            IdentificationUtil.getUserSendMethod(
                userSendMethod,
                mDataManager.getEmailProfile(),
                mDataManager.getPhoneNumberProfile()
            )

        // Only methods 0, 1 and 99 can go on; any other value is an error to show
        when (correctCheckPoint) {
            0, 1, 99 -> {
                // isInProgress is true when the checkpoint was already fetched
                // (showIdentificationPopup) and false on the prepare path
                // (showPrepareIdentifyPopup).
                if (isInProgress) {
                    // With no button state passed in, one is built from the checkpoint's resend
                    // time and active flag.
                    mDialogIdentification?.showDialog(
                        checkpoint, correctCheckPoint,
                        mButtonOTPStatus ?: ButtonOTPStatus(
                            checkpoint.datetime_resend_otp,
                            checkpoint.is_active_otp
                        )
                    )
                } else {
                    mDialogIdentification?.showPrepareOTPDialog(checkpoint, correctCheckPoint)
                }
            }
            else -> {
                // Any other resolved value becomes the code of the alert.
                fragmentManager?.let {
                    DialogAlertSendMethod(correctCheckPoint).show(
                        it,
                        DialogAlertSendMethod::class.java.name
                    )
                }
            }
        }
    }

    /**
     * Ignored when no dialog exists.
     */
    override fun setValidateComplete(mIdentifyStatus: IdentifyStatus) {
        if (mDialogIdentification != null) {
            mDialogIdentification!!.setAfterValidate(mIdentifyStatus)
        }
    }

    /**
     * isFormRecheck is not used. Enroll and slot finish at once; a section goes on to check its
     * slot, and any other belongIn does nothing.
     */
    override fun onDialogDismiss(belongIn: Int, isFormRecheck: Boolean) {
        when (belongIn) {
            0, 2 -> {
                continueMaterial()
            }
            1 -> {
                presenter.callCourseSlotDetailIdentify(courseId, slotId)
            }
        }
    }

    // Waits until the lock expires, then checks the lock status again
    override fun onCheckVerifyLock(callback: (isDialogVerifyShowing: Boolean?) -> Unit) {
        // A null result, or one without is_locked == true, counts as unlocked, so the callback
        // only ever receives false, and only after the lock is gone.
        presenter.checkLockStatusWithAutoRetry(courseId, lockIdentifyId) {
            if (it?.is_locked == true) {
                // One is added so the timer ends just after the unlock time. For example, a diff
                // of 29 gives 30, and 30 × 1000 gives a 30 000 ms timer.
                val timeLockRemainingInSeconds =
                    DateTimeUtils.getTimeDiff(it.datetime_unlock) + 1
                val countMillis = timeLockRemainingInSeconds * 1000L
                // A diff of −1 or less gives zero or negative millis, so the check is repeated at
                // once without a timer.
                if (countMillis > 0) {
                    // Cancelling first keeps a single timer, so repeated calls do not start
                    // several re-checks.
                    lockTimer?.cancel()
                    lockTimer = object :
                        CountDownTimer(countMillis, 1000) {
                        override fun onFinish() {
                            onCheckVerifyLock(callback)
                        }

                        // No per-second work; only onFinish matters.
                        override fun onTick(millisUntilFinished: Long) {
                        }
                    }.start()
                } else {
                    onCheckVerifyLock(callback)
                }
            } else {
                callback(false)
            }
        }
    }

    /**
     * Needs context to be an Activity; any other Context makes the cast throw.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context as Activity, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context as Activity, responseCode, mDataManager)
    }

    /**
     * The previous dialog is dismissed and dropped first, so that only one identification dialog
     * is ever live.
     */
    override fun showPrepareIdentifyPopup(mIdentifyStatus: IdentifyStatus, belongIn: Int) {
        mDialogIdentification?.dialogDismiss()
        mDialogIdentification = null

        mDialogIdentification =
            DialogIdentification(
                context,
                mDataManager,
                this,
                null,
                belongIn,
                mIdentifyStatus
            )

        // Remembers the id for the scope; a belongIn outside 0–2 stores none, yet lockIdentifyId
        // below is still set.
        when (belongIn) {
            1 -> {
                identifySectionId = mIdentifyStatus.id
            }
            2 -> {
                identifySlotId = mIdentifyStatus.id
            }
            0 -> {
                identifyEnrollId = mIdentifyStatus.id
            }
        }
        lockIdentifyId = mIdentifyStatus.id
        // Only the first checkpoint is considered; a null or empty list gives null and leads to
        // the final else branch unless the status is locked.
        val checkpoint = mIdentifyStatus.checkpoint_list?.firstOrNull()
        if (mIdentifyStatus.is_locked == true) {
            Logger.d("------------------------- showPrepareIdentifyPopup mIdentifyStatus.is_locked == true")
            // A missing checkpoint shows zero attempts.
            mDialogIdentification?.showLockDialog(mIdentifyStatus, checkpoint?.attempt ?: 0)
        } else if (mIdentifyStatus.status == 0 && checkpoint != null) {
            // Waiting; checkpoint status 21 means in progress, method 2 is the photo flow
            if (checkpoint.status != 21) {

                // Photo checkpoint that is not yet in progress: a reset flag sends it through the
                // reset flow instead of the prepare dialog.
                if (checkpoint.method == 2) {

                    if (checkpoint.is_reset == true) {
                        flowReset()
                    } else {
                        mDialogIdentification?.showPreparePhotoDialog(
                            checkpoint,
                            null
                        )
                    }

                } else {
                    // Any non-photo method goes to OTP preparation (isInProgress false), which
                    // shows either the prepare dialog or the method error alert.
                    checkSendOTPMethod(checkpoint, false)
                }
                Logger.d("------------------------- showPrepareIdentifyPopup IDENTIFICATION_STATUS_WAITING else")

            } else {
                // Already in progress with an OTP method: the checkpoint is fetched again so the
                // dialog can resume.
                if (checkpoint.method != 2) {
                    Logger.d("------------------------- showPrepareIdentifyPopup IDENTIFICATION_STATUS_WAITING CHECK_POINT_STATUS_IN_PROGRESS")
                    // When the default method is 99 and the user has not chosen yet, there is no
                    // method to fetch with, so the prepare path is shown again.
                    if (checkpoint.send_method == 99 && checkpoint.user_send_method == null) {
                        checkSendOTPMethod(checkpoint, false)
                    } else {
                        presenter.callCheckPoint(
                            checkpoint.id,
                            checkpoint.user_send_method,
                            belongIn
                        )
                    }

                } else {
                    // A photo checkpoint in progress is fetched without a send method.
                    presenter.callCheckPoint(
                        checkpoint.id,
                        null,
                        belongIn
                    )
                }

            }
        } else {
            // Not locked, and either the status is not 0 or no checkpoint exists: this scope no
            // longer blocks. A section then moves on to its slot, while enroll and slot finish.
            when (belongIn) {
                1 -> {
                    Logger.d("--------------------------------- showPrepareIdentifyPopup ok IDEN_IN_SECTION")
                    presenter.callCourseSlotDetailIdentify(courseId, slotId)
                }
                0, 2 -> {
                    Logger.d("--------------------------------- continueMaterial ok IDEN_IN_SLOT/ ENROLL")
                    continueMaterial()
                }
            }
        }
    }

    override fun continueMaterial() {
        Logger.d("---------------- continueMaterial")
        listener.finishIdentification()
    }

    /**
     * The dialog shows its loading overlay, then the status for the same scope is requested again
     * with the id saved earlier.
     */
    override fun onStartIdentifyAgain(belongIn: Int) {
        mDialogIdentification?.showLoadingTransparent()
        when (belongIn) {
            1 -> {
                presenter.callCourseIdentifyStatus(
                    courseId,
                    identifySectionId,
                    belongIn = 1
                )
            }
            2 -> {
                presenter.callCourseIdentifyStatus(
                    courseId,
                    identifySlotId,
                    belongIn = 2
                )
            }
            0 -> {
                presenter.callCourseIdentifyStatus(
                    courseId,
                    identifyEnrollId,
                    belongIn = 0
                )
            }
        }
    }

    /**
     * The extra and RESULT_OK are put on the intent before the back press, so the result set here
     * is the one the calling screen receives.
     */
    override fun onIdentifyBackPressed() {
        (context as Activity).intent.putExtra("isIdenBackPressed", true)
        (context as Activity).setResult(Activity.RESULT_OK, (context as Activity).intent);
        (context as Activity).onBackPressed()

    }

    override fun showIdentificationPopup(
        mCheckPoint: Checkpoint,
        userSendMethod: Int?,
        mButtonOTPStatus: ButtonOTPStatus?,
        belongIn: Int
    ) {
        // Photo checkpoints either go through the reset flow or close the dialog and open the
        // camera screen for this scope.
        if (mCheckPoint.method != null && mCheckPoint.method == 2) {
            if (mCheckPoint.is_reset == true) {
                flowReset()
            } else {
                mDialogIdentification?.dialogDismiss()

                IdentificationPhotoCameraActivity.startActivity(
                    context as Activity,
                    StateFromPageType.ContentEnroll,
                    mCheckPoint,
                    belongIn
                )
            }
        } else {
            // Any other method shows the OTP dialog in its in-progress state.
            checkSendOTPMethod(mCheckPoint, true, mButtonOTPStatus)
        }
    }

    /**
     * Closes the dialog, then shows the alert with the code that getErrorUserSendMethod maps from
     * the chosen method.
     */
    override fun showIdentificationErrorPopup(userSendMethod: Int?) {
        mDialogIdentification?.dialogDismiss()
        val correctCheckPoint = IdentificationUtil.getErrorUserSendMethod(userSendMethod)
        fragmentManager?.let {
            DialogAlertSendMethod(correctCheckPoint).show(
                it,
                DialogAlertSendMethod::class.java.name
            )
        }
    }

    /**
     * Both alert buttons handled by this class log the user out; type is ignored.
     */
    override fun onSubmitButtonClicked(dialog: Dialog, type: Int?) {
        logout()
    }

    override fun onDialogNewAlertBtnClicked() {
        logout()
    }

    /**
     * If storing a login image is disabled, the presenter handles login management. Otherwise a
     * two-button warning (type 5) is shown with this class as its listener, so its submit leads to
     * logout.
     */
    fun isFlowReset() {
        if (!mDataManager.getIdentificationStoreImageLoginIsEnabled()) {
            presenter.callIdentificationLoginManagement()
        } else {
            fragmentManager?.let {
                DialogWarning2ButtonCustom(
                    5,
                    this
                ).show(
                    it,
                    DialogWarning2ButtonCustom::class.java.name
                )
            }
        }
    }

    /**
     * Same as isFlowReset, exposed through the view interface.
     */
    override fun flowReset() {
        isFlowReset()
    }

    /**
     * A null is_submit_consent falls to the else branch, as if consent had been submitted.
     */
    override fun setIdentificationPhoto(identificationManagementProgress: Checkpoint) {
        if (identificationManagementProgress.is_submit_consent == false) {
            IdentificationPhotoActivity.startActivity(
                (context as Activity),
                false,
                fromPage = IdentificationPhotoActivity.FromPage.IdentificationHelper
            )
        } else {
            // Once consent is submitted, the photo screen opens only for accepted consent on an
            // incomplete status that is not null; in every other case nothing happens.
            if (identificationManagementProgress.is_accepted_consent == true &&
                identificationManagementProgress.statusAllType != IdentifyStatusType.Complete &&
                identificationManagementProgress.status != null
            ) {
                IdentificationPhotoActivity.startActivity(
                    (context as Activity),
                    true,
                    fromPage = IdentificationPhotoActivity.FromPage.IdentificationHelper
                )
            }
        }
    }

    /**
     * Clears the saved tokens, then reuses the 401 error handling of ServiceResult.
     */
    override fun logout() {
        mDataManager.saveAccessAndRefreshToken(null)
        ServiceResult.onAlertError(context as Activity, 401, mDataManager)
    }

    /**
     * Loading is shown through the dialog's own overlay instead.
     */
    override fun showLoading() {}
    override fun hideLoading() {}

    /**
     * Entry point for a section or slot check; the context must be an Activity, because the error,
     * back and photo paths cast it.
     */
    fun startIdentification(
        courseId: Int,
        sectionId: Int,
        slotId: Int,
        mDataManager: DataManager,
        lifecycle: Lifecycle,
        context: Context,
        fragmentManager: FragmentManager
    ) {
        this.courseId = courseId
        this.sectionId = sectionId
        this.slotId = slotId
        this.lifecycle = lifecycle
        this.context = context
        // Registers so that onDestroy runs on ON_DESTROY of the given lifecycle.
        lifecycle.addObserver(this)

        this.mDataManager = mDataManager
        this.fragmentManager = fragmentManager
        presenter = IdentificationPresenter(this.mDataManager)
        presenter.attachView(this)
        // The section and slot check starts only when the presenter runs the profile callback.
        presenter.callProfile {
            checkIdentificationStatusSectionAndSlot()
        }
    }

    /**
     * Entry point for an enrollment check with an already-known identify status, whose id is
     * stored as the enroll id.
     */
    fun startEnrollIdentification(
        courseId: Int,
        mIdentifyStatus: IdentifyStatus,
        mDataManager: DataManager,
        lifecycle: Lifecycle,
        context: Context,
        fragmentManager: FragmentManager
    ) {
        this.courseId = courseId
        identifyEnrollId = mIdentifyStatus.id
        this.lifecycle = lifecycle
        this.context = context
        lifecycle.addObserver(this)

        this.mDataManager = mDataManager
        this.fragmentManager = fragmentManager
        presenter = IdentificationPresenter(this.mDataManager)
        presenter.attachView(this)
        // Once the profile callback runs, the status for that enroll id is fetched with belongIn
        // 0.
        presenter.callProfile {
            presenter.callCourseIdentifyStatus(
                courseId,
                identifyEnrollId,
                belongIn = 0
            )
        }
    }

    /**
     * Cancelling the timer stops a pending onFinish from polling the lock after destroy. The
     * dialog is closed and the presenter detached last.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lockTimer?.cancel()
        lockTimer = null
        mDialogIdentification?.dialogDismiss()
        presenter.detachView()
    }
}
