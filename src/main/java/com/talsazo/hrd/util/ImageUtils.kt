package com.talsazo.hrd.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import com.talsazo.core.utils.extension.getRealPathFromURI
import java.io.ByteArrayOutputStream
import java.io.File

object ImageUtils {

    /**
     * The bitmap as a JPEG, Base64 encoded, as the profile image upload takes it.
     */
    fun getEncoded64ImageStringFromBitmap(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    fun getImagePathFromUri(context: Context, uri: Uri): String? = uri.getRealPathFromURI(context)

    /**
     * The file path of the image that a picker returned.
     */
    fun getImagePath(data: Intent, context: Context?): String =
        context?.let { data.data?.getRealPathFromURI(it) } ?: ""

    /**
     * Puts the bitmap in the shared pictures, so other apps can be handed its uri.
     */
    fun getImageUri(context: Context, bitmap: Bitmap): Uri? =
        insertImage(context, bitmap, "IMG_" + System.currentTimeMillis())

    /**
     * Saves a QR code image in the shared pictures, named after the last part of its link.
     */
    fun saveImageToGallery(context: Context?, bitmap: Bitmap?, uri: Uri) {
        if (context == null || bitmap == null) return
        insertImage(context, bitmap, uri.lastPathSegment ?: ("QR_" + System.currentTimeMillis()))
    }

    /**
     * Lets the gallery list a photo that was written to a file.
     */
    fun saveImageToGallery(context: Context, file: File) {
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
    }

    /**
     * Saves the bitmap in the shared pictures under the given name, or a time-stamped one when the
     * name is blank.
     */
    fun saveMediaToStorage(context: Context, bitmap: Bitmap, name: String?) {
        insertImage(context, bitmap, name?.takeIf { it.isNotBlank() } ?: ("IMG_" + System.currentTimeMillis()))
    }

    /**
     * A new file for the camera to write to, in the app's pictures folder: an image for type 1,
     * a video otherwise.
     */
    fun getOutputMediaFileUri(context: Context, type: Int): Uri {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val name = if (type == 1) "IMG_" + System.currentTimeMillis() + ".jpg" else "VID_" + System.currentTimeMillis() + ".mp4"
        return Uri.fromFile(File(dir, name))
    }

    private fun insertImage(context: Context, bitmap: Bitmap, name: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return uri
    }
}
