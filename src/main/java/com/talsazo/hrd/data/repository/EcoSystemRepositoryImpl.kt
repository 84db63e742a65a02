/*
 * Returns the service's Single directly, without the mapSingleResponse step the other repositories
 * apply. Callers therefore receive the raw ResponseBody and must parse it themselves.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.remote.service.EcoSystemService
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class EcoSystemRepositoryImpl(private val mServices : EcoSystemService): EcoSystemRepository {
    override fun callGetAuthCode(url: String): Single<Response<ResponseBody>> {
        return mServices.callGetAuthCode(url = url)
    }
}
