/*
 * Turns an Android Uri into a video duration, file path or name, mime type, local File or
 * orientation value, and checks mime types against patterns. Most helpers read through the
 * context's ContentResolver and branch on the content or file scheme. Failures are swallowed:
 * exceptions and missing rows become null, 0 or 0L, so callers must check for those defaults.
 */
package com.talsazo.core.utils.extension

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import java.io.File

fun Uri.getDurationFromVideo(context: Context): Long =
    MediaMetadataRetriever().let { retriever ->
        try {
            // Any failure here yields null, which the elvis below turns into 0L, the same result
            // as a missing duration.
            retriever.setDataSource(context, this)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }?.toLong() ?: 0L

fun Uri.getRealPathFromURI(context: Context): String? =
    context.contentResolver.query(this, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
        // Throws if the provider lacks the column, while an empty cursor gives null.
        val column = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        if (it.moveToFirst()) it.getString(column) else null
    }

// Matches the mime type of the uri against each pattern; a "*" part accepts anything.
fun Uri?.verifyType(
    context: Context,
    vararg types: String,
): Boolean = verifyMimeType(this?.getMimeType(context), *types)

/** The same check for a file name, whose mime type is guessed from its extension. */
fun String.verifyType(vararg types: String): Boolean = verifyMimeType(
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(substringAfterLast('.', "").lowercase())
        ?: java.net.URLConnection.guessContentTypeFromName(this),
    *types
)

private fun verifyMimeType(mimeType: String?, vararg types: String): Boolean {
    val type = mimeType?.split("/")
    return types.fold(false) { acc, typeCompare ->
        val typeSplit = typeCompare.split("/")
        val next =
            type?.foldIndexed(true) { index, i, s ->
                if (typeSplit[index] != "*") s == typeSplit[index] && i else i
            } ?: true
        // Equivalent to acc || next.
        if (!acc && !next) false else true
    }
}

fun getFile(uri: Uri?, context: Context, allowUseSourceName: Boolean = false): File? =
    if (uri == null) {
        null
    } else {
        // For file uris the stream is opened only as a readability check, and the uri itself
        // becomes the File.
        val isLocal = uri.scheme == ContentResolver.SCHEME_FILE
        try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                when {
                    isLocal -> uri.toFile()
                    else -> {
                        // No display name means no copy and a null result; the copy's extension is
                        // the text after the name's last dot.
                        val sourceName = uri.getFilename(context)
                        sourceName?.let {
                            inputStream.toFile(
                                context,
                                it.substringAfterLast("."),
                                if (!allowUseSourceName) null else it,
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
    }

fun Uri.getFilename(context: Context): String? =
    when (scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            context
                .contentResolver
                .query(this, null, null, null, null)
                ?.use {
                // A missing column gives index -1, and getString then throws, as it does on an
                // empty cursor; both cases become null.
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                try {
                    it.moveToFirst()
                    it.getString(index)
                } catch (e: Exception) {
                    null
                }
            }
        }
        ContentResolver.SCHEME_FILE -> {
            val path = path
            if (path != null) {
                File(path).name
            } else {
                null
            }
        }
        else -> null
    }

fun Uri.getMimeType(context: Context): String? =
    if (scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.getType(this)
    } else {
        toString().let { url ->
            MimeTypeMap.getFileExtensionFromUrl(url)!!.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase())
            }
        }
    }

fun getOrientation(
    uri: Uri?,
    context: Context,
): Int =
    if (uri == null) {
        0
    } else {
        try {
            // A null stream or any exception gives 0.
            context.contentResolver.openInputStream(uri)?.use { it.getOrientation() } ?: 0
        } catch (e: Exception) {
            0
        }
    }

/** The extension form of [getFile]. */
@JvmName("getFileOf")
fun Uri?.getFile(context: Context, allowUseSourceName: Boolean = false): File? =
    getFile(this, context, allowUseSourceName)

/** [getMimeType] in the static form the download helper calls it in. */
object UriUtils {
    fun getMimeType(uri: Uri, context: Context): String? = uri.getMimeType(context)
}
