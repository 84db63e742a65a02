/*
 * Helpers that store, size and transform images and videos in app storage. Bitmaps are written as
 * JPEG or PNG into a private Images directory, under names taken from the current time. Capture
 * paths point to external or private directories, and streams are copied into a private Temp
 * directory. An EXIF orientation from getOrientation can be applied with modifyOrientation, which
 * hands off to flip and rotate. Upload checks use 1024-based units, while getFileSize formats with
 * 1000-based units.
 */
package com.talsazo.core.utils.extension

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.io.copyTo
import kotlin.io.deleteRecursively
import kotlin.io.use
import kotlin.math.roundToInt

/**
 * The limit is strict: with the default of 10 MB, a file of exactly 10485760 bytes gives 10.0 and
 * is refused. A missing file counts as 0 and passes.
 */
fun File.canUpload(sizeLimit: Int = 10, sizeType: FileSizeUnit = FileSizeUnit.MB): Boolean {
    return when(sizeType) {
        FileSizeUnit.KB -> {
            getSizeInKb() < sizeLimit
        }
        FileSizeUnit.MB -> {
            getSizeInMb() < sizeLimit
        }
        FileSizeUnit.BYTE -> {
            getSize() < sizeLimit
        }
    }
}

fun Bitmap.convertBitmapToFile(context: Context): File {
    // Names come from the millisecond clock, so they differ only between calls made in different
    // milliseconds.
    val photoName = System.currentTimeMillis()
    val file = createPrivateDir(context, "Images")
    val imageFile = File(file, File.separator + "IMG_" + photoName + ".jpg")
    val outputStream = FileOutputStream(imageFile)
    this.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    outputStream.flush()
    outputStream.close()
    return imageFile
}

fun Bitmap.convertBitmapToFilePNG(context: Context): File {
    val photoName = System.currentTimeMillis()
    val file = createPrivateDir(context, "Images")
    val imageFile = File(file, File.separator + "IMG_" + photoName + ".png")
    val outputStream = FileOutputStream(imageFile)
    // PNG is lossless, so the quality value of 100 does not change the output.
    this.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    outputStream.flush()
    outputStream.close()
    return imageFile
}

/**
 * Decodes at half width and height (inSampleSize 2 turns 4000x3000 into 2000x1500), re-encodes the
 * result as JPEG and returns it as Base64 text.
 */
fun File.convertImageFileToBase64(): String {

    var inputStream: FileInputStream? = null
    try {
        inputStream = FileInputStream(this)
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }

    val options = BitmapFactory.Options()
    options.inSampleSize = 2
    // The finally block closes the stream whether or not decoding succeeds. If decodeStream
    // returns null, the !! below throws.
    val bitmap = try { BitmapFactory.decodeStream(inputStream, null, options) } finally { inputStream?.close() }
    val byteArrayOutputStream = ByteArrayOutputStream()

    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

    val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
    // Base64.DEFAULT inserts line breaks into the encoded text.
    val encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)

    try {
        inputStream?.close()
        byteArrayOutputStream.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return encoded
}

/**
 * Only the path is built here; nothing is created on disk.
 */
fun createImageFile(context: Context): File {

    val imageFileName = System.currentTimeMillis()
    return File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), File.separator + "IMG_" + imageFileName + ".jpg")
}

/**
 * getDir creates the directory when it is missing and places it under the app's internal data
 * directory.
 */
fun createPrivateDir(context: Context, name: String): File {
    return ContextWrapper(context).getDir(name, Context.MODE_PRIVATE)
}

fun createPrivateImageFile(context: Context): File = createPrivateDir(context, "Photos").let { File(it, File.separator + "IMG_" + System.currentTimeMillis() + ".jpg") }

fun createPrivateVideoFile(context: Context): File = createPrivateDir(context, "Videos").let { File(it, File.separator + "VID_" + System.currentTimeMillis() + ".mp4") }

fun createVideoFile(context: Context): File {
    val videoFileName = System.currentTimeMillis()
    return File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), File.separator + "VID_" + videoFileName + ".mp4")
}

fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
    val matrix = android.graphics.Matrix()
    matrix.preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * The image takes the Base64 round trip, so the result is half-size and re-encoded as JPEG.
 */
fun File.getBitmapFromFile(): Bitmap {
    val encodedImage = this.convertImageFileToBase64()
    val decodedString: ByteArray = Base64.decode(encodedImage, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
}

/**
 * For example, 1536000 bytes gives 1.536, times 100 rounds to 154, which shows as "1.54 MB".
 * 1500000 bytes shows as "1.5 MB", and 999 stays "999 Bytes".
 */
fun getFileSize(size: Long): String {
    val bytes = size.toDouble()

    // Sizes above one unit are rounded to two decimal places
    val hrSize = when {
        bytes >= 1000000.0 -> ((bytes / 1000000.0 * 100).roundToInt() / 100.0).toString() + " MB"
        bytes >= 1000.0 -> ((bytes / 1000.0 * 100).roundToInt() / 100.0).toString() + " KB"
        else -> "$size Bytes"
    }

    return hrSize
}

@Throws(IOException::class)
fun InputStream.getOrientation(): Int {
    // When the tag is absent, the default is ORIENTATION_NORMAL.
    val exif = ExifInterface(this)
    return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}

fun File.getSize(): Double {
    if (!exists()) return 0.0
    return length().toDouble()
}

/**
 * For example, 2097152 bytes gives 2048.0 KB and 2.0 MB.
 */
fun File.getSizeInKb(): Double = getSize() / 1024

fun File.getSizeInMb(): Double = getSizeInKb() / 1024

inline fun removeDir(context: Context, directoryPath: String) {
    // deleteRecursively removes the directory itself along with its contents. The safe call skips
    // this when getExternalFilesDir returns null.
    context.getExternalFilesDir(directoryPath)?.deleteRecursively()
}

fun removePrivateDir(context: Context, name: String) {
    ContextWrapper(context).getDir(name, Context.MODE_PRIVATE)!!.deleteRecursively()
}

/**
 * createBitmap sizes the output to the rotated bounds, so 90 or 270 degrees swaps width and
 * height.
 */
fun rotate(bitmap: Bitmap, degree: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degree)
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

// Applies the EXIF orientation value to the bitmap
fun Bitmap.modifyOrientation(orientation: Int): Bitmap {
    // The transpose, transverse and unknown values fall to else and return the bitmap unchanged.
    return when (orientation) {
        ExifInterface.ORIENTATION_NORMAL -> this
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flip(this, true, false)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotate(this, 180f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> flip(this, false, true)
        ExifInterface.ORIENTATION_ROTATE_90 -> rotate(this, 90f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotate(this, 270f)
        else -> this
    }
}

@Throws(IOException::class)
fun InputStream.toFile(context: Context, type: String, customName: String? = null): File {
    // A customName is used as given, with no type appended. Otherwise the name looks like
    // TMP_<millis>.<type>.
    val tmpName = customName ?: "TMP_" + System.currentTimeMillis() + ".$type"
    val tempDir = createPrivateDir(context, "Temp")
    val tempFile = File(tempDir, File.separator + tmpName)

    // use closes both streams even when copyTo throws partway through.
    this.use { inStream ->
        tempFile.outputStream().use { fileOut ->
            inStream.copyTo(fileOut)
        }
    }
    close()
    return tempFile
}

// The extension forms of the helpers above, as the camera and chat screens call them.
@JvmName("createPrivateImageFileIn")
fun Context.createPrivateImageFile(): File = createPrivateImageFile(this)

/**
 * JvmName keeps this extension's JVM signature apart from the top-level function that takes the
 * same parameters.
 */
@JvmName("removePrivateDirIn")
fun Context.removePrivateDir(name: String) = removePrivateDir(this, name)

/**
 * The one-argument call getFileSize(this) resolves to the top-level function, because this
 * extension takes no arguments.
 */
@JvmName("getFileSizeOf")
fun Long.getFileSize(): String = getFileSize(this)
