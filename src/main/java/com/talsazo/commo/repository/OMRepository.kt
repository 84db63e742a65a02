package com.talsazo.commo.repository

import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.request.MemberRequest
import com.talsazo.core.model.request.OrganizationRequest
import com.talsazo.core.model.request.TeamMemberRequest
import com.talsazo.core.model.request.TeamRequest
import com.talsazo.hrd.data.model.request.om.OmAccountRequest

import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

/**
 * Mixes coroutine Flow results with Rx Single and Observable results. Callers must use the
 * matching style.
 */
interface OMRepository {
  suspend fun fetchAccounts(request: AccountRequest): Flow<*>
  suspend fun fetchMember(request: MemberRequest): Flow<*>
  suspend fun fetchAccountDetail(id: Int): Flow<*>

  /**
   * Takes an explicit account id. The emitted value is the body wrapper without the HTTP Response.
   */
  fun callOmProfile(account_id: Int): Single<BaseResponse<OmProfile>>

  /**
   * Takes no id and keeps the Retrofit Response, so callers can read the HTTP status as well.
   */
  fun callOmProfileDetail(): Single<Response<BaseResponse<OmProfile>>>

  suspend fun fetchChildren(request: OrganizationRequest): Flow<*>
  suspend fun fetchParent(request: OrganizationRequest): Flow<*>

  /**
   * Typed as OmProfile, so unlike the Flow<*> calls, no cast is needed.
   */
  suspend fun fetchAccountsDetail(): Flow<OmProfile>

  suspend fun updateAccountsDetail(request: OmAccountRequest): Flow<*>

  suspend fun fetchMemberTeam(request: AccountRequest): Flow<*>

  suspend fun fetchTeams(request: AccountRequest): Flow<*>
  suspend fun fetchDescTeams(request: TeamRequest): Flow<*>
  suspend fun fetchPeople(request: AccountRequest): Flow<*>
  suspend fun fetchPeopleForward(request: AccountRequest): Flow<*>
  suspend fun addMemberTeam(request: TeamMemberRequest): Flow<Void>
  suspend fun deleteTeamMember(request: TeamMemberRequest): Flow<Void>
  suspend fun updateTeamMember(request: TeamMemberRequest): Flow<Void>
  suspend fun createTeams(request: TeamRequest): Flow<*>
  suspend fun updateTeam(request: TeamRequest): Flow<Void>
  suspend fun fetchDynamicField(): Flow<*>

  /**
   * Paged Rx call. The page and pageSize values go into the request, and the two flags narrow the
   * result set.
   */
  fun callDepartment(
    page: Int,
    pageSize: Int,
    subordinate: Boolean,
    includeSelf: Boolean
  ): Observable<BasePagination<Department>>
}
