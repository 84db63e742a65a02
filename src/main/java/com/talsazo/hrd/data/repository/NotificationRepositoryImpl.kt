/*
 * Backs NotificationRepository with NotificationService. The two calls that return a model pass
 * the service reply through mapSingleResponse with a Gson TypeToken for that model. The three
 * ResponseBody calls return the service Single as it is.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.request.NotificationReadRequest
import com.talsazo.hrd.data.model.request.NotificationRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.notification.NotificationCount
import com.talsazo.hrd.data.remote.service.NotificationService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class NotificationRepositoryImpl(private val mServices: NotificationService) : NotificationRepository {

    override fun callNotificationCount(): Single<Response<NotificationCount>> {
        // The anonymous TypeToken subclass captures NotificationCount at runtime, and a new one is
        // built on every call; flatMap swaps in the mapper's Single for the raw one.
        val type = object : TypeToken<NotificationCount>() {}.type
        return mServices.callNotificationCount().flatMap { response -> mapSingleResponse(response, type) }
    }

    override fun callNotificationList(page_index: Int): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callNotificationList(page_index).flatMap { response -> mapSingleResponse(response, type) }
    }

    /**
     * There is no mapping here, so the caller gets the raw OkHttp body and must read or close it.
     */
    override fun callNotificationRead(): Single<Response<ResponseBody>> {
        return mServices.callNotificationRead()
    }

    override fun callNotificationReadList(notificationReadRequest: NotificationReadRequest): Single<Response<ResponseBody>> {
        return mServices.callNotificationReadList(notificationReadRequest)
    }

    override fun callNotificationRegister(notificationRequest: NotificationRequest): Single<Response<ResponseBody>> {
        return mServices.callNotificationRegister(notificationRequest)
    }

}
