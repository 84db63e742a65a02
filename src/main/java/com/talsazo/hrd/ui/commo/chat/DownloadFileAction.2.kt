package com.talsazo.hrd.ui.commo.chat

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.talsazo.core.utils.extension.showDialog
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.storage.utils.FileStorageHelper

private class DownloadFileAction(
    private val message: MessagePayload,
    private val position: Int,
    private val activity: FragmentActivity,
    private val fragment: ChatFragment) : () -> Unit? {
    /**
     * Returns null only when the message has no content; a failed download still returns Unit
     * after showing a dialog.
     */
    override fun invoke(): Unit? {
        val msgContent = message.payload
        if (msgContent != null) {
            val fileName: String? = if (msgContent.fileName.isNullOrEmpty()) {
                val timeMs = System.currentTimeMillis()
                // Without a file name, the current time plus the key's extension is used, e.g. key
                // a/b.pdf at 12345 gives 12345.pdf.
                val extension = msgContent.key?.substringAfterLast(".") + ""
                "${timeMs}.${extension}"
            } else {
                msgContent.fileName
            }
            if (fileName != null) {
                // Position -1 saves the message's own file URL; any other position saves that
                // image's thumbnail and must index into imageList.
                if (position == -1) {
                    msgContent.url?.run { Uri.parse(this) }
                        ?.also {
                            FileStorageHelper.saveFile(fragment.requireActivity(), it, fileName)
                        } ?: activity.showDialog("Download failed.", -1)
                } else {
                    msgContent.imageList?.get(position)?.media?.thumbnail?.url?.run { Uri.parse(this) }
                        ?.also { FileStorageHelper.saveFile(fragment.requireActivity(), it, fileName) } ?: activity.showDialog("Download failed.", -1)
                }
                return Unit
            }
        }
        return null
    }
}
