package com.talsazo.hrd.data.remote

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressDownloadFile(
    private val mFile: File,
    private val mListener: UploadCallbacks
) : RequestBody() {

    private var mPath: String? = null

    override fun contentType(): MediaType? {
        return "image/*".toMediaTypeOrNull()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = mFile.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val inputStream = FileInputStream(mFile)
        try {
            val handler = Handler(Looper.getMainLooper())
            var uploaded: Long = 0
            var read: Int = inputStream.read(buffer)
            while (read != -1) {
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
                // The next read runs before the post, so each post counts the chunk just written.
                // For a 5000-byte file the posts carry 2048, 4096 and 5000.
                read = inputStream.read(buffer)
                // update progress on UI thread
                handler.post(ProgressUpdater(uploaded, fileLength))
            }
        } finally {
            // The stream is closed even when a write to the sink throws.
            inputStream.close()
        }
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return mFile.length()
    }

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    private inner class ProgressUpdater(private val mUploaded: Long, private val mTotal: Long) : Runnable {
        override fun run() {
            // Multiplying before dividing keeps small fractions, and integer division truncates:
            // 100 * 4096 / 5000 gives 81. An empty file posts nothing, so this line never sees a
            // zero total from writeTo.
            mListener.onProgressUpdate((100 * mUploaded / mTotal).toInt())
        }
    }

    companion object {
        private val DEFAULT_BUFFER_SIZE = 2048
    }

}
