/*
 * Camera frame analyzer that runs ML Kit face detection on each frame and reports when no face has
 * been seen for five seconds. A frame with faces cancels the pending timer. A frame without faces
 * starts one only if none is running, so later empty frames do not restart the countdown. When the
 * timer finishes, it calls the listener once and clears itself, so another faceless frame is
 * needed to begin a new countdown.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import android.os.CountDownTimer
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions

class LearningDetectAnalyzer(private val listener: Listener) : ImageAnalysis.Analyzer {
    interface Listener {
        fun onEmptyHumanOnScreen()
    }

    /**
     * Null means no countdown is pending; both onFinish and stopDetectTimer reset it to null.
     */
    private var detectTimer: CountDownTimer? = null

    private val faceDetectorOptions =
        FaceDetectorOptions.Builder()
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .build()

    private fun startDetectTimer() {
        detectTimer =
            detectTimer ?: object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    listener.onEmptyHumanOnScreen()
                    stopDetectTimer()
                }
            }.start()
    }

    private fun updateDetectTimer(hasFace: Boolean) {
        if (hasFace) {
            stopDetectTimer()
        } else {
            startDetectTimer()
        }
    }

    override fun analyze(imageProxy: ImageProxy) {
        // A frame without an image is skipped, and its proxy is closed so the next frame can arrive.
        val mediaImage = imageProxy.image ?: run {
            imageProxy.close()
            return
        }

        val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        // A new detector client is created for each frame and closed in the completion listener.
        val faceDetector = FaceDetection.getClient(faceDetectorOptions)
        faceDetector.process(inputImage)
            .addOnCompleteListener { task ->
                mediaImage.close()
                imageProxy.close()
                faceDetector.close()

                // A failed detection leaves the timer state unchanged.
                if (!task.isSuccessful) return@addOnCompleteListener
                val faces = task.result

                updateDetectTimer(faces.isNotEmpty())
            }
    }

    /**
     * Cancelling before the countdown finishes means the listener is not called for that
     * countdown.
     */
    fun stopDetectTimer() {
        detectTimer?.cancel()
        detectTimer = null
    }
}
