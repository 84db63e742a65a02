/*
 * Declares one RxJava call that yields the notification count inside a Retrofit Response.
 */
package com.talsazo.commo.repository

import com.talsazo.commo.model.response.NotificationCount

import io.reactivex.Single

import retrofit2.Response

interface NotificationRepository {
  fun callNotificationCount(): Single<Response<NotificationCount>>
}
