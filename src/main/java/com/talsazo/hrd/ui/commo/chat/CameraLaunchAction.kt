/*
 * Opens CameraActivity from the fragment's host activity with the fragment's imagePickerLauncher.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.core.camera.CameraActivity

internal class CameraLaunchAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached, so this must run only while it
        // is attached.
        CameraActivity.start(
            context = fragment.requireActivity(),
            launcher = fragment.imagePickerLauncher
        )
    }
}
