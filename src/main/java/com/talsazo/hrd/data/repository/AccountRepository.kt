/*
 * Declares the account operations in two styles: RxJava Single calls that hand back a retrofit2
 * Response, so the caller checks the status and reads the body or error body itself, and suspend
 * functions that return kotlinx Flow values. Calls that change the profile, such as language, edit
 * and image upload, take a csrftoken as their first argument, so the caller must supply the
 * current token on every call. The interface declares no properties. The one mutable value it
 * exposes is the MutableStateFlow from getTotalCurrentContent.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.account.AccountMyMaterial
import com.talsazo.hrd.data.model.response.success.account.CompletedByMaterial
import com.talsazo.hrd.data.model.response.success.account.AccountCurrentPlan
import com.talsazo.hrd.data.model.response.home5.HomeContinueResponse
import com.talsazo.hrd.data.model.response.home5.ContentType
import com.talsazo.hrd.data.model.response.success.account.MyTeamWithGamification
import com.talsazo.hrd.data.model.response.success.account.AccountPlaylist
import com.talsazo.hrd.data.model.response.success.account.LearningSummary
import com.talsazo.hrd.data.model.response.success.account.LearningProgress
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.paging.PagingData
import com.talsazo.hrd.data.model.response.home5.ContinueResult

import com.talsazo.core.model.BaseErrorResponse
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.request.AccessJWTRequest
import com.talsazo.hrd.data.model.request.ContinueFilterRequest
import com.talsazo.hrd.data.model.request.ForgotPasswordOTPRequest
import com.talsazo.hrd.data.model.request.ForgotPasswordOTPResendRequest
import com.talsazo.hrd.data.model.request.ForgotPasswordRequest
import com.talsazo.hrd.data.model.request.LoginRequest
import com.talsazo.hrd.data.model.request.LoginSocialRequest
import com.talsazo.hrd.data.model.request.ResetPasswordForce
import com.talsazo.hrd.data.model.request.ResetPasswordRequest
import com.talsazo.hrd.data.model.request.ResetPasswordRequestOTP
import com.talsazo.hrd.data.model.request.UpdateProfileLanguageRequest
import com.talsazo.hrd.data.model.request.UploadProfileImageRequest
import com.talsazo.hrd.data.model.response.base.BaseMyProfile
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.account.Ability
import com.talsazo.hrd.data.model.response.success.account.Avatar
import com.talsazo.hrd.data.model.response.success.account.ForgotPassword
import com.talsazo.hrd.data.model.response.success.account.Token
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import com.talsazo.hrd.data.model.response.success.register.Register

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import retrofit2.Response

interface AccountRepository {

    fun callRegisterDetail(): Single<Response<Register>>

    fun callAccountCognitoValidate(code : String) : Single<Response<BaseErrorResponse>>

    /**
     * The detail map is untyped, so the compiler checks neither its keys nor its value types.
     * Callers must build exactly the entries the implementation expects.
     */
    fun callRegister(detail: HashMap<String, Any>): Single<Response<Profile>>

    fun callLogin(loginRequest: LoginRequest): Single<Response<Profile>>

    fun callAvatar(): Single<Response<Avatar>>

    /**
     * The token is a parameter rather than repository state, so a stale value reaches the request
     * unchanged.
     */
    fun updateProfileLanguage(
        csrftoken: String,
        languageRequest: UpdateProfileLanguageRequest,
    ): Single<Response<Profile>>

    /**
     * Elements come back as Any, so every caller must cast each item and handle a mismatch itself.
     */
    fun callAccountSession(
        dateStart: String,
        dateEnd: String,
    ): Single<Response<ArrayList<Any>>>

    /**
     * The result is a raw OkHttp ResponseBody. Whoever consumes it must read and close it, or the
     * underlying connection is not released.
     */
    fun callAccountSsoAuthenticate(
        token: String,
    ): Single<Response<ResponseBody>>

    fun callToken(): Single<Response<Token>>

    /**
     * is_web is passed through unchanged beside the token, and the raw ResponseBody must be closed
     * after reading, as with callAccountSsoAuthenticate.
     */
    fun callAccountOAuthAuthenticate(
        token: String,
        is_web: Boolean,
    ): Single<Response<ResponseBody>>

    fun callLoginSocial(loginSocialRequest: LoginSocialRequest): Single<Response<Profile>>

    fun callMyProfileDetail(
        userId: Int,
    ): Single<Response<BaseMyProfile>>

    fun callNewLogout(): Single<Response<ResponseBody>>

    fun callAccountProgress(): Single<Response<BaseResponseList>>

    fun callAccountTransaction(): Single<Response<BaseResponseList>>

    fun callOmAbility(account_id: Int): Single<Response<Ability>>

    /**
     * This has the same untyped HashMap contract as callRegister, plus an explicit csrftoken and
     * the target userId.
     */
    fun callEditProfile(
        csrftoken: String,
        userId: Int,
        detail: HashMap<String, Any>,
    ): Single<Response<ResponseBody>>

    fun callAccessJWT(accessJWTRequest: AccessJWTRequest): Single<Response<Profile>>

    fun callForgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Single<Response<ForgotPassword>>

    fun callResetPassword(resetPasswordRequest: ResetPasswordRequest): Single<Response<ResponseBody>>

    /**
     * Sending and resending both yield ForgotPassword.OTP, so the same handler can process either
     * result.
     */
    fun callForgotPasswordOTP(forgotPasswordOTPRequest: ForgotPasswordOTPRequest): Single<Response<ForgotPassword.OTP>>

    fun callForgotPasswordOTPResend(forgotPasswordOTPResendRequest: ForgotPasswordOTPResendRequest): Single<Response<ForgotPassword.OTP>>

    /**
     * Unlike the two OTP calls above, this returns a plain ForgotPassword, keyed only by a
     * username or email string.
     */
    fun callForgotPasswordOTPEmailUsername(usernameOrEmail: String): Single<Response<ForgotPassword>>

    fun callResetPasswordOTP(resetPasswordRequestOTP: ResetPasswordRequestOTP): Single<Response<ResponseBody>>

    fun callResetPasswordOTPCheck(
        referenceId: String,
        token: String,
    ): Single<Response<ResponseBody>>

    fun callUploadProfileImage(
        csrftoken: String,
        profileMeRequest: UploadProfileImageRequest,
    ): Single<Response<Profile>>

    fun callForceResetPassword(
        token: String,
        resetPasswordForce: ResetPasswordForce,
    ): Single<Response<ResponseBody>>

    /**
     * A null search is allowed, and the implementation decides how to treat it. page_index selects
     * the page of the list.
     */
    fun callAccountContentProvider(
        page_index: Int,
        search: String?
    ): Single<Response<BaseResponseList>>

    fun callGamificationPoint(): Single<Response<BaseResponseList>>

    fun callAccountContentDuration(): Single<Response<ContentDuration>>

    fun callAccountContinueLearning() : Single<Response<BaseResponseList>>

    fun callCompetency() : Single<Response<BaseResponseList>>

    /**
     * Being suspend, the call itself may suspend before the Flow is handed back.
     */
    suspend fun logout(): Flow<Unit>

    /**
     * The Flow may emit null, so collectors must handle a missing code rather than assume a
     * string.
     */
    suspend fun fetchQrCode(): Flow<String?>

    suspend fun fetchMyMaterial(): Flow<AccountMyMaterial>

    /**
     * Each emission is a PagingData snapshot meant for Paging's adapter. A collector should switch
     * to the newest one, for example with collectLatest, instead of reusing an old snapshot.
     */
    suspend fun fetchContinueLearningList(page: Int?, request: ContinueFilterRequest)
            : Flow<PagingData<ContinueResult>>

    suspend fun fetchCompletedByMaterial(): Flow<CompletedByMaterial>

    suspend fun fetchCurrentPlan(): Flow<AccountCurrentPlan>

    suspend fun fetchHomeContinueLearning(): Flow<HomeContinueResponse>

    suspend fun fetchContinueLearningContentType(): Flow<List<ContentType>>

    suspend fun fetchMyTeamWithGamification(): Flow<List<MyTeamWithGamification>>

    suspend fun fetchAccountPlaylist(): Flow<List<AccountPlaylist>>

    suspend fun fetchLearningSummary(): Flow<LearningSummary>

    suspend fun fetchLearningProgress(): Flow<List<LearningProgress>>

    /**
     * The type is MutableStateFlow rather than StateFlow, so any caller may assign its value.
     * StateFlow skips a value equal to the current one, and null is a legal value collectors must
     * expect.
     */
    suspend fun getTotalCurrentContent(): MutableStateFlow<Int?>
}
