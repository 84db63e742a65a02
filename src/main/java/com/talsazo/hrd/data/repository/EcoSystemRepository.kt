/*
 * Declares one call that fetches an authorization code from a URL the caller supplies, returning
 * the raw body.
 */
package com.talsazo.hrd.data.repository

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface EcoSystemRepository {
    fun callGetAuthCode (
        url: String
    ): Single<Response<ResponseBody>>
}
