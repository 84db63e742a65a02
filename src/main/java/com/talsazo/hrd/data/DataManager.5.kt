package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.request.LiveMessengerRequest
import com.talsazo.hrd.data.model.request.LiveReactionRequest
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.config.ConfigResponse
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.model.response.success.highlight.Highlight
import com.talsazo.hrd.data.model.response.success.home.HomeResponse
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningplaylist.CollaborateAccountGroup
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningprogram.LearningProgram
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.SlotList
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.provider.ContentProviderAbout
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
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
import com.talsazo.hrd.data.repository.EventRepositoryImpl
import com.talsazo.hrd.data.repository.ExamRepository
import com.talsazo.hrd.data.repository.ExploreRepository
import com.talsazo.hrd.data.repository.ExternalVideoRepository
import com.talsazo.hrd.data.repository.FilterRepository
import com.talsazo.hrd.data.repository.FlashCardRepository
import com.talsazo.hrd.data.repository.FormRepository
import com.talsazo.hrd.data.repository.GrowRepository
import com.talsazo.hrd.data.repository.GrowRepositoryImpl
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.IdentificationRepository
import com.talsazo.hrd.data.repository.InstructorRepository
import com.talsazo.hrd.data.repository.LearningContentRepository
import com.talsazo.hrd.data.repository.LearningContentRepositoryImpl
import com.talsazo.hrd.data.repository.LearningHistoryRepository
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LiveRepository
import com.talsazo.hrd.data.repository.MessengerRepository
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewsUpdateRepository
import com.talsazo.hrd.data.repository.NodeRepository
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.OnBoardRepository
import com.talsazo.hrd.data.repository.PageRepository
import com.talsazo.hrd.data.repository.PlayListRepository
import com.talsazo.hrd.data.repository.PlayListRepositoryImpl
import com.talsazo.hrd.data.repository.ProgressLogRepository
import com.talsazo.hrd.data.repository.ProviderRepository
import com.talsazo.hrd.data.repository.ProviderRepositoryImpl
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
import com.talsazo.hrd.data.repository.UGCRepositoryImpl
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VideoRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import io.reactivex.Single
import java.util.ArrayList
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response

// Single entry point to the data layer: each repository call is forwarded
// to the implementation that backs it.
class DataManager(
	private val accountRepository: AccountRepositoryImpl,
	private val contentRepository: ContentRepositoryImpl,
	private val baseServiceRepository: BaseServiceRepositoryImpl,
	private val eventRepository: EventRepositoryImpl,

	private val providerRepository: ProviderRepositoryImpl,
	private val learningContentRepository: LearningContentRepositoryImpl,
	private val playListRepository: PlayListRepositoryImpl,
	private val ugcRepository: UGCRepositoryImpl,
	private val growRepository: GrowRepositoryImpl,
) : AccountRepository,
	AuthRepository,
	CategoryRepository,
	CalendarRepository,
	ContentRepository,
	CourseRepository,
	ActivityRepository,
	BaseServiceRepository,
	EventRepository,
	LearningPathRepository,
	LearningHistoryRepository,
	LearningPathScheduleRepository,
	AnalyticRepository,
	CheckInRepository,
	ExamRepository,
	OnBoardRepository,
	ExploreRepository,
	FilterRepository,
	FormRepository,
	HomeRepository,
	IdentificationRepository,
	InstructorRepository,
	MessengerRepository,
	NewsUpdateRepository,
	NotificationRepository,
	PageRepository,
	ProviderRepository,
	ProgressLogRepository,
	PublicLearningRepository,
	RequestFormRepository,
	SearchRepository,
	Search5Repository,
	SubCategoryRepository,
	SuggestionRepository,
	SurveyRepository,
	TransactionRepository,
	VersionRepository,
	EnrollWithApiUrlRepository,
	LiveRepository,
	LearningContentRepository,
	VideoRepository,
	ArticleRepository,
	ExternalVideoRepository,
	AudioRepository,
	DocumentRepository,
	FlashCardRepository,
	TermRepository,
	TeamDashboardRepository,
	PlayListRepository,
	UGCRepository,
	TagRepository,
	OMRepository,
	EngagementRepository,
	GrowRepository,
	CsrfRepository, EquivalentRepository, ChallengeContentRepository, NodeRepository, NewChatRepository,
	EcoSystemRepository
{

	// All eight numeric arguments are Int, so swapping two of them still compiles. The order here
	// must match the repository signature one for one, because nothing else catches a transposed
	// duration.
	override fun callClassesSessionLiveSlotStamp(
		eventId: Int,
		sessionId: Int,
		liveId: Int,
		action: Int,
		duration: Int,
		durationUse: Int,
		durationDiff: Int,
		durationMax: Int,
		device: String,
	): Single<Response<ResponseBody>> {
		// The Response wraps a raw OkHttp ResponseBody. Whoever consumes it must read or close the
		// body, or the connection stays held.
		return eventRepository.callClassesSessionLiveSlotStamp(
			eventId,
			sessionId,
			liveId,
			action,
			duration,
			durationUse,
			durationDiff,
			durationMax,
			device,
		)
	}

	// id_lt and id__gt (in the chunk call) are different parameters with different spellings. Each
	// is passed to its own repository method unchanged, so don't merge or rename one to match the
	// other.
	override fun callClassesSessionMessengerByID(
		classesId: Int,
		sessionId: Int,
		id_lt: Int,
	): Single<Response<BaseResponseList>> {
		return eventRepository.callClassesSessionMessengerByID(classesId, sessionId, id_lt)
	}

	// Pages by number rather than by message id. It returns the same BaseResponseList shape as the
	// id-based call, so callers can swap between the two.
	override fun callClassesSessionMessengerByPage(
		classesId: Int,
		sessionId: Int,
		page: Int,
	): Single<Response<BaseResponseList>> {
		return eventRepository.callClassesSessionMessengerByPage(classesId, sessionId, page)
	}

	// The element type is spelled out in full because the imported Messenger is the one in the
	// messenger package. This list holds live.Messenger, a different class.
	override fun callClassesSessionMessengerChunk(
		classesId: Int,
		sessionId: Int,
		id__gt: Int,
	): Single<Response<ArrayList<com.talsazo.hrd.data.model.response.success.live.Messenger>>> {
		return eventRepository.callClassesSessionMessengerChunk(classesId, sessionId, id__gt)
	}

	// Write calls take the CSRF token as their first argument, and read calls in this class take
	// none. Keep that position when adding parameters, since the token and the ids are all
	// positional.
	override fun callClassesSessionMessengerComment(
		csrftoken: String,
		classesId: Int,
		sessionId: Int,
		messengerComment: LiveMessengerRequest,
	): Single<Response<com.talsazo.hrd.data.model.response.success.live.Messenger>> {
		// Returns the created live.Messenger, not the imported messenger.Messenger type.
		return eventRepository.callClassesSessionMessengerComment(csrftoken, classesId, sessionId, messengerComment)
	}

	override fun callClassesSessionMessengerDelete(
		csrftoken: String,
		classesId: Int,
		sessionId: Int,
		messengerId: Int,
	): Single<Response<ResponseBody>> {
		return eventRepository.callClassesSessionMessengerDelete(csrftoken, classesId, sessionId, messengerId)
	}

	override fun callClassesSessionQrcode(
		classesId: Int,
		sessionId: Int,
	): Single<Response<BaseQrCode>> {
		return eventRepository.callClassesSessionQrcode(classesId, sessionId)
	}

	override fun callClassesSessionReaction(
		csrftoken: String,
		classesId: Int,
		sessionId: Int,
		liveReactionRequest: LiveReactionRequest,
	): Single<Response<ResponseBody>> {
		return eventRepository.callClassesSessionReaction(csrftoken, classesId, sessionId, liveReactionRequest)
	}

	// Returns classes.Live, which is not the live.Live imported above. The two must not be
	// interchanged at call sites.
	override fun callClassesSessionStatus(
		classesId: Int,
		sessionId: Int,
	): Single<Response<com.talsazo.hrd.data.model.response.success.classes.Live>> {
		return eventRepository.callClassesSessionStatus(classesId, sessionId)
	}

	// Surveys come in three scopes, each with list/detail/section/status/submit: per session
	// (classesId, sessionId), per slot (classesId, slotId), and per class (classesId only). The
	// same surveyId must be used with the scope it was listed under.
	override fun callClassesSessionSurvey(
		classesId: Int,
		sessionId: Int,
	): Single<Response<SurveyList>> {
		return eventRepository.callClassesSessionSurvey(classesId, sessionId)
	}

	override fun callClassesSessionSurveyDetail(
		classesId: Int,
		sessionId: Int,
		surveyId: Int,
	): Single<Response<Survey>> {
		return eventRepository.callClassesSessionSurveyDetail(classesId, sessionId, surveyId)
	}

	override fun callClassesSessionSurveySection(
		classesId: Int,
		sessionId: Int,
		surveyId: Int,
	): Single<Response<List<SurveySection>>> {
		return eventRepository.callClassesSessionSurveySection(classesId, sessionId, surveyId)
	}

	override fun callClassesSessionSurveyStatus(
		classesId: Int,
		sessionId: Int,
		surveyId: Int,
	): Single<Response<ResponseBody>> {
		return eventRepository.callClassesSessionSurveyStatus(classesId, sessionId, surveyId)
	}

	// The answer map is handed to the repository as the same reference. Its keys and value types
	// are not checked here.
	override fun callClassesSessionSurveySubmit(
		csrftoken: String,
		classesId: Int,
		sessionId: Int,
		surveyId: Int,
		surveyAnswer: HashMap<String, Any>,
	): Single<Response<ResponseBody>> {
		return eventRepository.callClassesSessionSurveySubmit(csrftoken, classesId, sessionId, surveyId, surveyAnswer)
	}

	// Same arguments as callClassesSlotDetail2 but a different model. This one yields Content, the
	// other LearningMaterial, so pick by the type the screen expects.
	override fun callClassesSlotDetail(
		classesId: Int,
		slotId: Int,
	): Single<Response<Content>> {
		return eventRepository.callClassesSlotDetail(classesId, slotId)
	}

	override fun callClassesSlotDetail2(
		classesId: Int,
		slotId: Int,
	): Single<Response<LearningMaterial>> {
		return eventRepository.callClassesSlotDetail2(classesId, slotId)
	}

	// Slot lists are per class. The slotId values it returns are the ones accepted by the slot
	// detail and slot survey calls.
	override fun callClassesSlotList(classesId: Int): Single<Response<SlotList>> {
		return eventRepository.callClassesSlotList(classesId)
	}

	override fun callClassesSlotSurveyDetail(
		classesId: Int,
		slotId: Int,
		surveyId: Int,
	): Single<Response<Survey>> {
		return eventRepository.callClassesSlotSurveyDetail(classesId, slotId, surveyId)
	}

	override fun callClassesSlotSurveySection(
		classesId: Int,
		slotId: Int,
		surveyId: Int,
	): Single<Response<List<SurveySection>>> {
		return eventRepository.callClassesSlotSurveySection(classesId, slotId, surveyId)
	}

	override fun callClassesSlotSurveyStatus(
		classesId: Int,
		slotId: Int,
		surveyId: Int,
	): Single<Response<ResponseBody>> {
		return eventRepository.callClassesSlotSurveyStatus(classesId, slotId, surveyId)
	}

	override fun callClassesSlotSurveySubmit(
		csrftoken: String,
		classesId: Int,
		slotId: Int,
		surveyId: Int,
		surveyAnswer: HashMap<String, Any>,
	): Single<Response<ResponseBody>> {
		return eventRepository.callClassesSlotSurveySubmit(csrftoken, classesId, slotId, surveyId, surveyAnswer)
	}

	override fun callClassesSurveyDetail(
		classesId: Int,
		surveyId: Int,
	): Single<Response<Survey>> {
		return eventRepository.callClassesSurveyDetail(classesId, surveyId)
	}

	override fun callClassesSurveyList(classesId: Int): Single<Response<SurveyList>> {
		return eventRepository.callClassesSurveyList(classesId)
	}

	override fun callClassesSurveySection(
		classesId: Int,
		surveyId: Int,
	): Single<Response<List<SurveySection>>> {
		return eventRepository.callClassesSurveySection(classesId, surveyId)
	}

	override fun callClassesSurveyStatus(
		classesId: Int,
		surveyId: Int,
	): Single<Response<ResponseBody>> {
		return eventRepository.callClassesSurveyStatus(classesId, surveyId)
	}

	override fun callClassesSurveySubmit(
		csrftoken: String,
		classesId: Int,
		surveyId: Int,
		surveyAnswer: HashMap<String, Any>,
	): Single<Response<ResponseBody>> {
		return eventRepository.callClassesSurveySubmit(csrftoken, classesId, surveyId, surveyAnswer)
	}

	override fun callClassesSyncProgress(classesId: Int): Single<Response<SyncProgress>> {
		return eventRepository.callClassesSyncProgress(classesId)
	}

	// Collaboration data is served by the playlist implementation, not the account one. Both calls
	// are keyed by playlistId.
	override fun callCollaborateGroupList(playlistId: Int): Single<Response<ArrayList<CollaborateAccountGroup>>> {
		return playListRepository.callCollaborateGroupList(playlistId)
	}

	override fun callCollaborateList(playlistId: Int): Single<Response<Playlist>> {
		return playListRepository.callCollaborateList(playlistId)
	}

	// Competency data is split: the account-wide list goes to accountRepository, while per-content
	// competencies go to growRepository.
	override fun callCompetency(): Single<Response<BaseResponseList>> {
		return accountRepository.callCompetency()
	}

	// appType and version are forwarded unchanged. Passing them in the wrong order compiles,
	// because both are String.
	override fun callConfig(
		appType: String,
		version: String,
	): Single<Response<ConfigResponse>> {
		return baseServiceRepository.callConfig(appType, version)
	}

	// contentTypeCode is a String code, not the numeric contentTypeId used by the program and
	// related-material calls.
	override fun callContentCompetencyList(
		contentId: Int,
		contentTypeCode: String,
	): Single<Response<NewCompetencyResponse>> {
		return growRepository.callContentCompetencyList(contentId, contentTypeCode)
	}

	override fun callContentMemoReport(contentRequestId: Int): Single<Response<ResponseBody>> {
		return contentRepository.callContentMemoReport(contentRequestId)
	}

	// A content program's "about" reuses ContentProviderAbout, the same model the provider about
	// call returns.
	override fun callContentProgramAbout(contentProgramId: Int): Single<Response<ContentProviderAbout>> {
		return contentRepository.callContentProgramAbout(contentProgramId)
	}

	// page_index pages the results of one content type within a program. The filter map is sent as
	// given, and an empty map is forwarded as is.
	override fun callContentProgramContentTypeDetail(
		contentProgramId: Int,
		contentTypeId: Int,
		page_index: Int,
		filter: HashMap<String, Any>,
	): Single<Response<BaseResponseList>> {
		return contentRepository.callContentProgramContentTypeDetail(contentProgramId, contentTypeId, page_index, filter)
	}

	override fun callContentProgramContentTypeList(contentProgramId: Int): Single<Response<List<BaseContentType>>> {
		return contentRepository.callContentProgramContentTypeList(contentProgramId)
	}

	override fun callContentProgramDetail(contentProgramId: Int): Single<Response<LearningProgram>> {
		return contentRepository.callContentProgramDetail(contentProgramId)
	}

	// List calls take page_index and page_size in that order. Both are Int, so a swap is silent.
	override fun callContentProgramList(
		page_index: Int,
		page_size: Int,
		filter: HashMap<String, Any>,
	): Single<Response<BaseResponseList>> {
		return contentRepository.callContentProgramList(page_index, page_size, filter)
	}

	override fun callContentProviderAbout(providerId: Int): Single<Response<ContentProviderAbout>> {
		return providerRepository.callContentProviderAbout(providerId)
	}

	// contentType here is a String, whereas the program variant takes a numeric contentTypeId.
	override fun callContentProviderContentType(
		providerId: Int,
		contentType: String,
		page_index: Int,
	): Single<Response<BaseResponseList>> {
		return providerRepository.callContentProviderContentType(providerId, contentType, page_index)
	}

	override fun callContentProviderContentTypeList(providerId: Int): Single<Response<List<BaseContentType>>> {
		return providerRepository.callContentProviderContentTypeList(providerId)
	}

	override fun callContentProviderDetail(providerId: Int): Single<Response<ContentProvider>> {
		return providerRepository.callContentProviderDetail(providerId)
	}

	override fun callContentProviderHighlight(providerId: Int): Single<Response<List<Highlight>>> {
		return providerRepository.callContentProviderHighlight(providerId)
	}

	override fun callContentProviderHome(providerId: Int): Single<Response<List<HomeResponse>>> {
		return providerRepository.callContentProviderHome(providerId)
	}

	override fun callContentProviderInstructor(
		providerId: Int,
		page_index: Int,
	): Single<Response<BaseResponseList>> {
		return providerRepository.callContentProviderInstructor(providerId, page_index)
	}

	override fun callContentProviderList(
		page_index: Int,
		page_size: Int,
		filter: HashMap<String, Any>,
	): Single<Response<BaseResponseList>> {
		return providerRepository.callContentProviderList(page_index, page_size, filter)
	}

	// Related material is served by learningContentRepository. Argument order is contentTypeId
	// first, then contentId, which is the reverse of callContentCompetencyList.
	override fun callContentRelatedMaterial(
		contentTypeId: Int,
		contentId: Int,
	): Single<Response<BaseResponseList>> {
		return learningContentRepository.callContentRelatedMaterial(contentTypeId, contentId)
	}

	// Unlike the other content-request calls, this one is forwarded to ugcRepository. It takes a
	// flashcardId and yields an empty Void body.
	override fun callContentRequest(
		csrftoken: String,
		flashcardId: Int,
	): Single<Response<Void>> {
		return ugcRepository.callContentRequest(csrftoken, flashcardId)
	}

	// From here on, content-request calls go to contentRepository and are keyed by
	// contentRequestId.
	override fun callContentRequestCancel(contentRequestId: Int): Single<Response<ResponseBody>> {
		return contentRepository.callContentRequestCancel(contentRequestId)
	}

	override fun callContentRequestContentTypeList(): Single<Response<ArrayList<BaseContentType>>> {
		return contentRepository.callContentRequestContentTypeList()
	}

	override fun callContentRequestDetail(contentRequestId: Int): Single<Response<PublicRequest>> {
		return contentRepository.callContentRequestDetail(contentRequestId)
	}

	override fun callContentRequestInquiryList(
		page_index: Int,
		filter: HashMap<String, Any>,
	): Single<Response<BaseResponseList>> {
		return contentRepository.callContentRequestInquiryList(page_index, filter)
	}

	override fun callContentRequestKMS(
		page_index: Int,
		filter: HashMap<String, Any>,
	): Single<Response<BaseResponseList>> {
		return contentRepository.callContentRequestKMS(page_index, filter)
	}

	override fun callContentRequestProgressStepAccount(
		contentRequestId: Int,
		progressStepId: Int,
		page_index: Int,
	): Single<Response<BaseResponseList>> {
		return contentRepository.callContentRequestProgressStepAccount(contentRequestId, progressStepId, page_index)
	}

	override fun callContentRequestReport(contentRequestId: Int): Single<Response<ResponseBody>> {
		return contentRepository.callContentRequestReport(contentRequestId)
	}

	// Finishing a form needs both the request id and the form id. Passing only one of them, or
	// passing them swapped, still compiles.
	override fun callContentRequestRequestFormFinish(
		contentRequestId: Int,
		requestFormId: Int,
	): Single<Response<ResponseBody>> {
		return contentRepository.callContentRequestRequestFormFinish(contentRequestId, requestFormId)
	}

	// Section lookup nests three ids in the order request, form, section. This is the one call
	// here that returns a FormList.
	override fun callContentRequestRequestFormSectionInformation(
		contentRequestId: Int,
		requestFormId: Int,
		requestSectionId: Int,
	): Single<Response<FormList>> {
		return contentRepository.callContentRequestRequestFormSectionInformation(contentRequestId, requestFormId, requestSectionId)
	}
}
