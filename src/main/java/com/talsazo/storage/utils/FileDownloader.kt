/*
 * Downloads a remote file either by copying a URL's stream to a local path or by handing a Uri to
 * the system DownloadManager. The copying variants open their streams through Firebase Performance
 * instrumentation. The suspend variant runs network and file I/O on Dispatchers.IO and reports
 * progress on the caller's context. The object keeps no state between calls.
 */
package com.talsazo.storage.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.talsazo.core.utils.extension.UriUtils
import com.talsazo.core.utils.extension.showSnackBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileDownloader {

    /**
     * Blocks until the whole body is copied, replacing any existing file at path.
     */
    fun download(link: String, path: String) {
        val url = URL(link)
        FirebasePerfUrlConnection.openStream(url).use { input ->
            File(path).outputStream().use { output ->
                input.copyTo(output)
            }
        }
    }

    /**
     * Returns the number of bytes written. For a 20000-byte body read in full 8192-byte chunks,
     * onProgress gets 8192, 16384, then 20000, each paired with the reported length.
     */
    suspend fun download(link: String, path: String, onProgress:(suspend (processed: Long, total: Long) -> Unit)? = null): Long {
        val url = URL(link)
        val urlConnection: URLConnection = withContext(Dispatchers.IO) { FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection }
        withContext(Dispatchers.IO) { urlConnection.connect() }
        // might be -1: server did not report the length
        val fileLength: Long = urlConnection.contentLengthLong

        // download the file
        var total = 0L
        // The bytes come from a second stream opened on the same URL, not from urlConnection,
        // which only supplies the length.
        val iStream = withContext(Dispatchers.IO) { FirebasePerfUrlConnection.openStream(url) }
        iStream.use { input ->
            withContext(Dispatchers.IO) { File(path).outputStream() }.use { output ->
                val data = ByteArray(8192)
                var count: Int
                // read returns -1 at end of stream. Reads and writes run on Dispatchers.IO;
                // progress is published on the caller's dispatcher.
                while (withContext(Dispatchers.IO) { input.read(data) }.also { count = it } >= 0) {
                    withContext(Dispatchers.IO) { output.write(data, 0, count) }
                    // This counts the bytes actually read, so it can end above or below
                    // fileLength.
                    total += count
                    // publishing the progress....
                    onProgress?.invoke(total, fileLength)
                }
            }
        }
        return total
    }

    /**
     * Returns right after queueing; the system service saves to the public Downloads folder under
     * filename and notifies the user on completion.
     */
    fun downloadFile(activity: Activity, uri: Uri, filename: String) {
        activity.showSnackBar("Downloading", Snackbar.LENGTH_SHORT)
        val downloadManager =
            activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request: DownloadManager.Request =
            DownloadManager.Request(uri)
                .setTitle(filename)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                .setMimeType(UriUtils.getMimeType(uri, activity))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                )
        // The returned download id is dropped, so this code cannot track or cancel the download.
        downloadManager.enqueue(request)
    }
}
