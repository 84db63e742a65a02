package com.talsazo.hrd.data

import com.talsazo.commo.repository.OMRepository
import com.talsazo.commo.repository.OMRepositoryImpl
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.AccountRepositoryImpl
import com.talsazo.hrd.data.repository.ActivityRepository
import com.talsazo.hrd.data.repository.ActivityRepositoryImpl
import com.talsazo.hrd.data.repository.AnalyticRepository
import com.talsazo.hrd.data.repository.AnalyticRepositoryImpl
import com.talsazo.hrd.data.repository.ArticleRepository
import com.talsazo.hrd.data.repository.ArticleRepositoryImpl
import com.talsazo.hrd.data.repository.AudioRepository
import com.talsazo.hrd.data.repository.AudioRepositoryImpl
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.AuthRepositoryImpl
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.BaseServiceRepositoryImpl
import com.talsazo.hrd.data.repository.CalendarRepository
import com.talsazo.hrd.data.repository.CalendarRepositoryImpl
import com.talsazo.hrd.data.repository.CategoryRepository
import com.talsazo.hrd.data.repository.CategoryRepositoryImpl
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.ChallengeContentRepositoryImpl
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.CheckInRepositoryImpl
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.ContentRepositoryImpl
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CourseRepositoryImpl
import com.talsazo.hrd.data.repository.CsrfRepository
import com.talsazo.hrd.data.repository.CsrfRepositoryImpl
import com.talsazo.hrd.data.repository.DocumentRepository
import com.talsazo.hrd.data.repository.DocumentRepositoryImpl
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EcoSystemRepositoryImpl
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EngagementRepositoryImpl
import com.talsazo.hrd.data.repository.EnrollWithApiUrlRepository
import com.talsazo.hrd.data.repository.EnrollWithApiUrlRepositoryImpl
import com.talsazo.hrd.data.repository.EquivalentRepository
import com.talsazo.hrd.data.repository.EquivalentRepositoryImpl
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.EventRepositoryImpl
import com.talsazo.hrd.data.repository.ExamRepository
import com.talsazo.hrd.data.repository.ExamRepositoryImpl
import com.talsazo.hrd.data.repository.ExploreRepository
import com.talsazo.hrd.data.repository.ExploreRepositoryImpl
import com.talsazo.hrd.data.repository.ExternalVideoRepository
import com.talsazo.hrd.data.repository.ExternalVideoRepositoryImpl
import com.talsazo.hrd.data.repository.FilterRepository
import com.talsazo.hrd.data.repository.FilterRepositoryImpl
import com.talsazo.hrd.data.repository.FlashCardRepository
import com.talsazo.hrd.data.repository.FlashCardRepositoryImpl
import com.talsazo.hrd.data.repository.FormRepository
import com.talsazo.hrd.data.repository.FormRepositoryImpl
import com.talsazo.hrd.data.repository.GrowRepository
import com.talsazo.hrd.data.repository.GrowRepositoryImpl
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.HomeRepositoryImpl
import com.talsazo.hrd.data.repository.IdentificationRepository
import com.talsazo.hrd.data.repository.IdentificationRepositoryImpl
import com.talsazo.hrd.data.repository.InstructorRepository
import com.talsazo.hrd.data.repository.InstructorRepositoryImpl
import com.talsazo.hrd.data.repository.LearningContentRepository
import com.talsazo.hrd.data.repository.LearningContentRepositoryImpl
import com.talsazo.hrd.data.repository.LearningHistoryRepository
import com.talsazo.hrd.data.repository.LearningHistoryRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepositoryImpl
import com.talsazo.hrd.data.repository.LiveRepository
import com.talsazo.hrd.data.repository.LiveRepositoryImpl
import com.talsazo.hrd.data.repository.MessengerRepository
import com.talsazo.hrd.data.repository.MessengerRepositoryImpl
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewChatRepositoryImpl
import com.talsazo.hrd.data.repository.NewsUpdateRepository
import com.talsazo.hrd.data.repository.NewsUpdateRepositoryImpl
import com.talsazo.hrd.data.repository.NodeRepository
import com.talsazo.hrd.data.repository.NodeRepositoryImpl
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.NotificationRepositoryImpl
import com.talsazo.hrd.data.repository.OnBoardRepository
import com.talsazo.hrd.data.repository.OnBoardRepositoryImpl
import com.talsazo.hrd.data.repository.PageRepository
import com.talsazo.hrd.data.repository.PageRepositoryImpl
import com.talsazo.hrd.data.repository.PlayListRepository
import com.talsazo.hrd.data.repository.PlayListRepositoryImpl
import com.talsazo.hrd.data.repository.ProgressLogRepository
import com.talsazo.hrd.data.repository.ProgressLogRepositoryImpl
import com.talsazo.hrd.data.repository.ProviderRepository
import com.talsazo.hrd.data.repository.ProviderRepositoryImpl
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.RequestFormRepository
import com.talsazo.hrd.data.repository.RequestFormRepositoryImpl
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.data.repository.Search5RepositoryImpl
import com.talsazo.hrd.data.repository.SearchRepository
import com.talsazo.hrd.data.repository.SearchRepositoryImpl
import com.talsazo.hrd.data.repository.SubCategoryRepository
import com.talsazo.hrd.data.repository.SubCategoryRepositoryImpl
import com.talsazo.hrd.data.repository.SuggestionRepository
import com.talsazo.hrd.data.repository.SuggestionRepositoryImpl
import com.talsazo.hrd.data.repository.SurveyRepository
import com.talsazo.hrd.data.repository.SurveyRepositoryImpl
import com.talsazo.hrd.data.repository.TagRepository
import com.talsazo.hrd.data.repository.TagRepositoryImpl
import com.talsazo.hrd.data.repository.TeamDashboardRepository
import com.talsazo.hrd.data.repository.TeamDashboardRepositoryImpl
import com.talsazo.hrd.data.repository.TermRepository
import com.talsazo.hrd.data.repository.TermRepositoryImpl
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.data.repository.TransactionRepositoryImpl
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.UGCRepositoryImpl
import com.talsazo.hrd.data.repository.VersionRepository
import com.talsazo.hrd.data.repository.VersionRepositoryImpl
import com.talsazo.hrd.data.repository.VideoRepository
import com.talsazo.hrd.data.repository.VideoRepositoryImpl
import javax.inject.Inject

/**
 * Every repository interface listed after the colon is implemented by Kotlin class delegation, so
 * each call on DataManager is forwarded unchanged to the constructor parameter named in its "by"
 * clause. DataManager adds no behaviour of its own.
 */
class DataManager @Inject constructor(
        private val baseServiceRepository: BaseServiceRepositoryImpl,
        private val authRepository: AuthRepositoryImpl,
        private val accountRepository: AccountRepositoryImpl,
        private val activityRepositoryImpl: ActivityRepositoryImpl,
        private val analyticRepositoryImpl: AnalyticRepositoryImpl,
        private val calendarRepositoryImpl: CalendarRepositoryImpl,
        private val categoryRepositoryImpl: CategoryRepositoryImpl,
        private val checkInRepositoryImpl: CheckInRepositoryImpl,
        private val contentRepositoryImpl: ContentRepositoryImpl,
        private val courseRepositoryImpl: CourseRepositoryImpl,
        private val eventRepositoryImpl: EventRepositoryImpl,
        private val examImpl : ExamRepositoryImpl,
        private val exploreRepositoryImpl: ExploreRepositoryImpl,
        private val filterRepositoryImpl: FilterRepositoryImpl,
        private val formRepositoryImpl: FormRepositoryImpl,
        private val homeRepositoryImpl: HomeRepositoryImpl,
        private val identificationRepositoryImpl: IdentificationRepositoryImpl,
        private val instructorRepositoryImpl: InstructorRepositoryImpl,
        private val MessengerRepositoryImpl: MessengerRepositoryImpl,
        private val newsUpdateRepositoryImpl: NewsUpdateRepositoryImpl,
        private val notificationRepositoryImpl: NotificationRepositoryImpl,
        private val onBoardRepositoryImpl: OnBoardRepositoryImpl,
        private val pageImpl: PageRepositoryImpl,
        private val providerRepositoryImpl: ProviderRepositoryImpl,
        private val progressLogRepositoryImpl: ProgressLogRepositoryImpl,
        private val requestFormRepositoryImpl: RequestFormRepositoryImpl,
        private val searchRepositoryImpl: SearchRepositoryImpl,
        private val search5RepositoryImpl: Search5RepositoryImpl,
        private val subCategoryRepositoryImpl: SubCategoryRepositoryImpl,
        private val suggestionRepositoryImpl: SuggestionRepositoryImpl,
        private val surveyRepositoryImpl: SurveyRepositoryImpl,
        private val transactionRepositoryImpl: TransactionRepositoryImpl,
        private val versionRepositoryImpl: VersionRepositoryImpl,
        private val enrollWithApiUrlRepositoryImpl: EnrollWithApiUrlRepositoryImpl,
        private val liveRepositoryImpl: LiveRepositoryImpl,
        private val videoRepositoryImpl: VideoRepositoryImpl,
        private val learningContentRepositoryImpl: LearningContentRepositoryImpl,
        private val articleRepositoryImpl: ArticleRepositoryImpl,
        private val externaVideoRepositoryImpl: ExternalVideoRepositoryImpl,
        private val audioRepositoryImpl: AudioRepositoryImpl,
        private val documentRepositoryImpl: DocumentRepositoryImpl,
        private val flashCardRepositoryImpl: FlashCardRepositoryImpl,
        private val termImpl : TermRepositoryImpl,
        private val teamDashboardRepositoryImpl: TeamDashboardRepositoryImpl,
        private val playListRepositoryImpl: PlayListRepositoryImpl,
        private val ugcRepositoryImpl: UGCRepositoryImpl,
        private val tagRepositoryImpl: TagRepositoryImpl,
        private val omRepositoryImpl: OMRepositoryImpl,
        private val engagementRepositoryImpl: EngagementRepositoryImpl,
        private val growRepositoryImpl: GrowRepositoryImpl,
        private val csrfRepositoryImpl: CsrfRepositoryImpl,
        private val equivalentRepositoryImpl: EquivalentRepositoryImpl,
        private val challengeContentRepositoryImpl: ChallengeContentRepositoryImpl,
        private val nodeImpl: NodeRepositoryImpl,
        private val newChatRepositoryImpl: NewChatRepositoryImpl,
        private val ecoSystemRepositoryImpl: EcoSystemRepositoryImpl,
        private val learningPathImpl: LearningPathRepositoryImpl,
        private val learningHistoryRepositoryImpl: LearningHistoryRepositoryImpl,
        private val scheduleImpl: LearningPathScheduleRepositoryImpl
) : AccountRepository by accountRepository,
        AuthRepository by authRepository,
        CategoryRepository by categoryRepositoryImpl,
        CalendarRepository by calendarRepositoryImpl,
        ContentRepository by contentRepositoryImpl,
        CourseRepository by courseRepositoryImpl,
        ActivityRepository by activityRepositoryImpl,
        BaseServiceRepository by baseServiceRepository,
        EventRepository by eventRepositoryImpl,
        LearningPathRepository by learningPathImpl,
        LearningHistoryRepository by learningHistoryRepositoryImpl,
        LearningPathScheduleRepository by scheduleImpl,
        AnalyticRepository by analyticRepositoryImpl,
        CheckInRepository by checkInRepositoryImpl,
        ExamRepository by examImpl,
        OnBoardRepository by onBoardRepositoryImpl,
        ExploreRepository by exploreRepositoryImpl,
        FilterRepository by filterRepositoryImpl,
        FormRepository by formRepositoryImpl,
        HomeRepository by homeRepositoryImpl,
        IdentificationRepository by identificationRepositoryImpl,
        InstructorRepository by instructorRepositoryImpl,
        MessengerRepository by MessengerRepositoryImpl,
        NewsUpdateRepository by newsUpdateRepositoryImpl,
        NotificationRepository by notificationRepositoryImpl,
        PageRepository by pageImpl,
        ProviderRepository by providerRepositoryImpl,
        ProgressLogRepository by progressLogRepositoryImpl,
        PublicLearningRepository by exploreRepositoryImpl,
        RequestFormRepository by requestFormRepositoryImpl,
        SearchRepository by searchRepositoryImpl,
        Search5Repository by search5RepositoryImpl,
        SubCategoryRepository by subCategoryRepositoryImpl,
        SuggestionRepository by suggestionRepositoryImpl,
        SurveyRepository by surveyRepositoryImpl,
        TransactionRepository by transactionRepositoryImpl,
        VersionRepository by versionRepositoryImpl,
        EnrollWithApiUrlRepository by enrollWithApiUrlRepositoryImpl,
        LiveRepository by liveRepositoryImpl,
        LearningContentRepository by learningContentRepositoryImpl,
        VideoRepository by videoRepositoryImpl,
        ArticleRepository by articleRepositoryImpl,
        ExternalVideoRepository by externaVideoRepositoryImpl,
        AudioRepository by audioRepositoryImpl,
        DocumentRepository by documentRepositoryImpl,
        FlashCardRepository by flashCardRepositoryImpl,
        TermRepository by termImpl,
        TeamDashboardRepository by teamDashboardRepositoryImpl,
        PlayListRepository by playListRepositoryImpl,
        UGCRepository by ugcRepositoryImpl,
        TagRepository by tagRepositoryImpl,
        OMRepository by omRepositoryImpl,
        EngagementRepository by engagementRepositoryImpl,
        GrowRepository by growRepositoryImpl,
        CsrfRepository by csrfRepositoryImpl,
        EquivalentRepository by equivalentRepositoryImpl,
        ChallengeContentRepository by challengeContentRepositoryImpl,
        NodeRepository by nodeImpl,
        NewChatRepository by newChatRepositoryImpl,
        EcoSystemRepository by ecoSystemRepositoryImpl
