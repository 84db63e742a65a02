package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.request.NewChatRequestResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningplaylist.BasePlaylistProgressContent
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistGroup
import com.talsazo.hrd.data.model.response.success.learningplaylist.RemoveableRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.SortDataRequest
import com.talsazo.hrd.data.model.response.success.live.LastMessenger
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.live.Question
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.ActivityRepository
import com.talsazo.hrd.data.repository.AnalyticRepository
import com.talsazo.hrd.data.repository.ArticleRepository
import com.talsazo.hrd.data.repository.AudioRepository
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.CalendarRepository
import com.talsazo.hrd.data.repository.CategoryRepository
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CsrfRepository
import com.talsazo.hrd.data.repository.DocumentRepository
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EnrollWithApiUrlRepository
import com.talsazo.hrd.data.repository.EquivalentRepository
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.ExamRepository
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
import com.talsazo.hrd.data.repository.LiveRepository
import com.talsazo.hrd.data.repository.LiveRepositoryImpl
import com.talsazo.hrd.data.repository.MessengerRepository
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewChatRepositoryImpl
import com.talsazo.hrd.data.repository.NewsUpdateRepository
import com.talsazo.hrd.data.repository.NodeRepository
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.OnBoardRepository
import com.talsazo.hrd.data.repository.PageRepository
import com.talsazo.hrd.data.repository.PlayListRepository
import com.talsazo.hrd.data.repository.PlayListRepositoryImpl
import com.talsazo.hrd.data.repository.ProgressLogRepository
import com.talsazo.hrd.data.repository.ProviderRepository
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.RequestFormRepository
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.data.repository.SearchRepository
import com.talsazo.hrd.data.repository.SubCategoryRepository
import com.talsazo.hrd.data.repository.SuggestionRepository
import com.talsazo.hrd.data.repository.SurveyRepository
import com.talsazo.hrd.data.repository.TagRepository
import com.talsazo.hrd.data.repository.TeamDashboardRepository
import com.talsazo.hrd.data.repository.TermRepository
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response

// Forwards learning path section, learning playlist, license chat and live action calls to the
// repository implementations held below.
class DataManager(
    private val learningPathRepositoryImpl: LearningPathRepositoryImpl,
    private val liveRepositoryImpl: LiveRepositoryImpl,
    private val playListRepositoryImpl: PlayListRepositoryImpl,
    private val newChatRepositoryImpl: NewChatRepositoryImpl
) : AccountRepository, AuthRepository, CategoryRepository, CalendarRepository,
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

    // Every method here returns the repository's Single unchanged. No scheduler, retry, mapping or
    // error handling is added, so whatever that Single emits or fails with reaches the caller as
    // is.
    override fun callLearningPlaylistContentList(playlist_id: Int, page_index: Int): Single<Response<BaseResponseList>> =
        playListRepositoryImpl.callLearningPlaylistContentList(playlist_id, page_index)

    // Sorting needs csrftoken and returns the content list type, the same type as
    // callLearningPlaylistContentList.
    override fun callLearningPlaylistContentSort(
        csrftoken: String,
        playlist_id: Int,
        sortDataRequest: SortDataRequest
    ): Single<Response<BaseResponseList>> = playListRepositoryImpl.callLearningPlaylistContentSort(
        csrftoken,
        playlist_id,
        sortDataRequest
    )

    override fun callLearningPlaylistDetail(playlist_id: Int): Single<Response<Playlist>> =
        playListRepositoryImpl.callLearningPlaylistDetail(playlist_id)

    // The explore list takes only a page and a filter map, with no keyword, unlike
    // callLearningPlaylistList.
    override fun callLearningPlaylistExploreList(
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> =
        playListRepositoryImpl.callLearningPlaylistExploreList(page_index, filter)

    override fun callLearningPlaylistGroupList(playlist_id: Int): Single<Response<ArrayList<PlaylistGroup>>> =
        playListRepositoryImpl.callLearningPlaylistGroupList(playlist_id)

    // keyword may be null. filter is handed over as the same HashMap instance the caller passed.
    override fun callLearningPlaylistList(
        page_index: Int,
        keyword: String?,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> =
        playListRepositoryImpl.callLearningPlaylistList(page_index, keyword, filter)

    // user_id is nullable and is forwarded as null when absent. No default user is filled in here.
    override fun callLearningPlaylistProgress(
        playlist_id: Int,
        user_id: Int?,
        page_index: Int
    ): Single<Response<BasePlaylistProgressContent>> =
        playListRepositoryImpl.callLearningPlaylistProgress(playlist_id, user_id, page_index)

    // Delete yields a raw ResponseBody, so success has to be read from the Response status rather
    // than from a parsed model.
    override fun callLearningPlayListContentDelete(csrftoken: String, playlistId: Int, playlistContentId: Int): Single<Response<ResponseBody>> =
        playListRepositoryImpl.callLearningPlayListContentDelete( csrftoken, playlistId, playlistContentId)

    // The removable flag goes out as a RemoveableRequest, and the resulting PlaylistContentSetting
    // comes back.
    override fun callLearningPlayListContentUpdate(csrftoken: String, playlistId: Int, playlistContentId: Int, isRemoveable: RemoveableRequest): Single<Response<PlaylistContentSetting>> =
        playListRepositoryImpl.callLearningPlayListContentUpdate( csrftoken, playlistId, playlistContentId, isRemoveable)

    // The dependency calls for each content kind all return ArrayList<Dependency>. Only the name
    // and meaning of the third id changes (documentId here, classesId, externalvideoId,
    // flashCardId, videoId, liveId elsewhere).
    override fun callLearningPathSectionDocumentDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        documentId: Int
    ): Single<Response<ArrayList<Dependency>>> =
        learningPathRepositoryImpl.callLearningPathSectionDocumentDependency(
            learningPathId,
            learningPathSectionId,
            documentId
        )

    // The detail call names its third id contentId, while the matching dependency call names it
    // documentId. Both are forwarded in the third position.
    override fun callLearningPathSectionDocumentDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> =
        learningPathRepositoryImpl.callLearningPathSectionDocumentDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        )

    override fun callLearningPathSectionEventDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<ArrayList<Dependency>>> =
        learningPathRepositoryImpl.callLearningPathSectionEventDependency(
            learningPathId,
            learningPathSectionId,
            classesId
        )

    override fun callLearningPathSectionEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Classes>> =
        learningPathRepositoryImpl.callLearningPathSectionEventDetail(
            learningPathId,
            learningPathSectionId,
            classesId
        )

    // The e-certificate is fetched per classesId within the learning path section.
    override fun callLearningPathSectionEventEcertificate(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Ecertificate>> =
        learningPathRepositoryImpl.callLearningPathSectionEventEcertificate(
            learningPathId,
            learningPathSectionId,
            classesId
        )

    // Returns a Transaction body. The program event enroll for the same kind of content returns
    // Unit.
    override fun callLearningPathSectionEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<Transaction>> =
        learningPathRepositoryImpl.callLearningPathSectionEventEnroll(
            learningPathId,
            learningPathSectionId,
            classesId
        )

    // Program event calls take classesProgramId before classesId. Both are Int, so swapping them
    // still compiles.
    override fun callLearningPathSectionEventProgramEventDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<ArrayList<Dependency>>> =
        learningPathRepositoryImpl.callLearningPathSectionEventProgramEventDependency(
            learningPathId,
            learningPathSectionId,
            classesProgramId,
            classesId
        )

    override fun callLearningPathSectionEventProgramEventDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<Classes>> =
        learningPathRepositoryImpl.callLearningPathSectionEventProgramEventDetail(
            learningPathId,
            learningPathSectionId,
            classesProgramId,
            classesId
        )

    // This enroll yields Response<Unit>, while callLearningPathSectionEventEnroll yields a
    // Transaction. Callers of the program variant have no body to read and can only check the
    // response status.
    override fun callLearningPathSectionEventProgramEventEnroll(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesProgramId: Int,
        classesId: Int
    ): Single<Response<Unit>> =
        learningPathRepositoryImpl.callLearningPathSectionEventProgramEventEnroll(
            learningPathId,
            learningPathSectionId,
            classesProgramId,
            classesId
        )

    override fun callLearningPathSectionEventSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        surveyId: Int
    ): Single<Response<Survey>> =
        learningPathRepositoryImpl.callLearningPathSectionEventSurveyDetail(
            learningPathId,
            learningPathSectionId,
            classesId,
            surveyId
        )

    override fun callLearningPathSectionEventSurveyList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int
    ): Single<Response<SurveyList>> =
        learningPathRepositoryImpl.callLearningPathSectionEventSurveyList(
            learningPathId,
            learningPathSectionId,
            classesId
        )

    // Event survey sections are keyed by classesId, where the section survey calls use slotId in
    // the same place.
    override fun callLearningPathSectionEventSurveySectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> =
        learningPathRepositoryImpl.callLearningPathSectionEventSurveySectionList(
            learningPathId,
            learningPathSectionId,
            classesId,
            surveyId
        )

    // Event survey status takes both classesId and slotId ahead of surveyId, the same order as the
    // submit call below.
    override fun callLearningPathSectionEventSurveyStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ResponseBody>> =
        learningPathRepositoryImpl.callLearningPathSectionEventSurveyStatus(
            learningPathId,
            learningPathSectionId,
            classesId,
            slotId,
            surveyId
        )

    // An event survey submit needs classesId and slotId as well as surveyId. All are Int and
    // passed by position, so their order must match the repository signature.
    override fun callLearningPathSectionEventSurveySubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        slotId: Int,
        surveyId: Int,
        surveyAnswer: HashMap<String, Any>
    ): Single<Response<ResponseBody>> =
        learningPathRepositoryImpl.callLearningPathSectionEventSurveySubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            classesId,
            slotId,
            surveyId,
            surveyAnswer
        )

    // The exam calls share the order learningPathId, learningPathSectionId, slotId, examId, with
    // slotId ahead of examId.
    override fun callLearningPathSectionExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Check>> =
        learningPathRepositoryImpl.callLearningPathSectionExamCheck(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        )

    override fun callLearningPathSectionExamDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ArrayList<Dependency>>> =
        learningPathRepositoryImpl.callLearningPathSectionExamDependency(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        )

    override fun callLearningPathSectionExamDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<Exam>> =
        learningPathRepositoryImpl.callLearningPathSectionExamDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        )

    override fun callLearningPathSectionExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> =
        learningPathRepositoryImpl.callLearningPathSectionExamFinish(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        )

    // examSectionId and examAnswerId come after examId in this order. Since every id is Int, only
    // their position tells them apart.
    override fun callLearningPathSectionExamSectionAnswerDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examAnswerId: Int
    ): Single<Response<Section>> =
        learningPathRepositoryImpl.callLearningPathSectionExamSectionAnswerDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            examSectionId,
            examAnswerId
        )

    override fun callLearningPathSectionExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ): Single<Response<Section>> =
        learningPathRepositoryImpl.callLearningPathSectionExamSectionDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            sectionId
        )

    // csrftoken is the first argument on this call and on the other state-changing calls here
    // (survey submit, sort, delete, update). It is passed on without being checked or refreshed in
    // this class.
    override fun callLearningPathSectionExamSectionSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> =
        learningPathRepositoryImpl.callLearningPathSectionExamSectionSubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            examSectionId,
            examSubmit
        )

    // slotId and id are both Int and sit next to each other. The last argument is a separate id
    // from slotId, and the two must not be swapped.
    override fun callLearningPathSectionExamSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int,
        id: Int
    ): Single<Response<ExamSlot>> =
        learningPathRepositoryImpl.callLearningPathSectionExamSlotDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId,
            id
        )

    // Start, finish, check and status all take the same four ids in the same order, so one set of
    // ids serves the whole exam flow.
    override fun callLearningPathSectionExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ExamStart>> =
        learningPathRepositoryImpl.callLearningPathSectionExamStart(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        )

    override fun callLearningPathSectionExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        examId: Int
    ): Single<Response<ResponseBody>> =
        learningPathRepositoryImpl.callLearningPathSectionExamStatus(
            learningPathId,
            learningPathSectionId,
            slotId,
            examId
        )

    override fun callLearningPathSectionExternalVideoDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        externalvideoId: Int
    ): Single<Response<ArrayList<Dependency>>> =
        learningPathRepositoryImpl.callLearningPathSectionExternalVideoDependency(
            learningPathId,
            learningPathSectionId,
            externalvideoId
        )

    override fun callLearningPathSectionExternalVideoDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> =
        learningPathRepositoryImpl.callLearningPathSectionExternalVideoDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        )

    override fun callLearningPathSectionFlashCardDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        flashCardId: Int
    ): Single<Response<ArrayList<Dependency>>> =
        learningPathRepositoryImpl.callLearningPathSectionFlashCardDependency(
            learningPathId,
            learningPathSectionId,
            flashCardId
        )

    override fun callLearningPathSectionFlashCardDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> =
        learningPathRepositoryImpl.callLearningPathSectionFlashCardDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        )

    override fun callLearningPathSectionLiveDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        liveId: Int
    ): Single<Response<Live>> =
        learningPathRepositoryImpl.callLearningPathSectionLiveDetail(
            learningPathId,
            learningPathSectionId,
            liveId
        )

    // The rerun dependency is looked up by the same liveId that callLearningPathSectionLiveDetail
    // uses.
    override fun callLearningPathSectionLiveRerunDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        liveId: Int
    ): Single<Response<ArrayList<Dependency>>> =
        learningPathRepositoryImpl.callLearningPathSectionLiveRerunDependency(
            learningPathId,
            learningPathSectionId,
            liveId
        )

    // Section-level survey calls key on slotId before surveyId, matching the exam calls rather
    // than the event survey calls.
    override fun callLearningPathSectionSurveyDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<ArrayList<Dependency>>> =
        learningPathRepositoryImpl.callLearningPathSectionSurveyDependency(
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId
        )

    override fun callLearningPathSectionSurveyDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<Survey>> =
        learningPathRepositoryImpl.callLearningPathSectionSurveyDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId
        )

    override fun callLearningPathSectionSurveySectionList(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> =
        learningPathRepositoryImpl.callLearningPathSectionSurveySectionList(
            learningPathId,
            learningPathSectionId,
            slotId,
            surveyId
        )

    override fun callLearningPathSectionVideoDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        videoId: Int
    ): Single<Response<ArrayList<Dependency>>> =
        learningPathRepositoryImpl.callLearningPathSectionVideoDependency(
            learningPathId,
            learningPathSectionId,
            videoId
        )

    override fun callLearningPathSectionVideoDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> =
        learningPathRepositoryImpl.callLearningPathSectionVideoDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        )

    // The parameters run surveyId, slotId, learningPathId, the reverse of the other learning path
    // survey calls. All three are Int, so a swapped argument still compiles and only sends the
    // request for other ids. The order is passed on unchanged.
    override fun callLearningPathSurveyDetail(
        surveyId: Int,
        slotId: Int,
        learningPathId: Int
    ): Single<Response<Survey>> =
        learningPathRepositoryImpl.callLearningPathSurveyDetail(surveyId, slotId, learningPathId)

    override fun callLearningPathSurveyList(learningPathId: Int): Single<Response<SurveyList>> =
        learningPathRepositoryImpl.callLearningPathSurveyList(learningPathId)

    // Unlike the section-level survey calls, this takes no learningPathSectionId. Its order is
    // learningPathId, slotId, surveyId, which does not match callLearningPathSurveyDetail.
    override fun callLearningPathSurveySectionList(
        learningPathId: Int,
        slotId: Int,
        surveyId: Int
    ): Single<Response<List<SurveySection>>> =
        learningPathRepositoryImpl.callLearningPathSurveySectionList(
            learningPathId,
            slotId,
            surveyId
        )

    // Returns the Question list for liveId from the live repository.
    override fun callLiveActionLog(liveId: Int): Single<Response<ArrayList<Question>>> =
        liveRepositoryImpl.callLiveActionLog(liveId)

    // durationStart and durationEnd are Floats passed as received. Nothing here checks that start
    // does not come after end.
    override fun callLiveActionMessenger(
        liveId: Int,
        durationStart: Float,
        durationEnd: Float
    ): Single<Response<LastMessenger>> =
        liveRepositoryImpl.callLiveActionMessenger(liveId, durationStart, durationEnd)

    // This is the only call routed to newChatRepositoryImpl, and it takes no arguments.
    override fun callLicenseChat(): Single<Response<NewChatRequestResponse>> =
        newChatRepositoryImpl.callLicenseChat()

}
