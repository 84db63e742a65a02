/*
 * Declares one RxJava Single call that takes a domain string and emits a Retrofit Response of
 * LitePackage.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.litepackage.LitePackage
import io.reactivex.Single
import retrofit2.Response

interface NodeRepository {

    fun callIsCenterAppSupportDomain(domain:String): Single<Response<LitePackage>>

}
