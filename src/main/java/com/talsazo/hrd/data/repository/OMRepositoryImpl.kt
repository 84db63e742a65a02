/*
 * Implements OMRepository on top of OMService and turns each remote call into a reactive stream, a
 * coroutine Flow or a paged Flow. Single requests wrap the service in anonymous NetworkCall
 * subclasses: callService fetches the body, mapResponse converts it, and execute() returns the
 * Flow. Paged lists use a Paging Pager whose factory builds an anonymous BasePagingSource that
 * works out page keys, calls the service with the key or request.page, and maps each page's
 * results. The mutable stackHeader field carries the current first-name group across pages for the
 * people and team-member lists, so those two methods reset it before each paging run.
 */
package com.talsazo.hrd.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.utils.extension.headerOf
import com.talsazo.data.common.BasePagingSource
import com.talsazo.data.common.NetworkCall
import com.talsazo.hrd.data.mapObservableResponse
import com.talsazo.hrd.data.model.mapper.mapToDomain
import com.talsazo.hrd.data.model.mapper.mapToForward
import com.talsazo.hrd.data.model.mapper.mapToPeople
import com.talsazo.hrd.data.model.mapper.mapToRepository
import com.talsazo.hrd.data.model.request.om.AccountRequest
import com.talsazo.hrd.data.model.request.om.MemberRequest
import com.talsazo.hrd.data.model.request.om.OrganizationRequest
import com.talsazo.hrd.data.model.request.om.TeamMemberRequest
import com.talsazo.hrd.data.model.request.om.TeamRequest
import com.talsazo.hrd.data.model.response.om.AccountResponse
import com.talsazo.hrd.data.model.response.om.AddMemberResponse
import com.talsazo.hrd.data.model.response.om.CreateTeamResponse
import com.talsazo.hrd.data.model.response.om.MembersResponse
import com.talsazo.hrd.data.model.response.om.ParentResponse
import com.talsazo.hrd.data.model.response.om.TeamsResponse
import com.talsazo.hrd.data.model.response.success.account.OmProfile
import com.talsazo.hrd.data.model.response.success.filter.Department
import com.talsazo.hrd.data.model.ui.AccountModel
import com.talsazo.hrd.data.model.ui.CreateTeamModel
import com.talsazo.hrd.data.model.ui.ForwardModel
import com.talsazo.hrd.data.model.ui.MemberModel
import com.talsazo.hrd.data.model.ui.OrganizationModel
import com.talsazo.hrd.data.model.ui.PeopleModel
import com.talsazo.hrd.data.model.ui.ResultModel
import com.talsazo.hrd.data.model.ui.TeamsModel
import com.talsazo.hrd.data.remote.service.OMService

import com.google.gson.reflect.TypeToken

import config.AppConfig

import java.lang.reflect.Type

import kotlinx.coroutines.flow.Flow

import reactive.EventStream
import reactive.SingleResult

import retrofit2.Response

/**
 * With a null preference, accountId reads as null, so the self-exclusion checks in the people
 * lists drop no account whose id is non-null.
 */
class OMRepositoryImpl(
  private val OMService: OMService,
  private val preference: AppConfig? = null
) : OMRepository {

  override fun callDepartment(
    page: Int,
    pageSize: Int,
    isEnabled: Boolean,
    isForced: Boolean
  ): EventStream<BasePagination<Department>> {

    // The anonymous TypeToken subclass keeps the full generic type BasePagination<Department> at
    // runtime, which erasure would otherwise lose, and passes it to mapObservableResponse to
    // describe the payload.
    val moshiTypeAda: Type = object : TypeToken<BasePagination<Department>>(){}.type
    // flatMap maps every emitted response through mapObservableResponse, so subscribers receive
    // the converted stream rather than the raw service output.
    val observableKota =
      OMService.callDepartment(page, pageSize, isEnabled, isForced).flatMap { response ->
        response.mapObservableResponse(moshiTypeAda)
      }
    return (observableKota)
  }

  override fun callOmProfile(id: Int): SingleResult<BaseResponse<OmProfile>> {
    return OMService.callOmProfile(id)
  }

  /**
   * Unlike callOmProfile, this returns the Retrofit Response wrapper, which leaves the status code
   * and headers visible to the caller alongside the body.
   */
  override fun callOmProfileDetail(): SingleResult<Response<BaseResponse<OmProfile>>> {
    return OMService.callOmProfileDetail()
  }

  override suspend fun fetchAccountsDetail(): Flow<OmProfile> {
    return object : NetworkCall<BaseResponse<OmProfile>, OmProfile>() {
      override suspend fun callService(): BaseResponse<OmProfile> =
        OMService.fetchAccountDetail()

      /**
       * Yields from.data, which is null when the body carries no data.
       */
      override fun mapResponse(from: BaseResponse<OmProfile>): OmProfile? =
        from.data
    }.execute()
  }

  /**
   * Loads 24 items per page unless request.pageSize is set, and fetches the next page once the
   * user scrolls within 8 items of the loaded edge.
   */
  override suspend fun fetchAccounts(request: AccountRequest): Flow<PagingData<ResultModel>> =
    Pager(
      PagingConfig(
        request.pageSize ?: 24,
        prefetchDistance = 8
      )
    ) {
      object : BasePagingSource<Int, BaseResponse<BasePagination<AccountResponse>>, ResultModel>() {

        override fun isForceReFetch(): Boolean = false
        /**
         * An empty page ends paging by returning null. Otherwise the next key counts up from 1
         * when the key is null: the first load (key null) gives 2, and key 2 gives 3.
         */
        override fun getNextKey(key: Int?, response: List<ResultModel>): Int? =
          if (response.isEmpty()) null else (key ?: 1) + 1

        /**
         * Returns null on the initial load, which has a null key, and otherwise one less than the
         * current key.
         */
        override fun getPrevKey(key: Int?, nextKey: Int?): Int? = if (key == null) null else key - 1

        override suspend fun callService(key: Int?): BaseResponse<BasePagination<AccountResponse>> {
          // The key falls back to request.page on the initial load. Page and size are sent as
          // strings, and the size default of 24 matches the PagingConfig default above.
          return OMService.fetchAccount(
            (key ?: request.page).toString(),
            (request.pageSize ?: 24).toString(),
            request.search
          )
        }

        override fun mapResponse(
          from: BaseResponse<BasePagination<AccountResponse>>
        ): List<ResultModel> =
          buildList {
            // If data or results is null, the page is empty, and getNextKey then treats it as the
            // last page.
            from.data?.results?.forEach { add(it.mapToRepository()) }
          }
      }
    }.flow

  override suspend fun fetchChildren(
    request: OrganizationRequest
  ): Flow<PagingData<OrganizationModel>> {
    return Pager(
      PagingConfig(
        request.pageSize ?: 24,
        prefetchDistance = 8
      )
    ) {
      object : BasePagingSource<Int, BaseResponse<BasePagination<ParentResponse.Organization>>, OrganizationModel>() {

        override fun isForceReFetch(): Boolean = false
        override fun getNextKey(key: Int?, response: List<OrganizationModel>): Int? =
          if (response.isEmpty()) null else (key ?: 1) + 1


        override fun getPrevKey(key: Int?, nextKey: Int?): Int? = if (key == null) null else key - 1
        override suspend fun callService(
          key: Int?
        ): BaseResponse<BasePagination<ParentResponse.Organization>> {
          // Unlike the account lists, this sends the page as an Int and passes request.pageSize
          // through unchanged, even when it is null.
          return OMService.fetchChildren(
            request.id,
            key ?: request.page,
            request.pageSize
          )
        }

        override fun mapResponse(
          from: BaseResponse<BasePagination<ParentResponse.Organization>>
        ): List<OrganizationModel> =
          buildList {
            from.data?.results?.forEach { add(it.mapToDomain()) }
          }
      }
    }.flow
  }

  override suspend fun fetchParent(request: OrganizationRequest): Flow<List<OrganizationModel>> {
    return object : NetworkCall<BaseResponse<ParentResponse>, List<OrganizationModel>>() {
      override suspend fun callService(): BaseResponse<ParentResponse> =
        OMService.fetchParent(request.id)

      /**
       * The list holds the parents in response order with self appended last. Only self is flagged
       * showDetail, so a response without self yields just the parents, and a response without
       * data yields an empty list.
       */
      override fun mapResponse(from: BaseResponse<ParentResponse>): List<OrganizationModel> =
        buildList {
          addAll(
            from.data?.parents?.map { it.mapToDomain() } ?: emptyList()
          )
          from.data?.self?.mapToDomain()?.let {
            it.showDetail = true
            add(it)
          }
        }.toList()
    }.execute()
  }

  override suspend fun fetchAccountDetail(id: Int): Flow<AccountModel> {
    return object : NetworkCall<BaseResponse<AccountResponse>, AccountModel>() {
      override suspend fun callService(): BaseResponse<AccountResponse> =
        OMService.fetchAccountDetailById(id)

      /**
       * Null data gives a null model.
       */
      override fun mapResponse(from: BaseResponse<AccountResponse>): AccountModel? =
        from.data?.mapToDomain()
    }.execute()
  }

  /**
   * Holds the group key of the last header emitted. It is a field shared by fetchPeople and
   * fetchMemberTeam, so both lists loading at the same time would overwrite each other's value.
   */
  private var stackHeader: String? = null

  override suspend fun fetchPeopleForward(request: AccountRequest): Flow<PagingData<ForwardModel>> =
    Pager(
      PagingConfig(
        request.pageSize ?: 24,
        prefetchDistance = 8
      )
    ) {
      object : BasePagingSource<Int, BaseResponse<BasePagination<AccountResponse>>, ForwardModel>() {

        override fun isForceReFetch(): Boolean = false
        override fun getNextKey(key: Int?, response: List<ForwardModel>): Int? =
          if (response.isEmpty()) null else (key ?: 1) + 1

        override fun getPrevKey(key: Int?, nextKey: Int?): Int? = if (key == null) null else key - 1

        override suspend fun callService(key: Int?): BaseResponse<BasePagination<AccountResponse>> {
          return OMService.fetchAccount(
            (key ?: request.page).toString(),
            (request.pageSize ?: 24).toString(),
            request.search,
            request.roles?.joinToString(",") { it.roleId }
          )
        }

        override fun mapResponse(
          from: BaseResponse<BasePagination<AccountResponse>>
        ): List<ForwardModel> =
          buildList {
            // Drops the signed-in account (preference.accountId) and keeps the rest in response
            // order.
            from.data?.results?.forEach { data ->
              data.takeIf { preference?.accountId != it.id }?.mapToForward()?.let {
                add(it)
              }
            }
          }
      }
    }.flow

  override suspend fun fetchPeople(request: AccountRequest): Flow<PagingData<PeopleModel>> {
    // Cleared here and again in the factory below, because the factory runs for every new paging
    // source, such as after a refresh. A stale key would otherwise suppress the first header of
    // the new list.
    stackHeader = null
    return Pager(
      PagingConfig(
        request.pageSize ?: 24,
        prefetchDistance = 8
      )
    ) {
      stackHeader = null
      object : BasePagingSource<Int, BaseResponse<BasePagination<AccountResponse>>, PeopleModel>() {

        override fun isForceReFetch(): Boolean = false
        override fun getNextKey(key: Int?, response: List<PeopleModel>): Int? =
          if (response.isEmpty()) null else (key ?: 1) + 1

        override fun getPrevKey(key: Int?, nextKey: Int?): Int? = if (key == null) null else key - 1

        override suspend fun callService(key: Int?): BaseResponse<BasePagination<AccountResponse>> {
          return OMService.fetchAccount(
            (key ?: request.page).toString(),
            (request.pageSize ?: 24).toString(),
            request.search,
            request.roles?.joinToString(",") { it.roleId }
          )
        }

        override fun mapResponse(
          from: BaseResponse<BasePagination<AccountResponse>>
        ): List<PeopleModel> =
          buildList {
            // Each account passes two filters in turn: it is dropped if its id appears in
            // request.filter, and dropped if it is the signed-in account. Survivors are then
            // either added directly or added under a new header.
            from.data?.results?.forEachIndexed { _, data ->
              data
                .takeIf {
                  request.filter?.find { filter -> filter.id == data.id } == null
                }
                ?.takeIf {
                  preference?.accountId != it.id
                }
                ?.let {
                  // While searching, rows are added with no headers and stackHeader is left
                  // untouched.
                  if (!request.search.isNullOrEmpty()) {
                    add(it.mapToPeople())
                  } else if (stackHeader == it.firstName?.headerOf().orEmpty()) {
                    add(it.mapToPeople())
                  } else {
                    // A header row is inserted whenever the first-name group changes.
                    stackHeader = it.firstName?.headerOf().orEmpty()
                    // The first row of a fresh list always gets a header, because a null
                    // stackHeader never equals the non-null key that orEmpty produces, even an
                    // empty one.
                    add(PeopleModel(null, stackHeader, null, null).apply { header = true })
                    add(it.mapToPeople())
                  }
                }
            }
          }
      }
    }.flow
  }

  override suspend fun fetchTeams(request: AccountRequest): Flow<PagingData<TeamsModel>> =
    Pager(
      PagingConfig(
        request.pageSize ?: 24,
        prefetchDistance = 8
      )
    ) {
      object : BasePagingSource<Int, BaseResponse<BasePagination<TeamsResponse>>, TeamsModel>() {

        override fun isForceReFetch(): Boolean = false
        override fun getNextKey(key: Int?, response: List<TeamsModel>): Int? =
          if (response.isEmpty()) null else (key ?: 1) + 1


        override fun getPrevKey(key: Int?, nextKey: Int?): Int? = if (key == null) null else key - 1

        override suspend fun callService(key: Int?): BaseResponse<BasePagination<TeamsResponse>> {
          // Builds the request the same way as fetchAccounts, with page and size sent as strings,
          // and only the endpoint differs.
          return OMService.fetchTeams(
            (key ?: request.page).toString(),
            (request.pageSize ?: 24).toString(),
            request.search
          )
        }

        override fun mapResponse(from: BaseResponse<BasePagination<TeamsResponse>>): List<TeamsModel> =
          buildList {
            from.data?.results?.forEach { add(it.mapToDomain()) }
          }
      }
    }.flow

  override suspend fun fetchMemberTeam(request: AccountRequest): Flow<PagingData<PeopleModel>> {
    stackHeader = null
    return Pager(
      PagingConfig(
        request.pageSize ?: 24,
        prefetchDistance = 8
      )
    ) {
      stackHeader = null
      object : BasePagingSource<Int, BaseResponse<BasePagination<AccountResponse>>, PeopleModel>() {

        override fun isForceReFetch(): Boolean = false
        override fun getNextKey(key: Int?, response: List<PeopleModel>): Int? =
          if (response.isEmpty()) null else (key ?: 1) + 1

        override fun getPrevKey(key: Int?, nextKey: Int?): Int? = if (key == null) null else key - 1

        override suspend fun callService(key: Int?): BaseResponse<BasePagination<AccountResponse>> {
          // The page size is always sent as "24", whatever request.pageSize is, while PagingConfig
          // still sizes pages from request.pageSize ?: 24.
          return OMService.fetchMemberTeam(
            request.id,
            (key ?: request.page).toString(),
            "24",
            request.search
          )
        }

        override fun mapResponse(
          from: BaseResponse<BasePagination<AccountResponse>>
        ): List<PeopleModel> =
          buildList {
            // Applies no filter or search bypass, so headers are inserted even during a search.
            from.data?.results?.forEachIndexed { _, data ->
              data
                .takeIf {
                  stackHeader == data.firstName?.headerOf().orEmpty()
                }?.let {
                  add(it.mapToPeople())
                } ?: run {
                // A header row is inserted whenever the first-name group changes.
                stackHeader = data.firstName?.headerOf().orEmpty()
                add(PeopleModel(null, stackHeader, null, null).apply { header = true })

                add(data.mapToPeople())
              }
            }
          }
      }
    }.flow
  }

  override suspend fun createTeams(request: TeamRequest): Flow<CreateTeamModel> {
    return object : NetworkCall<BaseResponse<CreateTeamResponse>, CreateTeamModel>() {
      override suspend fun callService(): BaseResponse<CreateTeamResponse> =
        OMService.createTeam(request.data)

      /**
       * The !! throws NullPointerException inside mapResponse when the response has no data.
       */
      override fun mapResponse(from: BaseResponse<CreateTeamResponse>): CreateTeamModel =
        from.data!!.mapToDomain()
    }.execute()
  }

  override suspend fun fetchDescTeams(request: TeamRequest): Flow<CreateTeamModel> {
    return object : NetworkCall<BaseResponse<CreateTeamResponse>, CreateTeamModel>() {
      override suspend fun callService(): BaseResponse<CreateTeamResponse> =
        OMService.fetchDescTeam(request.id)

      /**
       * As in createTeams, a body without data throws at the !!.
       */
      override fun mapResponse(from: BaseResponse<CreateTeamResponse>): CreateTeamModel =
        from.data!!.mapToDomain()

    }.execute()
  }

  override suspend fun updateTeam(request: TeamRequest): Flow<CreateTeamModel> {
    return object : NetworkCall<BaseResponse<CreateTeamResponse>, CreateTeamModel>() {
      override suspend fun callService(): BaseResponse<CreateTeamResponse> =
        OMService.updateTeam(request.id, request.data)

      override fun mapResponse(from: BaseResponse<CreateTeamResponse>): CreateTeamModel =
        from.data!!.mapToDomain()

    }.execute()
  }

  override suspend fun addMemberTeam(request: TeamMemberRequest): Flow<ArrayList<Int>> {
    return object : NetworkCall<BaseResponse<AddMemberResponse>, ArrayList<Int>>() {
      override suspend fun callService(): BaseResponse<AddMemberResponse> =
        OMService.addMember(request.teamAccountId, request.accounts)

      /**
       * Returns the account ids from the response, or an empty list when data or accounts is null.
       */
      override fun mapResponse(from: BaseResponse<AddMemberResponse>): ArrayList<Int> =
        from.data?.accounts ?: ArrayList()
    }.execute()
  }

  override suspend fun deleteTeamMember(request: TeamMemberRequest): Flow<Unit> {
    // The body type is Any, so the call accepts whatever the delete endpoint returns.
    return object : NetworkCall<Any, Unit>() {
      override suspend fun callService(): Any =
        OMService.deleteMember(request.teamId, request.teamAccountId)

      // The response body is not used.
      override fun mapResponse(from: Any): Unit {
      }
    }.execute()
  }

  override suspend fun updateTeamMember(request: TeamMemberRequest): Flow<MemberModel> {
    return object : NetworkCall<BaseResponse<MembersResponse>, MemberModel>() {
      override suspend fun callService(): BaseResponse<MembersResponse> =
        OMService.updateMember(request.teamId, request.teamAccountId, request.contactPerson)

      /**
       * Passes null where fetchMember passes the page total. Null data gives a null model.
       */
      override fun mapResponse(from: BaseResponse<MembersResponse>): MemberModel? =
        from.data?.mapToRepository(null)
    }.execute()
  }

  override suspend fun fetchMember(request: MemberRequest): Flow<PagingData<MemberModel>> =
    Pager(
      PagingConfig(
        request.pageSize ?: 24,
        prefetchDistance = 8
      )
    ) {
      object : BasePagingSource<Int, BaseResponse<BasePagination<MembersResponse>>, MemberModel>() {

        override fun isForceReFetch(): Boolean = false
        override fun getNextKey(key: Int?, response: List<MemberModel>): Int? =
          if (response.isEmpty()) null else (key ?: 1) + 1

        override fun getPrevKey(key: Int?, nextKey: Int?): Int? = if (key == null) null else key - 1

        override suspend fun callService(key: Int?): BaseResponse<BasePagination<MembersResponse>> {
          // isContactPerson is passed straight through to the service. The page falls back to
          // request.page, as in the other lists.
          return OMService.fetchMember(
            request.id,
            key ?: request.page,
            request.pageSize,
            request.isContactPerson
          )
        }

        override fun mapResponse(
          from: BaseResponse<BasePagination<MembersResponse>>
        ): List<MemberModel> =
          buildList {
            // Every item on a page receives that page's total, which is null when data is null.
            from.data?.results?.forEach { add(it.mapToRepository(total = from.data?.total)) }
          }
      }
    }.flow
}
