/*
 * Pairs a message type with files, each carrying an optional name, MIME type, key and duration.
 */
package com.talsazo.commo.model.ui

import com.talsazo.socket.model.message.MessageType
import java.io.File

data class FileChatModel(
    val type: MessageType,
    val data: List<FileDescription>
)  {
    data class FileDescription(val file: File, val fileName: String?,val fileMimeType: String?,val key: String?,val duration: Long?)
}
