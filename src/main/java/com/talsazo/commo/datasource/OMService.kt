/*
 * Declares the Retrofit endpoints under the om path for account profiles, departments,
 * organization hierarchy, teams and team membership. Older calls return an RxJava Single or
 * Observable. The rest are suspend functions that return the decoded body and throw on non-2xx
 * replies. Every reply is wrapped in BaseResponse, and list calls nest BasePagination inside it.
 * Retrofit drops null query arguments from the URL, so callers pass only the filters they need.
 */
package com.talsazo.commo.datasource

import com.talsazo.commo.model.response.AddMemberResponse
import com.talsazo.commo.model.response.MembersResponse
import com.talsazo.commo.model.response.ParentResponse
import com.talsazo.commo.model.response.TeamsResponse
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.app.CreateTeamResponse
import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.request.TeamMemberRequest
import com.talsazo.core.model.request.TeamRequest
import com.talsazo.core.model.response.DynamicFieldResponse
import com.talsazo.core.model.ui.AccountResponse
import com.talsazo.hrd.data.model.request.om.OmAccountRequest

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OMService {

    /**
     * Uses the same path as fetchAccountDetail, but this Rx form keeps the HTTP Response so the
     * status stays readable.
     */
    @GET("om/account/detail")
    fun callOmProfileDetail(): Single<Response<BaseResponse<OmProfile>>>

    /**
     * Without the Response wrapper, a non-2xx reply reaches the subscriber as an error.
     */
    @GET("om/account/{account_id}")
    fun callOmProfile(@Path("account_id") account_id: Int): Single<BaseResponse<OmProfile>>

    /**
     * Emits one paginated page of departments per request, and unlike the suspend calls below, all
     * four query values are required.
     */
    @GET("om/dashboard/department/cascade")
    fun callDepartment(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("org_subordinate") orgSubordinate: Boolean,
        @Query("include_self") includeSelf: Boolean
    ): Observable<BaseResponse<BasePagination<Department>>>

    @GET("om/account/detail")
    suspend fun fetchAccountDetail(): BaseResponse<OmProfile>

    @GET("om/account/{id}")
    suspend fun fetchAccountDetailById(@Path("id") id: Int): BaseResponse<AccountResponse>

    /**
     * The reply decodes as OmProfile, the same type fetchAccountDetail returns, so callers can
     * refresh the profile from it.
     */
    @PATCH("om/account")
    suspend fun updateAccountsDetail(
        @Body request: OmAccountRequest? = null,
        @Query("format") format: String = "json"
    ): BaseResponse<OmProfile>

    /**
     * The defaults request the my_profile preference set, and passing another code reads a
     * different set.
     */
    @GET("om/dynamic-field/preference/")
    suspend fun fetchDynamicField(
        @Query("code") code: String = "my_profile",
        @Query("format") format: String = "json"
    ): BaseResponse<List<DynamicFieldResponse>>

    /**
     * Paging values are Strings here, unlike the Int paging of fetchChildren and fetchMember.
     */
    @GET("om/team")
    suspend fun fetchTeams(
        @Query("page") page: String? = null,
        @Query("page_size") pageSize: String? = null,
        @Query("search") search: String? = null
    ): BaseResponse<BasePagination<TeamsResponse>>

    /**
     * roles fills the role_code query, so leaving every argument null sends a bare om/account
     * request.
     */
    @GET("om/account")
    suspend fun fetchAccount(
        @Query("page") page: String? = null,
        @Query("page_size") pageSize: String? = null,
        @Query("search") search: String? = null,
        @Query("role_code") roles: String? = null
    ): BaseResponse<BasePagination<AccountResponse>>

    @GET("om/account/team/{id}")
    suspend fun fetchMemberTeam(
        @Path("id") id: String? = null,
        @Query("page") page: String? = null,
        @Query("page_size") pageSize: String? = null,
        @Query("search") search: String? = null
    ): BaseResponse<BasePagination<AccountResponse>>

    /**
     * With the defaults, a call asks for page 1 of 24 children, and passing null for either value
     * drops it from the query.
     */
    @GET("om/account/{id}/organization/children")
    suspend fun fetchChildren(
        @Path("id") id: String,
        @Query("page") page: Int? = 1,
        @Query("page_size") pageSize: Int? = 24
    ): BaseResponse<BasePagination<ParentResponse.Organization>>

    @GET("om/account/{id}/organization/parent")
    suspend fun fetchParent(
        @Path("id") id: String
    ): BaseResponse<ParentResponse>

    @GET("om/team/{id}")
    suspend fun fetchDescTeam(
        @Path("id") id: String?
    ): BaseResponse<CreateTeamResponse>

    /**
     * updateTeam and createTeam share TeamRequest.Detail and CreateTeamResponse, with PATCH
     * targeting an existing team by id and POST creating one.
     */
    @PATCH("om/team/{id}")
    suspend fun updateTeam(
        @Path("id") id: String?,
        @Body data: TeamRequest.Detail?
    ): BaseResponse<CreateTeamResponse>

    @POST("om/team")
    suspend fun createTeam(
        @Body request: TeamRequest.Detail?
    ): BaseResponse<CreateTeamResponse>

    /**
     * isContactPerson filters members only when set.
     */
    @GET("om/team/{id}/member")
    suspend fun fetchMember(
        @Path("id") id: String,
        @Query("page") page: Int? = null,
        @Query("page_size") pageSize: Int? = null,
        @Query("is_contact_person") isContactPerson: Boolean? = null
    ): BaseResponse<BasePagination<MembersResponse>>

    /**
     * teamId is an Int here, while fetchMember takes a String id for the same path.
     */
    @POST("om/team/{id}/member")
    suspend fun addMember(
        @Path("id") teamId: Int? = null,
        @Body accounts: TeamMemberRequest.Account?
    ): BaseResponse<AddMemberResponse>

    /**
     * teamAccountId fills the accountId segment, and the reply body is read as a plain String
     * inside BaseResponse.
     */
    @DELETE("om/team/{id}/member/{accountId}")
    suspend fun deleteMember(
        @Path("id") teamId: Int? = null,
        @Path("accountId") teamAccountId: Int? = null
    ): BaseResponse<String>

    /**
     * Sends a TeamMemberRequest.ContactPerson for one team member, and the reply is decoded as
     * MembersResponse.
     */
    @PATCH("om/team/{id}/member/{accountId}")
    suspend fun updateMember(
        @Path("id") teamId: Int? = null,
        @Path("accountId") teamAccountId: Int? = null,
        @Body contactPerson: TeamMemberRequest.ContactPerson?
    ): BaseResponse<MembersResponse>

}
