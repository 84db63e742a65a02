/*
 * Declares the organization and team data calls: accounts, members, the organization tree, teams
 * and their members, people lists, profiles and departments. Paged results come as PagingData
 * inside a Flow from suspend functions, and single results come as a Flow of one model. Three
 * profile and department calls use RxJava types instead.
 */
package com.talsazo.commo.repository

import androidx.paging.PagingData
import com.talsazo.commo.model.ui.ForwardModel
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.core.model.ui.CreateTeamModel
import com.talsazo.core.model.ui.MemberModel
import com.talsazo.core.model.ui.OrganizationModel
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.model.ui.ResultModel
import com.talsazo.core.model.ui.TeamsModel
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

interface OMRepository {
  suspend fun fetchAccounts(request: AccountRequest): Flow<PagingData<ResultModel>>
  suspend fun fetchMember(request: MemberRequest): Flow<PagingData<MemberModel>>
  suspend fun fetchAccountDetail(id: Int): Flow<AccountModel?>

  /**
   * Takes an account id and returns the BaseResponse directly. callOmProfileDetail takes no id and
   * keeps the Retrofit Response, so its caller can also read the HTTP status and headers.
   */
  fun callOmProfile(account_id: Int): Single<BaseResponse<OmProfile>>

  fun callOmProfileDetail(): Single<Response<BaseResponse<OmProfile>>>

  suspend fun fetchChildren(request: OrganizationRequest): Flow<PagingData<OrganizationModel>>
  suspend fun fetchParent(request: OrganizationRequest): Flow<List<OrganizationModel>>

  /**
   * Unlike fetchAccountDetail, this takes no id and emits an OmProfile that may be null.
   * updateAccountsDetail emits the same type.
   */
  suspend fun fetchAccountsDetail(): Flow<OmProfile?>

  suspend fun updateAccountsDetail(request: OmAccountRequest): Flow<OmProfile?>

  suspend fun fetchMemberTeam(request: AccountRequest): Flow<PagingData<PeopleModel>>

  suspend fun fetchTeams(request: AccountRequest): Flow<PagingData<TeamsModel>>
  suspend fun fetchDescTeams(request: TeamRequest): Flow<CreateTeamModel>
  suspend fun fetchPeople(request: AccountRequest): Flow<PagingData<PeopleModel>>
  suspend fun fetchPeopleForward(request: AccountRequest): Flow<PagingData<ForwardModel>>
  suspend fun addMemberTeam(request: TeamMemberRequest): Flow<ArrayList<Int>>
  suspend fun deleteTeamMember(request: TeamMemberRequest): Flow<Unit>
  suspend fun updateTeamMember(request: TeamMemberRequest): Flow<MemberModel?>
  suspend fun createTeams(request: TeamRequest): Flow<CreateTeamModel>
  suspend fun updateTeam(request: TeamRequest): Flow<CreateTeamModel>
  suspend fun fetchDynamicField(): Flow<Boolean>

  /**
   * Paging is manual here: the caller passes page and pageSize and gets BasePagination results
   * instead of a PagingData stream.
   */
  fun callDepartment(
    page: Int,
    pageSize: Int,
    subordinate: Boolean,
    includeSelf: Boolean
  ): Observable<BasePagination<Department>>
}
