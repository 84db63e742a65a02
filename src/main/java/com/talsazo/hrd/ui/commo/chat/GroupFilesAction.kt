/*
 * Turns files grouped by content type into file chat models, builds one message from them, hands
 * it to the forward callback and then to the file sender. Images stay together as one model.
 * Videos and audio become one model per file. Any other type keeps its whole group as one Files
 * model.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.core.model.ContentType
import com.talsazo.hrd.data.model.ui.FileChatModel
import com.talsazo.socket.model.message.MessageType

private class GroupFilesAction(
    private val groupData: Map<String, List<FileChatModel.FileDescription>>,
    private val fragment: ChatFragment
) : Function0<Unit> {
    override fun invoke() {
        val wifiFileStorage = ArrayList<FileChatModel>()
        groupData.forEach { (type, files) ->
            when (type) {
                ContentType.IMAGE.value -> {
                    // Three images give one ImageList model, while a single image gives one Image
                    // model.
                    if (files.size > 1) {
                        wifiFileStorage.add(FileChatModel(MessageType.ImageList, files))
                    } else {
                        wifiFileStorage.add(FileChatModel(MessageType.Image, files))
                    }
                }
                ContentType.VIDEO.value -> {
                    // Each video gets its own model, so two videos add two entries.
                    files.forEach { file ->
                        wifiFileStorage.add(FileChatModel(MessageType.Video, listOf(file)))
                    }
                }
                ContentType.AUDIO.value -> {
                    files.forEach { file ->
                        wifiFileStorage.add(FileChatModel(MessageType.Audio, listOf(file)))
                    }
                }
                else -> wifiFileStorage.add(FileChatModel(MessageType.Files, files))
            }
        }

        // The forward callback runs before sending, and both steps use the same model list.
        val msg = fragment.buildFileMessage(files = wifiFileStorage)
        fragment.getForwardCallback().invoke(msg)
        fragment.getEnrollViewModel().getFileSender().sendFiles(msg, wifiFileStorage)
    }
}
