/*
 * Declares the Retrofit authentication endpoints: public key fetch, several login variants, token
 * refresh, logout and account deactivation. Four methods post to the same auth/login path and
 * differ only in the request body type they serialize. Login calls return
 * Single<BaseResponse<JwtDataToken>> directly, so a non-2xx status arrives as an error on the
 * Single, while methods wrapped in Response expose the status instead. The suspend methods serve
 * coroutine callers and throw on HTTP errors.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.LoginRequest
import com.talsazo.hrd.data.model.request.RefreshTokenRequest
import com.talsazo.hrd.data.model.request.ValidateAPLoginRequest
import com.talsazo.hrd.data.model.request.ValidateAuthCode
import com.talsazo.hrd.data.model.request.ValidateAuthLoginRequest
import com.talsazo.hrd.data.model.request.ValidateMTLLoginRequest
import com.talsazo.hrd.data.model.request.ValidateTokenWithSCGRequest
import com.talsazo.hrd.data.model.response.success.login.JwtDataToken

import io.reactivex.Single

import kotlin.Unit

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthService {

    /**
     * The key is delivered as a plain string inside BaseResponse, with the HTTP status kept
     * visible through Response.
     */
    @GET("auth/key")
    fun callPublicKey(): Single<Response<BaseResponse<String>>>

    @POST("auth/login")
    fun callAPLogin(
        @Body payload: ValidateAPLoginRequest
    ): Single<BaseResponse<JwtDataToken>>

    @POST("auth/login")
    fun callMTLLogin(
        @Body payload: ValidateMTLLoginRequest
    ): Single<BaseResponse<JwtDataToken>>

    @POST("auth/login")
    fun callAuthLogin(
        @Body payload: ValidateAuthLoginRequest
    ): Single<BaseResponse<JwtDataToken>>

    @POST("auth/login")
    fun callAuthLoginToken(
        @Body payload: ValidateTokenWithSCGRequest
    ): Single<BaseResponse<JwtDataToken>>

    /**
     * This is the RxJava form of logout; the suspend logout at the end of the interface hits the
     * same path.
     */
    @DELETE("auth/account/logout")
    fun callAuthLogout(): Single<Response<BaseResponse<Unit>>>

    @DELETE("auth/account/logout/all")
    fun callAuthLogoutAll(): Single<Response<BaseResponse<Unit>>>

    /**
     * Returns a Retrofit Call rather than a Single, so it can run with execute() on the current
     * thread or with enqueue(); each Call instance can be executed only once.
     */
    @POST("auth/account/refreshtoken")
    fun callJwtRefreshToken(
        @Body request: RefreshTokenRequest
    ): Call<BaseResponse<JwtDataToken>>

    @POST("auth/account/login")
    fun callJwtMobileLogin(
        @Body payload: LoginRequest
    ): Single<BaseResponse<JwtDataToken>>

    @POST("auth/sso/validate")
    fun callLoginValidateSSO(
        @Body payload: ValidateAuthCode
    ): Single<BaseResponse<JwtDataToken>>

    @FormUrlEncoded
    @POST("auth/login/qrcode")
    fun callLoginQrcode(
        @Field("code") code: String
    ): Single<BaseResponse<JwtDataToken>>

    /**
     * Deactivation lives under om/ rather than auth/ and, unlike the other calls here, needs the
     * CSRF header.
     */
    @DELETE("om/account/deactivate")
    suspend fun callDeActiveAccount(@Header("X-CSRFToken") csrftoken: String): BaseResponse<Unit>

    @DELETE("auth/account/logout")
    suspend fun logout(): BaseResponse<Unit>
}
