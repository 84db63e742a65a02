/*
 * Implements the messenger repository by delegating each call to MessengerService. Every method
 * follows the same pipeline: build a Gson type for the expected body, call the service, then
 * flatMap the raw Single through mapSingleResponse with that type. The class keeps no state
 * between calls; the injected service is its only collaborator.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.request.LiveMessengerRequest
import com.talsazo.hrd.data.model.request.MessageMemberRequest
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.messenger.Filter
import com.talsazo.hrd.data.model.response.success.messenger.Message
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.remote.service.MessengerService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response
import java.util.HashMap

class MessengerRepositoryImpl(
    private val mServices : MessengerService
) : MessengerRepository {
    override fun callMessengerMember(
        limit: Int,
        filter: HashMap<String, String>,
        search: String
    ): Single<Response<ArrayList<Messenger>>> {
        // The anonymous TypeToken subclass keeps the full generic type ArrayList<Messenger> at
        // runtime, which a plain class literal would lose to erasure. mapSingleResponse receives
        // it as the target shape.
        val type = object : TypeToken<ArrayList<Messenger>>() {}.type
        // flatMap runs only when the service Single succeeds; an error from the service skips the
        // mapping and reaches the subscriber unchanged.
        return mServices.callMessengerMember(limit, filter, search)
            .flatMap { mapSingleResponse(it, type) }
    }

    override fun callMessengerMember(
        csrftoken: String,
        messageMemberRequest: MessageMemberRequest
    ): Single<Response<Messenger>> {
        // A single Messenger type, not a list, because this overload sends a MessageMemberRequest
        // and expects one object back.
        val type = object : TypeToken<Messenger>() {}.type
        return mServices.callMessengerMember(csrftoken, messageMemberRequest)
            .flatMap { mapSingleResponse(it, type) }
    }

    override fun callMessenger(): Single<Response<ArrayList<Messenger>>> {
        val type = object : TypeToken<ArrayList<Messenger>>() {}.type
        return mServices.callMessenger()
            .flatMap { mapSingleResponse(it, type) }
    }

    override fun callMessengerFilter() : Single<Response<ArrayList<Filter>>>{
        val type = object : TypeToken<ArrayList<Filter>>() {}.type
        return mServices.callMessengerFilter()
            .flatMap { mapSingleResponse(it, type) }
    }

    override fun callMessengerInstructor(roomId: Int): Single<Response<ArrayList<Instructor>>> {
        val type = object : TypeToken<ArrayList<Instructor>>() {}.type
        return mServices.callMessengerInstructor(roomId)
            .flatMap {mapSingleResponse(it, type)}
    }

    override fun callMessengerMessage(
        roomId: Int,
        id__lt: Int?,
        id__gt: Int?
    ): Single<Response<ArrayList<Message>>> {
        val type = object : TypeToken<ArrayList<Message>>() {}.type
        // Both bounds are passed through unchanged, including null, so any omission is decided by
        // the service declaration.
        return mServices.callMessengerMessage(
            roomId,
            id__lt,
            id__gt
        ).flatMap {
            mapSingleResponse(it, type)
        }
    }

    override fun callMessengerMessageComment(
        csrftoken: String,
        roomId : Int,
        messengerComment: LiveMessengerRequest
    ): Single<Response<Message>> {
        // The comment endpoint returns one Message, so the type token is for a single object,
        // unlike the list used for reading messages.
        val type = object : TypeToken<Message>() {}.type
        return mServices.callMessengerMessageComment(csrftoken, roomId, messengerComment)
            .flatMap { mapSingleResponse(it, type) }
    }
}
