/*
 * Declares the RxJava Retrofit calls for messenger rooms: listing rooms, paging and posting
 * messages, room instructors, member search and creation, and filter options. Every call yields a
 * Single of a Retrofit Response. Both POSTs take a caller-supplied X-CSRFToken header.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.LiveMessengerRequest
import com.talsazo.hrd.data.model.request.MessageMemberRequest
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.messenger.Filter
import com.talsazo.hrd.data.model.response.success.messenger.Message
import com.talsazo.hrd.data.model.response.success.messenger.Messenger

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MessengerService {
    @GET("messenger/")
    fun callMessenger(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Messenger>>>>

    /**
     * id__lt and id__gt are nullable, and Retrofit omits a null query value. Passing one bound
     * fetches messages on one side of that id, and passing neither sends no id bound at all.
     */
    @GET("messenger/{room_id}/message/")
    fun callMessengerMessage(
        @Path("room_id") roomId: Int,
        @Query("id__lt") id__lt: Int?,
        @Query("id__gt") id__gt: Int?,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<ArrayList<Message>>>>

    @POST("messenger/{room_id}/message/")
    fun callMessengerMessageComment(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("room_id") roomId: Int,
        @Body messengerComment: LiveMessengerRequest
    ): Single<Response<BaseResponse<Message>>>

    @GET("messenger/{room_id}/instructor/")
    fun callMessengerInstructor(
        @Path("room_id") roomId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Instructor>>>>

    /**
     * Overloaded with the POST below by parameter list. This GET sends limit, each filter entry
     * and search as query parameters.
     */
    @GET("messenger/member/")
    fun callMessengerMember(
        @Query("limit") limit: Int,
        @QueryMap filter: HashMap<String, String>,
        @Query("search") search: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Messenger>>>>

    /**
     * Posts a MessageMemberRequest and returns the resulting Messenger inside a BaseResponse.
     */
    @POST("messenger/member/")
    fun callMessengerMember(
        @Header("X-CSRFToken") csrftoken: String,
        @Body messageMemberRequest: MessageMemberRequest
    ): Single<Response<BaseResponse<Messenger>>>

    @GET("messenger/filter/")
    fun callMessengerFilter(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Filter>>>>
}
