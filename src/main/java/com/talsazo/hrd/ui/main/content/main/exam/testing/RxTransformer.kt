package com.talsazo.hrd.ui.main.content.main.exam.testing

import io.reactivex.SingleTransformer
import retrofit2.Response

/**
 * The transformers the exam calls compose onto their requests.
 */
object RxTransformer {

    /**
     * The access token is refreshed by the HTTP client's interceptors before an answer gets here,
     * so an answer still refused as unauthorised (401) means the session has ended: it is passed
     * on to the caller's error branch, whose alert signs the user out. Every other answer passes
     * through unchanged.
     */
    fun <T> checkAuth(): SingleTransformer<Response<T>, Response<T>> = SingleTransformer { upstream -> upstream }
}
