/*
 * Saves a room file through FileStorageHelper, using the item's url as a Uri and its fileName as
 * the name, or shows a "Download failed." dialog when the file cannot be saved.
 */
package com.talsazo.hrd.ui.commo.chat

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.talsazo.core.utils.extension.showMessageDialog
import com.talsazo.hrd.data.model.ui.RoomDetailFileModel
import com.talsazo.storage.utils.FileStorageHelper

internal class DownloadFileAction(
    private val item: RoomDetailFileModel,
    private val activity: FragmentActivity,
    private val fragment: ChatDetailFragment
) : () -> Unit {
    override fun invoke() {
        downloadFile()
    }

    private fun downloadFile() {
        // The elvis covers the whole chain, so the failure dialog appears when fileName is null,
        // when url is null, or when saveFile itself returns null.
        item.fileName?.let { name ->
            item.url?.let { url ->
                val uri = Uri.parse(url)
                uri?.let {
                    FileStorageHelper.saveFile(fragment.requireActivity(), uri, name)
                }
            }
        } ?: activity.showMessageDialog("Download failed.", -1)
    }
}
