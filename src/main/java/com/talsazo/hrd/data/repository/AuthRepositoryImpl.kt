/*
 * Implements the authentication repository by handing every login, logout, public-key and account
 * call to the injected AuthService. Login variants return the service's Single of
 * BaseResponse<JwtDataToken> as is. The two Rx logout calls pass the raw response through
 * mapSingleResponse with a Unit type token. The two suspend tasks wrap their request in an
 * anonymous ApiCallTask and run it with execute(). No state is kept beyond the service reference.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.request.LoginRequest
import com.talsazo.hrd.data.model.request.ValidateAPLoginRequest
import com.talsazo.hrd.data.model.request.ValidateAuthCode
import com.talsazo.hrd.data.model.request.ValidateAuthLoginRequest
import com.talsazo.hrd.data.model.request.ValidateMTLLoginRequest
import com.talsazo.hrd.data.model.request.ValidateTokenWithSCGRequest
import com.talsazo.hrd.data.model.response.success.login.JwtDataToken
import com.talsazo.hrd.data.remote.service.AuthService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class AuthRepositoryImpl(
    private val mServices: AuthService
) : AuthRepository {

    override fun callAuthLogin(validateAuthLoginRequest: ValidateAuthLoginRequest): Single<BaseResponse<JwtDataToken>> {
        return mServices.callAuthLogin(validateAuthLoginRequest)
    }

    override fun callAuthLogout(): Single<Response<Unit>> {
        // The anonymous TypeToken subclass keeps Unit as a runtime Type. That Type is the target
        // given to mapSingleResponse inside flatMap, and a new token is built on each call.
        val type = object : TypeToken<Unit>() {}.type
        return mServices.callAuthLogout().flatMap { it.mapSingleResponse(type) }
    }

    override fun callAuthLogoutAll(): Single<Response<Unit>> {
        val type = object : TypeToken<Unit>() {}.type
        return mServices.callAuthLogoutAll().flatMap { it.mapSingleResponse(type) }
    }

    override fun callAPLogin(validateAPLoginRequest: ValidateAPLoginRequest): Single<BaseResponse<JwtDataToken>> {
        return mServices.callAPLogin(validateAPLoginRequest)
    }

    override fun callMTLLogin(validateMTLLoginRequest: ValidateMTLLoginRequest): Single<BaseResponse<JwtDataToken>> {
        return mServices.callMTLLogin(validateMTLLoginRequest)
    }

    /**
     * This method and callLoginValidateAzure hit the same callAuthLoginToken endpoint with the
     * same request type. Only this one is suspend, yet it still returns a Single rather than
     * awaiting the request.
     */
    override suspend fun callLoginValidateSCG(validateTokenWithSCGRequest: ValidateTokenWithSCGRequest): Single<BaseResponse<JwtDataToken>> {
        return mServices.callAuthLoginToken(validateTokenWithSCGRequest)
    }

    override fun callLoginValidateAzure(validateTokenWithSCGRequest: ValidateTokenWithSCGRequest): Single<BaseResponse<JwtDataToken>> {
        return mServices.callAuthLoginToken(validateTokenWithSCGRequest)
    }

    override fun callLoginValidateSSO(payload: ValidateAuthCode): Single<BaseResponse<JwtDataToken>> {
        return mServices.callLoginValidateSSO(payload)
    }

    override fun callLoginQrcode(code: String): Single<BaseResponse<JwtDataToken>> {
        return mServices.callLoginQrcode(code)
    }

    override fun callJwtMobileLogin(loginRequest: LoginRequest): Single<BaseResponse<JwtDataToken>> {
        return mServices.callJwtMobileLogin(loginRequest)
    }

    /**
     * The Retrofit Response wrapper is returned unmapped, leaving status and body handling to the
     * caller.
     */
    override fun callPublicKey(): Single<Response<BaseResponse<String>>> {
        return mServices.callPublicKey()
    }

    /**
     * callService sends the request with the given csrftoken, and mapResponse discards the body.
     * The inferred return type is therefore whatever execute() yields for a Unit result.
     */
    override suspend fun deActiveAccount(csrftoken: String) = object : ApiCallTask<BaseResponse<Unit>, Unit>() {
        override suspend fun callService(): BaseResponse<Unit> {
            return mServices.callDeActiveAccount(csrftoken)
        }

        override fun mapResponse(from: BaseResponse<Unit>) {
            return
        }
    }.execute()

    /**
     * Uses the same Unit-mapping task as deActiveAccount against the logout endpoint. It is
     * separate from callAuthLogout, which goes through the Rx Single path.
     */
    override suspend fun logoutAuth() = object : ApiCallTask<BaseResponse<Unit>, Unit>() {
        override suspend fun callService(): BaseResponse<Unit> {
            return mServices.logout()
        }

        override fun mapResponse(from: BaseResponse<Unit>) {
            return
        }
    }.execute()
}
