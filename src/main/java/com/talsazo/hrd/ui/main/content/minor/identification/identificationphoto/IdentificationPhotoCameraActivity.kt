/*
 * Runs a learner's photo identity check one step at a time: ID card, selfie, then selfie with ID
 * card. loadData asks the presenter for the checkpoint, and the presenter answers through
 * setViewCamera, setLoadData or setViewLock. analyzeStep maps each checkpoint to a
 * CurrentStepType, and showStep turns that into a suggestion page, a live camera or the final
 * panel. Photos come from the capture button or, in blink mode, from the face and blink callbacks,
 * and are uploaded and sent through sendValidatePhoto. takePhoto does nothing while
 * isWaitingForCapture or isValidating is set, and the TimeUtils countdown ends the screen through
 * onReturnStatus.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ConfigStore
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogPhotoIdentificationCamera
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.UploadPhotoIdentificationRequest
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentificationManagement
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatus
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatusPhoto
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityIdentificationCameraBinding
import com.talsazo.hrd.util.TimeUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging2.Logger
import org.koin.android.ext.android.inject

/**
 * Takes the identification photos step by step: the ID card, the selfie and the selfie with the
 * ID card, each optionally preceded by a page of suggestions. Each photo is uploaded and sent for
 * validation; the screen then moves on to the next step, offers a retake, or shows the locked or
 * finished state.
 */
class IdentificationPhotoCameraActivity : BaseActivity<ActivityIdentificationCameraBinding>(), IdentificationPhotoView,
    FaceImageAnalyzer.Listener, EyeDetectorHelper.Listener, TimeUtils.Listener, DialogPhotoIdentificationCamera.ClickListener {

    /**
     * Filled by activityComponent().inject in onCreate, so nothing may touch it before that call.
     */
    @Inject
    lateinit var presenter: IdentificationPhotoPresenter

    private val pref: ConfigStore by inject()
    /**
     * Assigned in onCreate before bindUI, which reads all its dictionary texts from it.
     */
    lateinit var mDataManager: DataManager
    /**
     * Built in onCreate only after injection, because it takes the presenter's upload and
     * pre-signed URL use cases.
     */
    lateinit var cameraUploadHelper: CameraUploadHelper
    /**
     * The photo shown by setCameraMode(false); retakePhoto clears it.
     */
    var myBitmap: Bitmap? = null
    /**
     * The step last passed to showStep. setLoadData compares a fresh analysis with it to tell a
     * rejected photo from progress, and sendValidatePhoto picks the photo kind from it.
     */
    var currentStep = CurrentStepType.StepSuccess
    var currentStepSuggestionIndex: Int? = null
    /**
     * While true, takePhoto returns at once; setLoadData and retakePhoto clear it.
     */
    var isValidating = false
    /**
     * Set by takePhoto before a capture starts, so repeated blink or centre triggers are dropped
     * instead of starting a second capture.
     */
    var isWaitingForCapture = false
    /**
     * Reset by checkMode and resetBlinkCount; onBlinkFinish starts blinkTimer only when it is
     * still 0.
     */
    var blinkCount = 0

    /**
     * Read from the intent; it chooses which presenter analysis analyzeStep uses and is handed to
     * the TimeUtils countdown.
     */
    private var type = StateFromPageType.HomePageIdentification
    /**
     * Comes from the intent or from the progress load; sendValidatePhoto sends nothing while it or
     * its id is null.
     */
    private var mCheckpoint: Checkpoint? = null
    private var belongIn = 0
    private var isAutoLogout: Boolean? = null
    /**
     * Decides whether the capture button shows and whether startCamera binds image analysis.
     */
    private var cameraModeType = CameraModeType.UserTakePhoto
    /**
     * Set for each camera step by showStep and flipped by the switch button; startCamera reads it
     * when picking the lens.
     */
    private var isFrontCamera = false
    /**
     * Rebuilt by each startCamera call; takePhoto does nothing until the first one has run.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Counts how often the permission dialog has been shown, and is passed to the dialog each
     * time.
     */
    private var countAllowClick = 0
    /**
     * The running suggestion scroller; showStep cancels it so two scrollers never drive the list
     * at once.
     */
    private var suggestionJob: Job? = null
    private val stepSuggestionAdapter = IdentificationStepSuggestionAdapter()
    private val blinkTimer by lazy { IdentificationPhotoBlinkTimer(this) }
    private val centerDetectionTimer by lazy { IdentificationPhotoCenterDetectionTimer(binding) }

    /**
     * Registered as a field because result launchers must be registered before the activity
     * starts. A denial shows the explanation dialog.
     */
    private val requestCameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) startCamera() else showCameraPermissionDialog()
    }
    // Back from the app's system settings: the camera starts if it was allowed there, else the dialog shows again.
    private val openSettings = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) startCamera() else showCameraPermissionDialog()
    }

    override fun getViewBinding(): ActivityIdentificationCameraBinding = ActivityIdentificationCameraBinding.inflate(layoutInflater)

    /**
     * Order matters here: injection comes before attachView, the presenter flags are set before
     * loadData, and the upload helper needs the injected presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        mDataManager = dataManagerUtils.getDataManager()
        // If the extra is missing, the value 1 is used.
        type = StateFromPageType.getValue(intent.getIntExtra(EXTRAS_STATE_FROM_PAGE, 1))
        mCheckpoint = intent.getParcelableExtra(EXTRAS_CHECKPOINT)
        belongIn = intent.getIntExtra(EXTRAS_BELONG_IN, 0)
        // Stays null unless the caller passed the extra, because startActivity adds it only when
        // it is given.
        if (intent.hasExtra(EXTRAS_IS_AUTO_LOGOUT)) isAutoLogout = intent.getBooleanExtra(EXTRAS_IS_AUTO_LOGOUT, false)
        presenter.stateFromPageType = type
        presenter.isSuggestionEnable = mDataManager.getSuggestionIsEnabled()
        cameraUploadHelper = CameraUploadHelper(cacheDir, presenter.uploadFileUseCase, presenter.getPreSignedUrlUseCase)
        // The listener slot lives on EyeDetectorHelper itself, not on this instance; onDestroy
        // releases it.
        EyeDetectorHelper.listener = this
        bindUI()
        loadData()
    }

    /**
     * Stops the shared TimeUtils countdown and both timers before the presenter is detached, so
     * none of them can call back into a dead screen.
     */
    override fun onDestroy() {
        TimeUtils.setTimerStop()
        blinkTimer.cancel()
        centerDetectionTimer.cancel()
        // Cleared only if it still points here, so a newer screen that took the slot keeps it.
        if (EyeDetectorHelper.listener === this) EyeDetectorHelper.listener = null
        presenter.detachView()
        super.onDestroy()
    }

    override fun bindUI() {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(this@IdentificationPhotoCameraActivity, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = stepSuggestionAdapter
            tvStep1.text = mDataManager.getDict("id_card")
            tvStep2.text = mDataManager.getDict("selfie")
            tvStep3.text = mDataManager.getDict("selfie_with_id_card")
            tvRetakePhoto.text = mDataManager.getDict("try_again")
            checkboxSuggestion.text = mDataManager.getDict("do_not_show_again")
            tvConfirmBtn2.text = mDataManager.getDict("next")
            btnCaptureImage.setOnClickListener { takePhoto() }
            // startCamera unbinds and rebinds every use case, so switching simply restarts the
            // camera with the other lens.
            btnSwitchCamera.setOnClickListener {
                isFrontCamera = !isFrontCamera
                startCamera()
            }
            tvRetakePhoto.setOnClickListener { retakePhoto() }
            btnConfirmProgress2.setOnClickListener { onSuggestionNextClicked() }
        }
    }

    /**
     * With a checkpoint from the caller, that checkpoint is validated. Otherwise the
     * login-management progress is loaded, and the checkpoint it yields is kept for later uploads.
     */
    override fun loadData() {
        val checkpointId = mCheckpoint?.id
        if (checkpointId != null) presenter.callFirstCheckpointValidate(checkpointId)
        else presenter.callIdentificationLoginManagementProgress { mCheckpoint = it }
    }

    /**
     * The home-page entry and the identification entry use different presenter rules to decide the
     * step.
     */
    private fun analyzeStep(checkpoint: Checkpoint?): CurrentStepType =
        if (type == StateFromPageType.HomePageIdentification) presenter.analyzeCurrentStepOfHomePage(checkpoint)
        else presenter.analyzeCurrentStepOfIdentification(checkpoint)

    override fun setViewCamera(checkpoint: Checkpoint, identifyStatus: IdentifyStatus?) {
        mCheckpoint = checkpoint
        showStep(analyzeStep(checkpoint))
    }

    /**
     * Answer to a photo validation. If the analysis gives back the step already on screen, the
     * photo was rejected and the attempt line shows, for example "<failed text> (<attempt text>
     * 2/3)" when attempt_count is 2 and attempt is 3, with 0 for a missing count. Any other step
     * is shown.
     */
    override fun setLoadData(checkpoint: Checkpoint, identifyStatus: IdentifyStatus?) {
        mCheckpoint = checkpoint
        isValidating = false
        val nextStep = analyzeStep(checkpoint)
        if (nextStep == currentStep) {
            // The photo was not accepted: the learner may take it again.
            binding.tvAttempt.visibility = View.VISIBLE
            binding.tvAttempt.text = String.format(
                "%s (%s %d/%d)", mDataManager.getDict("identity_verification_failed"), mDataManager.getDict("attempt"),
                checkpoint.attempt_count ?: 0, checkpoint.attempt ?: 0
            )
            binding.tvRetakePhoto.visibility = View.VISIBLE
        } else {
            showStep(nextStep)
        }
    }

    /**
     * Locked state: the camera is released and the failed text shows with the checkpoint's message
     * template.
     */
    override fun setViewLock(checkpoint: Checkpoint, identifyStatus: IdentifyStatus) {
        stopCamera()
        hideAllLayout()
        binding.layoutSuccess.visibility = View.VISIBLE
        binding.tvSuccess.text = mDataManager.getDict("identity_verification_failed")
        binding.tvSuccessSecond.text = checkpoint.message_template ?: ""
        // Only an explicit true logs out; false or null starts the countdown instead.
        if (identifyStatus.is_auto_logout == true) {
            logout()
        } else {
            TimeUtils.setTimerStart(
                this, mDataManager, binding.btnConfirmProgress, binding.tvConfirmBtn, binding.progressBar,
                checkpoint.duration_popup ?: 0, 2, type, belongIn, listener = this
            )
        }
    }

    override fun setView(identificationManagement: IdentificationManagement) {}

    /**
     * Gives showStep and the lock panel a blank slate: every step layout and the retry texts go
     * away.
     */
    private fun hideAllLayout() {
        with(binding) {
            clStepSuggestion.visibility = View.GONE
            layoutCameraView.visibility = View.GONE
            layoutPreview.visibility = View.GONE
            layoutSuccess.visibility = View.GONE
            tvAttempt.visibility = View.GONE
            tvRetakePhoto.visibility = View.GONE
        }
    }

    /**
     * currentStep is set before anything else, so later callbacks compare against the step now on
     * screen. The old suggestion scroller is cancelled before the layouts are swapped.
     */
    private fun showStep(step: CurrentStepType) {
        currentStep = step
        suggestionJob?.cancel()
        hideAllLayout()
        setStepProgress(step)
        when (step) {
            CurrentStepType.StepSuggestionIdCard, CurrentStepType.StepSuggestionSelfies, CurrentStepType.StepSuggestionSelfiesWithIdCard -> {
                binding.clStepSuggestion.visibility = View.VISIBLE
                binding.tvSuggestionTitle.text = mDataManager.getDict("suggestion")
                stepSuggestionAdapter.setItems(step)
                // Runs in lifecycleScope, so it also stops when the activity is destroyed.
                suggestionJob = lifecycleScope.launch { IdentificationPhotoStepSuggestionScroller(binding, this@IdentificationPhotoCameraActivity).run() }
            }
            CurrentStepType.StepIdCard, CurrentStepType.StepSelfies, CurrentStepType.StepSelfiesAndIdCard -> {
                binding.layoutCameraView.visibility = View.VISIBLE
                // Exactly one of the three masks shows, matching the step.
                binding.imgMask.visibility = if (step == CurrentStepType.StepIdCard) View.VISIBLE else View.GONE
                binding.imgMask2.visibility = if (step == CurrentStepType.StepSelfies) View.VISIBLE else View.GONE
                binding.layoutMask3.visibility = if (step == CurrentStepType.StepSelfiesAndIdCard) View.VISIBLE else View.GONE
                binding.tvTitle.text = mDataManager.getDict("take_photo")
                binding.tvDesc.text = mDataManager.getDict(
                    when (step) {
                        CurrentStepType.StepIdCard -> "id_card"
                        CurrentStepType.StepSelfies -> "selfie"
                        else -> "selfie_with_id_card"
                    }
                )
                // The ID card is taken with the back camera, the selfies with the front one.
                isFrontCamera = step != CurrentStepType.StepIdCard
                // A selfie is taken by blinking when the blink check is on.
                checkMode(if (step == CurrentStepType.StepSelfies && pref.isValidateBlinkIsEnable()) CameraModeType.BlinkToTakePhoto else CameraModeType.UserTakePhoto)
                // Brings back the live preview and buttons in case the previous state was a photo
                // preview.
                setCameraMode(true)
                // Without permission, the request's result either starts the camera or shows the
                // dialog.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) startCamera()
                else requestCameraPermission.launch(Manifest.permission.CAMERA)
            }
            CurrentStepType.StepSuccess -> {
                // Releases the camera, which none of the remaining states uses.
                stopCamera()
                binding.layoutSuccess.visibility = View.VISIBLE
                binding.tvSuccess.text = mDataManager.getDict("identity_verification_success")
                // The second line stays empty when the presenter reports that the ID-card and
                // selfie comparison passed; otherwise it shows the "verifying" text.
                binding.tvSuccessSecond.text =
                    if (presenter.isValidatePhotoInIdCardCompareWithPhotoSelfiePass) "" else mDataManager.getDict("verifying")
                // Counts down duration_popup, or 0 when the checkpoint or field is missing, and
                // ends in onReturnStatus.
                TimeUtils.setTimerStart(
                    this, mDataManager, binding.btnConfirmProgress, binding.tvConfirmBtn, binding.progressBar,
                    mCheckpoint?.duration_popup ?: 0, 3, type, belongIn, listener = this
                )
            }
        }
    }

    /**
     * A suggestion page and its camera step share one index. For example, StepSelfies gives 1, so
     * the first tick shows and the second stays hidden. Success hides the whole bar.
     */
    private fun setStepProgress(step: CurrentStepType) {
        val index = when (step) {
            CurrentStepType.StepSuggestionIdCard, CurrentStepType.StepIdCard -> 0
            CurrentStepType.StepSuggestionSelfies, CurrentStepType.StepSelfies -> 1
            CurrentStepType.StepSuggestionSelfiesWithIdCard, CurrentStepType.StepSelfiesAndIdCard -> 2
            CurrentStepType.StepSuccess -> 3
        }
        binding.layoutStepProgress.visibility = if (step == CurrentStepType.StepSuccess) View.GONE else View.VISIBLE
        binding.imgCheck1.visibility = if (index > 0) View.VISIBLE else View.GONE
        binding.imgCheck2.visibility = if (index > 1) View.VISIBLE else View.GONE
    }

    /**
     * The presenter is told this step's suggestion is done before analyzeStep runs again, so the
     * next step comes from the updated presenter state. A ticked checkbox also turns suggestions
     * off for good on the server.
     */
    private fun onSuggestionNextClicked() {
        presenter.disableSuggestion(currentStep)
        if (binding.checkboxSuggestion.isChecked) {
            presenter.isSuggestionEnable = false
            presenter.callUpdateIdentificationSuggestion(false)
        }
        showStep(analyzeStep(mCheckpoint))
    }

    /**
     * Also clears blinkCount, so blinks counted in an earlier step never carry over.
     */
    fun checkMode(cameraModeType: CameraModeType) {
        this.cameraModeType = cameraModeType
        blinkCount = 0
        binding.btnCaptureImage.visibility = if (cameraModeType == CameraModeType.UserTakePhoto) View.VISIBLE else View.GONE
        binding.tvBlinkText.visibility = if (cameraModeType == CameraModeType.BlinkToTakePhoto) View.VISIBLE else View.GONE
        binding.tvBlinkText.text = mDataManager.getDict("blink_to_take_photo")
    }

    /** Shows the live camera (true) or the photo just taken (false). */
    fun setCameraMode(isCamera: Boolean) {
        binding.cameraPreview.visibility = if (isCamera) View.VISIBLE else View.GONE
        binding.layoutBtnTakePhoto.visibility = if (isCamera) View.VISIBLE else View.GONE
        binding.btnSwitchCamera.visibility = if (isCamera) View.VISIBLE else View.GONE
        binding.layoutPreview.visibility = if (isCamera) View.GONE else View.VISIBLE
        if (!isCamera) binding.imgShowPreview.setImageBitmap(myBitmap)
    }

    /**
     * The provider arrives asynchronously, and the listener runs on the main thread. Preview,
     * capture and (in blink mode only) face analysis are built anew each time. KEEP_ONLY_LATEST
     * drops frames while the analyzer is busy.
     */
    private fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            val cameraProvider = providerFuture.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.cameraPreview.surfaceProvider) }
            imageCapture = ImageCapture.Builder().build()
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also { it.setAnalyzer(ContextCompat.getMainExecutor(this), FaceImageAnalyzer(this, binding.imgMask2.width, this)) }
            val cameraSelector = if (isFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Unbinds the previous use cases first so that a lens switch or restart replaces
                // them rather than adding to them.
                cameraProvider.unbindAll()
                // Face and blink callbacks arrive only in blink mode, because the analyzer is
                // bound only then.
                if (cameraModeType == CameraModeType.BlinkToTakePhoto) {
                    cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis)
                } else {
                    cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
                }
            } catch (e: Exception) {
                // A bind failure is only logged, and the preview then stays empty.
                Logger.e(e)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Skipped without camera permission. Otherwise every use case is unbound once the provider is
     * ready.
     */
    private fun stopCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ProcessCameraProvider.getInstance(this).let { future -> future.addListener({ future.get().unbindAll() }, ContextCompat.getMainExecutor(this)) }
        }
    }

    /**
     * Guards against a missing camera and a capture or validation already running, then hides the
     * previous attempt line. The file goes to the cache directory under a time-based name.
     */
    private fun takePhoto() {
        val capture = imageCapture ?: return
        if (isWaitingForCapture || isValidating) return
        isWaitingForCapture = true
        binding.tvAttempt.visibility = View.GONE
        val file = File(cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            IdentificationPhotoSavedCallback(file, this, binding, cameraModeType)
        )
    }

    /**
     * Clears the rejected photo and shows the same step again, which restarts the camera and the
     * suggestion-free capture view.
     */
    private fun retakePhoto() {
        isValidating = false
        myBitmap = null
        showStep(currentStep)
    }

    /** Uploads the photo just taken; the upload sends it for validation. */
    fun handleUIWhenTakeCameraComplete() {
        // Launched in lifecycleScope, so the upload work is cancelled if the screen is destroyed.
        lifecycleScope.launch { IdentificationPhotoBindUiCoroutine(this@IdentificationPhotoCameraActivity).run() }
    }

    /** Sends the uploaded photo's storage key for the current step's photo kind. */
    fun sendValidatePhoto(key: String) {
        // Any step other than the ID card or the plain selfie maps to the selfie-with-card kind.
        val photoType = when (currentStep) {
            CurrentStepType.StepIdCard -> "id_card_image"
            CurrentStepType.StepSelfies -> "selfie"
            else -> "selfie_with_id_card_image"
        }
        val checkpointId = mCheckpoint?.id ?: return
        // The photo goes in the field named after its kind; the other two stay out of the body.
        val idCardImage = key.takeIf { photoType == "id_card_image" }
        val selfie = key.takeIf { photoType == "selfie" }
        val selfieWithIdCardImage = key.takeIf { photoType == "selfie_with_id_card_image" }
        // The endpoint depends on whether the caller passed a checkpoint, not on mCheckpoint,
        // which loadData may have filled from the progress call.
        if (intent.hasExtra(EXTRAS_CHECKPOINT)) {
            presenter.callCheckPointValidatePost(
                mDataManager.csrfToken, checkpointId,
                SendValidateStatusPhoto(id_card_image = idCardImage, selfie = selfie, selfie_with_id_card_image = selfieWithIdCardImage), photoType
            )
        } else {
            presenter.callPatchIdentificationLoginManagementProgress(
                checkpointId, photoType,
                UploadPhotoIdentificationRequest(id_card_image = idCardImage, selfie = selfie, selfie_with_id_card_image = selfieWithIdCardImage)
            )
        }
    }

    // FaceImageAnalyzer.Listener
    override fun onChangeFaceInBound(isFaceInBound: Boolean, error: FaceImageAnalyzer.FaceImageAnalyzerError?) {
        // A null error restores the blink prompt.
        binding.tvBlinkText.text = mDataManager.getDict(error?.getTextError() ?: "blink_to_take_photo")
    }

    override fun onUpdateFaceCount(isFaceMoreThanOne: Boolean) = updateFaceCount(isFaceMoreThanOne)

    /**
     * Each detection restarts the centre timer from the start; a photo is taken only in blink
     * mode.
     */
    override fun onCenterDetectionTakePhoto() {
        centerDetectionTimer.cancel()
        centerDetectionTimer.start()
        if (cameraModeType == CameraModeType.BlinkToTakePhoto) takePhoto()
    }

    override fun onNoseCenterDetection(isNoseCenter: Boolean) = noseCenterDetection(isNoseCenter)

    override fun onObjectDetected(isObjectDetected: Boolean) = this.isObjectDetected(isObjectDetected)

    // EyeDetectorHelper.Listener
    override fun resetBlinkCount() {
        blinkCount = 0
    }

    /**
     * Each liveness warning below shows only when its DataManager switch is on.
     */
    override fun isObjectDetected(isDetected: Boolean) {
        if (isDetected && mDataManager.identificationLivenessObjectDetectIsEnable) showWarning("warning_object_detected")
    }

    override fun updateFaceCount(isFaceMoreThanOne: Boolean) {
        if (isFaceMoreThanOne && mDataManager.identificationLivenessFaceNumberIsEnable) showWarning("warning_face_more_than_one")
    }

    override fun noseCenterDetection(isCenter: Boolean) {
        if (!isCenter && mDataManager.identificationLivenessFaceLocationIsEnable) showWarning("warning_put_your_face_frame")
    }

    /**
     * Every blink in blink mode calls takePhoto; its guards drop the calls that arrive while a
     * capture is still running.
     */
    override fun onBlinkFinish() {
        if (blinkCount == 0) blinkTimer.start()
        blinkCount++
        if (cameraModeType == CameraModeType.BlinkToTakePhoto) takePhoto()
    }

    /**
     * Shares tvBlinkText with the blink prompt, so the next face-bound callback overwrites the
     * warning.
     */
    private fun showWarning(dictKey: String) {
        binding.tvBlinkText.text = mDataManager.getDict(dictKey)
    }

    // TimeUtils.Listener
    override fun onReturnStatus(belongIn: Int) {
        // Hands the countdown's belongIn back to the caller and closes the screen.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRAS_BELONG_IN, belongIn))
        finish()
    }

    // DialogPhotoIdentificationCamera.ClickListener
    private fun showCameraPermissionDialog() {
        // Incremented before showing, so the first dialog receives 1.
        countAllowClick++
        DialogPhotoIdentificationCamera(countAllowClick, this).show(supportFragmentManager, DialogPhotoIdentificationCamera::class.java.name)
    }

    override fun onAllowClicked() {
        requestCameraPermission.launch(Manifest.permission.CAMERA)
    }

    /**
     * The settings result is handled by openSettings, which checks the permission again.
     */
    override fun onSettingClicked() {
        openSettings.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    override fun logout() {
        // Handled like a 401 answer from the server.
        ServiceResult.onAlertError(this, 401, mDataManager)
    }

    override fun onRequestTimeout() {
        // The check is started over on a fresh screen.
        startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
        finish()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    companion object {
        private const val EXTRAS_STATE_FROM_PAGE = "EXTRAS_STATE_FROM_PAGE"
        private const val EXTRAS_CHECKPOINT = "EXTRAS_CHECKPOINT"
        private const val EXTRAS_BELONG_IN = "EXTRAS_BELONG_IN"
        private const val EXTRAS_IS_AUTO_LOGOUT = "EXTRAS_IS_AUTO_LOGOUT"

        /**
         * The checkpoint and isAutoLogout are put only when non-null, so the hasExtra checks in
         * onCreate and sendValidatePhoto can tell whether they were given.
         */
        fun startActivity(
            activity: Activity,
            stateFromPageType: StateFromPageType,
            checkpoint: Checkpoint? = null,
            belongIn: Int = 0,
            isAutoLogout: Boolean? = null
        ) {
            val intent = Intent(activity, IdentificationPhotoCameraActivity::class.java)
            intent.putExtra(EXTRAS_STATE_FROM_PAGE, stateFromPageType.value)
            checkpoint?.let { intent.putExtra(EXTRAS_CHECKPOINT, it) }
            intent.putExtra(EXTRAS_BELONG_IN, belongIn)
            isAutoLogout?.let { intent.putExtra(EXTRAS_IS_AUTO_LOGOUT, it) }
            activity.startActivityForResult(intent, 999) // the caller reloads on the result that onReturnStatus sets
        }
    }
}
