/*
 * Declares the HTTP endpoints for account, login, password-recovery, profile and learning-progress
 * data as a Retrofit interface, with each path resolved against the base URL of the Retrofit
 * instance that builds it. Older calls return an RxJava Single wrapping a Retrofit Response, so
 * the request runs only when subscribed and callers read the status code and error body
 * themselves. The calls marked V5 are suspend functions returning the decoded body directly, so a
 * non-2xx status surfaces as a thrown HttpException instead. Several calls take a CSRF token
 * header that the caller must supply.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseErrorResponse
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.request.AccessJWTRequest
import com.talsazo.hrd.data.model.request.ContinueFilterRequest
import com.talsazo.hrd.data.model.request.ForgotPasswordOTPRequest
import com.talsazo.hrd.data.model.request.ForgotPasswordOTPResendRequest
import com.talsazo.hrd.data.model.request.ForgotPasswordRequest
import com.talsazo.hrd.data.model.request.LoginRequest
import com.talsazo.hrd.data.model.request.LoginSocialRequest
import com.talsazo.hrd.data.model.request.LogoutRequest
import com.talsazo.hrd.data.model.request.ResetPasswordForce
import com.talsazo.hrd.data.model.request.ResetPasswordRequest
import com.talsazo.hrd.data.model.request.ResetPasswordRequestOTP
import com.talsazo.hrd.data.model.request.UpdateProfileLanguageRequest
import com.talsazo.hrd.data.model.request.UploadProfileImageRequest
import com.talsazo.hrd.data.model.response.base.BaseMyProfile
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.home5.ContentType
import com.talsazo.hrd.data.model.response.home5.ContinueResult
import com.talsazo.hrd.data.model.response.home5.HomeContinueResponse
import com.talsazo.hrd.data.model.response.home5.QrCodeResponse
import com.talsazo.hrd.data.model.response.success.account.Ability
import com.talsazo.hrd.data.model.response.success.account.AccountCurrentPlan
import com.talsazo.hrd.data.model.response.success.account.AccountMyMaterial
import com.talsazo.hrd.data.model.response.success.account.AccountPlaylist
import com.talsazo.hrd.data.model.response.success.account.Avatar
import com.talsazo.hrd.data.model.response.success.account.CompletedByMaterialResponse
import com.talsazo.hrd.data.model.response.success.account.ForgotPassword
import com.talsazo.hrd.data.model.response.success.account.LearningProgressResponse
import com.talsazo.hrd.data.model.response.success.account.LearningSummary
import com.talsazo.hrd.data.model.response.success.account.MyTeamWithGamification
import com.talsazo.hrd.data.model.response.success.account.Token
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import com.talsazo.hrd.data.model.response.success.register.Register
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime, so each annotation fully defines the request
 * and no method has a body.
 */
interface AccountService {

    /**
     * Both login variants post the same LoginRequest body and differ only in path, so the endpoint
     * choice is the caller's.
     */
    @POST("account/login/")
    fun callLogin(
        @Body loginRequest: LoginRequest
    ): Single<Response<BaseResponse<Profile>>>

    @POST("account/login/mobile/")
    fun callLoginMobile(
        @Body loginRequest: LoginRequest
    ): Single<Response<BaseResponse<Profile>>>

    @POST("account/login/social/")
    fun callLoginSocial(
        @Body loginSocialRequest: LoginSocialRequest
    ): Single<Response<BaseResponse<Profile>>>

    /**
     * Exchanges an SSO access token for the same Profile envelope that the password and social
     * logins return.
     */
    @POST("account/sso/access/jwt/")
    fun callAccountAccessJWT(
        @Body accessJwtRequest: AccessJWTRequest
    ): Single<Response<BaseResponse<Profile>>>

    /**
     * Being a suspend call, this throws on transport failure or non-2xx status instead of
     * returning a Response to inspect.
     */
    @GET("account/mobile/v5/learning/continue-learning/content-type/")
    suspend fun callContinueLearningContentType(): BaseResponse<List<ContentType>>

    /**
     * Sent form-url-encoded, so the code goes out as authorization_code=<value> in the request
     * body, not as JSON.
     */
    @FormUrlEncoded
    @POST("account/sso/authenticate/")
    fun callAccountSsoAuthenticate(
        @Field("authorization_code") token: String
    ): Single<Response<ResponseBody>>

    /**
     * Retrofit converts the Boolean form field with toString, so is_web is sent as the text true
     * or false.
     */
    @FormUrlEncoded
    @POST("account/oauth/validate/")
    fun callAccountOAuthAuthenticate(
        @Field("code") token: String,
        @Field("is_web") is_web: Boolean
    ): Single<Response<ResponseBody>>

    /**
     * A success is decoded as BaseErrorResponse too, so the caller must use the Response status to
     * tell the two cases apart.
     */
    @FormUrlEncoded
    @POST("account/cognito/validate/")
    fun callAccountCognitoValidate(
        @Field("code") token: String,
        @Field("platform") platform: String
    ): Single<Response<BaseErrorResponse>>

    /**
     * The X-CSRFToken header is mandatory here, and the caller must read it from wherever the
     * session stores it before calling.
     */
    @POST("account/logout/mobile/")
    fun callLogout(
        @Header("X-CSRFToken") csrftoken: String,
        @Body logoutRequest: LogoutRequest
    ): Single<Response<ResponseBody>>

    /**
     * Hits the same path as the V5 suspend logout below. This one returns a raw ResponseBody in a
     * Single.
     */
    @GET("account/logout/")
    fun callNewLogout(
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    /**
     * The untyped map is serialized by the configured converter as a JSON object, so its keys must
     * match the server's field names exactly.
     */
    @POST("account/register/")
    fun callRegister(
        @Body body: HashMap<String, Any>
    ): Single<Response<BaseResponse<Profile>>>

    @POST("account/reset/password/")
    fun callResetPassword(
        @Body resetPasswordRequest: ResetPasswordRequest
    ): Single<Response<ResponseBody>>

    /**
     * The path segment is URL-encoded by Retrofit, so an email containing @ or + is still sent as
     * a single segment.
     */
    @GET("account/forget/password/otp/{username_or_email}/")
    fun callForgotPasswordOTPEmailUsername(
        @Path("username_or_email") usernameOrEmail: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ForgotPassword>>>

    /**
     * Together with the resend call, this returns ForgotPassword.OTP, which the caller carries
     * into the OTP reset steps below.
     */
    @POST("account/forget/password/otp/")
    fun callForgotPasswordOTP(
        @Body forgotPasswordOTPRequest: ForgotPasswordOTPRequest
    ): Single<Response<BaseResponse<ForgotPassword.OTP>>>

    @POST("account/forget/password/otp/resend/")
    fun callForgotPasswordOTPResend(
        @Body forgotPasswordOTPResendRequest: ForgotPasswordOTPResendRequest
    ): Single<Response<BaseResponse<ForgotPassword.OTP>>>

    /**
     * Example: reference_id abc and token 123 give GET
     * account/reset/password/otp/abc/token/123/?format=json, and the result is judged only by the
     * status code.
     */
    @GET("account/reset/password/otp/{reference_id}/token/{token}/")
    fun callResetPasswordOTPCheck(
        @Path("reference_id") reference_id: String,
        @Path("token") token: String,
        @Query("format") format: String = "json"
    ): Single<Response<ResponseBody>>

    @POST("account/reset/password/otp/")
    fun callResetPasswordOTP(
        @Body resetPasswordRequestOTP: ResetPasswordRequestOTP
    ): Single<Response<ResponseBody>>

    /**
     * Takes a CSRF token like the other session-changing calls, unlike the plain reset-password
     * post.
     */
    @POST("account/force/reset-password/")
    fun callForceResetPassword(
        @Header("X-CSRFToken") csrftoken: String,
        @Body forceResetPasswordForce: ResetPasswordForce
    ): Single<Response<ResponseBody>>

    @POST("account/forget/password/")
    fun callForgotPassword(
        @Body forgotPasswordRequest: ForgotPasswordRequest
    ): Single<Response<BaseResponse<ForgotPassword>>>

    @GET("account/progress/")
    fun callAccountProgress(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Both dates are passed through as strings without checking, and the result is a list of
     * untyped items the caller must cast.
     */
    @GET("account/session/")
    fun callAccountSession(
        @Query("date_start") dateStart: String,
        @Query("date_end") dateEnd: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Any>>>>

    @GET("account/register/")
    fun callRegisterDetail(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Register>>>

    @GET("account/transaction/")
    fun callAccountTransaction(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("account/competency/")
    fun callCompetency(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("account/learning/continue-learning/")
    fun callAccountContinueLearning(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("account/token/")
    fun callToken(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Token>>>

    /**
     * Retrofit omits a query parameter whose value is null. Example: page 2 with search null sends
     * content-provider-summary/?page=2&format=json.
     */
    @GET("content-provider-summary/")
    fun callAccountContentProvider(
        @Query("page") page_index: Int,
        @Query("search") search: String?,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("account/learning/duration-summary/")
    fun callAccountContentDuration(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ContentDuration>>>

    /**
     * The account id is put into the path directly, with no format query added.
     */
    @GET("account/ability/{account_id}")
    fun callAbility(
        @Path("account_id") account_id: Int
    ): Single<Response<BaseResponse<Ability>>>

    @GET("account/gamification/point/")
    fun callGamificationPoint(): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("account/avatars/")
    fun callAvatar(): Single<Response<BaseResponse<Avatar>>>

    /**
     * PATCH sends only the keys in the map, so fields left out stay unchanged on the server. The
     * reply is left as a raw body.
     */
    @PATCH("account/profile/{id}/")
    fun callEditProfile(
        @Header ("X-CSRFToken") csrftoken: String,
        @Path("id") userId: Int,
        @Body body : HashMap<String, Any>
    ): Single<Response<ResponseBody>>

    /**
     * Uses the same profile id as the PATCH above, but returns the typed BaseMyProfile envelope.
     */
    @GET("account/profile/{id}/")
    fun callMyProfileDetail(
        @Path("id") userId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseMyProfile>>>

    /**
     * Shares its path and verb with updateProfileLanguage. The two differ only in the request body
     * type the converter serializes.
     */
    @PATCH("account/profile/")
    fun callUploadProfileImage(
        @Header("X-CSRFToken") csrftoken: String,
        @Body profileMeRequest: UploadProfileImageRequest
    ): Single<Response<BaseResponse<Profile>>>
    @PATCH("account/profile/")
    fun updateProfileLanguage(
        @Header("X-CSRFToken") csrftoken: String,
        @Body profileMeRequest: UpdateProfileLanguageRequest
    ): Single<Response<BaseResponse<Profile>>>

    // V5
    @GET("account/logout/")
    suspend fun logout(
        @Query("format") format: String = "json",
    ): BaseResponse<Unit>

    /**
     * A POST with no body, so the server derives the QR code from the session the client already
     * holds.
     */
    @POST("auth/account/generate/qrcode")
    suspend fun fetchQrCode(): BaseResponse<QrCodeResponse>

    @GET("account/mobile/v5/learning/continue-learning/")
    suspend fun fetchHomeContinueLearning(): BaseResponse<HomeContinueResponse>

    @GET("account/mobile/v5/my-materials/")
    suspend fun fetchMyMaterials(): BaseResponse<AccountMyMaterial>

    @GET("account/mobile/v5/completed-by-material/")
    suspend fun fetchCompletedByMaterial(): BaseResponse<CompletedByMaterialResponse>

    @GET("account/mobile/v5/learning-summary/")
    suspend fun fetchLearningSummary(): BaseResponse<LearningSummary>

    /**
     * Unlike its neighbours this lives under grow/, not account/, but it is fetched the same way.
     */
    @GET("grow/idp/current-plan/")
    suspend fun fetchCurrentPlan(): BaseResponse<AccountCurrentPlan>

    /**
     * The filter goes in the JSON body while paging goes in the query, and null page or page_size
     * is dropped so the server's defaults apply. Example: page 3 with pageSize null sends ?page=3
     * only.
     */
    @POST("account/mobile/v5/learning/continue-learning/")
    suspend fun fetchContinueLearningList(
        @Query("page") page: Int? = null,
        @Query("page_size") pageSize: Int? = null,
        @Body request: ContinueFilterRequest,
    ): BaseResponse<BasePagination<ContinueResult>>

    @GET("account/mobile/v5/learning-by-progress/")
    suspend fun fetchLearningByProgress(): BaseResponse<LearningProgressResponse>
    /**
     * Returns the list directly inside the envelope, with no pagination wrapper, so every playlist
     * comes back in one response.
     */
    @GET("account/mobile/v5/playlist/")
    suspend fun fetchAccountPlaylist(): BaseResponse<List<AccountPlaylist>>
    /**
     * Also a suspend call, so a non-2xx reply throws and the caller must catch it rather than read
     * a status code.
     */
    @GET("account/mobile/v5/my-team")
    suspend fun fetchMyTeamWithGamification(): BaseResponse<List<MyTeamWithGamification>>
}
