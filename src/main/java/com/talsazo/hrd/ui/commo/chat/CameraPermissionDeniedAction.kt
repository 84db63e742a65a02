/*
 * Runs when camera permission is refused and shows a permission-denied message. Its texts are
 * looked up by key through the fragment's stringProvider.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.fragment.app.FragmentActivity
import com.talsazo.core.utils.extension.showPermissionDeniedMessage

internal class CameraPermissionDeniedAction(
    private val activity: FragmentActivity,
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        // The positive button opens the app settings through CameraSettingsAction, so the user can
        // grant the permission there.
        activity.showPermissionDeniedMessage(
            message = fragment.stringProvider.getDict("android_deny_permission_camera_msg"),
            positiveText = fragment.stringProvider.getDict("android_setting_msg"),
            onPositiveClick = CameraSettingsAction(activity)
        )
    }
}
