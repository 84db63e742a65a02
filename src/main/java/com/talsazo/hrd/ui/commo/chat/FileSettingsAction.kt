/*
 * Opens the app's settings screen from the given activity; it is the positive action of the
 * file-storage denial message.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.fragment.app.FragmentActivity
import com.talsazo.core.utils.extension.openAppSettings

internal class FileSettingsAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        activity.openAppSettings()
    }
}
