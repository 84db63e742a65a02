/*
 * Declares the Retrofit HTTP endpoints for the competency and individual development plan
 * features. Each method maps one request to a relative path that Retrofit resolves against the
 * client's base URL. Path placeholders are filled by annotation name, and nullable @Query
 * arguments left null are dropped from the URL. Most GET requests send format=json by default.
 * Most methods suspend and return the parsed BaseResponse body, which throws on non-2xx statuses;
 * one method returns an RxJava Single of the raw Response, so the two styles report HTTP errors
 * differently.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.core.model.response.suggested.SuggestedResponse
import com.talsazo.hrd.data.model.response.idp.IDPHistoryResponse
import com.talsazo.hrd.data.model.response.success.account.AccountCurrentPlan
import com.talsazo.hrd.ui.main.idp.model.IDPGoalCompetencyListResponse
import com.talsazo.hrd.ui.main.idp.model.IDPGoalDetailResponse
import com.talsazo.hrd.ui.main.idp.model.IDPPlanDetail
import com.talsazo.hrd.ui.main.idp.model.IDPPlanJourneyListResponse
import com.talsazo.hrd.ui.main.idp.model.IDPTeamMemberPlan
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.AddNewCompetencyDetailRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlotListResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyCurrentLevelRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyTargetLevelRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationContentHistoryDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationDetailResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationHistoryDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.FormResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.HistoryCompetencyDetailResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyTypeFilterList
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateRequireRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateReviewingRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetailResponse

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime from these annotations, and the interface holds no
 * state, so calls are independent of each other and may run in any order.
 */
interface GrowCompetencyService {

    /**
     * Manager-side PATCH whose UpdateRequireRequest body is serialized by the configured
     * converter. The reply carries no payload, which is why the return type is BaseResponse<Unit>.
     */
    @PATCH("grow/competency/people/{user_id}/competency/manager/review/{competency_id}/is_require/")
    suspend fun updateCompetencyRequire(
        @Path("user_id") userId: Int,
        @Path("competency_id") competencyId: Int,
        @Body editRequest: UpdateRequireRequest
    ): BaseResponse<Unit>

    @POST("grow/competency/people/{user_id}/competency/{competency_id}/manager/evaluate/question/")
    suspend fun submitForm(
        @Body body: FormResponse?,
        @Path("competency_id") competencyId: Int,
        @Path("user_id") userId: Int
    )

    /**
     * Fetches the competency group lookup list and takes no identifier apart from the format
     * query. The list itself may be null inside the body.
     */
    @GET("grow/competency/meta/group/")
    suspend fun callAllCompetencyGroupList(
        @Query("format") format: String? = "json",
    ): BaseResponse<ArrayList<ItemListDetail>?>

    /**
     * This is the only non-suspend endpoint here: it returns a cold Single that sends nothing
     * until subscribed. Because the result wraps Response, HTTP error statuses arrive as emitted
     * values that the caller must check with isSuccessful, not as errors. A null content_type is
     * omitted from the query.
     */
    @GET("grow/competency/content/")
    fun callContentCompetencyList(
        @Query("content_id") contentId: Int,
        @Query("content_type") contentTypeCode: String?,
        @Query("format") format: String? = "json",
    ): Single<Response<BaseResponse<NewCompetencyResponse>>>

    /**
     * Each filter entry becomes its own query parameter, with the value sent via toString.
     * Parameters are appended in declaration order. Example: page=1, pageSize null and filter {"k"
     * to 2} give ?page=1&k=2&format=json.
     */
    @GET("grow/idp/{plan_id}/changelogs/")
    suspend fun callIDPChangeLogs(
        @Path("plan_id") id: Int,
        @Query("page") page: Int? = null,
        @Query("page_size") pageSize: Int? = null,
        @QueryMap filter: HashMap<String,Any>,
        @Query("format") format: String? = "json"
        ): BaseResponse<BasePagination<IDPHistoryResponse>>

    /**
     * Has the same parameters and response type as callIDPChangeLogs and differs only in the
     * progresslogs path. One paging and filtering routine can therefore drive either list by
     * choosing which method to call.
     */
    @GET("grow/idp/{plan_id}/progresslogs/")
    suspend fun callIDPProgressLogs(
        @Path("plan_id") id: Int,
        @Query("page") page: Int? = null,
        @Query("page_size") pageSize: Int? = null,
        @QueryMap filter: HashMap<String,Any>,
        @Query("format") format: String? = "json"
        ): BaseResponse<BasePagination<IDPHistoryResponse>>

    /**
     * requestFrom fills a path segment rather than a query, so it decides which review URL is hit.
     * competency_group is a single String, so several group ids must be combined by the caller
     * before the call. Dates are plain strings and are sent exactly as given.
     */
    @GET("grow/competency/people/{user_id}/competency/{request_from}/review/")
    suspend fun callReviewingList(
        @Path("user_id") userId: Int,
        @Path("request_from") requestFrom: String,
        @Query("search") search: String? = null,
        @Query("page") page: Int? = null,
        @Query("competency_group") competencyGroupIdList: String? = null,
        @Query("competency_types") competencyType: Int? = null,
        @Query("date_start") startDate: String? = null,
        @Query("date_end") endDate: String? = null,
        @Query("format") format: String? = "json",
    ): BaseResponse<BasePagination<UserCompetencyDetailResponse?>>

    /**
     * Unlike updateCompetencyRequire, this path has no manager/review segment. It returns an empty
     * BaseResponse<Unit> on success.
     */
    @PATCH("grow/competency/people/{user_id}/competency/{competency_id}/is_review/")
    suspend fun updateCompetencyReview(
        @Path("user_id") userId: Int,
        @Path("competency_id") competencyId: Int,
        @Body editRequest: UpdateReviewingRequest
    ): BaseResponse<Unit>

    /**
     * Returns the same nullable ItemListDetail list shape as the group lookup, so both can be
     * handled by the same list-reading code.
     */
    @GET("grow/competency/meta/type/")
    suspend fun callAllCompetencyTypeList(
        @Query("format") format: String? = "json",
    ): BaseResponse<ArrayList<ItemListDetail>?>

    /**
     * Creates a competency for the user and returns the created UserCompetencyDetail. A GET on
     * this same base path lists current competencies in callUserCurrentCompetencyList.
     */
    @POST("grow/competency/people/{user_id}/")
    suspend fun postAddNewCompetencyUser(
        @Path("user_id") userId: Int,
        @Body payload: AddNewCompetencyDetailRequest
    ): BaseResponse<UserCompetencyDetail>

    /**
     * isReview is a non-null Boolean, so the flag is sent on every call as either true or false.
     */
    @GET("grow/competency/people/{user_id}/meta/proficiency-type/")
    suspend fun callAllUserProficiencyTypeList(
        @Path("user_id") userId: Int,
        @Query("is_review") isReview: Boolean,
        @Query("format") format: String? = "json",
    ): BaseResponse<ProficiencyTypeFilterList>

    /**
     * Lists the competencies attached to one user as ItemListDetail entries. The list may be null
     * in the body.
     */
    @GET("grow/competency/people/{user_id}/meta/competency/")
    suspend fun callAllUserCompetencyList(
        @Path("user_id") userId: Int,
        @Query("format") format: String? = "json",
    ): BaseResponse<ArrayList<ItemListDetail>?>

    /**
     * Here the people/{...} segment receives a competency id rather than a user id. The returned
     * list may contain null items, so consumers must skip them.
     */
    @GET("grow/competency/people/{competency_id}/meta/proficiency-level/")
    suspend fun callCompetencyProficiencyLevelList(
        @Path("competency_id") competencyId: Int,
        @Query("format") format: String? = "json",
    ): BaseResponse<ArrayList<ItemListDetail?>>

    /**
     * v1.1 is a fixed literal in the path. page and search are omitted when null.
     */
    @GET("grow/competency/people/{user_id}/history/v1.1/")
    suspend fun callUserHistoryCompetencyList(
        @Path("user_id") userId: Int,
        @Query("page") page: Int? = null,
        @Query("search") search: String? = null,
        @Query("format") format: String? = "json",
    ): BaseResponse<BasePagination<HistoryCompetencyDetailResponse>>

    /**
     * Both proficiency levels are required Int queries. getEvaluationCompetencyContentHistoryList
     * calls the same URL with extra filters and parses a paged list instead, so the method chosen
     * decides the expected response shape.
     */
    @GET("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/")
    suspend fun getEvaluationCompetencyDetail(
        @Path("user_id") userId: Int,
        @Path("competency_id") competencyId: Int,
        @Path("request_from") requestFrom: String,
        @Query("current_proficiency_level") currentProficiencyLevel: Int,
        @Query("target_proficiency_level") targetProficiencyLevel: Int,
        @Query("format") format: String? = "json",
    ): BaseResponse<EvaluationDetailResponse?>

    /**
     * Snapshot counterpart of getEvaluationCompetencyDetail. evaluateSnapshotId selects a stored
     * evaluation, so no proficiency levels are sent.
     */
    @GET("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/history-log/{evaluate_snapshot_id}/")
    suspend fun getEvaluationHistoryCompetencyDetail(
        @Path("user_id") userId: Int,
        @Path("competency_id") competencyId: Int,
        @Path("request_from") requestFrom: String,
        @Path("evaluate_snapshot_id") evaluateSnapshotId: Int,
        @Query("format") format: String? = "json",
    ): BaseResponse<EvaluationDetailResponse?>

    /**
     * Uses the same URL as getEvaluationCompetencyDetail. The search, page, content_type,
     * proficiency_level and date filters are appended only when non-null.
     */
    @GET("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/")
    suspend fun getEvaluationCompetencyContentHistoryList(
        @Path("user_id") userId: Int,
        @Path("competency_id") competencyId: Int,
        @Path("request_from") requestFrom: String,
        @Query("current_proficiency_level") currentProficiencyLevel: Int,
        @Query("target_proficiency_level") targetProficiencyLevel: Int,
        @Query("search") search: String? = null,
        @Query("page") page: Int? = null,
        @Query("content_type") contentType: String? = null,
        @Query("proficiency_level") proficiencyLevel: Int? = null,
        @Query("date_start") startDate: String? = null,
        @Query("date_end") endDate: String? = null,
        @Query("format") format: String? = "json",
    ): BaseResponse<BasePagination<EvaluationContentHistoryDetail?>>

    /**
     * Snapshot version of the content history list. It shares its URL with
     * getEvaluationHistoryCompetencyDetail but reads the body as a paged list.
     */
    @GET("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/history-log/{evaluate_snapshot_id}/")
    suspend fun getEvaluationHistoryCompetencyContentHistoryList(
        @Path("user_id") userId: Int,
        @Path("competency_id") competencyId: Int,
        @Path("request_from") requestFrom: String,
        @Path("evaluate_snapshot_id") evaluateSnapshotId: Int,
        @Query("search") search: String? = null,
        @Query("page") page: Int? = null,
        @Query("content_type") contentType: String? = null,
        @Query("proficiency_level") proficiencyLevel: Int? = null,
        @Query("date_start") startDate: String? = null,
        @Query("date_end") endDate: String? = null,
        @Query("format") format: String? = "json",
    ): BaseResponse<BasePagination<EvaluationContentHistoryDetail?>>

    /**
     * Lists the evaluation history of one competency page by page. The
     * history-log/{evaluate_snapshot_id} methods address single entries under this same path.
     */
    @GET("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/history-log/")
    suspend fun callEvaluationHistoryList(
        @Path("user_id") userId: Int,
        @Path("competency_id") competencyId: Int,
        @Path("request_from") requestFrom: String,
        @Query("page") page: Int? = null,
        @Query("format") format: String? = "json",
    ): BaseResponse<BasePagination<EvaluationHistoryDetail?>>

    /**
     * Arguments are declared in a different order from the path, which is harmless because
     * Retrofit binds by annotation name. However, format sits before the required
     * targetProficiencyLevel, so positional Kotlin calls must pass format explicitly. Naming
     * targetProficiencyLevel lets format keep its json default.
     */
    @GET("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/question/")
    suspend fun getForm(
        @Path("competency_id") competencyId: Int,
        @Path("request_from") role: String,
        @Path("user_id") userId: Int,
        @Query("current_proficiency_level") currentProficiencyLevel: Int,
        @Query("format") format: String? = "json",
        @Query("target_proficiency_level") targetProficiencyLevel: Int): BaseResponse<FormResponse>

    /**
     * Takes the same parameters as getForm, with /result/ appended to the path, and returns the
     * filled-in form as the same FormResponse type.
     */
    @GET("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/question/result/")
    suspend fun getFormResult(
        @Path("competency_id") competencyId: Int,
        @Path("request_from") role: String,
        @Path("user_id") userId: Int,
        @Query("current_proficiency_level") currentProficiencyLevel: Int,
        @Query("format") format: String? = "json",
        @Query("target_proficiency_level") targetProficiencyLevel: Int): BaseResponse<FormResponse>

    /**
     * Snapshot version of getFormResult that sends only the target level. As in getForm, that
     * level follows format, so pass it by name to keep the default.
     */
    @GET("grow/competency/people/{user_id}/competency/{competency_id}/{request_from}/evaluate/history-log/{evaluate_snapshot_id}/result/")
    suspend fun getHistoryFormResult(
        @Path("user_id") userId: Int,
        @Path("competency_id") competencyId: Int,
        @Path("request_from") role: String,
        @Path("evaluate_snapshot_id") evaluateSnapshotId: Int,
        @Query("format") format: String? = "json",
        @Query("target_proficiency_level") targetProficiencyLevel: Int): BaseResponse<FormResponse>

    /**
     * The competency_id segment is filled from userCompetencyId. The body is the nested
     * TargetLevel type, not the outer request class.
     */
    @PATCH("grow/competency/people/{user_id}/competency/{competency_id}/")
    suspend fun updateUserCompetencyTargetLevel(
        @Path("user_id") userId: Int,
        @Path("competency_id") userCompetencyId: Int,
        @Body editRequest: EditCompetencyTargetLevelRequest.TargetLevel
    ): BaseResponse<Unit>

    /**
     * Uses the target-level path plus manager/evaluate, with the nested CurrentLevel body. It has
     * no return type, so completion only means no exception was thrown.
     */
    @PATCH("grow/competency/people/{user_id}/competency/{competency_id}/manager/evaluate/")
    suspend fun updateUserCompetencyCurrentLevel(
        @Path("user_id") userId: Int,
        @Path("competency_id") userCompetencyId: Int,
        @Body editRequest: EditCompetencyCurrentLevelRequest.CurrentLevel
    )

    /**
     * peopleCapId fills the second id segment. Pages of suggestions are selected with page, which
     * is omitted when null.
     */
    @GET("grow/competency/people/{user_id}/competency/{people_cap_id}/suggested-content")
    suspend fun fetchSuggestedContent(
        @Path("user_id") userId: Int,
        @Path("people_cap_id") peopleCapId: Int,
        @Query("page") page: Int? = null,
        @Query("format") format: String? = "json",
    ): BaseResponse<BasePagination<SuggestedResponse>>

    /**
     * GET on the same path that postAddNewCompetencyUser posts to. Its filters match
     * callReviewingList's, without the dates and request_from.
     */
    @GET("grow/competency/people/{user_id}/")
    suspend fun callUserCurrentCompetencyList(
        @Path("user_id") userId: Int,
        @Query("page") page: Int? = null,
        @Query("search") search: String? = null,
        @Query("competency_group") competencyGroupIdList: String? = null,
        @Query("competency_types") competencyType: Int? = null,
        @Query("format") format: String? = "json",
    ): BaseResponse<BasePagination<UserCompetencyDetailResponse?>>

    /**
     * Needs three ids: the user, the history entry under v1.1, and the competency within that
     * entry.
     */
    @GET("grow/competency/people/{user_id}/history/v1.1/{id}/competency/{competency_id}/")
    suspend fun callUserHistoryCompetencyDetail(
        @Path("user_id") userId: Int,
        @Path("id") id: Int,
        @Path("competency_id") competencyId: Int,
        @Query("format") format: String? = "json"
    ): BaseResponse<NewCompetency>

    /**
     * The Kotlin parameter is named userId, but it fills the account_om_id segment.
     */
    @GET("grow/idp/journey/{account_om_id}/")
    suspend fun callPlanJourneyList(
        @Path("account_om_id") userId: Int,
        @Query("format") format: String? = "json",
    ): BaseResponse<IDPPlanJourneyListResponse>

    /**
     * Uses the same account_om_id segment as callPlanJourneyList and adds plan_id to fetch the
     * detail of one plan.
     */
    @GET("grow/idp/journey/{account_om_id}/detail/{plan_id}/")
    suspend fun callIDPPlanDetail(
        @Path("account_om_id") userId: Int,
        @Path("plan_id") planId: Int,
        @Query("format") format: String? = "json",
    ): BaseResponse<IDPPlanDetail>

    /**
     * Every filter is optional and omitted when null, so a call with only userId requests the
     * graph with no filters applied.
     */
    @GET("grow/competency/people/{user_id}/graph/")
    suspend fun callCompetencyCompareGraphItemList(
        @Path("user_id") userId: Int,
        @Query("proficiency_type") proficiencyType: Int? = null,
        @Query("competency_group") competencyGroupIdList: String? = null,
        @Query("competency_types") competencyType: Int? = null,
        @Query("competency_from") competencyFrom: Int? = null,
        @Query("format") format: String? = "json",
    ): BaseResponse<CompetencyGraphPlotListResponse>

    /**
     * Goal competencies are addressed under both the plan id and the goal id.
     */
    @GET("grow/idp/{plan_id}/goal/{goal_id}/competency/")
    suspend fun callIDPGoalCompetency(
        @Path("plan_id") planId: Int,
        @Path("goal_id") goalId: Int,
        @Query("format") format: String? = "json",
    ): BaseResponse<IDPGoalCompetencyListResponse>

    /**
     * Uses the same plan and goal path with action in place of competency, and returns
     * IDPGoalDetailResponse.
     */
    @GET("grow/idp/{plan_id}/goal/{goal_id}/action/")
    suspend fun callIDPGoalActionList(
        @Path("plan_id") planId: Int,
        @Path("goal_id") goalId: Int,
        @Query("format") format: String? = "json",
    ): BaseResponse<IDPGoalDetailResponse>

    /**
     * Takes no parameters and, unlike the other GET requests, sends no format query.
     */
    @GET("grow/idp/current-plan/")
    suspend fun fetchCurrentPlan(
    ): BaseResponse<AccountCurrentPlan>

    /**
     * Paged team plan list with optional search and two integer status filters. Null filters are
     * left out of the query.
     */
    @GET("grow/idp/team-list/")
    suspend fun callTeamMemberPlanList(
        @Query("page") page: Int? = null,
        @Query("search") search: String? = null,
        @Query("plan_status") planStatus: Int? = null,
        @Query("progress_status") progressStatus: Int? = null,
        @Query("format") format: String? = "json",
    ): BaseResponse<BasePagination<IDPTeamMemberPlan>>
}
