/*
 * Gates a file send on limits and confirmation. When isTyping is set, more than 20 files shows a
 * warning, and otherwise the action runs at once. When isTyping is not set, more than 100,000,000
 * bytes shows a warning, and otherwise a SendConfirmDialog decides. The warning branches never
 * call action.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.core.utils.extension.FileSizeUtils
import com.talsazo.hrd.ui.commo.dialog.ConfirmDialog
import com.talsazo.hrd.ui.commo.dialog.SendConfirmDialog

/** Checks the file limits and asks for confirmation before the picked files are sent. */
class FileUploader(private val fragment: ChatFragment) : (Int, Long, () -> Unit, String?) -> Unit {
    /**
     * Lets the instance be passed where a four-argument function is expected.
     */
    override fun invoke(fileCount: Int, contentSize: Long, action: () -> Unit, fileName: String?) =
        checkAndConfirm(fileCount, contentSize, action, fileName)

    fun checkAndConfirm(fileCount: Int, contentSize: Long, action: () -> Unit, fileName: String?) {
        // Example: isTyping true with 21 files shows the 20-file warning, while 20 files falls
        // through to running action directly.
        if (fragment.isTyping && fileCount > 20) {
            // Visibility 8 is Android's View.GONE, which leaves only the close button; action is
            // not passed, so nothing is sent.
            val dialog = ConfirmDialog(
                fragment.stringProvider["chat_room_warning_failed_title"],
                fragment.stringProvider["chat_room_warning_20_files"],
                closeButtonText = fragment.stringProvider["chat_close"],
                confirmButtonVisibility = 8,
                cancelButtonVisibility = 8,
                heightMode = ConfirmDialog.HeightMode.WRAP,
            )
            dialog.show(fragment.parentFragmentManager, ConfirmDialog::class.java.name)
        } else if (!fragment.isTyping && contentSize > 100_000_000) {
            // Example: isTyping false with 100,000,001 bytes hits this warning, while exactly
            // 100,000,000 reaches the confirm dialog.
            val dialog = ConfirmDialog(
                fragment.stringProvider["chat_room_warning_failed_title"],
                fragment.stringProvider["chat_room_warning_100_mb"],
                closeButtonText = fragment.stringProvider["chat_close"],
                confirmButtonVisibility = 8,
                cancelButtonVisibility = 8,
                heightMode = ConfirmDialog.HeightMode.WRAP,
            )
            dialog.show(fragment.parentFragmentManager, ConfirmDialog::class.java.name)
        } else if (fragment.isTyping) {
            action.invoke()
        } else {

            // Shows the input's current text, then a count when fileCount > 1 or otherwise
            // fileName, then the formatted total size; action runs only through
            // FileUploaderAction.
            val dialog = SendConfirmDialog(
                String.format(
                    fragment.stringProvider["chat_room_confirm_send_file"],
                    fragment.viewBinding.messageInput.text,
                ),
                (
                    if (fileCount > 1) {
                        String.format(
                            fragment.stringProvider["chat_room_confirm_files"],
                            fileCount.toString(),
                        )
                    } else {
                        fileName
                    }
                    ).toString(),
                String.format(
                    fragment.stringProvider["chat_room_confirm_total"],
                    FileSizeUtils.formatSize(contentSize),
                ),
                FileUploaderAction(action),
            )
            dialog.show(fragment.parentFragmentManager, SendConfirmDialog::class.java.name)
        }
    }
}
