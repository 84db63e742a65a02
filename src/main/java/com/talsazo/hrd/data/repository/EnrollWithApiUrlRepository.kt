/*
 * Declares enrollment through a caller-supplied URL that yields a wrapped Transaction response.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import io.reactivex.Single
import retrofit2.Response

interface EnrollWithApiUrlRepository  {
    fun callEnrollUrl(courseEnrollUrl: String ) : Single<Response<Transaction>>
}
