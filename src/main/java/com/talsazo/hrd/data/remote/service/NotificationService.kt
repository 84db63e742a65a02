/*
 * Declares RxJava Retrofit calls for the notification inbox: registering the device for FCM,
 * paging notifications, reading the count, and marking items read or acknowledging the count.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.NotificationReadRequest
import com.talsazo.hrd.data.model.request.NotificationRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.notification.NotificationCount

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationService {

    /**
     * The register and read-list POSTs send only a request body and return the raw ResponseBody
     * unparsed.
     */
    @POST(value = "notification-service/notification-inbox/fcm/register/")
    fun callNotificationRegister(
        @Body notificationRequest: NotificationRequest
    ): Single<Response<ResponseBody>>

    /**
     * typeNotification defaults to 0, so unless a caller passes another value the query always
     * sends type_notification=0.
     */
    @GET(value = "notification-service/notification-inbox/get-notifications/v2/")
    fun callNotificationList(
        @Query("page") page_index: Int,
        @Query("type_notification") typeNotification: Int = 0,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET(value = "notification-service/notification-inbox/count/")
    fun callNotificationCount(
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<NotificationCount>>>

    @POST(value = "notification-service/notification-inbox/read/")
    fun callNotificationReadList(
        @Body notificationReadRequest: NotificationReadRequest
    ): Single<Response<ResponseBody>>

    /**
     * A parameterless GET whose raw ResponseBody is returned unparsed.
     */
    @GET(value = "notification-service/notification-inbox/count/acknowledge/")
    fun callNotificationRead(
    ): Single<Response<ResponseBody>>
}
