/*
 * Opens the settings screen from the given activity, for use as a dialog action callback.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.fragment.app.FragmentActivity
import com.talsazo.core.utils.extension.openSettings

private class OpenSettingsAction(private val activity: FragmentActivity) : Function0<Unit> {
    override fun invoke() { activity.openSettings() }
}
