/*
 * Uploads the activity's captured bitmap and routes the outcome. A returned key goes on to photo
 * validation. A null key shows the failure text, and on the ID card step it also switches the
 * camera back to manual capture. Nothing happens when the activity holds no bitmap.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import android.view.View
import logging2.Logger

class IdentificationPhotoBindUiCoroutine(
    private val activity: IdentificationPhotoCameraActivity,

    ) {
    suspend fun run() {
        val myBitmap = activity.myBitmap
        if (myBitmap != null) {
            val key = activity.cameraUploadHelper.captureAndUploadImage(myBitmap)
            Logger.d("cameraUploadHelper", key)
            if (key != null) {
                activity.sendValidatePhoto(key)
            } else {
                // Only the ID card step resets the camera mode before showing the failure text;
                // other steps just show the text.
                if (activity.currentStep == CurrentStepType.StepIdCard) {
                    activity.checkMode(CameraModeType.UserTakePhoto)
                    activity.binding.tvAttempt.visibility = View.VISIBLE
                    activity.binding.tvAttempt.text = activity.mDataManager.getDict("failed_save_data")
                } else {
                    activity.binding.tvAttempt.visibility = View.VISIBLE
                    activity.binding.tvAttempt.text = activity.mDataManager.getDict("failed_save_data")
                }
            }
        }
    }
}
