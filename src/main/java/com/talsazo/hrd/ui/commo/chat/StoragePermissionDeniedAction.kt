/*
 * Runs when storage permission is refused and shows a permission-denied message whose texts are
 * looked up by key through the fragment's stringProvider.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.fragment.app.FragmentActivity
import com.talsazo.core.utils.extension.showPermissionDeniedMessage

internal class StoragePermissionDeniedAction(
    private val activity: FragmentActivity,
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        // The positive button runs StorageSettingsAction, which opens the app's settings screen so
        // the user can grant the permission there.
        activity.showPermissionDeniedMessage(
            message = fragment.stringProvider.getDict("android_deny_permission_storage_msg"),
            positiveText = fragment.stringProvider.getDict("android_setting_msg"),
            onPositiveClick = StorageSettingsAction(activity)
        )
    }
}
