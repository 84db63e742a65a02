/*
 * Shows a dialog saying storage permission was denied, with an action button that opens the app
 * settings through OpenSettingsAction.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.fragment.app.FragmentActivity
import com.talsazo.core.utils.extension.showDialog

private class DenyPermissionAction(
    private val activity: FragmentActivity,
    private val fragment: ChatFragment,
) : Function0<Unit> {
    /**
     * The message and the button label are both looked up by key in the fragment's string
     * provider.
     */
    override fun invoke() { activity.showDialog(
        fragment.getStringProvider().getString("android_deny_permission_storage_msg"),
        action = fragment.getStringProvider().getString("android_setting_msg"),
        onAction = OpenSettingsAction(activity)
    ) }
}
