/*
 * Extension functions that start system pickers and capture screens through an Intent launcher, so
 * the result arrives at whatever callback registered that launcher. openFilePicker wraps a
 * GET_CONTENT intent in a chooser with the caller's title. openMediaPicker sends a PICK intent
 * directly. The capture functions send bare MediaStore actions with no output location.
 */
package com.talsazo.core.utils.extension

import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher

// region General
fun ActivityResultLauncher<Intent>.openFilePicker(
        title: String,
        fileType: String = "*/*",
        allowMultiple: Boolean = false,
        mimeTypes: List<String> = emptyList(),
) = launch(
        Intent(Intent.ACTION_GET_CONTENT)
                .apply {
                    type = fileType
                    // Limits results to content that can be opened as a stream.
                    addCategory(Intent.CATEGORY_OPENABLE)
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
                    // An empty list adds no extra, so type is the only filter.
                    if (mimeTypes.isNotEmpty()) {
                        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
                    }
                }
                .let { Intent.createChooser(it, title) }
)

// endregion

fun ActivityResultLauncher<Intent>.openMediaPicker(
        fileType: String = "*/*",
        allowMultiple: Boolean = false,
        mimeTypes: List<String> = emptyList(),
) = launch(
        Intent(Intent.ACTION_PICK)
                .apply {
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
                    type = fileType
                    if (mimeTypes.isNotEmpty()) {
                        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
                    }
                }
)

fun ActivityResultLauncher<Intent>.takePhoto() {
    launch(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    )
}

fun ActivityResultLauncher<Intent>.takeVideo() {
    launch(
            Intent(MediaStore.ACTION_VIDEO_CAPTURE)
    )
}
