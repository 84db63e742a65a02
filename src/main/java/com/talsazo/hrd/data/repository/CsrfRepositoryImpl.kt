/*
 * Fetches a CSRF token from the service, then passes each raw response through mapSingleResponse
 * with a Unit type token, so the result carries a Response but no parsed body model.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.remote.service.CsrfService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class CsrfRepositoryImpl(
    private val mServices: CsrfService
): CsrfRepository {
    override fun callCsrf(): Single<Response<Unit>> {
        val typeToken = object : TypeToken<Unit>() {}.type
        return mServices.callGenerateCsrf().flatMap {
            return@flatMap mapSingleResponse(it, typeToken)
        }
    }
}
