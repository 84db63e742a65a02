/*
 * Declares the messenger data operations: listing rooms, their filters and a room's instructors;
 * searching or adding members; reading a room's messages; and posting a comment. Every call
 * returns an RxJava Single wrapping a Retrofit Response, so callers can check status and body
 * themselves.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.LiveMessengerRequest
import com.talsazo.hrd.data.model.request.MessageMemberRequest
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.messenger.Filter
import com.talsazo.hrd.data.model.response.success.messenger.Message
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import io.reactivex.Single
import retrofit2.Response
import java.util.HashMap

interface MessengerRepository {
    fun callMessenger(): Single<Response<ArrayList<Messenger>>>
    fun callMessengerFilter() : Single<Response<ArrayList<Filter>>>
    fun callMessengerInstructor(roomId : Int): Single<Response<ArrayList<Instructor>>>
    /**
     * Same name as the next method but a different purpose: this one queries a member list using a
     * limit, filter map and search text.
     */
    fun callMessengerMember(
        limit : Int, filter: HashMap<String, String>, search : String
    ): Single<Response<ArrayList<Messenger>>>
    fun callMessengerMember(
        csrftoken : String, messageMemberRequest: MessageMemberRequest
    ) :Single<Response<Messenger>>
    /**
     * id__lt and id__gt are nullable so a caller can send either bound, both, or neither.
     */
    fun callMessengerMessage(
        roomId: Int,
        id__lt : Int?,
        id__gt : Int?
    ): Single<Response<ArrayList<Message>>>
    fun callMessengerMessageComment(
        csrftoken : String, roomId : Int, messengerComment: LiveMessengerRequest
    ) :Single<Response<Message>>
}
