/*
 * Implements the chat repository over two services. ChatService handles notifications, support and
 * the coordinator request; NewChatService handles the license-chat fetch. The Single-based methods
 * map raw responses through mapSingleResponse with a Gson type token. The coordinator call instead
 * wraps ChatService in an ApiCallTask and returns its Flow.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.getBody
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.request.ChatNotificationResponse
import com.talsazo.hrd.data.model.request.CoordinationRequest
import com.talsazo.hrd.data.model.request.CoordinatorResponse
import com.talsazo.hrd.data.model.request.NewChatRequestResponse
import com.talsazo.hrd.data.remote.service.ChatService
import com.talsazo.hrd.data.remote.service.NewChatService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class NewChatRepositoryImpl(
    private val mServices: NewChatService,
    private val chatService: ChatService
) : NewChatRepository {

    override fun callChatNotification(): Single<Response<ChatNotificationResponse>> {
        val type = object : TypeToken<ChatNotificationResponse>() {}.type
        // The notification request is always made with the fixed argument "chat".
        return chatService.callChatNotification("chat")
            .flatMap {
                mapSingleResponse(it, type)
            }
    }

    override fun callChatSupport(): Single<Response<CoordinatorResponse>> {
        val type = object : TypeToken<CoordinatorResponse>() {}.type
        return chatService.callChatSupport().flatMap { mapSingleResponse(it, type) }
    }

    override suspend fun callCoordinator(coordinationRequest : CoordinationRequest): Flow<CoordinatorResponse> {
        // The anonymous ApiCallTask supplies two steps: callService performs the suspend network
        // call, and mapResponse turns the BaseResponse wrapper into the plain body. execute() then
        // produces the Flow handed to the caller.
        return object : ApiCallTask<BaseResponse<CoordinatorResponse>, CoordinatorResponse>() {
            override suspend fun callService(): BaseResponse<CoordinatorResponse> {
                return chatService.callCoordinator(coordinationRequest)
            }

            override fun mapResponse(from: BaseResponse<CoordinatorResponse>): CoordinatorResponse {
                val type = object : TypeToken<CoordinatorResponse>() {}.type
                // When getBody yields null, mapResponse returns a default CoordinatorResponse, so
                // a missing body arrives as an empty object rather than null.
                return getBody(type, from) ?: CoordinatorResponse()
            }

        }.execute()
    }

    override fun callLicenseChat(): Single<Response<NewChatRequestResponse>> {
        val type = object : TypeToken<NewChatRequestResponse>() {}.type
        // Unlike the other methods, this one goes through NewChatService rather than ChatService.
        return mServices.callfetchChatScope()
            .flatMap {
                mapSingleResponse(it, type)
            }
    }

}
