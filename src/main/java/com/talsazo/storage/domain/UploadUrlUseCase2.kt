/*
 * Requests an upload URL for a file and then uploads the file to it, streaming each upload
 * response as one flow. executeRepo collects fetchUploadUrl with UploadResponseHandler. For every
 * URL response, the handler calls uploadImages and forwards each upload Response into the
 * channelFlow through ChannelResponseSender. If the upload throws, a single 500 error response is
 * sent in its place. When the file is null, URL responses are consumed but nothing is sent
 * downstream.
 */
package com.talsazo.storage.domain

import com.talsazo.core.base.FlowRequestHandler
import com.talsazo.storage.model.request.UploadUrlRequest
import com.talsazo.storage.model.response.UploadUrlResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import retrofit2.Response
import storage.StorageApi
import java.io.File

class UploadUrlUseCase2(
    private val repository: StorageApi
) : FlowRequestHandler<Pair<UploadUrlRequest, File?>, Response<Unit>>() {

    /**
     * The request is passed through unchanged, so a null file or any field values reach
     * executeRepo as given.
     */
    override fun checkRequest(request: Pair<UploadUrlRequest, File?>): Pair<UploadUrlRequest, File?> {
        return request
    }

    override suspend fun executeRepo(
        data: Pair<UploadUrlRequest, File?>,
        statusRetry: Boolean
    ): Flow<Response<Unit>> {
        // channelFlow gives the nested collectors a ProducerScope to send into from their own
        // suspending emit calls.
        return channelFlow {
            repository.fetchUploadUrl(data.first).collect(
                UploadResponseHandler(
                    data,
                    repository,
                    this
                )
            )
        }
    }

    private class UploadResponseHandler(
        private val pair: Pair<UploadUrlRequest, File?>,
        private val repository: StorageApi,
        private val channel: ProducerScope<Response<Unit>>
    ) : FlowCollector<UploadUrlResponse> {
        override suspend fun emit(value: UploadUrlResponse) {
            // A null file skips both the upload and the error path, so that URL response produces
            // no output.
            pair.second?.let {
                try {
                    repository.uploadImages(value, it).collect(ChannelResponseSender(channel))
                } catch (e: Exception) {
                    // A failed upload is reported downstream as an HTTP 500 error response
                    channel.send(
                        Response.error(
                            500,
                            ResponseBody.create("application/json".toMediaTypeOrNull(), "{\"error\": \"failed_save_data\"}")
                        )
                    )
                }
            }
        }

        /**
         * Relays each upload response into the outer channelFlow, which suspends while downstream
         * is not yet ready.
         */
        private class ChannelResponseSender(private val channel: ProducerScope<Response<Unit>>) :
            FlowCollector<Response<Unit>> {
            override suspend fun emit(value: Response<Unit>) {
                channel.send(value)
            }
        }
    }
}
