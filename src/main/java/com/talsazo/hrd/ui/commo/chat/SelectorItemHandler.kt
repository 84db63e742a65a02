/*
 * Handles a choice made in the selector by checking permissions before starting the matching
 * action.
 */
package com.talsazo.hrd.ui.commo.chat

import android.Manifest
import com.talsazo.core.utils.extension.checkPermissions
import com.talsazo.hrd.data.model.ui.SelectorModel
import com.talsazo.hrd.util.PermissionHelper

internal class SelectorItemHandler(private val fragment: ChatFragment) : (SelectorModel) -> Unit {
    override fun invoke(model: SelectorModel) {
        // Only the values 6 and 7 are handled, and any other model.value does nothing.
        when (model.value) {
            6 -> {
                // requireActivity throws if the fragment is detached, so the handler must run
                // while the fragment is attached.
                val activity = fragment.requireActivity()
                // The camera and audio permissions are checked together. When they are granted,
                // CameraLaunchAction opens the camera; when they are refused,
                // CameraPermissionDeniedAction shows a message linking to the settings.
                activity.checkPermissions(
                    permissions = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                    onGranted = CameraLaunchAction(fragment),
                    onDenied = CameraPermissionDeniedAction(activity, fragment)
                )
            }

            7 -> {
                val activity = fragment.requireActivity()
                // The storage permissions come from PermissionHelper. When they are granted, the
                // media picker opens; when they are refused, StoragePermissionDeniedAction shows
                // its message.
                activity.checkPermissions(
                    permissions = PermissionHelper.storagePermissions().toList(),
                    onGranted = MediaPickerAction(fragment),
                    onDenied = StoragePermissionDeniedAction(activity, fragment)
                )
            }
        }
    }
}
