/*
 * Opens a screen from a caller's result launcher and passes a video flag in the intent extras; the
 * screen inflates its layout binding and registers no view models.
 */
package com.talsazo.core.camera

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.databinding.ActivityCameraBinding
class CameraActivity : BaseActivity2() {

    companion object {
        /**
         * The default true keeps video enabled unless the caller passes false.
         */
        fun startActivity(activity: Activity, launcher: ActivityResultLauncher<Intent>, isVideoEnable: Boolean = true) {
            launcher.launch(Intent(activity, CameraActivity::class.java).putExtra("IS_VIDEO_ENABLE", isVideoEnable))
        }
    }

    override fun getViewBinding(): ActivityCameraBinding {
        return ActivityCameraBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf()
    }
}
