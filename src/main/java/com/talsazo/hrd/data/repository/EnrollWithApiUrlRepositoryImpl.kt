/*
 * Enrolls by sending the given URL to EnrollWithApiUrlService and post-processing the Retrofit
 * response with mapSingleResponse, using a Gson type token for Transaction.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.EnrollWithApiUrlService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class EnrollWithApiUrlRepositoryImpl (
    private val mServices: EnrollWithApiUrlService,
) : EnrollWithApiUrlRepository {

    /**
     * The type token keeps the Transaction type at runtime, and flatMap swaps the raw service
     * Single for the one mapSingleResponse returns.
     */
    override fun callEnrollUrl(courseEnrollUrl: String): Single<Response<Transaction>> {
        val type = object : TypeToken<Transaction>() {}.type
        return mServices.callEnrollUrl(
            courseEnrollUrl
        )
            .flatMap { mapSingleResponse<Transaction>(it, type) }
    }

}
