package com.talsazo.hrd.data

import android.content.Context
import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.model.request.ResetPasswordRequest
import com.talsazo.hrd.data.model.request.ResetPasswordRequestOTP
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.learningplaylist.ContentIdRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import com.talsazo.hrd.data.model.response.success.publicrequest.Summary
import com.talsazo.hrd.data.model.response.success.setting.ContentVisibleModel
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.AccountRepositoryImpl
import com.talsazo.hrd.data.repository.ActivityRepository
import com.talsazo.hrd.data.repository.AnalyticRepository
import com.talsazo.hrd.data.repository.ArticleRepository
import com.talsazo.hrd.data.repository.AudioRepository
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.BaseServiceRepositoryImpl
import com.talsazo.hrd.data.repository.CalendarRepository
import com.talsazo.hrd.data.repository.CategoryRepository
import com.talsazo.hrd.data.repository.CategoryRepositoryImpl
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.ContentRepositoryImpl
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CsrfRepository
import com.talsazo.hrd.data.repository.DocumentRepository
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EnrollWithApiUrlRepository
import com.talsazo.hrd.data.repository.EquivalentRepository
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.ExamRepository
import com.talsazo.hrd.data.repository.ExamRepositoryImpl
import com.talsazo.hrd.data.repository.ExploreRepository
import com.talsazo.hrd.data.repository.ExternalVideoRepository
import com.talsazo.hrd.data.repository.FilterRepository
import com.talsazo.hrd.data.repository.FlashCardRepository
import com.talsazo.hrd.data.repository.FormRepository
import com.talsazo.hrd.data.repository.GrowRepository
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.IdentificationRepository
import com.talsazo.hrd.data.repository.InstructorRepository
import com.talsazo.hrd.data.repository.LearningContentRepository
import com.talsazo.hrd.data.repository.LearningHistoryRepository
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepositoryImpl
import com.talsazo.hrd.data.repository.LiveRepository
import com.talsazo.hrd.data.repository.MessengerRepository
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewsUpdateRepository
import com.talsazo.hrd.data.repository.NodeRepository
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.OnBoardRepository
import com.talsazo.hrd.data.repository.OnBoardRepositoryImpl
import com.talsazo.hrd.data.repository.PageRepository
import com.talsazo.hrd.data.repository.PlayListRepository
import com.talsazo.hrd.data.repository.PlayListRepositoryImpl
import com.talsazo.hrd.data.repository.ProgressLogRepository
import com.talsazo.hrd.data.repository.ProviderRepository
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.PublicLearningRepositoryImpl
import com.talsazo.hrd.data.repository.RequestFormRepository
import com.talsazo.hrd.data.repository.RequestFormRepositoryImpl
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.data.repository.SearchRepository
import com.talsazo.hrd.data.repository.SearchRepositoryImpl
import com.talsazo.hrd.data.repository.SubCategoryRepository
import com.talsazo.hrd.data.repository.SubCategoryRepositoryImpl
import com.talsazo.hrd.data.repository.SuggestionRepository
import com.talsazo.hrd.data.repository.SuggestionRepositoryImpl
import com.talsazo.hrd.data.repository.SurveyRepository
import com.talsazo.hrd.data.repository.SurveyRepositoryImpl
import com.talsazo.hrd.data.repository.TagRepository
import com.talsazo.hrd.data.repository.TeamDashboardRepository
import com.talsazo.hrd.data.repository.TeamDashboardRepositoryImpl
import com.talsazo.hrd.data.repository.TermRepository
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.UGCRepositoryImpl
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Path

// Single entry point to the data layer: every call is forwarded to the matching repository implementation.
class DataManager(private val context: Context) : AccountRepository, AuthRepository, CategoryRepository, CalendarRepository,
        ContentRepository, CourseRepository, ActivityRepository, BaseServiceRepository, EventRepository,
        LearningPathRepository, LearningHistoryRepository, LearningPathScheduleRepository, AnalyticRepository,
        CheckInRepository, ExamRepository, OnBoardRepository, ExploreRepository, FilterRepository, FormRepository,
        HomeRepository, IdentificationRepository, InstructorRepository, MessengerRepository, NewsUpdateRepository,
        NotificationRepository, PageRepository, ProviderRepository, ProgressLogRepository, PublicLearningRepository,
        RequestFormRepository, SearchRepository, Search5Repository, SubCategoryRepository, SuggestionRepository,
        SurveyRepository, TransactionRepository, VersionRepository, EnrollWithApiUrlRepository, LiveRepository,
        LearningContentRepository, VideoRepository, ArticleRepository, ExternalVideoRepository, AudioRepository,
        DocumentRepository, FlashCardRepository, TermRepository, TeamDashboardRepository, PlayListRepository,
        UGCRepository, TagRepository, OMRepository, EngagementRepository, GrowRepository, CsrfRepository,
        EquivalentRepository, ChallengeContentRepository, NodeRepository, NewChatRepository, EcoSystemRepository {
    /**
     * Finishing a request form takes only its id. Unlike the submit and upload calls, no csrftoken
     * is passed.
     */
    override fun callRequestFormFinish(requestFormId: Int): Single<Response<ResponseBody>> {
        return requestFormRepositoryImpl.callRequestFormFinish(requestFormId)
    }

    /**
     * page_index selects one page of a paged list. search is non-null here, so callers pass an
     * empty string rather than null when there is no term.
     */
    override fun callRequestFormLearner(
        requestFormId: Int,
        page_index: Int,
        search: String
    ): Single<Response<BaseResponseList>> {
        return requestFormRepositoryImpl.callRequestFormLearner(requestFormId, page_index, search)
    }

    override fun callRequestFormList(): Single<Response<BaseResponseList>> {
        return requestFormRepositoryImpl.callRequestFormList()
    }

    override fun callRequestFormSectionInformation(requestFormId: Int, sectionId: Int): Single<Response<FormList>> {
        return requestFormRepositoryImpl.callRequestFormSectionInformation(requestFormId, sectionId)
    }

    /**
     * Calls that change server state take a csrftoken as their first argument, and it is passed
     * through untouched. The answer map is handed on as the same instance.
     */
    override fun callRequestFormSectionSubmit(
        csrftoken: String,
        requestFormId: Int,
        sectionId: Int,
        requestFormAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return requestFormRepositoryImpl.callRequestFormSectionSubmit(csrftoken, requestFormId, sectionId, requestFormAnswer)
    }

    override fun callRequestFormSummary(requestFormId: Int): Single<Response<Summary>> {
        return requestFormRepositoryImpl.callRequestFormSummary(requestFormId)
    }

    /**
     * The file part and its name part are sent together as one multipart upload, in the order the
     * repository expects.
     */
    override fun callRequestFormUpload(
        csrftoken: String,
        body: MultipartBody.Part,
        name: RequestBody
    ): Single<Response<BaseUpload>> {
        return requestFormRepositoryImpl.callRequestFormUpload(csrftoken, body, name)
    }

    /**
     * The uploadId identifies a file stored earlier through callRequestFormUpload. Deleting it
     * also needs the csrftoken.
     */
    override fun callRequestFormUploadDelete(csrftoken: String, uploadId: Int): Single<Response<ResponseBody>> {
        return requestFormRepositoryImpl.callRequestFormUploadDelete(csrftoken, uploadId)
    }

    override fun callResetPassword(resetPasswordRequest: ResetPasswordRequest): Single<Response<ResponseBody>> {
        return accountRepositoryImpl.callResetPassword(resetPasswordRequest)
    }

    /**
     * This is the OTP variant of the reset request. It takes its own request type, not
     * ResetPasswordRequest.
     */
    override fun callResetPasswordOTP(resetPasswordRequestOTP: ResetPasswordRequestOTP): Single<Response<ResponseBody>> {
        return accountRepositoryImpl.callResetPasswordOTP(resetPasswordRequestOTP)
    }

    /**
     * The OTP check takes the referenceId first and the token second. Swapping them still
     * compiles, because both are Strings.
     */
    override fun callResetPasswordOTPCheck(referenceId: String, token: String): Single<Response<ResponseBody>> {
        return accountRepositoryImpl.callResetPasswordOTPCheck(referenceId,token)
    }

    /**
     * Unlike callSearchwithFilter, the content type is a single String id and not a list.
     */
    override fun callSearch(
            page_index: Int,
            keyWord: String,
            contentTypeId: String,
    ): Single<Response<BaseResponseList>> {
        return searchRepositoryImpl.callSearch(page_index, keyWord, contentTypeId)
    }

    /**
     * The content-type ids and the filter map are passed through as given. An empty list or map
     * reaches the repository as empty, not as null.
     */
    override fun callSearchwithFilter(
            page_index: Int,
            keyWord: String,
            filtercontentId:ArrayList<Int>,
            filterData: HashMap<String, String>,
    ): Single<Response<BaseResponseList>>{
        return searchRepositoryImpl.callSearchwithFilter(page_index, keyWord,filtercontentId, filterData)
    }

    override fun callSelectPlaylistClassProgram(
        csrftoken: String,
        playlistId: Int,
        classProgramId: Int,
        contentIdRequest: ContentIdRequest
    ): Single<Response<PlaylistContentSetting>> {
        // The csrftoken, playlist id, class program id and selected content ids are forwarded in
        // this exact order. The result is the updated playlist content setting.
        return playListRepositoryImpl.callSelectPlaylistClassProgram(csrftoken, playlistId,classProgramId,contentIdRequest)
    }

    /**
     * This call returns a Flow, while its neighbours return Single. Callers must collect it rather
     * than subscribe to it. Routing it to another repository means changing the return type in the
     * interface as well.
     */
    override fun callSetContentVisible(isVisibleAll: ContentVisibleModel): Flow<Response<BaseResponseList>> {
        return baseServiceRepositoryImpl.callSetContentVisible(isVisibleAll)
    }

    override fun callShapeList(): Single<Response<BaseResponseList>> {
        return ugcRepositoryImpl.callShapeList()
    }

    /**
     * The progress exam group id is forwarded to examRepositoryImpl as is.
     */
    override fun callStampDisplay(@Path("progress_exam_group_id") progressExamGroupId: Int): Single<Response<ResponseBody>> {
        return examRepositoryImpl.callStampDisplay(progressExamGroupId)
    }

    override fun callStickerList(): Single<Response<BaseResponseList>> {
        return ugcRepositoryImpl.callStickerList()
    }

    /**
     * Child subcategories come back as a plain List, not as a paged BaseResponseList.
     */
    override fun callSubCategoryChildList(categoryId: Int): Single<Response<List<SubCategory>>> {
        return subCategoryRepositoryImpl.callSubCategoryChildList(categoryId)
    }

    override fun callSubCategoryDetailContent(
        page_index: Int,
        categoryId: Int,
        filter: HashMap<String, Any>,
    ): Single<Response<BaseResponseList>> {
        // The page index comes first and the category id second here. callSubCategorySearch uses
        // the opposite order, and both are Ints.
        return subCategoryRepositoryImpl.callSubCategoryDetailContent(page_index,categoryId,filter)
    }

    override fun callSubCategoryList(page_index: Int, filter: HashMap<String, Any>)
            : Single<Response<BaseResponseList>> {
        // The filter map is passed through as the same instance. An empty map means no filter is
        // added at this level.
        return subCategoryRepositoryImpl.callSubCategoryList(page_index,filter)
    }

    override fun callSubCategorySearch(
            categoryId: Int,
            page_index: Int,
            keyWord: String,
            contentTypeId: String
    ): Single<Response<BaseResponseList>> {
        // Although it is named for subcategories, this search is handled by
        // categoryRepositoryImpl, not subCategoryRepositoryImpl.
        return categoryRepositoryImpl.callSubCategorySearch(categoryId,page_index, keyWord, contentTypeId)
    }

    override fun callSuggestionContentTypeDetail(page_index: Int, contentTypeId: Int): Single<Response<BaseResponseList>> {
        return suggestionRepositoryImpl.callSuggestionContentTypeDetail(page_index,contentTypeId)
    }

    override fun callSurveyDetail(surveyId: Int): Single<Response<Survey>> {
        return surveyRepositoryImpl.callSurveyDetail(surveyId)
    }

    override fun callSurveyLearningPathScheduleSectionStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        // The schedule variants take the same ids as the plain learning-path survey calls below,
        // but they go to learningPathScheduleRepositoryImpl. Mixing up the two repositories still
        // compiles, because the parameter lists match.
        return learningPathScheduleRepositoryImpl.callSurveyLearningPathScheduleSectionStatus(learningPathId,learningPathSectionId,slotId,surveyId)
    }

    override fun callSurveyLearningPathScheduleSectionSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleRepositoryImpl.callSurveyLearningPathScheduleSectionSubmit(csrftoken,learningPathId,learningPathSectionId,slotId,surveyId,surveyAnswer)
    }

    override fun callSurveyLearningPathScheduleStatus(
        learningPathId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleRepositoryImpl.callSurveyLearningPathScheduleStatus(learningPathId,slotId,surveyId)
    }

    override fun callSurveyLearningPathScheduleSubmit(
        csrftoken: String,
        learningPathId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return learningPathScheduleRepositoryImpl.callSurveyLearningPathScheduleSubmit(csrftoken,learningPathId,slotId,surveyId,surveyAnswer)
    }

    override fun callSurveyLearningPathSectionStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        // The plain learning-path survey calls go to learningPathRepositoryImpl. Their signatures
        // are identical to the schedule variants above, so only the repository chosen tells them
        // apart.
        return learningPathRepositoryImpl.callSurveyLearningPathSectionStatus(learningPathId,learningPathSectionId,slotId,surveyId)
    }

    override fun callSurveyLearningPathSectionSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return learningPathRepositoryImpl.callSurveyLearningPathSectionSubmit(csrftoken,learningPathId,learningPathSectionId,slotId,surveyId,surveyAnswer)
    }

    override fun callSurveyLearningPathStatus(
        learningPathId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        return learningPathRepositoryImpl.callSurveyLearningPathStatus(learningPathId,slotId,surveyId)
    }

    override fun callSurveyLearningPathSubmit(
        csrftoken: String,
        learningPathId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return learningPathRepositoryImpl.callSurveyLearningPathSubmit(csrftoken,learningPathId,slotId,surveyId,surveyAnswer)
    }

    /**
     * Onboarding surveys are fetched through onBoardRepositoryImpl, not surveyRepositoryImpl. Note
     * that the argument order is surveyId, slotId, onboardId.
     */
    override fun callSurveyOnboardDetail(surveyId: Int, slotId: Int, onboardId: Int): Single<Response<Survey>> {
        return onBoardRepositoryImpl.callSurveyOnboardDetail(surveyId, slotId, onboardId)
    }

    override fun callSurveyPublicRequestStatus(
        publicRequestId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> {
        // The public-request survey status is served by publicLearningRepositoryImpl, and it needs
        // both the request id and the survey id.
        return publicLearningRepositoryImpl.callSurveyPublicRequestStatus(publicRequestId,surveyId)
    }

    /**
     * Survey sections come back as a List of SurveySection, without paging.
     */
    override fun callSurveySection(surveyId: Int): Single<Response<List<SurveySection>>> {
        return surveyRepositoryImpl.callSurveySection(surveyId)
    }

    override fun callSurveyStandaloneList(page_index: Int, filter: HashMap<String, Any>): Single<Response<BaseResponseList>> {
        // Standalone surveys are paged by page_index and narrowed by the filter map, both
        // forwarded unchanged.
        return surveyRepositoryImpl.callSurveyStandaloneList(page_index, filter)
    }

    override fun callSurveyStatus(surveyId: Int): Single<Response<ResponseBody>> {
        return surveyRepositoryImpl.callSurveyStatus(surveyId)
    }

    override fun callSurveySubmit(
        csrftoken: String,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> {
        return surveyRepositoryImpl.callSurveySubmit(csrftoken, surveyId,surveyAnswer)
    }

    override fun callTeamDashBoardAccountCompetency(accountId: Int): Single<Response<BaseResponseList>> {
        return teamDashboardRepositoryImpl.callTeamDashBoardAccountCompetency(accountId)
    }

    /**
     * Content duration and learning summary both return ContentDuration. They are different
     * endpoints, so do not swap one for the other.
     */
    override fun callTeamDashBoardAccountContentDuration(accountId: Int): Single<Response<ContentDuration>> {
        return teamDashboardRepositoryImpl.callTeamDashBoardAccountContentDuration(accountId)
    }

    override fun callTeamDashBoardAccountContentProvider(
        accountId: Int,
        page_index: Int,
        search: String?
    ): Single<Response<BaseResponseList>> {
        // This team-dashboard endpoint is served by contentRepositoryImpl, not
        // teamDashboardRepositoryImpl. Keep that routing in mind when moving methods between
        // repositories. The search term is nullable here and is passed on unchanged.
        return contentRepositoryImpl.callTeamDashBoardAccountContentProvider(accountId,page_index,search)
    }

    override fun callTeamDashBoardAccountGamification(accountId: Int): Single<Response<BaseResponseList>> {
        return teamDashboardRepositoryImpl.callTeamDashBoardAccountGamification(accountId)
    }

    override fun callTeamDashBoardAccountGamificationChallenge(accountId: Int): Single<Response<BaseResponseList>> {
        return teamDashboardRepositoryImpl.callTeamDashBoardAccountGamificationChallenge(accountId)
    }

    override fun callTeamDashBoardAccountLearningSummary(accountId: Int): Single<Response<ContentDuration>> {
        return teamDashboardRepositoryImpl.callTeamDashBoardAccountLearningSummary(accountId)
    }

    /**
     * The keyword may be null, while the filter map may not. Both go to
     * teamDashboardRepositoryImpl unchanged.
     */
    override fun callTeamDashBoardAccountList(
        page_index: Int,
        keyword: String?,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        return teamDashboardRepositoryImpl.callTeamDashBoardAccountList(page_index, keyword, filter)
    }

    override fun callTeamDashBoardAccountProgress(
        accountId: Int
    ): Single<Response<BaseResponseList>> {
        return teamDashboardRepositoryImpl.callTeamDashBoardAccountProgress(accountId)
    }

    /**
     * dateStart and dateEnd are forwarded as plain strings. Nothing in this method checks their
     * format or their order. The result is an untyped ArrayList<Any>.
     */
    override fun callTeamDashBoardAccountSession(
        accountId: Int,
        dateStart: String,
        dateEnd: String
    ): Single<Response<ArrayList<Any>>> {
        return teamDashboardRepositoryImpl.callTeamDashBoardAccountSession(accountId, dateStart, dateEnd)
    }

    override fun callTeamDashBoardAccountTransaction(accountId: Int): Single<Response<BaseResponseList>> {
        return teamDashboardRepositoryImpl.callTeamDashBoardAccountTransaction(accountId)
    }

    /**
     * Kotlin runs these initializers in the order they appear, as part of the constructor. Each
     * repository is therefore created eagerly, once per DataManager, and shared by every
     * forwarding method above. They all receive the same context, which this object keeps for as
     * long as it lives. The forwarding methods read these fields only once construction has
     * finished, so declaring them at the end of the class is harmless.
     */
    private val accountRepositoryImpl     = AccountRepositoryImpl(context)
    private val categoryRepositoryImpl    = CategoryRepositoryImpl(context)
    private val contentRepositoryImpl     = ContentRepositoryImpl(context)
    private val baseServiceRepositoryImpl = BaseServiceRepositoryImpl(context)
    private val learningPathRepositoryImpl  = LearningPathRepositoryImpl(context)
    private val learningPathScheduleRepositoryImpl  = LearningPathScheduleRepositoryImpl(context)
    private val examRepositoryImpl        = ExamRepositoryImpl(context)
    private val onBoardRepositoryImpl     = OnBoardRepositoryImpl(context)
    private val publicLearningRepositoryImpl  = PublicLearningRepositoryImpl(context)
    private val requestFormRepositoryImpl = RequestFormRepositoryImpl(context)
    private val searchRepositoryImpl      = SearchRepositoryImpl(context)
    private val subCategoryRepositoryImpl = SubCategoryRepositoryImpl(context)
    private val suggestionRepositoryImpl  = SuggestionRepositoryImpl(context)
    private val surveyRepositoryImpl      = SurveyRepositoryImpl(context)
    private val teamDashboardRepositoryImpl = TeamDashboardRepositoryImpl(context)
    private val playListRepositoryImpl    = PlayListRepositoryImpl(context)
    private val ugcRepositoryImpl         = UGCRepositoryImpl(context)
}
