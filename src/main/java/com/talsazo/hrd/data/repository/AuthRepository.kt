package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.LoginRequest
import com.talsazo.hrd.data.model.request.ValidateAPLoginRequest
import com.talsazo.hrd.data.model.request.ValidateAuthCode
import com.talsazo.hrd.data.model.request.ValidateAuthLoginRequest
import com.talsazo.hrd.data.model.request.ValidateMTLLoginRequest
import com.talsazo.hrd.data.model.request.ValidateTokenWithSCGRequest
import com.talsazo.hrd.data.model.response.success.login.JwtDataToken
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * [AuthRepository] is an interface used for defining application functionalities related to
 * authentication.
 */
interface AuthRepository {

    /**
     * function call the application's public key.
     * @return the application's public key.
     */
    fun callPublicKey(): Single<Response<BaseResponse<String>>>

    /**
     * [callLoginValidateSSO] is used to validate an auth code from SSO.
     * @param payload auth code as a request body.
     * @return the response from server api
     */
    fun callLoginValidateSSO(
        payload: ValidateAuthCode
    ): Single<BaseResponse<JwtDataToken>>

    /**
     * [callMTLLogin] is used to log in with a username and password.
     * @param validateMTLLoginRequest data request username and password
     * @return the response from server api
     */
    fun callMTLLogin(
        validateMTLLoginRequest: ValidateMTLLoginRequest
    ): Single<BaseResponse<JwtDataToken>>

    /**
     * [callLoginValidateSCG] is used to validate an external login token.
     * @param validateTokenWithSCGRequest request with the token.
     * @return the response from server api
     */
    suspend fun callLoginValidateSCG(
        validateTokenWithSCGRequest: ValidateTokenWithSCGRequest
    ): Single<BaseResponse<JwtDataToken>>

    /**
     * [callLoginValidateAzure] is used to validate an Azure login token.
     * @param validateTokenWithSCGRequest request with the token.
     * @return the response from server api
     */
    fun callLoginValidateAzure(
        validateTokenWithSCGRequest: ValidateTokenWithSCGRequest
    ): Single<BaseResponse<JwtDataToken>>


    /**
     * [callAPLogin] is used to log in with a username and password.
     * @param validateAPLoginRequest data request username and password
     *
     * @return the response from server api
     */
    fun callAPLogin(
        validateAPLoginRequest: ValidateAPLoginRequest
    ): Single<BaseResponse<JwtDataToken>>

    /**
     * [callAuthLogin] is used to log in with a username and password.
     * @param validateAuthLoginRequest data request username and password
     * @return the response from server api
     */
    fun callAuthLogin(
        validateAuthLoginRequest: ValidateAuthLoginRequest
    ): Single<BaseResponse<JwtDataToken>>

    /**
     * [logoutAuth] is used to log out.
     * @return the response from server api
     */
    suspend fun logoutAuth(): Flow<Unit>

    /**
     * [callAuthLogout] is used to log out.
     * @return the response from server api
     */
    fun callAuthLogout(): Single<Response<Unit>>

    /**
     * [callAuthLogoutAll] is used to log out of all sessions.
     * @return the response from server api
     */
    fun callAuthLogoutAll(): Single<Response<Unit>>

    /**
     * [callJwtMobileLogin] is used to log in from the mobile app.
     * @param loginRequest request consist user name and password.
     * @return the response from server api
     */
    fun callJwtMobileLogin(
        loginRequest: LoginRequest
    ): Single<BaseResponse<JwtDataToken>>

    /**
     * [callLoginQrcode] is used to log in with a QR code.
     * @param code the scanned code.
     * @return the response from server api
     */
    fun callLoginQrcode(
        code: String
    ): Single<BaseResponse<JwtDataToken>>

    /**
     * Deactivates the account using only the CSRF token. Unlike the Single-based login calls, this
     * suspends and returns a Flow. Callers must run it in a coroutine and then collect the Flow to
     * get a result. The payload stays wrapped in Response, so the HTTP status is available
     * alongside the BaseResponse body. Login calls give only the body, and
     * BaseResponse<JwtDataToken> here shares the login token model.
     */
    suspend fun deActiveAccount(csrftoken: String):
            Flow<Unit>

}
