/*
 * Shows a storage permission-denied message whose texts come from the fragment's stringProvider.
 * Its positive button runs FileSettingsAction, which opens the app settings.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.fragment.app.FragmentActivity
import com.talsazo.core.utils.extension.showPermissionDeniedMessage

internal class FileStoragePermissionDeniedAction(
    private val activity: FragmentActivity,
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        // The message key and settings key are the same ones used by
        // StoragePermissionDeniedAction; only the settings action class differs.
        activity.showPermissionDeniedMessage(
            message = fragment.stringProvider.getDict("android_deny_permission_storage_msg"),
            positiveText = fragment.stringProvider.getDict("android_setting_msg"),
            onPositiveClick = FileSettingsAction(activity)
        )
    }
}
