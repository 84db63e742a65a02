package com.talsazo.hrd.util

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.talsazo.core.utils.extension.getMimeType
import com.talsazo.core.utils.extension.getRealPathFromURI
import java.io.File

object FileUtils {

    /**
     * The MIME type that the file's extension stands for, or "" when it is unknown.
     */
    fun getMimeType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: ""

    /**
     * The MIME type of a content or file uri, or "" when it is unknown.
     */
    fun getMimeType(context: Context, uri: Uri): String = uri.getMimeType(context) ?: ""

    /**
     * A content uri that other apps may be granted to read the file through.
     */
    fun getUriFromFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)

    fun getPathFromUri(context: Context, uri: Uri): String? = uri.getRealPathFromURI(context)

    /**
     * The file's bytes cut in pieces of chunkSize bytes, in order; the last piece holds the rest.
     */
    fun validateChunkSize(file: File, chunkSize: Int): List<ByteArray> {
        val bytes = file.readBytes()
        return (bytes.indices step chunkSize).map { start ->
            bytes.copyOfRange(start, minOf(start + chunkSize, bytes.size))
        }
    }
}
