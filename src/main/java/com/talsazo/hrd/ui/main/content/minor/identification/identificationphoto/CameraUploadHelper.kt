/*
 * Writes a bitmap to a temporary JPEG in the directory passed as context, then uploads it under a
 * generated storage path. After the upload it asks storage for the pre-signed info of that same
 * path and returns the file path from the reply. It returns null when the upload does not give 204
 * or when the lookup gives no result. The temporary file is deleted in a finally block, whether
 * the call succeeds, fails or throws.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import android.graphics.Bitmap
import com.talsazo.storage.domain.GetPreSignedUrlUseCase
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.talsazo.storage.model.request.GetStorageRequest
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.GetPreSignedUrlResponse
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging2.Logger

class CameraUploadHelper @Inject constructor(
    private val context: File,
    private val uploadFileUseCase: UploadFileRouterUseCase,
    private val getPresignedInfoUseCase: GetPreSignedUrlUseCase
) {

    companion object {
        private val COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG
        private const val FILE_EXTENSION = "jpg"
        /**
         * This is the content type declared to the upload. It matches FILE_EXTENSION, so the
         * stored name and the type agree.
         */
        private const val CONTENT_TYPE = "image/jpeg"
        private const val INITIAL_QUALITY = 50
        private const val MAX_FILE_SIZE_BYTES = 2 * 1024 * 1024
    }

    /**
     * Writes the bitmap as a JPEG file into [context]
     */
    private suspend fun captureAndCropVisibleImage(myBitmap: Bitmap): File? =
        suspendCancellableCoroutine { continuation ->
            val photoFile: File =
                File(context, "IMG_" + System.currentTimeMillis() + "." + FILE_EXTENSION)
            // The stream is written at quality 20, and the use block closes it, so the file is
            // complete before the continuation resumes.
            FileOutputStream(photoFile).use { out ->
                myBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    20,
                    out
                )
            }
            continuation.resume(photoFile)
        }

    private fun generateFilePath(): String {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // For March, Calendar.MONTH is 2, so the formatted value is "03".
        val month =
            String.format(
                "%02d",
                calendar[Calendar.MONTH] + 1
            ) // JAVA Der Monat ist nullbasiert, Addiere 1, um den tatsächlichen Monat zu erhalten
        val uuid = UUID.randomUUID().toString()
        // For example, this gives learn/identification/<year>/03/<uuid>.jpg; the random UUID keeps
        // each capture's path distinct.
        return "learn/identification/$year/$month/$uuid.$FILE_EXTENSION"
    }

    /**
     * main API to upload capture image
     */
    suspend fun captureAndUploadImage(myBitmap: Bitmap): String? {
        // File writing and both storage calls run on the IO dispatcher, not the caller's thread.
        return withContext(Dispatchers.IO) {
            var isUploadSuccess = false
            // This return happens before the try block, so there is no file yet to delete.
            val photoFile = captureAndCropVisibleImage(myBitmap) ?: return@withContext null
            try {
            val filePath = generateFilePath()
            val params = UploadUrlRequest(
                contentType = CONTENT_TYPE,
                filePath = filePath
            )
            uploadFileUseCase.execute(
                Pair(params, photoFile)
            ).collect {
                // The flag is overwritten on every emission, so the last emitted response decides.
                // Only code 204 counts; any other 2xx code fails.
                isUploadSuccess = it.isSuccessful && it.code() == 204
            }
            // Returning inside try still runs the finally block, which deletes the file.
            if (!isUploadSuccess) return@withContext null

            var resultPath: String? = null

            // The lookup uses the same filePath that was just uploaded.
            getPresignedInfoUseCase.execute(
                GetStorageRequest(urls = listOf(filePath))
            ).collect {
                // Only the first result is read. An empty result list leaves resultPath null, so
                // the method returns null.
                if (it.results.isNotEmpty()) {
                    // Any result that is not an ImageResponse throws ClassCastException out of
                    // this method.
                    val data = it.results[0] as GetPreSignedUrlResponse.ImageResponse
                    Logger.d("cameraUploadHelper", data.url)
                    // The caller gets the stored file path; the URL is only logged.
                    resultPath = data.filePath
                }
            }

            return@withContext resultPath
            } finally {
                // Runs on success, on null returns and on exceptions alike.
                photoFile.delete()
            }
        }
    }
}
