package com.talsazo.hrd.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.talsazo.core.utils.extension.getOrientation
import com.talsazo.core.utils.extension.modifyOrientation
import java.io.File

object CameraHelper {

    /**
     * Decodes a saved photo and turns it upright by its EXIF orientation. Null when the file is
     * not an image.
     */
    fun rotationImageCorrect(file: File): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return null
        val orientation = file.inputStream().use { it.getOrientation() }
        return bitmap.modifyOrientation(orientation)
    }
}
