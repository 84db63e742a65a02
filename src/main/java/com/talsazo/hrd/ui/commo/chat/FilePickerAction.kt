/*
 * Starts a picker that accepts any content type and allows several files at once.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.extension.launchFilePicker

internal class FilePickerAction(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        // isPinned is set to false here, while MediaPickerAction sets it to true, so the flag
        // records which picker was started last.
        fragment.isPinned = false
        fragment.filePickerLauncher.launchFilePicker(
            title = "Select File",
            type = ContentType.ALL.value,
            multiple = true
        )
    }
}
