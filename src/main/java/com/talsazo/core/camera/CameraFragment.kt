/*
 * Runs a CameraX screen that takes a photo or records a video, shows the result for review and
 * returns its file Uri to the hosting activity. Setup starts in initView. It waits for the preview
 * view to attach, builds the overlay controls and then requests the camera provider. The provider
 * callback picks a lens, collects video qualities per camera and calls updateModeUi, which rebinds
 * use cases for the current mode. Photos pass through takePhoto and its save callback to
 * showPreviewUi, while videos pass through startVideoRecording and recordingListener to an
 * ExoPlayer preview. captureMode, flashMode, lensFacing and qualityIndex are shared state that
 * each call to bindUseCases reads.
 */
package com.talsazo.core.camera

import com.talsazo.core.R
import com.talsazo.core.databinding.CameraBinding
import com.talsazo.core.databinding.CameraOverlayBinding
import dictionary.Dictionary

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope

import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.createPrivateImageFile
import com.talsazo.core.utils.extension.getAspectRatio
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.removePrivateDir
import com.talsazo.core.utils.extension.setImageWithFile
import com.talsazo.core.utils.extension.setTextColorExt

import androidx.window.layout.WindowMetricsCalculator

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.launch

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import org.koin.android.ext.android.inject

/**
 * Suppresses lint's permission check for the whole class, so camera permission, and audio
 * permission for recording, must already be granted before this fragment binds the camera or
 * records.
 */
@SuppressLint("MissingPermission")
class CameraFragment : BaseBindingFragment<CameraBinding>() {

    // --------------------------------------------------------------------------------------------
    // CAMERA
    // --------------------------------------------------------------------------------------------
    private var overlayBinding: CameraOverlayBinding? = null
    /**
     * Replaced on every bindUseCases; after binding it is connected to previewView's surface
     * provider.
     */
    private var preview: Preview? = null
    /**
     * Built only in video mode; startVideoRecording prepares a recording from its Recorder output.
     */
    private var videoCapture: VideoCapture<Recorder>? = null

    /**
     * Handle of the running recording; the capture button stops it and clears it.
     */
    private var recording: Recording? = null
    /**
     * Holds the last event that is not a Status event. Because Status events are skipped, this
     * stays Start for the whole recording, and the capture button reads it to choose between
     * starting (null or Finalize) and stopping (Start).
     */
    private var recordingState: VideoRecordEvent? = null

    /**
     * Built only in photo mode; displayListener also keeps its target rotation current.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Camera returned by the latest bind; used for the flash-unit check and for torch control.
     */
    private var camera: Camera? = null
    /**
     * Null until the provider future completes; hasBackCamera and hasFrontCamera report false
     * until then.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Result of the last photo or video; the send buttons return it as a Uri.
     */
    private var outputFile: File? = null
    /**
     * Tracks whether the preview player is playing, so togglePlayback and onPause keep the
     * play/pause icon in step.
     */
    private var isPlaying: Boolean = false
    private var player: ExoPlayer? = null
    private val dict: Dictionary by inject()

    /**
     * Stays -1 until initView's posted block reads the preview's display, so displayListener
     * matches no display before then.
     */
    private var displayId: Int = -1
    /**
     * Lens used by photo mode and by front-camera mirroring; startCameraProvider prefers the back
     * camera.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    /**
     * Lazy, so the service is first fetched in initView, when a context exists.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /** Blocking camera operations are performed using this executor */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Executor for camera callbacks (listeners, futures, etc.) */
    private val mainExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): CameraBinding = CameraBinding.inflate(inflater, container, false)

    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun initView() {
        super.initView()
        displayManager.registerDisplayListener(displayListener, null)
        // Posted so the preview view is attached and its display is non-null before displayId is
        // read. Controls are created before the provider, because the provider callback's
        // updateModeUi styles the overlay views.
        binding.previewView.post {
            displayId = binding.previewView.display.displayId
            setupControls()
            // Initialize CameroProvider
            startCameraProvider()
        }
    }

    /**
     * Re-runs mode setup, which rebinds use cases with the new window bounds and rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateModeUi()
    }

    /**
     * Releases the player, stops the executor that photo save callbacks run on, and stops display
     * events.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }

    /**
     * Pauses review playback when the fragment leaves the foreground and shows the play icon, so a
     * later tap resumes playback.
     */
    override fun onPause() {
        super.onPause()
        if (player != null) {
            isPlaying = false
            player?.pause()
            overlayBinding?.imgPlayPause?.setImageResource(R.drawable.ic_play)
        }
    }

    private fun startCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor after the future completes, so get() returns
        // without blocking.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()

            if (hasBackCamera()) {
                lensFacing = CameraSelector.LENS_FACING_BACK
            } else if (hasFrontCamera()) {
                lensFacing = CameraSelector.LENS_FACING_FRONT
            } else {
                // With neither camera present, setup aborts with this exception on the main
                // thread.
                throw IllegalStateException("Back and front camera are unavailable")
            }

            // Must run before updateModeUi, because video binding indexes qualityOptions, which
            // this call fills.
            loadSupportedQualities(cameraProviderFuture.get())
            updateModeUi()
        }, mainExecutor)
    }

    /**
     * Rebuilds and binds use cases for captureMode, replacing whatever was bound before. Photo
     * mode uses lensFacing with an aspect ratio matched to the window. Video mode uses the
     * selector and qualities stored at qualityIndex. Throws if the provider has not yet been
     * obtained.
     */
    fun bindUseCases() {
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(
            requireActivity(),
        )
        val bounds = windowMetrics.bounds

        val rotation = binding.previewView.display.rotation
        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")
        if (captureMode == CAPTURE_MODE_PHOTO) {
            // Example: a 1080 x 2340 window gives a ratio of about 2.17, which is closer to 16:9
            // than to 4:3, so RATIO_16_9 is chosen.
            val aspectRatio = aspectRatioFor(bounds.width(), bounds.height())
            // Preview
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build()
            preview = Preview.Builder()
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(rotation)
                .build()
            // ImageCapture
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(rotation)
                .setFlashMode(flashMode)
                .build()

            // Must unbind the use-cases before rebinding them.
            cameraProvider.unbindAll()

            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
        }

        if (captureMode == CAPTURE_MODE_VIDEO) {
            // build a recorder, which can:
            //   - record video/audio to MediaStore(only shown here), File, ParcelFileDescriptor
            //   - be used create recording(s) (the recording performs recording)
            val highestQuality = qualityOptions[qualityIndex]
                .second[0]
            val qualitySelector = QualitySelector.from(highestQuality)
            preview = Preview.Builder()
                .setTargetAspectRatio(highestQuality.getAspectRatio(highestQuality))
                .build()
            val recorder = Recorder.Builder()
                .setQualitySelector(qualitySelector)
                .build()
            videoCapture = VideoCapture.withOutput(recorder)

            cameraProvider.unbindAll()

            // The selector comes from qualityOptions, not from lensFacing; the switch-camera
            // handler keeps qualityIndex and lensFacing in step.
            camera = cameraProvider.bindToLifecycle(
                this,
                qualityOptions[qualityIndex].first,
                videoCapture,
                preview,
            )
        }

        // Attach the viewfinder's surface provider to preview use case
        preview?.setSurfaceProvider(binding.previewView.surfaceProvider)
    }

    /**
     * Index into qualityOptions for video mode: 0 is the first camera found (the back camera when
     * present), and 1 is the front camera when both exist.
     */
    private var qualityIndex = 0

    // use only the cameras available on device
    private val qualityOptions =
        ArrayList<Pair<CameraSelector, List<Quality>>>()

    /**
     * Binds each available camera to the activity with no use cases, only to read its camera info.
     * It keeps the qualities that are among UHD, FHD, HD and SD and stores them with their
     * selector. Entries are appended without clearing the list, and bindUseCases later unbinds
     * these bindings through unbindAll.
     */
    @SuppressLint("RestrictedApi")
    private fun loadSupportedQualities(cameraProvider: ProcessCameraProvider) {
        val cameraList = arrayOf(
            CameraSelector.DEFAULT_BACK_CAMERA,
            CameraSelector.DEFAULT_FRONT_CAMERA,
        )

        cameraList.forEach { cameraSelector ->
            if (cameraProvider.hasCamera(cameraSelector)) {
                // for camera config binding
                cameraProvider
                    .bindToLifecycle(requireActivity(), cameraSelector)
                    .apply {
                        val supportedQualities =
                            QualitySelector.getSupportedQualities(cameraInfo)

                        //  filter the quality that video view can handle
                        val qualityFiltered =
                            supportedQualities.filter {
                                // The filter keeps the order in which getSupportedQualities
                                // returned the qualities.
                                it in listOf(Quality.UHD, Quality.FHD, Quality.HD, Quality.SD)
                            }

                        qualityOptions.add(
                            Pair(
                                cameraSelector,
                                qualityFiltered,
                            ),
                        )
                    }
            }
        }
    }

    private fun hasBackCamera(): Boolean =
        cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false

    private fun hasFrontCamera(): Boolean =
        cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

    private fun hasFlashUnit(): Boolean = camera?.cameraInfo?.hasFlashUnit() ?: false
    /**
     * Keeps photo rotation in line with the device when this fragment's display rotates. Events
     * are ignored once the fragment's view is gone.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        override fun onDisplayChanged(displayId: Int) {
            val rootView = this@CameraFragment.view ?: return
            if (displayId == this@CameraFragment.displayId) {
                imageCapture?.targetRotation = rootView.display.rotation
            }
        }
    }

    /**
     * In photo mode this is AUTO, ON or OFF and is read when ImageCapture is built. In video mode
     * ON and OFF only record the torch state for the icon.
     */
    private var flashMode = ImageCapture.FLASH_MODE_AUTO

    // --------------------------------------------------------------------------------------------
    // VIDEO
    // --------------------------------------------------------------------------------------------
    private fun startVideoRecording() {
        // Named from the current time in milliseconds and written to the shared external video
        // collection.
        val name = "VIDEO_" + System.currentTimeMillis() + ".mp4"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        }

        val mediaStoreOutput = MediaStoreOutputOptions.Builder(
            requireActivity().contentResolver,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        ).setContentValues(contentValues).build()

        // If video mode is not bound, videoCapture is null, so nothing records and recording
        // becomes null.
        recording = videoCapture?.output
            ?.prepareRecording(requireActivity(), mediaStoreOutput)
            ?.withAudioEnabled()
            ?.start(mainExecutor, recordingListener)
    }

    /**
     * Runs on the main executor for every recorder event. The UI and timer are refreshed on each
     * event, and the review step runs only on Finalize.
     */
    private val recordingListener = Consumer<VideoRecordEvent> { event ->
        if (event !is VideoRecordEvent.Status) {
            recordingState = event
        }
        updateRecordingUi(event)

        if (event is VideoRecordEvent.Finalize) {
            lifecycleScope.launch {
                // A failed recording rebinds for the current mode and returns to the capture
                // layout instead of showing a review.
                if (event.hasError()) {
                    updateModeUi()
                    resetToCaptureUi()
                    return@launch
                }
                // Unbinding stops the camera while the clip is reviewed; Retake binds it again.
                cameraProvider?.unbindAll()
                val uri = event.outputResults.outputUri
                outputFile = uri.getFile(requireContext())
                binding.imgPreview.setImageWithFile(outputFile)
                playVideoPreview()
            }
        }
    }

    /**
     * Builds a new looping player for outputFile and prepares it without starting playback.
     * Playback begins when the user taps play, which matches the play icon set on Finalize. Does
     * nothing if outputFile is null.
     */
    private fun playVideoPreview() {
        outputFile?.let { file ->
            player = ExoPlayer.Builder(requireContext()).build()
            binding.playerView.player = player
            val mp4VideoUri = Uri.fromFile(file)
            val mediaItem = MediaItem.fromUri(mp4VideoUri)
            player?.setMediaItem(mediaItem)
            player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            player?.repeatMode = Player.REPEAT_MODE_ALL
            player?.prepare()
        }
    }

    // --------------------------------------------------------------------------------------------
    // IMAGE
    // --------------------------------------------------------------------------------------------
    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return

        // Create output file to hold the image

        val photoFile = requireContext().createPrivateImageFile()

        // Setup image capture metadata
        val metadata = ImageCapture.Metadata().apply {

            // Mirror image when using the front camera
            isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }

        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
            .setMetadata(metadata)
            .build()

        // Setup image capture listener which is triggered after photo has been taken
        imageCapture.takePicture(
            outputOptions,
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                // Photo callbacks run on cameraExecutor; launching on lifecycleScope moves binding
                // and view work onto the main thread.
                override fun onError(exc: ImageCaptureException) {
                    lifecycleScope.launch {
                        bindUseCases()
                        resetToCaptureUi()
                    }
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    lifecycleScope.launch {
                        // Stops the camera while the photo is reviewed; outputFile is null when no
                        // saved Uri is reported.
                        cameraProvider?.unbindAll()
                        showPreviewUi()
                        outputFile = output.savedUri?.getFile(requireContext())
                        binding.imgPreview.setImageWithFile(outputFile)
                    }
                }
            },
        )
    }

    // --------------------------------------------------------------------------------------------
    // VIEW
    // --------------------------------------------------------------------------------------------

    private var captureMode = CAPTURE_MODE_PHOTO

    /**
     * Removes any earlier overlay before inflating a new one attached to the root, so repeated
     * calls do not stack overlays. Label texts come from dictionary keys.
     */
    private fun setupControls() {
        overlayBinding?.root?.let { binding.root.removeView(it) }
        overlayBinding = CameraOverlayBinding.inflate(
            LayoutInflater.from(requireContext()),
            binding.root,
            true,
        )
        // Applies the capture layout to the freshly inflated overlay.
        resetToCaptureUi()
        overlayBinding?.tvPhoto?.text = dict.getDict("chat_camera_photo")
        overlayBinding?.tvVideo?.text = dict.getDict("chat_camera_video")
        overlayBinding?.tvRetake?.text = dict.getDict("chat_camera_retake")
        overlayBinding?.tvSendPhoto?.text = dict.getDict("chat_camera_send_photo")
        overlayBinding?.tvSendVideo?.text = dict.getDict("chat_camera_send_video")
        overlayBinding?.tvCancel?.text = dict.getDict("chat_cancel")
        overlayBinding?.tvPhoto?.setOnClickListener {
            if (captureMode != CAPTURE_MODE_PHOTO) {
                captureMode = CAPTURE_MODE_PHOTO
                updateModeUi()
            }
        }
        overlayBinding?.tvVideo?.apply {
            // Video mode is offered unless the hosting activity's intent passes IS_VIDEO_ENABLE as
            // false; a missing extra counts as enabled.
            val isVideoEnable = activity?.intent?.getBooleanExtra("IS_VIDEO_ENABLE", true) ?: true
            visibility = if (isVideoEnable) View.VISIBLE else View.GONE
            setOnClickListener {
                if (captureMode != CAPTURE_MODE_VIDEO) {
                    captureMode = CAPTURE_MODE_VIDEO
                    updateModeUi()
                }
            }
        }


        overlayBinding?.btnCapture?.setOnClickListener {
            if (captureMode == CAPTURE_MODE_PHOTO) {
                takePhoto()
            } else if (captureMode == CAPTURE_MODE_VIDEO) {
                val state = recordingState
                // The state is null before the first recording and Finalize after a finished one.
                // Any other event kind fails here with IllegalStateException.
                if (state == null || state is VideoRecordEvent.Finalize) {
                    startVideoRecording()
                } else if (state is VideoRecordEvent.Start) {
                    // Stopping makes the recorder emit Finalize to recordingListener, which
                    // switches to the review layout.
                    recording?.stop()
                    recording = null

                    // Re-applies the Start layout until Finalize arrives.
                    updateRecordingUi(state)
                } else {
                    error("recordingState in unknown state")
                }
            }
        }
        // Rebinds for the current mode and restores the capture layout. In video mode flashMode is
        // set to OFF, so the icon shows off and the next tap turns the torch on.
        overlayBinding?.tvRetake?.setOnClickListener {
            if (captureMode == CAPTURE_MODE_VIDEO) {
                flashMode = ImageCapture.FLASH_MODE_OFF
            }
            bindUseCases()
            resetToCaptureUi()
        }

        overlayBinding?.btnSwitchCamera?.apply {
            // Hidden until updateSwitchCameraVisibility confirms that both cameras exist.
            visibility = View.GONE

            setOnClickListener {
                // Acts only when both cameras exist, so qualityOptions then holds back at 0 and
                // front at 1, which matches the indices set here.
                if (hasFrontCamera() && hasBackCamera()) {
                    if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                        qualityIndex = 0
                        lensFacing = CameraSelector.LENS_FACING_BACK
                    } else {
                        qualityIndex = 1
                        lensFacing = CameraSelector.LENS_FACING_FRONT
                    }
                    // Rebinds with the new lens; this also resets flashMode to the mode's default.
                    updateModeUi()
                }
            }
        }

        overlayBinding?.imgFlash?.apply {
            // Hidden until updateFlashIcon finds a flash unit on the bound camera.
            visibility = View.GONE
            setOnClickListener {
                when (captureMode) {
                    CAPTURE_MODE_PHOTO -> {
                        // Cycles AUTO to ON to OFF and back to AUTO. A rebind is needed because
                        // the flash mode is only given when ImageCapture is built.
                        flashMode = when (flashMode) {
                            ImageCapture.FLASH_MODE_AUTO -> ImageCapture.FLASH_MODE_ON
                            ImageCapture.FLASH_MODE_ON -> ImageCapture.FLASH_MODE_OFF
                            else -> ImageCapture.FLASH_MODE_AUTO
                        }
                        bindUseCases()
                        updateFlashIcon()
                    }

                    CAPTURE_MODE_VIDEO -> {
                        // In video mode the flash button toggles the torch
                        if (flashMode == ImageCapture.FLASH_MODE_OFF) {
                            flashMode = ImageCapture.FLASH_MODE_ON
                            // Toggles the torch on the bound camera directly, with no rebind.
                            camera?.cameraControl?.enableTorch(true)
                        } else {
                            flashMode = ImageCapture.FLASH_MODE_OFF
                            camera?.cameraControl?.enableTorch(false)
                        }
                        updateFlashIcon()
                    }
                }
            }
        }

        overlayBinding?.tvCancel?.setOnClickListener {
            requireActivity().onBackPressed()
        }

        overlayBinding?.imgPlayPause?.setOnClickListener {
            togglePlayback()
        }

        // Both send buttons return outputFile as a file Uri under RESULT_FILE (null when there is
        // no file), set RESULT_OK and close the activity.
        listOf(overlayBinding?.tvSendPhoto, overlayBinding?.tvSendVideo).forEach { view ->
            view?.setOnClickListener {
                val data = Intent()
                data.putExtra("RESULT_FILE", outputFile?.let(Uri::fromFile))
                requireActivity().setResult(Activity.RESULT_OK, data)
                requireActivity().finish()
            }
        }
    }

    /**
     * Resets the flash to the mode's default (AUTO for photo, OFF for video), highlights the mode
     * label and rebinds. The flash icon is updated after binding because hasFlashUnit reads the
     * newly bound camera.
     */
    private fun updateModeUi() {
        when (captureMode) {
            CAPTURE_MODE_PHOTO -> {
                flashMode = ImageCapture.FLASH_MODE_AUTO
                overlayBinding?.tvPhoto?.setTextColorExt(R.color.camera_mode_selected)
                overlayBinding?.tvVideo?.setTextColorExt(R.color.camera_mode_unselected)
            }

            CAPTURE_MODE_VIDEO -> {
                flashMode = ImageCapture.FLASH_MODE_OFF
                overlayBinding?.tvPhoto?.setTextColorExt(R.color.camera_mode_unselected)
                overlayBinding?.tvVideo?.setTextColorExt(R.color.camera_mode_selected)
            }
        }
        updateSwitchCameraVisibility()

        bindUseCases()
        updateFlashIcon()
    }

    /**
     * Photo review layout. The capture button becomes INVISIBLE rather than GONE, so it keeps its
     * space in the layout.
     */
    fun showPreviewUi() {
        listOf(
            overlayBinding?.tvCancel,
            overlayBinding?.btnSwitchCamera,
            overlayBinding?.imgFlash,
            overlayBinding?.layoutCaptureControls,
        ).forEach { view ->
            view?.visibility = View.GONE
        }

        listOf(
            overlayBinding?.tvRetake,
            overlayBinding?.tvSendPhoto,
            binding.previewContainer,
            binding.imgPreview,
        ).forEach { view ->
            view?.visibility = View.VISIBLE
        }

        overlayBinding?.btnCapture?.visibility = View.INVISIBLE
    }

    /**
     * Capture layout. tvCancel is in both lists and ends up visible, because the visible list is
     * applied second.
     */
    fun resetToCaptureUi() {
        listOf(
            overlayBinding?.tvTimer,
            overlayBinding?.tvCancel,
            overlayBinding?.recordingIndicator,
            overlayBinding?.imgPlayPause,
            overlayBinding?.tvRetake,
            overlayBinding?.tvSendVideo,
            overlayBinding?.tvSendPhoto,
            binding.previewContainer,
            binding.imgPreview,
            binding.playerView,
        ).forEach { view ->
            view?.visibility = View.GONE
        }

        listOf(
            overlayBinding?.btnCapture,
            overlayBinding?.layoutMode,
            overlayBinding?.layoutCaptureControls,
            overlayBinding?.tvCancel,
        ).forEach { view ->
            view?.visibility = View.VISIBLE
        }

        overlayBinding?.btnCapture?.visibility = View.VISIBLE

        // Releasing the player and resetting isPlaying means the next review starts from a paused
        // state.
        player?.release()
        isPlaying = false

        updateSwitchCameraVisibility()
        updateFlashIcon()

        // Clears the private Photos directory through the extension each time the capture layout
        // returns, including at setup, after Retake and after a failed capture.
        requireContext().removePrivateDir("Photos")
    }

    /**
     * Flips playback and the icon together; the result of the if/else becomes the new isPlaying.
     */
    private fun togglePlayback() {
        isPlaying = if (isPlaying) {
            player?.pause()
            overlayBinding?.imgPlayPause?.setImageResource(R.drawable.ic_play)
            false
        } else {
            player?.play()
            overlayBinding?.imgPlayPause?.setImageResource(R.drawable.ic_pause)
            true
        }
    }

    /** Updates the capture UI based on the recording state. */
    private fun updateRecordingUi(event: VideoRecordEvent) {
        // While recording, every control is hidden except the capture button (used to stop), the
        // timer and the indicator.
        if (event is VideoRecordEvent.Start) {
            listOf(
                overlayBinding?.tvCancel,
                overlayBinding?.btnSwitchCamera,
                overlayBinding?.imgFlash,
                overlayBinding?.layoutCaptureControls,
                overlayBinding?.layoutMode,
            ).forEach { view ->
                view?.visibility = View.GONE
            }

            listOf(
                overlayBinding?.tvTimer,
                overlayBinding?.btnCapture,
                overlayBinding?.recordingIndicator,
            ).forEach { view ->
                view?.visibility = View.VISIBLE
            }
        } else if (event is VideoRecordEvent.Finalize) {
            // On Finalize the layout switches to video review: play/pause, Retake, Send and the
            // player view.
            listOf(
                overlayBinding?.tvTimer,
                overlayBinding?.tvCancel,
                overlayBinding?.btnSwitchCamera,
                overlayBinding?.recordingIndicator,
                overlayBinding?.layoutMode,
            ).forEach { view ->
                view?.visibility = View.GONE
            }

            listOf(
                overlayBinding?.imgPlayPause,
                overlayBinding?.tvRetake,
                overlayBinding?.tvSendVideo,
                binding.previewContainer,
                binding.playerView,
            ).forEach { view ->
                view?.visibility = View.VISIBLE
            }

            overlayBinding?.imgPlayPause?.setImageResource(R.drawable.ic_play)
            overlayBinding?.btnCapture?.visibility = View.INVISIBLE
        }

        // Formats every event's recorded duration as hh:mm:ss. Example: 3725 seconds gives hours
        // 1, minutes 62 mod 60 = 2 and seconds 5, shown as 01:02:05. Hours are not wrapped, so 100
        // or more hours prints three digits.
        val stats = event.recordingStats
        val seconds = TimeUnit.NANOSECONDS.toSeconds(stats.recordedDurationNanos).mod(60)
        val minutes = TimeUnit.NANOSECONDS.toMinutes(stats.recordedDurationNanos).mod(60)
        val hours = TimeUnit.NANOSECONDS.toHours(stats.recordedDurationNanos)
        val hStr = if (hours < 10) {
            "0$hours"
        } else {
            "$hours"
        }
        val mStr = if (minutes < 10) {
            "0$minutes"
        } else {
            "$minutes"
        }
        val sStr = if (seconds < 10) {
            "0$seconds"
        } else {
            "$seconds"
        }
        val time = "$hStr:$mStr:$sStr"
        overlayBinding?.tvTimer?.text = time
    }

    /**
     * The icon follows flashMode; the button shows only when the bound camera has a flash unit and
     * is hidden if camera info cannot be read.
     */
    private fun updateFlashIcon() {
        try {
            when (flashMode) {
                ImageCapture.FLASH_MODE_AUTO -> overlayBinding?.imgFlash?.setImageResource(R.drawable.ic_flash_auto)
                ImageCapture.FLASH_MODE_ON -> overlayBinding?.imgFlash?.setImageResource(R.drawable.ic_flash_on)
                else -> overlayBinding?.imgFlash?.setImageResource(R.drawable.ic_flash_off)
            }
            overlayBinding?.imgFlash?.visibility = if (hasFlashUnit()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } catch (e: CameraInfoUnavailableException) {
            overlayBinding?.imgFlash?.visibility = View.GONE
        }
    }

    /**
     * Shown only when the provider reports both a back and a front camera.
     */
    private fun updateSwitchCameraVisibility() {
        try {
            overlayBinding?.btnSwitchCamera?.visibility = if (hasBackCamera() && hasFrontCamera()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } catch (e: CameraInfoUnavailableException) {
            overlayBinding?.btnSwitchCamera?.visibility = View.GONE
        }
    }

    /**
     * Compares the long-to-short side ratio against 4:3 and 16:9 and picks the nearer one; a tie
     * goes to 4:3. Example: 1536 x 2048 gives 1.33, so RATIO_4_3.
     */
    private fun aspectRatioFor(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(
                previewRatio - RATIO_16_9_VALUE,
            )
        ) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    companion object {
        private const val CAPTURE_MODE_PHOTO = 1
        private const val CAPTURE_MODE_VIDEO = 2
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }
}
