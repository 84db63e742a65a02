/*
 * Declares chat operations: notifications, support and license-chat fetches return RxJava Singles
 * of Retrofit Responses, while the coordinator call is a suspend function that produces a Flow of
 * the response body.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.ChatNotificationResponse
import com.talsazo.hrd.data.model.request.CoordinationRequest
import com.talsazo.hrd.data.model.request.CoordinatorResponse
import com.talsazo.hrd.data.model.request.NewChatRequestResponse
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface NewChatRepository {
    fun callChatNotification(): Single<Response<ChatNotificationResponse>>
    fun callChatSupport(): Single<Response<CoordinatorResponse>>
    suspend fun callCoordinator(coordinationRequest : CoordinationRequest): Flow<CoordinatorResponse>
    fun callLicenseChat(): Single<Response<NewChatRequestResponse>>
}
