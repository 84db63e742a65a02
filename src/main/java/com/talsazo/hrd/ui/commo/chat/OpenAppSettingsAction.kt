/*
 * No-argument action that delegates to the openAppSettings extension on the activity it was built
 * with. StoragePermissionDialogAction uses it as a dialog event.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.fragment.app.FragmentActivity
import com.talsazo.core.utils.extension.openAppSettings

internal class OpenAppSettingsAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        openAppSettings()
    }

    private fun openAppSettings() {
        activity.openAppSettings()
    }
}
