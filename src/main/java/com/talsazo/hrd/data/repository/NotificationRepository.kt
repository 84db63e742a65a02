/*
 * Declares the notification calls, each returning a Retrofit Response inside an RxJava Single so
 * the caller sees the HTTP status as well as the body.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.NotificationReadRequest
import com.talsazo.hrd.data.model.request.NotificationRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.notification.NotificationCount
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface NotificationRepository {

    fun callNotificationCount(
    ): Single<Response<NotificationCount>>

    /**
     * Only the list call is paged; two calls here return a parsed model, while the other three
     * leave the raw ResponseBody to the caller.
     */
    fun callNotificationList(
        page_index: Int
    ): Single<Response<BaseResponseList>>

    fun callNotificationRead(
    ): Single<Response<ResponseBody>>

    fun callNotificationReadList(
        notificationReadRequest: NotificationReadRequest
    ): Single<Response<ResponseBody>>

    fun callNotificationRegister(
        notificationRequest: NotificationRequest
    ): Single<Response<ResponseBody>>

}
