/*
 * Routes a tapped room file. Audio files open in PreviewActivity, and all other types go to the
 * fragment's openFileCallback.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.data.model.ui.RoomDetailFileModel
import com.talsazo.hrd.ui.commo.preview.PreviewActivity
import com.talsazo.socket.model.message.MessageType

internal class FileClickAction(private val fragment: ChatDetailFragment) : (RoomDetailFileModel) -> Unit {
    override fun invoke(file: RoomDetailFileModel) {
        openFile(file)
    }

    private fun openFile(file: RoomDetailFileModel) {
        if (file.type == MessageType.Audio.value) {
            // The preview takes a list of (type, name, (null, url, null)) triples. A single entry
            // is built here and shown from index 0.
            val args = Triple(file.type, file.fileName, Triple(null, file.url, null))
            PreviewActivity.Companion.start(fragment.requireActivity(), listOf(args), 0)
        } else {
            fragment.openFileCallback.invoke(file)
        }
    }
}
