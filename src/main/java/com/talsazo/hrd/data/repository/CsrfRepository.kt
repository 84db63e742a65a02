/*
 * Declares one call that yields a single HTTP response without a body.
 */
package com.talsazo.hrd.data.repository

import io.reactivex.Single
import retrofit2.Response

interface CsrfRepository {
    fun callCsrf(): Single<Response<Unit>>
}
