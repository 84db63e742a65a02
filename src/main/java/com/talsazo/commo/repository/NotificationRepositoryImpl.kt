/*
 * Implements the notification count call by taking the service's Single and passing each result to
 * mapSingleResponse along with the NotificationCount type.
 */
package com.talsazo.commo.repository

import com.talsazo.commo.datasource.NotificationService
import com.talsazo.commo.model.response.NotificationCount
import com.talsazo.core.model.mapper.mapSingleResponse
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import retrofit2.Response

class NotificationRepositoryImpl(
  private val mServices: NotificationService
) : NotificationRepository {

  override fun callNotificationCount(): Single<Response<NotificationCount>> {
    // TypeToken keeps the NotificationCount type at runtime, which Gson-based parsing needs
    // because generic types are erased.
    val type = object : TypeToken<NotificationCount>() {}.type
    return mServices.callNotificationCount().flatMap { it.mapSingleResponse(type) }
  }

}
