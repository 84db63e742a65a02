/*
 * Declares the Retrofit endpoints for organization-management accounts, departments, org-chart
 * parents and children, and teams with their members. Older calls return RxJava Observable or
 * Single streams and the rest are suspend functions, so each caller uses the style its endpoint
 * offers. Bodies are wrapped in BaseResponse, and list endpoints add BasePagination driven by page
 * and page_size query values. Most optional query arguments default to null, which Retrofit leaves
 * out of the URL.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.om.TeamMemberRequest
import com.talsazo.hrd.data.model.request.om.TeamRequest
import com.talsazo.hrd.data.model.response.om.AccountResponse
import com.talsazo.hrd.data.model.response.om.AddMemberResponse
import com.talsazo.hrd.data.model.response.om.CreateTeamResponse
import com.talsazo.hrd.data.model.response.om.MembersResponse
import com.talsazo.commo.model.response.ParentResponse
import com.talsazo.hrd.data.model.response.om.TeamsResponse
import com.talsazo.hrd.data.model.response.success.account.OmProfile
import com.talsazo.hrd.data.model.response.success.filter.Department
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Observable
import io.reactivex.Single

internal interface OMService {

    /**
     * Both Boolean flags are non-null, so they are sent on every request, unlike the nullable
     * filters of later calls.
     */
    @GET("om/dashboard/department/cascade")
    fun callDepartment(
        @Query("page") page: Int,
        @Query("page_size") limit: Int,
        @Query("org_subordinate") orgSubordinate: Boolean,
        @Query("include_self") includeSelf: Boolean
    ): Observable<BaseResponse<BasePagination<Department>>>

    @GET("om/account/{account_id}")
    fun callOmProfile(
        @Path("account_id") userId: Int
    ): Single<BaseResponse<OmProfile>>

    /**
     * Wrapping the body in Retrofit's Response lets the caller read the HTTP status and headers;
     * fetchAccountDetail calls the same path as a plain suspend function.
     */
    @GET("om/account/detail")
    fun callOmProfileDetail(): Single<Response<BaseResponse<OmProfile>>>

    /**
     * Paging values are strings here, while fetchChildren and fetchMember take Int; each null
     * argument drops its parameter from the query.
     */
    @GET("om/account")
    suspend fun fetchAccount(
        @Query("page") page: String? = null,
        @Query("page_size") pageSize: String? = null,
        @Query("search") search: String? = null,
        @Query("role_code") roleCode: String? = null
    ): BaseResponse<BasePagination<AccountResponse>>

    @GET("om/account/{id}/organization/parent")
    suspend fun fetchParent(
        @Path("id") id: String
    ): BaseResponse<ParentResponse>

    /**
     * Called without paging arguments this requests page 1 with 24 items, while passing null
     * explicitly omits them.
     */
    @GET("om/account/{id}/organization/children")
    suspend fun fetchChildren(
        @Path("id") id: String,
        @Query("page") page: Int? = 1,
        @Query("page_size") pageSize: Int? = 24
    ): BaseResponse<BasePagination<ParentResponse.Organization>>

    /**
     * Same path as callOmProfile, but the body is parsed as AccountResponse instead of OmProfile.
     */
    @GET("om/account/{id}")
    suspend fun fetchAccountDetailById(
        @Path("id") id: Int,
    ): BaseResponse<AccountResponse>

    @GET("om/account/detail")
    suspend fun fetchAccountDetail(): BaseResponse<OmProfile>

    /**
     * The id is nullable, yet Retrofit rejects a null path value, so callers need a non-null team
     * id.
     */
    @GET("om/account/team/{id}")
    suspend fun fetchMemberTeam(
        @Path("id") id: String?,
        @Query("page") page: String? = null,
        @Query("page_size") pageSize: String? = null,
        @Query("search") search: String? = null
    ): BaseResponse<BasePagination<AccountResponse>>

    @GET("om/team")
    suspend fun fetchTeams(
        @Query("page") page: String? = null,
        @Query("page_size") pageSize: String? = null,
        @Query("search") search: String? = null
    ): BaseResponse<BasePagination<TeamsResponse>>

    /**
     * Create and update share TeamRequest.Detail and both return CreateTeamResponse, the type
     * fetchDescTeam also uses.
     */
    @POST("om/team")
    suspend fun createTeam(
        @Body detail: TeamRequest.Detail
    ): BaseResponse<CreateTeamResponse>

    @PATCH("om/team/{id}")
    suspend fun updateTeam(
        @Path("id") id: String,
        @Body detail: TeamRequest.Detail
    ): BaseResponse<CreateTeamResponse>

    @GET("om/team/{id}")
    suspend fun fetchDescTeam(
        @Path("id") id: String,
    ): BaseResponse<CreateTeamResponse>

    @GET("om/team/{id}/member")
    suspend fun fetchMember(
        @Path("id") id: String,
        @Query("page") page: Int? = null,
        @Query("page_size") pageSize: Int? = null,
        @Query("is_contact_person") isContactPerson: Boolean? = null,
    ): BaseResponse<BasePagination<MembersResponse>>

    @POST("om/team/{id}/member")
    suspend fun addMember(
        @Path("id") id: Int?,
        @Body account: TeamMemberRequest.Account
    ): BaseResponse<AddMemberResponse>

    /**
     * Both path ids default to null, but Retrofit needs a value for each path segment, so callers
     * must pass both.
     */
    @PATCH("om/team/{id}/member/{accountId}")
    suspend fun updateMember(
        @Path("id") id: Int? = null,
        @Path("accountId") accountId: Int? = null,
        @Body contact: TeamMemberRequest.ContactPerson
    ): BaseResponse<MembersResponse>

    @DELETE("om/team/{id}/member/{accountId}")
    suspend fun deleteMember(
        @Path("id") id: Int? = null,
        @Path("accountId") accountId: Int? = null
    ): BaseResponse<String>
}
