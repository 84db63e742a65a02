/*
 * Contract that fetches a Version for a version string and device as a Retrofit Response inside an
 * RxJava Single.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.version.Version
import io.reactivex.Single
import retrofit2.Response

interface VersionRepository {
    fun callVersion(version: String, device: String): Single<Response<Version>>
}
