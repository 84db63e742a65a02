/*
 * Wraps the calls of OMService for accounts, organizations, members and teams, and returns their
 * results in three forms: Paging 3 flows, one-shot Flows and plain Rx streams. Each paged method
 * builds a Pager whose factory lambda creates a ServiceKeyedPagingSource; that source calls the
 * service with the current page key, maps the body into UI models and derives the next and
 * previous keys. Each one-shot method builds an ApiCallTask with a callService and mapResponse
 * pair, and its execute() turns the pair into a Flow. The Rx methods either hand the service
 * stream straight through or map it through mapObservableResponse. fetchPeople and fetchMemberTeam
 * share the mutable stackHeader field, which carries the last group header across pages so headers
 * are not repeated. Both methods reset it when they build the flow and each time their Pager
 * creates a new source.
 */
package com.talsazo.commo.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.config.ConfigStore
import com.talsazo.commo.datasource.OMService
import com.talsazo.commo.model.mapper.mapToDomain
import com.talsazo.commo.model.mapper.mapToForward
import com.talsazo.commo.model.mapper.mapToPeople
import com.talsazo.commo.model.mapper.mapToRepository
import com.talsazo.commo.model.response.AddMemberResponse
import com.talsazo.commo.model.response.MembersResponse
import com.talsazo.commo.model.response.ParentResponse
import com.talsazo.commo.model.response.TeamsResponse
import com.talsazo.commo.model.ui.ForwardModel
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.app.CreateTeamResponse
import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.mapper.mapObservableResponse
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.request.MemberRequest
import com.talsazo.core.model.request.OrganizationRequest
import com.talsazo.core.model.request.TeamMemberRequest
import com.talsazo.core.model.request.TeamRequest
import com.talsazo.core.model.response.DynamicFieldResponse
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.core.model.ui.AccountResponse
import com.talsazo.core.model.ui.CreateTeamModel
import com.talsazo.core.model.ui.MemberModel
import com.talsazo.core.model.ui.OrganizationModel
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.model.ui.ResultModel
import com.talsazo.core.model.ui.TeamsModel
import com.talsazo.core.utils.extension.checkAlphabet
import com.talsazo.data.common.ApiCallTask
import com.talsazo.data.common.ServiceKeyedPagingSource
import com.talsazo.hrd.data.model.request.om.OmAccountRequest
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * preference is optional. When it is null, preference?.userId is null, so the self-exclusion
 * checks below match only an account whose id is also null.
 */
class OMRepositoryImpl(
    private val OMService: OMService,
    private val preference: ConfigStore? = null
) : OMRepository {

    /**
     * Each page holds request.pageSize items, or 24 when that is unset. The next page is requested
     * once the list is scrolled to within 8 items of the loaded end. No initial key is given to
     * the Pager, so the first load receives a null key.
     */
    override suspend fun fetchAccounts(request: AccountRequest): Flow<PagingData<ResultModel>> {
        return Pager(
            PagingConfig(pageSize = request.pageSize ?: 24, prefetchDistance = 8)
        ) {
            // The factory runs for every new PagingSource, so each refresh gets a fresh source
            // object while the same request is captured again.
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<AccountResponse>>, ResultModel>() {
                override suspend fun callService(page: Int?): BaseResponse<BasePagination<AccountResponse>> {
                    // A null key, which only the first load receives, falls back to request.page.
                    // Page numbers and page size are sent to the service as strings.
                    return OMService.fetchAccount(
                        page = page?.toString() ?: request.page.toString(),
                        pageSize = (request.pageSize ?: 24).toString(),
                        search = request.search
                    )
                }

                /**
                 * An empty mapped page ends forward paging. A null key counts as page 1, so after
                 * the first load the next key is 2, and after page 2 it is 3.
                 */
                override fun getNextKey(page: Int?, response: List<ResultModel>): Int? {
                    return if (response.isEmpty()) null else (page ?: 1) + 1
                }

                /**
                 * The previous key is one below the current key, so page 3 leads to 2. The first
                 * load has a null key, so it yields null and nothing loads before it.
                 */
                override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                    return page?.minus(1)
                }

                /**
                 * Missing data or results give an empty list, which getNextKey then treats as the
                 * last page.
                 */
                override fun mapResponse(from: BaseResponse<BasePagination<AccountResponse>>): List<ResultModel> {
                    return from.data?.results?.map { it.mapToRepository() } ?: emptyList()
                }

                override fun isForceReFetch(): Boolean = false
            }
        }.flow
    }

    override suspend fun fetchDynamicField(): Flow<Boolean> = object : ApiCallTask<BaseResponse<List<DynamicFieldResponse>>, Boolean>() {
        override suspend fun callService(): BaseResponse<List<DynamicFieldResponse>> {
            return OMService.fetchDynamicField()
        }

        // Returns true only when the first entry whose fieldCode is "email" has
        // preference.isSelected true. A missing list, no such entry, or a null preference all give
        // false.
        override fun mapResponse(from: BaseResponse<List<DynamicFieldResponse>>): Boolean {
            return from.data?.firstOrNull { it.fieldCode == "email" }?.preference?.isSelected ?: false
        }

    }.execute()

    override suspend fun fetchParent(request: OrganizationRequest): Flow<List<OrganizationModel>> {
        return object : ApiCallTask<BaseResponse<ParentResponse>, List<OrganizationModel>>() {

            override suspend fun callService(): BaseResponse<ParentResponse> {
                return OMService.fetchParent(request.id)
            }

            /**
             * Ancestors come first in server order, and the organization itself is appended last
             * with isShowDetail set. Lists end with the current node even when there are no parents.
             */
            override fun mapResponse(from: BaseResponse<ParentResponse>): List<OrganizationModel> {
                val result = mutableListOf<OrganizationModel>()
                result.addAll(from.data?.parents?.map { it.mapToDomain() } ?: emptyList())
                // apply sets isShowDetail on the mapped node before it is added. When data or self
                // is null nothing is appended, so the list holds only the parents, or nothing at
                // all.
                from.data?.self?.mapToDomain()?.apply { isShowDetail = true }?.let(result::add)
                // toList hands back a read-only copy, so callers cannot change the builder list.
                return result.toList()
            }
        }.execute()
    }

    override suspend fun fetchChildren(request: OrganizationRequest): Flow<PagingData<OrganizationModel>> {
        return Pager(
            PagingConfig(pageSize = request.pageSize ?: 24, prefetchDistance = 8)
        ) {
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<ParentResponse.Organization>>, OrganizationModel>() {
                override suspend fun callService(page: Int?): BaseResponse<BasePagination<ParentResponse.Organization>> {
                    // Unlike fetchAccounts, the key and size are sent as numbers. request.pageSize
                    // is passed as it is and may be null, while the PagingConfig above falls back
                    // to 24.
                    return OMService.fetchChildren(
                        id = request.id,
                        page = page ?: request.page,
                        pageSize = request.pageSize
                    )
                }

                /**
                 * Uses the same key rule as fetchAccounts: an empty page ends paging, and a null
                 * key is treated as page 1.
                 */
                override fun getNextKey(page: Int?, response: List<OrganizationModel>): Int? {
                    return if (response.isEmpty()) null else (page ?: 1) + 1
                }

                override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                    return page?.minus(1)
                }

                override fun mapResponse(from: BaseResponse<BasePagination<ParentResponse.Organization>>): List<OrganizationModel> {
                    return from.data?.results?.map { it.mapToDomain() } ?: emptyList()
                }

                override fun isForceReFetch(): Boolean = false
            }
        }.flow
    }

    /**
     * Returns the profile body as it arrives, with no mapping. The value is null when the response
     * has no data.
     */
    override suspend fun fetchAccountsDetail(): Flow<OmProfile?> = object : ApiCallTask<BaseResponse<OmProfile>, OmProfile?>() {
        override suspend fun callService(): BaseResponse<OmProfile> {
            return OMService.fetchAccountDetail()
        }

        override fun mapResponse(from: BaseResponse<OmProfile>): OmProfile? {
            return from.data
        }
    }.execute()

    /**
     * Differs from fetchAccountsDetail in two ways: it looks up one account by id, and it maps the
     * body to AccountModel.
     */
    override suspend fun fetchAccountDetail(id: Int): Flow<AccountModel?> = object : ApiCallTask<BaseResponse<AccountResponse>, AccountModel?>() {
        override suspend fun callService(): BaseResponse<AccountResponse> {
            return OMService.fetchAccountDetailById(id)
        }

        override fun mapResponse(from: BaseResponse<AccountResponse>): AccountModel? {
            return from.data?.mapToDomain()
        }
    }.execute()

    /**
     * A plain Rx passthrough. No ApiCallTask wrapping and no mapping is applied.
     */
    override fun callOmProfile(account_id: Int): Single<BaseResponse<OmProfile>> {
        return OMService.callOmProfile(account_id)
    }

    /**
     * Returns the whole Retrofit Response, so the caller can read the HTTP status and headers as
     * well as the body.
     */
    override fun callOmProfileDetail(): Single<Response<BaseResponse<OmProfile>>> {
        return OMService.callOmProfileDetail()
    }

    /**
     * Holds the group key of the last header added by fetchPeople or fetchMemberTeam. Null means
     * no header has been added yet, so the next item always gets one.
     */
    private var stackHeader: String? = null
    override suspend fun fetchPeople(request: AccountRequest): Flow<PagingData<PeopleModel>> {
        // Clears any key left over from an earlier flow built by either method, before the Pager
        // starts.
        stackHeader = null
        return Pager(
            PagingConfig(pageSize = request.pageSize ?: 24, prefetchDistance = 8)
        ) {
            // Runs on every source creation. A refreshed list therefore starts its headers over,
            // instead of going on from the last key of the previous source.
            stackHeader = null
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<AccountResponse>>, PeopleModel>() {
                override suspend fun callService(page: Int?): BaseResponse<BasePagination<AccountResponse>> {
                    // Joins the roleIds with commas, so roles with ids 2 and 5 become "2,5". A
                    // null roles list sends null, and an empty list sends an empty string.
                    val roles = request.roles?.joinToString(separator = ",") { it.roleId }
                    return OMService.fetchAccount(
                        page = page?.toString() ?: request.page.toString(),
                        pageSize = (request.pageSize ?: 24).toString(),
                        search = request.search,
                        roles = roles
                    )
                }

                override fun getNextKey(page: Int?, response: List<PeopleModel>): Int? {
                    return if (response.isEmpty()) null else (page ?: 1) + 1
                }

                override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                    return page?.minus(1)
                }

                override fun mapResponse(from: BaseResponse<BasePagination<AccountResponse>>): List<PeopleModel> {
                    val result = mutableListOf<PeopleModel>()
                    // Accounts are added in server order. A header is added only where the group
                    // key changes between consecutive accounts, so the order the server returns
                    // drives the grouping.
                    from.data?.results?.forEach { search ->
                        if (request.filter?.any { it.id == search.id } == true) return@forEach
                        // Drops the signed-in user's own account from the list.
                        if (preference?.userId == search.id) return@forEach
                        // Headers are added only when there is no search text. With a search, the
                        // matches come back as a flat list.
                        if (request.search.isNullOrEmpty()) {
                            // A header item starts each new first-letter group
                            val header = if (stackHeader != null && stackHeader == (search.firstName?.checkAlphabet() ?: "")) {
                                result.add(search.mapToPeople())
                                return@forEach
                            } else search.firstName?.checkAlphabet() ?: ""
                            stackHeader = header
                            // A header row is a PeopleModel whose only non-null constructor
                            // argument is the group key, with isHeader set.
                            result.add(PeopleModel(null, stackHeader, null, null).apply { isHeader = true })
                            result.add(search.mapToPeople())
                        } else result.add(search.mapToPeople())
                    }
                    return result
                }

                override fun isForceReFetch(): Boolean = false
            }
        }.flow
    }

    /**
     * Calls the same account endpoint as fetchPeople, with the same roles string. It adds no
     * headers and does not apply request.filter; the only account dropped is the signed-in user.
     */
    override suspend fun fetchPeopleForward(request: AccountRequest): Flow<PagingData<ForwardModel>> {
        return Pager(
            PagingConfig(pageSize = request.pageSize ?: 24, prefetchDistance = 8)
        ) {
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<AccountResponse>>, ForwardModel>() {
                override suspend fun callService(page: Int?): BaseResponse<BasePagination<AccountResponse>> {
                    val roles = request.roles?.joinToString(separator = ",") { it.roleId }
                    return OMService.fetchAccount(
                        page = page?.toString() ?: request.page.toString(),
                        pageSize = (request.pageSize ?: 24).toString(),
                        search = request.search,
                        roles = roles
                    )
                }

                override fun getNextKey(page: Int?, response: List<ForwardModel>): Int? {
                    return if (response.isEmpty()) null else (page ?: 1) + 1
                }

                override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                    return page?.minus(1)
                }

                override fun mapResponse(from: BaseResponse<BasePagination<AccountResponse>>): List<ForwardModel> {
                    // mapNotNull drops the entries mapped to null, which here means only the
                    // account matching preference.userId.
                    return from.data?.results?.mapNotNull {
                        if (preference?.userId == it.id) null
                        else it.mapToForward()
                    } ?: emptyList()
                }

                override fun isForceReFetch(): Boolean = false
            }
        }.flow
    }

    override suspend fun fetchMember(request: MemberRequest): Flow<PagingData<MemberModel>> {
        return Pager(
            PagingConfig(pageSize = request.pageSize ?: 24, prefetchDistance = 8)
        ) {
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<MembersResponse>>, MemberModel>() {
                override suspend fun callService(page: Int?): BaseResponse<BasePagination<MembersResponse>> {
                    // isContactPerson is passed straight to the service, so the request decides
                    // which members the endpoint returns.
                    return OMService.fetchMember(
                        id = request.id,
                        page = page ?: request.page,
                        pageSize = request.pageSize,
                        isContactPerson = request.isContactPerson
                    )
                }

                override fun getNextKey(page: Int?, response: List<MemberModel>): Int? {
                    return if (response.isEmpty()) null else (page ?: 1) + 1
                }

                override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                    return page?.minus(1)
                }

                override fun mapResponse(from: BaseResponse<BasePagination<MembersResponse>>): List<MemberModel> {
                    // Every member in a page receives the same total taken from that page's
                    // response. When the response has no total, each member gets null.
                    return from.data?.results?.map { team ->
                        team.mapToRepository(from.data?.total)
                    } ?: emptyList()
                }

                override fun isForceReFetch(): Boolean = false
            }
        }.flow
    }

    /**
     * Shares stackHeader with fetchPeople and resets it the same way. Unlike fetchPeople, it adds
     * headers even when a search is set, and it filters out neither request.filter nor the
     * signed-in user.
     */
    override suspend fun fetchMemberTeam(request: AccountRequest): Flow<PagingData<PeopleModel>> {
        stackHeader = null
        return Pager(
            PagingConfig(pageSize = request.pageSize ?: 24, prefetchDistance = 8)
        ) {
            stackHeader = null
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<AccountResponse>>, PeopleModel>() {
                override suspend fun callService(page: Int?): BaseResponse<BasePagination<AccountResponse>> {
                    // The page size sent to the service is always "24", whatever request.pageSize
                    // holds. The PagingConfig still uses request.pageSize ?: 24.
                    return OMService.fetchMemberTeam(
                        id = request.id,
                        page = page?.toString() ?: request.page.toString(),
                        pageSize = "24",
                        search = request.search
                    )
                }

                override fun getNextKey(page: Int?, response: List<PeopleModel>): Int? {
                    return if (response.isEmpty()) null else (page ?: 1) + 1
                }

                override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                    return page?.minus(1)
                }

                override fun mapResponse(from: BaseResponse<BasePagination<AccountResponse>>): List<PeopleModel> {
                    val result = mutableListOf<PeopleModel>()
                    from.data?.results?.forEach { search ->
                        // A header item starts each new first-letter group
                        if (stackHeader != null && stackHeader == (search.firstName?.checkAlphabet() ?: "")) {
                            result.add(search.mapToPeople())
                            return@forEach
                        }
                        // A null firstName gives the key "", so such accounts are grouped under an
                        // empty header.
                        stackHeader = search.firstName?.checkAlphabet() ?: ""
                        result.add(PeopleModel(null, stackHeader, null, null).apply { isHeader = true })
                        result.add(search.mapToPeople())
                    }
                    return result
                }

                override fun isForceReFetch(): Boolean = false
            }
        }.flow
    }

    /**
     * Same paging rules as fetchAccounts, but the items are teams. Each team is mapped with
     * mapToDomain.
     */
    override suspend fun fetchTeams(request: AccountRequest): Flow<PagingData<TeamsModel>> {
        return Pager(
            PagingConfig(pageSize = request.pageSize ?: 24, prefetchDistance = 8)
        ) {
            object : ServiceKeyedPagingSource<Int, BaseResponse<BasePagination<TeamsResponse>>, TeamsModel>() {
                override suspend fun callService(page: Int?): BaseResponse<BasePagination<TeamsResponse>> {
                    return OMService.fetchTeams(
                        page = page?.toString() ?: request.page.toString(),
                        pageSize = (request.pageSize ?: 24).toString(),
                        search = request.search
                    )
                }

                override fun getNextKey(page: Int?, response: List<TeamsModel>): Int? {
                    return if (response.isEmpty()) null else (page ?: 1) + 1
                }

                override fun getPrevKey(page: Int?, prevPage: Int?): Int? {
                    return page?.minus(1)
                }

                override fun mapResponse(from: BaseResponse<BasePagination<TeamsResponse>>): List<TeamsModel> {
                    return from.data?.results?.map { team ->
                        team.mapToDomain()
                    } ?: emptyList()
                }

                override fun isForceReFetch(): Boolean = false
            }
        }.flow
    }

    /**
     * Returns an Rx Observable rather than a Flow. Each emission from the service is replaced
     * through flatMap by the Observable that mapObservableResponse produces from it.
     */
    override fun callDepartment(
        page: Int,
        pageSize: Int,
        subordinate: Boolean,
        includeSelf: Boolean
    ): Observable<BasePagination<Department>> {
        // The anonymous TypeToken subclass keeps the generic type BasePagination<Department>
        // available at runtime, which erasure would otherwise remove, so Gson can parse into it.
        val type = object : TypeToken<BasePagination<Department>>() {}.type
        return OMService.callDepartment(
            page, pageSize, subordinate, includeSelf
        ).flatMap { it.mapObservableResponse(type) }
    }

    override suspend fun createTeams(request: TeamRequest): Flow<CreateTeamModel> {
        return object : ApiCallTask<BaseResponse<CreateTeamResponse>, CreateTeamModel>() {
            override suspend fun callService(): BaseResponse<CreateTeamResponse> {
                return OMService.createTeam(request.data)
            }

            override fun mapResponse(from: BaseResponse<CreateTeamResponse>): CreateTeamModel {
                // The !! throws NullPointerException inside mapResponse when the response has no
                // data.
                return from.data!!.mapToDomain()
            }
        }.execute()
    }

    override suspend fun fetchDescTeams(request: TeamRequest): Flow<CreateTeamModel> {
        return object : ApiCallTask<BaseResponse<CreateTeamResponse>, CreateTeamModel>() {
            override suspend fun callService(): BaseResponse<CreateTeamResponse> {
                // Sends only request.id; request.data is not used here.
                return OMService.fetchDescTeam(id = request.id)
            }

            override fun mapResponse(from: BaseResponse<CreateTeamResponse>): CreateTeamModel {
                return from.data!!.mapToDomain()
            }
        }.execute()
    }

    override suspend fun updateTeam(request: TeamRequest): Flow<CreateTeamModel> {
        return object : ApiCallTask<BaseResponse<CreateTeamResponse>, CreateTeamModel>() {
            override suspend fun callService(): BaseResponse<CreateTeamResponse> {
                // Sends both the team id and its data. A missing body makes mapResponse throw, as
                // it does in createTeams.
                return OMService.updateTeam(
                    id = request.id,
                    data = request.data
                )
            }

            override fun mapResponse(from: BaseResponse<CreateTeamResponse>): CreateTeamModel {
                return from.data!!.mapToDomain()
            }

        }.execute()
    }

    override suspend fun deleteTeamMember(request: TeamMemberRequest): Flow<Unit> =
        object : ApiCallTask<Any, Unit>() {

            override fun mapResponse(from: Any) {

            }

            override suspend fun callService(): Any {
                return OMService.deleteMember(
                    teamId = request.teamId,
                    teamAccountId = request.teamAccountId
                )
            }
        }.execute()

    /**
     * The response holds one member and carries no list total, so null is passed as the total.
     */
    override suspend fun updateTeamMember(request: TeamMemberRequest): Flow<MemberModel?> =
        object : ApiCallTask<BaseResponse<MembersResponse>, MemberModel?>() {
            override suspend fun callService(): BaseResponse<MembersResponse> {
                return OMService.updateMember(
                    teamId = request.teamId,
                    teamAccountId = request.teamAccountId,
                    contactPerson = request.contactPerson
                )
            }

            // A missing body gives a null MemberModel rather than an exception, unlike the team
            // calls that use !!.
            override fun mapResponse(from: BaseResponse<MembersResponse>): MemberModel? {
                return from.data?.mapToRepository(null)
            }

        }.execute()

    /**
     * Yields the account ids listed in the response data. When the data or its accounts list is
     * missing, a new empty list is returned.
     */
    override suspend fun addMemberTeam(request: TeamMemberRequest): Flow<ArrayList<Int>> =
        object : ApiCallTask<BaseResponse<AddMemberResponse>, ArrayList<Int>>() {
            override suspend fun callService(): BaseResponse<AddMemberResponse> {
                return OMService.addMember(
                    teamId = request.teamId,
                    accounts = request.accounts
                )
            }

            override fun mapResponse(from: BaseResponse<AddMemberResponse>): ArrayList<Int> {
                return from.data?.accounts ?: arrayListOf()
            }

        }.execute()

    /**
     * Sends the whole request to the service and returns the profile from the response body as it
     * arrives. The value is null when no data comes back.
     */
    override suspend fun updateAccountsDetail(
        request: OmAccountRequest
    ): Flow<OmProfile?> = object : ApiCallTask<BaseResponse<OmProfile>, OmProfile?>() {
        override suspend fun callService(): BaseResponse<OmProfile> {
            return OMService.updateAccountsDetail(request)
        }

        override fun mapResponse(from: BaseResponse<OmProfile>): OmProfile? {
            return from.data
        }
    }.execute()

}
