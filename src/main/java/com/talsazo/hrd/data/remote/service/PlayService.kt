/*
 * Declares one Retrofit GET method that takes a content type code and a content id.
 */
package com.talsazo.hrd.data.remote.service

import retrofit2.http.GET

interface PlayService {
    @GET("")
    fun callChallengeDetail(
        contentTypeCode: String,
        contentId: String
    )
}
