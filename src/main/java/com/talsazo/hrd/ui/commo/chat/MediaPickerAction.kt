/*
 * Starts a picker for several media items. It uses ContentType.IMAGE as the main type and lists
 * extra MIME types for the JPEG, PNG, MOV, MP4 and MP3 formats.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.extension.launchFilePicker

internal class MediaPickerAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        // Setting isPinned to true before launching marks this picker as the last one started;
        // FilePickerAction sets it back to false.
        fragment.isPinned = true
        // The mimeTypes list travels with the IMAGE type, so video and audio formats are offered
        // as well as images.
        fragment.filePickerLauncher.launchFilePicker(
            title = "Select Media",
            type = ContentType.IMAGE.value,
            multiple = true,
            mimeTypes = listOf(
                ContentType.JPEG.value,
                ContentType.PNG.value,
                ContentType.MOV.value,
                ContentType.MP4.value,
                ContentType.MP3.value
            )
        )
    }
}
