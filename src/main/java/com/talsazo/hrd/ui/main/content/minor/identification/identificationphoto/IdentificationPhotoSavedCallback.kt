/*
 * Receives the result of a CameraX photo save. On success it decodes the saved file into a
 * rotation-corrected bitmap and hands it to the activity. Then, on the UI thread, it hides the
 * masks and camera buttons, marks the activity as validating rather than waiting for capture,
 * schedules the post-capture UI and turns camera mode off. Failures are only logged.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.talsazo.hrd.databinding.ActivityIdentificationCameraBinding
import com.talsazo.hrd.helper.CameraHelper
import java.io.File
import logging2.Logger

class IdentificationPhotoSavedCallback(
    private val file: File,
    private val activity: IdentificationPhotoCameraActivity,
    private val binding: ActivityIdentificationCameraBinding,
    private val cameraModeType: CameraModeType
) : ImageCapture.OnImageSavedCallback {
    override fun onError(exception: ImageCaptureException) {
        Logger.d("Error taking photo:$exception")
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // Decoding happens on whatever thread delivers this callback, before the switch to the UI
        // thread; the bitmap may be null and is stored as it is.
        val bitmapPhoto: Bitmap? = CameraHelper.rotationImageCorrect(file)
        activity.myBitmap = bitmapPhoto
        activity.runOnUiThread {
            activity.isValidating = true
            activity.isWaitingForCapture = false
            binding.imgMask.visibility = View.GONE
            binding.imgMask2.visibility = View.GONE
            binding.layoutMask3.visibility = View.GONE
            binding.btnSwitchCamera.visibility = View.GONE
            binding.btnCameraMask.visibility = View.GONE
            // Blink-triggered captures run the completion UI on the next main-loop pass, while
            // other modes wait 500 ms first. In both cases it runs after setCameraMode(false)
            // below, because both are posted from a block already running on the main looper.
            if (cameraModeType == CameraModeType.BlinkToTakePhoto) {
                Handler(Looper.getMainLooper()).post {
                    activity.handleUIWhenTakeCameraComplete()
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        activity.handleUIWhenTakeCameraComplete()
                    },
                    500,
                )
            }
            activity.setCameraMode(false)
        }
    }
}
