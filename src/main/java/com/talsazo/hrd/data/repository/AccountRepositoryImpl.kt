/*
 * Implements the account repository by forwarding each request to AccountService and shaping the
 * result in one of two styles. The Rx methods return Single<Response<T>>: some pass the service
 * response through untouched, and the rest flatMap it through mapSingleResponse with a Gson
 * TypeToken for T. The suspend fetch methods build an anonymous ApiCallTask whose callService
 * makes the request and whose mapResponse unwraps the BaseResponse body, then return the Flow from
 * execute(). The playlist fetch keeps a JSON copy and a timestamp in SharedPrefsHelper, and the
 * continue-learning list is paged while its total count is published through a StateFlow owned by
 * the repository instance.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.talsazo.core.model.BaseErrorResponse
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.getBody
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.core.model.response.Profile
import com.talsazo.data.common.ApiCallTask
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.SharedPrefsHelper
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
import com.talsazo.hrd.data.model.response.home5.ContentType
import com.talsazo.hrd.data.model.response.home5.ContinueResult
import com.talsazo.hrd.data.model.response.home5.HomeContinueResponse
import com.talsazo.hrd.data.model.response.home5.QrCodeResponse
import com.talsazo.hrd.data.model.response.success.account.Ability
import com.talsazo.hrd.data.model.response.success.account.AccountCurrentPlan
import com.talsazo.hrd.data.model.response.success.account.AccountMyMaterial
import com.talsazo.hrd.data.model.response.success.account.AccountPlaylist
import com.talsazo.hrd.data.model.response.success.account.Avatar
import com.talsazo.hrd.data.model.response.success.account.CompletedByMaterial
import com.talsazo.hrd.data.model.response.success.account.CompletedByMaterialResponse
import com.talsazo.hrd.data.model.response.success.account.ForgotPassword
import com.talsazo.hrd.data.model.response.success.account.LearningProgress
import com.talsazo.hrd.data.model.response.success.account.LearningProgressResponse
import com.talsazo.hrd.data.model.response.success.account.LearningSummary
import com.talsazo.hrd.data.model.response.success.account.MyTeamWithGamification
import com.talsazo.hrd.data.model.response.success.account.Token
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import com.talsazo.hrd.data.model.response.success.register.Register
import com.talsazo.hrd.data.remote.service.AccountService
import com.talsazo.hrd.util.DateTimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Keeps one piece of mutable state, totalCurrentContent. SharedPrefsHelper is used only by the
 * playlist cache, and every other method is a direct call to the supplied service.
 */
class AccountRepositoryImpl(
    private val mServices: AccountService,
    private val mSharedPrefsHelper: SharedPrefsHelper
) : AccountRepository {

    override fun callAccessJWT(accessJWTRequest: AccessJWTRequest): Single<Response<Profile>> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime despite erasure,
        // which Gson needs. The same pattern repeats in every mapped method, and the token must
        // describe the same T given to mapSingleResponse, or the body is parsed into the wrong
        // shape.
        val cls = object : TypeToken<Profile>() {}.type
        return mServices.callAccountAccessJWT(accessJWTRequest).flatMap { response ->
            mapSingleResponse<Profile>(
                response,
                cls
            )
        }
    }

    override fun callAccountCognitoValidate(code: String): Single<Response<BaseErrorResponse>> {
        // The second argument is fixed to the literal "mobile", so callers supply only the code
        // and cannot choose another value.
        return mServices.callAccountCognitoValidate(code, "mobile")
    }

    override fun callAccountContentDuration(): Single<Response<ContentDuration>> {
        val cls = object : TypeToken<ContentDuration>() {}.type
        return mServices.callAccountContentDuration().flatMap { response ->
            mapSingleResponse<ContentDuration>(
                response,
                cls
            )
        }
    }

    override fun callAccountContentProvider(
        page_index: Int,
        search: String?
    ): Single<Response<BaseResponseList>> {
        val cls = object : TypeToken<BaseResponseList>() {}.type
        // page_index and search are forwarded unchanged, so a null search goes to the service as
        // null and page numbering follows whatever the service expects.
        return mServices.callAccountContentProvider(page_index, search).flatMap { response ->
            mapSingleResponse<BaseResponseList>(
                response,
                cls
            )
        }
    }

    override fun callAccountContinueLearning(): Single<Response<BaseResponseList>> {
        val cls = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callAccountContinueLearning().flatMap { response ->
            mapSingleResponse<BaseResponseList>(
                response,
                cls
            )
        }
    }

    override fun callAccountOAuthAuthenticate(
        token: String,
        is_web: Boolean
    ): Single<Response<ResponseBody>> {
        // No mapping step here. The caller gets the raw ResponseBody and must read success or
        // error content itself, which also applies to the SSO, edit-profile, reset-password and
        // logout pass-throughs.
        return mServices.callAccountOAuthAuthenticate(token, is_web)
    }

    override fun callAccountProgress(): Single<Response<BaseResponseList>> {
        val cls = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callAccountProgress().flatMap { response ->
            mapSingleResponse<BaseResponseList>(
                response,
                cls
            )
        }
    }

    override fun callAccountSession(
        dateStart: String,
        dateEnd: String
    ): Single<Response<ArrayList<Any>>> {
        // With ArrayList<Any> as the target type, Gson does not bind the elements to a model
        // class. Callers receive generic parsed values and must inspect them by hand.
        val cls = object : TypeToken<ArrayList<Any>>() {}.type
        return mServices.callAccountSession(dateStart, dateEnd).flatMap { response ->
            mapSingleResponse<ArrayList<Any>>(
                response,
                cls
            )
        }
    }

    override fun callAccountSsoAuthenticate(token: String): Single<Response<ResponseBody>> {
        return mServices.callAccountSsoAuthenticate(token)
    }

    override fun callAccountTransaction(): Single<Response<BaseResponseList>> {
        val cls = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callAccountTransaction().flatMap { response ->
            mapSingleResponse<BaseResponseList>(
                response,
                cls
            )
        }
    }

    override fun callAvatar(): Single<Response<Avatar>> {
        val cls = object : TypeToken<Avatar>() {}.type
        return mServices.callAvatar().flatMap { response -> mapSingleResponse<Avatar>(response, cls) }
    }

    override fun callCompetency(): Single<Response<BaseResponseList>> {
        val cls = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callCompetency().flatMap { response -> mapSingleResponse<BaseResponseList>(response, cls) }
    }

    override fun callEditProfile(
        csrftoken: String,
        userId: Int,
        detail: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        // csrftoken, userId and the detail map are handed straight to the service. Because the raw
        // Response is returned, HTTP error handling is left entirely to the caller.
        return mServices.callEditProfile(csrftoken, userId, detail)
    }

    override fun callForceResetPassword(
        token: String,
        resetPasswordForce: ResetPasswordForce
    ): Single<Response<ResponseBody>> {
        return mServices.callForceResetPassword(token, resetPasswordForce)
    }

    override fun callForgotPassword(
        forgotPasswordRequest: ForgotPasswordRequest
    ): Single<Response<ForgotPassword>> {
        val cls = object : TypeToken<ForgotPassword>() {}.type
        return mServices.callForgotPassword(forgotPasswordRequest).flatMap { response ->
            mapSingleResponse<ForgotPassword>(
                response,
                cls
            )
        }
    }

    override fun callForgotPasswordOTP(
        forgotPasswordOTPRequest: ForgotPasswordOTPRequest
    ): Single<Response<ForgotPassword.OTP>> {
        // The nested ForgotPassword.OTP type is the target here and in the resend call, while the
        // request for an OTP by username or email maps to the outer ForgotPassword type.
        val cls = object : TypeToken<ForgotPassword.OTP>() {}.type
        return mServices.callForgotPasswordOTP(forgotPasswordOTPRequest).flatMap { response ->
            mapSingleResponse<ForgotPassword.OTP>(
                response,
                cls
            )
        }
    }

    override fun callForgotPasswordOTPEmailUsername(
        usernameOrEmail: String
    ): Single<Response<ForgotPassword>> {
        val cls = object : TypeToken<ForgotPassword>() {}.type
        return mServices.callForgotPasswordOTPEmailUsername(usernameOrEmail).flatMap { response ->
            mapSingleResponse<ForgotPassword>(
                response,
                cls
            )
        }
    }

    override fun callForgotPasswordOTPResend(
        forgotPasswordOTPResendRequest: ForgotPasswordOTPResendRequest
    ): Single<Response<ForgotPassword.OTP>> {
        val cls = object : TypeToken<ForgotPassword.OTP>() {}.type
        return mServices.callForgotPasswordOTPResend(forgotPasswordOTPResendRequest)
            .flatMap { response ->
                mapSingleResponse<ForgotPassword.OTP>(
                    response,
                    cls
                )
            }
    }

    override fun callGamificationPoint(): Single<Response<BaseResponseList>> {
        val cls = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callGamificationPoint().flatMap { response ->
            mapSingleResponse<BaseResponseList>(
                response,
                cls
            )
        }
    }

    override fun callLogin(loginRequest: LoginRequest): Single<Response<Profile>> {
        val cls = object : TypeToken<Profile>() {}.type
        // Login, social login, access JWT, register, image upload and language update all map to
        // Profile through the same TypeToken path, so any change to Profile parsing affects all
        // six.
        return mServices.callLogin(loginRequest).flatMap { response ->
            mapSingleResponse<Profile>(
                response,
                cls
            )
        }
    }

    override fun callLoginSocial(loginSocialRequest: LoginSocialRequest): Single<Response<Profile>> {
        val cls = object : TypeToken<Profile>() {}.type
        return mServices.callLoginSocial(loginSocialRequest).flatMap { response ->
            mapSingleResponse<Profile>(
                response,
                cls
            )
        }
    }

    override fun callMyProfileDetail(userId: Int): Single<Response<BaseMyProfile>> {
        val cls = object : TypeToken<BaseMyProfile>() {}.type
        return mServices.callMyProfileDetail(userId).flatMap { response ->
            mapSingleResponse<BaseMyProfile>(
                response,
                cls
            )
        }
    }

    override fun callNewLogout(): Single<Response<ResponseBody>> {
        return mServices.callNewLogout()
    }

    override fun callOmAbility(account_id: Int): Single<Response<Ability>> {
        val cls = object : TypeToken<Ability>() {}.type
        // The repository method name differs from the service method it calls; account_id is
        // passed through as the only argument.
        return mServices.callAbility(account_id).flatMap { response -> mapSingleResponse<Ability>(response, cls) }
    }

    override fun callRegister(detail: HashMap<String, Any>): Single<Response<Profile>> {
        val cls = object : TypeToken<Profile>() {}.type
        return mServices.callRegister(detail).flatMap { response -> mapSingleResponse<Profile>(response, cls) }
    }

    override fun callRegisterDetail(): Single<Response<Register>> {
        val cls = object : TypeToken<Register>() {}.type
        return mServices.callRegisterDetail().flatMap { response -> mapSingleResponse<Register>(response, cls) }
    }

    override fun callResetPassword(resetPasswordRequest: ResetPasswordRequest): Single<Response<ResponseBody>> {
        // Both reset-password variants return the unparsed body, unlike the forgot-password calls,
        // which are mapped to model types.
        return mServices.callResetPassword(resetPasswordRequest)
    }

    override fun callResetPasswordOTP(resetPasswordRequestOTP: ResetPasswordRequestOTP): Single<Response<ResponseBody>> {
        return mServices.callResetPasswordOTP(resetPasswordRequestOTP)
    }

    override fun callResetPasswordOTPCheck(
        referenceId: String,
        token: String
    ): Single<Response<ResponseBody>> {
        return mServices.callResetPasswordOTPCheck(referenceId, token)
    }

    override fun callToken(): Single<Response<Token>> {
        val cls = object : TypeToken<Token>() {}.type
        return mServices.callToken().flatMap { response -> mapSingleResponse<Token>(response, cls) }
    }

    override fun callUploadProfileImage(
        csrftoken: String,
        profileMeRequest: UploadProfileImageRequest
    ): Single<Response<Profile>> {
        val cls = object : TypeToken<Profile>() {}.type
        return mServices.callUploadProfileImage(csrftoken, profileMeRequest)
            .flatMap { response -> mapSingleResponse<Profile>(response, cls) }
    }

    /**
     * Returns the playlist either from the network or from a JSON copy in shared preferences,
     * depending on the stored timestamp. A fresh task object is built on each call, so its state
     * starts over every time.
     */
    override suspend fun fetchAccountPlaylist(): Flow<List<AccountPlaylist>> {
        return object : ApiCallTask<BaseResponse<List<AccountPlaylist>>, List<AccountPlaylist>>() {

            /**
             * Per-task flag written by callService and read by mapResponse. It therefore only has
             * an effect if callService runs on this same object before mapResponse does.
             */
            private var fetchedFromNetwork = false

            override fun mapResponse(from: BaseResponse<List<AccountPlaylist>>): List<AccountPlaylist> {
                // getBody is given the List token so the elements are parsed as AccountPlaylist. A
                // null result, including a cache copy that parsed to nothing, becomes an empty
                // list on the next line.
                val baseResponse =
                    getBody<List<AccountPlaylist>>(object : TypeToken<List<AccountPlaylist>>() {}.type, from)
                val data = baseResponse ?: emptyList()
                // Only a list that callService fetched from the network is stored, so a list
                // served from the cache is never written back over itself.
                if (fetchedFromNetwork)  {
                    // The JSON copy is written before the timestamp. A new timestamp is therefore
                    // only ever saved after the data it describes has been stored.
                    mSharedPrefsHelper.put("latest-update-play-cache", Gson().toJson(data))
                    // Stored as epoch milliseconds in string form; callService reads it back as a
                    // string and hands it to DateTimeUtils.
                    val time = System.currentTimeMillis()
                    mSharedPrefsHelper.put("latest-update-play", time.toString())
                }
                return data
            }

            // Served from the local cache until ten minutes have passed since the last update
            override suspend fun callService(): BaseResponse<List<AccountPlaylist>> {
                // "0" is the default passed when no timestamp has ever been saved. Whatever
                // DateTimeUtils decides for that value determines whether a first call goes to the
                // network.
                if (DateTimeUtils.isTenMinutesUpdate(mSharedPrefsHelper.get("latest-update-play", "0"))) {
                    val response = mServices.fetchAccountPlaylist()
                    // Set only after the service call returns. If the call throws, the flag stays
                    // false and nothing is cached.
                    fetchedFromNetwork = true
                    return response
                }
                // Builds a synthetic response with status 200 and message "from cache". Its data
                // comes from Gson parsing the stored JSON with the same List token used by
                // mapResponse.
                return BaseResponse(
                    statusCode = 200,
                    data = Gson().fromJson(
                        mSharedPrefsHelper.get("latest-update-play-cache", ""),
                        object : TypeToken<List<AccountPlaylist>>() {}.type
                    ),
                    message = "from cache"
                )
            }

        }.execute()
    }

    /**
     * The result type is the inner results value, not the response wrapper, so mapResponse unwraps
     * two levels.
     */
    override suspend fun fetchCompletedByMaterial(): Flow<CompletedByMaterial> {
        return object :
            ApiCallTask<BaseResponse<CompletedByMaterialResponse>, CompletedByMaterial>() {

            override fun mapResponse(from: BaseResponse<CompletedByMaterialResponse>): CompletedByMaterial {
                // The !! makes a missing body throw NullPointerException inside mapResponse
                // instead of producing an empty value.
                val data = getBody<CompletedByMaterialResponse>(object :TypeToken<CompletedByMaterialResponse>() {}.type, from)!!
                return data.results
            }

            override suspend fun callService(): BaseResponse<CompletedByMaterialResponse> {
                return mServices.fetchCompletedByMaterial()
            }

        }.execute()
    }

    override suspend fun fetchContinueLearningContentType(): Flow<List<ContentType>> {
        return object :
            ApiCallTask<BaseResponse<List<ContentType>>, List<ContentType>>() {

            override fun mapResponse(from: BaseResponse<List<ContentType>>): List<ContentType> {
                // A null body becomes an empty list, so the flow emits a list rather than failing.
                return getBody<List<ContentType>>(object :TypeToken<List<ContentType>>() {}.type, from) ?: emptyList()
            }

            override suspend fun callService(): BaseResponse<List<ContentType>> {
                return mServices.callContinueLearningContentType()
            }

        }.execute()
    }

    /**
     * Shared by every pager this instance creates. It holds the count from the most recently
     * mapped page and stays null until the first page is mapped.
     */
    private var totalCurrentContent = MutableStateFlow<Int?>(
        null
    )

    /**
     * The page parameter is not read; paging always starts from the pager's initialKey.
     */
    override suspend fun fetchContinueLearningList(page: Int?, request: ContinueFilterRequest): Flow<PagingData<ContinueResult>> {
        return Pager(
            config = PagingConfig(pageSize = 24, prefetchDistance = 8), initialKey = null,
        ) {
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<ContinueResult>>, ContinueResult>() {
                override suspend fun callService(page: Int?): BaseResponse<BasePagination<ContinueResult>> {
                    // A null key, which happens on the first load, is sent to the service as page
                    // 1.
                    return mServices.fetchContinueLearningList(page ?: 1, 24, request)
                }

                override fun getNextKey(page: Int?, response: List<ContinueResult>): Int? {
                    // An empty page ends forward paging. Otherwise the next key is one more than
                    // the current page: a null key gives next key 2, and page 3 gives 4.
                    if (response.isEmpty()) return null
                    return (page ?: 1) + 1
                }

                override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                    // The first load has a null key and so has no previous page; for page 3 the
                    // previous key is 2.
                    if (page == null) return null
                    return page - 1
                }

                override fun mapResponse(from: BaseResponse<BasePagination<ContinueResult>>): List<ContinueResult> {
                    // Uses the mapResponse extension on BaseResponse with the pagination token,
                    // which yields a nullable BasePagination carrying count and results.
                    val data = from.mapResponse(object :TypeToken<BasePagination<ContinueResult>>() {}.type)
                    // The count is emitted from a new IO coroutine, so it can reach collectors
                    // after this page's items are returned. When pages load in quick succession,
                    // the last emission to finish wins; a null response emits 0.
                    CoroutineScope(Dispatchers.IO).launch {
                        totalCurrentContent.emit(data?.count ?: 0)
                    }
                    // A null response yields no items, which getNextKey then treats as the end of
                    // the list.
                    return data?.results ?: emptyList()
                }

                override fun isForceReFetch(): Boolean = false

            }
        }.flow
    }
    override suspend fun fetchCurrentPlan(): Flow<AccountCurrentPlan> {
        return object :
            ApiCallTask<BaseResponse<AccountCurrentPlan>, AccountCurrentPlan>() {

            override fun mapResponse(from: BaseResponse<AccountCurrentPlan>): AccountCurrentPlan {
                // The !! throws if the body is missing, so the flow never emits a null plan. The
                // same applies to the home continue, learning summary, my material and team
                // methods.
                return getBody<AccountCurrentPlan>(object :TypeToken<AccountCurrentPlan>() {}.type, from)!!
            }

            override suspend fun callService(): BaseResponse<AccountCurrentPlan> {
                return mServices.fetchCurrentPlan()
            }

        }.execute()
    }

    override suspend fun fetchHomeContinueLearning(): Flow<HomeContinueResponse> {
        return object :
            ApiCallTask<BaseResponse<HomeContinueResponse>, HomeContinueResponse>() {

            override fun mapResponse(from: BaseResponse<HomeContinueResponse>): HomeContinueResponse {
                // Returns the parsed body whole, with no unwrapping beyond getBody.
                return getBody<HomeContinueResponse>(object :TypeToken<HomeContinueResponse>() {}.type, from)!!
            }

            override suspend fun callService(): BaseResponse<HomeContinueResponse> {
                return mServices.fetchHomeContinueLearning()
            }

        }.execute()
    }

    override suspend fun fetchLearningProgress(): Flow<List<LearningProgress>> {
        return object :
            ApiCallTask<BaseResponse<LearningProgressResponse>, List<LearningProgress>>() {

            override fun mapResponse(from: BaseResponse<LearningProgressResponse>): List<LearningProgress> {
                // The body wraps the list one level deeper, so mapResponse reads its data field.
                val data = getBody<LearningProgressResponse>(object :TypeToken<LearningProgressResponse>() {}.type, from)
                // Either a missing body or a missing inner list produces an empty list.
                return data?.data ?: emptyList()
            }

            override suspend fun callService(): BaseResponse<LearningProgressResponse> {
                return mServices.fetchLearningByProgress()
            }

        }.execute()
    }

    override suspend fun fetchLearningSummary(): Flow<LearningSummary> {
        return object :
            ApiCallTask<BaseResponse<LearningSummary>, LearningSummary>() {

            override fun mapResponse(from: BaseResponse<LearningSummary>): LearningSummary {
                return getBody<LearningSummary>(object :TypeToken<LearningSummary>() {}.type, from)!!
            }

            override suspend fun callService(): BaseResponse<LearningSummary> {
                return mServices.fetchLearningSummary()
            }

        }.execute()
    }

    override suspend fun fetchMyMaterial(): Flow<AccountMyMaterial> {
        return object :
            ApiCallTask<BaseResponse<AccountMyMaterial>, AccountMyMaterial>() {

            override fun mapResponse(from: BaseResponse<AccountMyMaterial>): AccountMyMaterial {
                return getBody<AccountMyMaterial>(object :TypeToken<AccountMyMaterial>() {}.type, from)!!
            }

            override suspend fun callService(): BaseResponse<AccountMyMaterial> {
                return mServices.fetchMyMaterials()
            }

        }.execute()
    }

    override suspend fun fetchMyTeamWithGamification(): Flow<List<MyTeamWithGamification>> {
        return object :
            ApiCallTask<BaseResponse<List<MyTeamWithGamification>>, List<MyTeamWithGamification>>() {

            override fun mapResponse(from: BaseResponse<List<MyTeamWithGamification>>): List<MyTeamWithGamification> {
                // The !! applies to the whole list: an absent body throws, while a body containing
                // an empty list passes through.
                return getBody<List<MyTeamWithGamification>>(object :TypeToken<List<MyTeamWithGamification>>() {}.type, from)!!
            }

            override suspend fun callService(): BaseResponse<List<MyTeamWithGamification>> {
                return mServices.fetchMyTeamWithGamification()
            }

        }.execute()
    }

    override suspend fun fetchQrCode(): Flow<String?> {
        return object :
            ApiCallTask<BaseResponse<QrCodeResponse>, String?>() {

            override fun mapResponse(from: BaseResponse<QrCodeResponse>): String? {
                // Uses the same nullable mapResponse extension as the paging source and not
                // getBody.
                val data = from.mapResponse(object :TypeToken<QrCodeResponse>() {}.type)
                // When either the body or its code is null, an empty string is returned, so the
                // nullable String result is never actually null from this path.
                return data?.code ?: ""
            }

            override suspend fun callService(): BaseResponse<QrCodeResponse> {
                return mServices.fetchQrCode()
            }

        }.execute()
    }

    /**
     * Returns the repository's own MutableStateFlow and not a read-only view, so callers can both
     * observe it and emit into it.
     */
    override suspend fun getTotalCurrentContent(): MutableStateFlow<Int?> {
        return totalCurrentContent
    }

    override suspend fun logout(): Flow<Unit>  {
        return object :
            ApiCallTask<BaseResponse<Unit>, Unit>() {

            /**
             * The response body is discarded; the flow emits Unit once the service call and
             * ApiCallTask handling succeed.
             */
            override fun mapResponse(from: BaseResponse<Unit>) {
            }

            override suspend fun callService(): BaseResponse<Unit> {
                return mServices.logout()
            }

        }.execute()
    }

    override fun updateProfileLanguage(csrftoken: String, languageRequest: UpdateProfileLanguageRequest): Single<Response<Profile>> {
        val cls = object : TypeToken<Profile>() {}.type
        // Sends the CSRF token together with the language request and maps the reply to Profile,
        // following the same path as the other Profile-returning calls.
        return mServices.updateProfileLanguage(csrftoken, languageRequest).flatMap { response -> mapSingleResponse<Profile>(response, cls) }
    }

}
