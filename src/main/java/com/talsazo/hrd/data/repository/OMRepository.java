/*
 * Declares the data operations for teams, members, accounts, organizations, departments and
 * profiles. Most are Kotlin suspend functions that take a trailing Continuation, return Object and
 * deliver a Flow. The list queries emit androidx PagingData so callers can page through results.
 * The last three use RxJava Observable and Single instead, so callers subscribe rather than
 * suspend, and the final one keeps Retrofit's Response wrapper.
 */
package com.talsazo.hrd.data.repository;

import androidx.paging.PagingData;

import com.talsazo.core.model.BasePagination;
import com.talsazo.core.model.BaseResponse;
import com.talsazo.hrd.data.model.request.om.AccountRequest;
import com.talsazo.hrd.data.model.request.om.MemberRequest;
import com.talsazo.hrd.data.model.request.om.OrganizationRequest;
import com.talsazo.hrd.data.model.request.om.TeamMemberRequest;
import com.talsazo.hrd.data.model.request.om.TeamRequest;
import com.talsazo.commo.model.ui.OmProfile;
import com.talsazo.hrd.data.model.response.success.filter.Department;
import com.talsazo.hrd.data.model.ui.AccountModel;
import com.talsazo.hrd.data.model.ui.CreateTeamModel;
import com.talsazo.hrd.data.model.ui.ForwardModel;
import com.talsazo.hrd.data.model.ui.MemberModel;
import com.talsazo.hrd.data.model.ui.OrganizationModel;
import com.talsazo.hrd.data.model.ui.PeopleModel;
import com.talsazo.core.model.ui.ResultModel;
import com.talsazo.hrd.data.model.ui.TeamsModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import retrofit2.Response;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

public interface OMRepository {
    /**
     * createTeams, fetchDescTeams and updateTeam all take a TeamRequest and emit a
     * CreateTeamModel.
     */
    Object createTeams(TeamRequest dto, Continuation<? super Flow<CreateTeamModel>> continuation);

    Object fetchDescTeams(TeamRequest dto, Continuation<? super Flow<CreateTeamModel>> continuation);

    Object updateTeam(TeamRequest dto, Continuation<? super Flow<CreateTeamModel>> continuation);

    /**
     * Emits a list of Integer values rather than a model.
     */
    Object addMemberTeam(TeamMemberRequest dto, Continuation<? super Flow<? extends ArrayList<Integer>>> continuation);

    Object updateTeamMember(TeamMemberRequest dto, Continuation<? super Flow<MemberModel>> continuation);

    /**
     * A Flow of Unit: an emission signals completion and carries no payload.
     */
    Object deleteTeamMember(TeamMemberRequest dto, Continuation<? super Flow<Unit>> continuation);

    /**
     * Paged results for an AccountRequest; the same request type also drives fetchPeople,
     * fetchTeams, fetchMemberTeam and fetchPeopleForward.
     */
    Object fetchAccounts(AccountRequest dto, Continuation<? super Flow<PagingData<ResultModel>>> continuation);

    /**
     * Parent organizations arrive as one plain list, whereas fetchChildren pages its results.
     */
    Object fetchParent(OrganizationRequest dto, Continuation<? super Flow<? extends List<OrganizationModel>>> continuation);

    Object fetchChildren(OrganizationRequest dto, Continuation<? super Flow<PagingData<OrganizationModel>>> continuation);

    Object fetchPeople(AccountRequest dto, Continuation<? super Flow<PagingData<PeopleModel>>> continuation);

    Object fetchTeams(AccountRequest dto, Continuation<? super Flow<PagingData<TeamsModel>>> continuation);

    Object fetchMemberTeam(AccountRequest dto, Continuation<? super Flow<PagingData<PeopleModel>>> continuation);

    Object fetchMember(MemberRequest dto, Continuation<? super Flow<PagingData<MemberModel>>> continuation);

    Object fetchPeopleForward(AccountRequest dto, Continuation<? super Flow<PagingData<ForwardModel>>> continuation);

    /**
     * Fetches one account by id; compare fetchAccountsDetail below, which takes no id.
     */
    Object fetchAccountDetail(int id, Continuation<? super Flow<AccountModel>> continuation);

    Object fetchAccountsDetail(Continuation<? super Flow<OmProfile>> continuation);

    /**
     * Page number and page size come first; the two boolean options are passed by position, so
     * callers must keep their order.
     */
    Observable<BasePagination<Department>> callDepartment(int page, int pageSize, boolean firstOption, boolean secondOption);

    /**
     * Returns the body type directly, so the HTTP status is not visible here, unlike in
     * callOmProfileDetail.
     */
    Single<BaseResponse<OmProfile>> callOmProfile(int id);

    /**
     * The Retrofit Response wrapper exposes the status code and headers, and its body is null when
     * the call is unsuccessful.
     */
    Single<Response<BaseResponse<OmProfile>>> callOmProfileDetail();
}
