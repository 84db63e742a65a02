/*
 * Shows a dialog saying storage permission was denied. Its button label comes from the dictionary,
 * and the button runs OpenAppSettingsAction on the same activity.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.fragment.app.FragmentActivity
import com.talsazo.core.utils.extension.showMessageDialog

internal class StoragePermissionDialogAction(
    private val activity: FragmentActivity,
    private val fragment: ChatDetailFragment
) : () -> Unit {
    override fun invoke() {
        showStorageDeniedDialog()
    }

    private fun showStorageDeniedDialog() {
        // The message and button texts are looked up by key in the fragment's dictionary each time
        // the dialog is shown.
        activity.showMessageDialog(
            fragment.stringResources.getDict("android_deny_permission_storage_msg"),
            positiveActionTextButton = fragment.stringResources.getDict("android_setting_msg"),
            dialogEvents = OpenAppSettingsAction(activity)
        )
    }
}
