/*
 * Sends one picked file as a single chat message. It classifies the uri by content type into an
 * Image, Video, Audio or Files model. It then builds the message through the fragment and hands it
 * to forwardCallback, and afterwards to enrollViewModel.J4().E2 together with the models. The File
 * gives the stored file and its extension; the uri gives the name, the MIME type and, for video
 * and audio, the size.
 */
package com.talsazo.hrd.ui.commo.chat

import android.net.Uri
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.extension.getFileName
import com.talsazo.core.utils.extension.getMimeType
import com.talsazo.core.utils.extension.getSize
import com.talsazo.core.utils.extension.isOfType
import com.talsazo.hrd.data.model.ui.FileChatModel
import com.talsazo.socket.model.message.MessageType
import java.io.File
import java.util.UUID

/** Callback installed when a single picked [uri] must be sent as one file message. */
private class SingleFileUploadCallback(
    private val uri: Uri,
    private val fragment: ChatFragment,
    private val file: File,
) : () -> Unit {
    override fun invoke() = sendFiles()

    fun sendFiles() {
        // Always ends up holding exactly one FileChatModel with one FileDescription, because each
        // branch adds a single entry.
        val fileChatModels = mutableListOf<FileChatModel>()
        // Branches are tested in order and the first match wins; each requireContext call throws
        // if the fragment is detached.
        when {
            uri.isOfType(
                fragment.requireContext(),
                ContentType.JPEG.value,
                ContentType.PNG.value,
            ) -> {
                // Each path is commo/messageGroup/ plus a random UUID and the File's extension, so
                // photo.png gives commo/messageGroup/<uuid>.png and a name without a dot leaves an
                // empty extension. Image and generic file entries carry a null size.
                fileChatModels.add(
                    FileChatModel(
                        MessageType.Image,
                        listOf(
                            FileChatModel.FileDescription(
                                file,
                                uri.getFileName(fragment.requireContext()),
                                uri.getMimeType(fragment.requireContext()),
                                "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                                null,
                            ),
                        ),
                    ),
                )
            }

            uri.isOfType(
                fragment.requireContext(),
                ContentType.MP4.value,
                ContentType.MOV.value,
            ) -> {
                fileChatModels.add(
                    FileChatModel(
                        MessageType.Video,
                        listOf(
                            FileChatModel.FileDescription(
                                file,
                                uri.getFileName(fragment.requireContext()),
                                uri.getMimeType(fragment.requireContext()),
                                "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                                uri.getSize(fragment.requireContext()),
                            ),
                        ),
                    ),
                )
            }

            // Only MP3 counts as Audio; other audio types fall to the generic Files branch.
            uri.isOfType(
                fragment.requireContext(),
                ContentType.MP3.value,
            ) -> {
                fileChatModels.add(
                    FileChatModel(
                        MessageType.Audio,
                        listOf(
                            FileChatModel.FileDescription(
                                file,
                                uri.getFileName(fragment.requireContext()),
                                uri.getMimeType(fragment.requireContext()),
                                "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                                uri.getSize(fragment.requireContext()),
                            ),
                        ),
                    ),
                )
            }

            else -> fileChatModels.add(
                FileChatModel(
                    MessageType.Files,
                    listOf(
                        FileChatModel.FileDescription(
                            file,
                            uri.getFileName(fragment.requireContext()),
                            uri.getMimeType(fragment.requireContext()),
                            "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                            null,
                        ),
                    ),
                ),
            )
        }


        // The payload is built once and shared by both consumers below in this order:
        // forwardCallback first, then E2 with the same models.
        val payloadModel = fragment.buildFileMessage(
            files = fileChatModels,
        )
        fragment.forwardCallback.invoke(payloadModel)
        fragment.enrollViewModel.J4().E2(payloadModel, fileChatModels)
    }
}
