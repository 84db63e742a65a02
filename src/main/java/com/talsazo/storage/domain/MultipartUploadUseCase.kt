/*
 * Uploads a file in parts and emits the server's reply once the multipart upload is finished. The
 * whole file is read into memory as chunks of up to 5 MiB, and the part count is written onto the
 * request before that request is used to fetch one upload URL per part. Every chunk is then
 * uploaded concurrently. Only when every upload reports an eTag is the completion call made, and
 * its responses are emitted.
 */
package com.talsazo.storage.domain

import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.storage.model.request.MultipartCompleteRequest
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.utils.ChunkUploadException
import java.io.File
import java.io.FileInputStream
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import retrofit2.Response
import storage.StorageApi

class MultipartUploadUseCase(
    private val repository: StorageApi
) : FlowRequestHandler<Pair<UploadUrlRequest, File?>, Response<Unit>>() {

    /**
     * The request is passed through unchanged.
     */
    override fun checkRequest(request: Pair<UploadUrlRequest, File?>): Pair<UploadUrlRequest, File?> {
        return request
    }

    override suspend fun executeRepo(
        request: Pair<UploadUrlRequest, File?>,
        statusRetry: Boolean
    ): Flow<Response<Unit>> {
        return executeUpload(request, statusRetry)
    }

    protected suspend fun executeUpload(
        request: Pair<UploadUrlRequest, File?>,
        statusRetry: Boolean
    ) = channelFlow<Response<Unit>> {
        // A null file ends the flow without emitting anything.
        request.second?: return@channelFlow
        val fileOs = request.second!!
        val dataBytes = ArrayList<ByteArray>()
        val parts = ArrayList<MultipartCompleteRequest.PartData>()
        var bytesRead = 0
        // Split the file into 5 MB chunks, one per upload part
        FileInputStream(fileOs).use {
            while (true) {
                // For a 12 MiB file, the chunks read are 5, 5 and 2 MiB and partTotal rises by 3.
                // The next read then reaches end of file and the loop stops.
                val chunkLength =
                    if (fileOs.length() - bytesRead > (5 * 1024 * 1024)) (5 * 1024 * 1024) else (fileOs.length() - bytesRead).toInt()
                val chunk = ByteArray(abs(chunkLength))
                // An empty file still adds one empty part, because reading a zero-length array
                // does not report end of file.
                if ((chunkLength == 0 && bytesRead > 0) || it.read(chunk) == -1) {
                    break
                } else {
                    // This count must be set here, since the same request object is sent for the
                    // URLs.
                    request.first.partTotal++
                    dataBytes.add(chunk)
                    bytesRead += (5 * 1024 * 1024)
                }
            }
        }
        repository.fetchUploadMultipartUrl(request.first).collect { data ->
            data.urlList?.withIndex()?.let {
                // The URL at index i receives chunk i with part number i+1.
                val flow = it.map { data ->
                    repository.uploadMultipartImages(data.value, dataBytes[data.index], data.index+1)
                }.toTypedArray()
                // combine emits only after every part upload has emitted.
                combine(*flow) { it }.collectLatest { os->
                    os.forEach { item->
                        if (item.eTag!=null)
                            parts.add(item)
                    }
                    // If any part lacks an eTag, the flow fails and the completion call is
                    // skipped.
                    if (parts.size!=data.urlList.size)
                        throw ChunkUploadException()
                    val completedRequest = MultipartCompleteRequest(data.uploadId, parts, request.first.filePath)
                    repository.fetchCompleteMultipart(completedRequest).collect {
                        send(it)
                    }
                }
            }
        }
    }
}
