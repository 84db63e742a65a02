/*
 * Declares the Koin dependency graph as a set of modules to be loaded into one container:
 * qualified configuration strings, HTTP clients, service and repository singletons, use cases and
 * view models. Definitions reach each other only through Koin lookups, resolved lazily when first
 * requested, so one module can use values registered in another as long as both are loaded;
 * engagementModule, for instance, reads the "url" and "youtube" strings registered in appModule.
 * Use-case definitions are factories, repositories are mostly singles, and view models are tied to
 * the ViewModelStoreOwner that requests them.
 */
package com.talsazo.hrd.dependency

import com.talsazo.hrd.data.domain.ArticleUseCase
import com.talsazo.hrd.data.domain.CallArticleCancelContentRequestUseCase
import com.talsazo.hrd.data.domain.CallArticleContentRequestUseCase
import com.talsazo.hrd.data.domain.DepartmentUseCase
import com.talsazo.hrd.data.domain.GetTeamGamificationDetailUseCase
import com.talsazo.hrd.data.domain.PointHistoriesUseCase
import com.talsazo.hrd.data.domain.TeamLeaderBoardUseCase
import com.talsazo.hrd.data.domain.UpdateArticleUseCase
import com.talsazo.hrd.data.domain.UserLeaderBoardUseCase
import com.talsazo.hrd.data.remote.service.UGCService
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.ui.forgot.viewmodel.ForceEmailViewModel
import com.talsazo.hrd.ui.forgot.viewmodel.ForceEmailViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.viewmodel.ArticleViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.viewmodel.ArticleViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchAudioUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchDocumentUGC
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchFlashCardUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchVideoUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.UpdateAudioUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.UpdateFlashCardUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.UpdateVideoUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.viewmodel.CoverViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.viewmodel.CoverViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewmodel.RequestApprovalViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewmodel.RequestApprovalViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.GetYoutubeIdFromURLUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.media.viewmodel.InsertLinkMediaViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.media.viewmodel.InsertLinkMediaViewModelImpl
import app.config.NetworkConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The module value is built once, but the lambdas inside run only when Koin first resolves each
 * definition, so a missing dependency shows up at injection time, not when this block runs.
 */
val appModule = module {
    // A single, so every consumer, including the token lookups inside both HTTP client
    // definitions, reads and writes through the same Preference instance; its constructor argument
    // is resolved by type.
    single { Preference(get()) }
    // These String definitions can coexist only because each has its own qualifier; callers must
    // ask with the same name, as engagementModule does with get(named("url")), and a plain
    // get<String>() matches none of them.
    single(named("url")) { BuildConfig.BASE_URL }
    single(named("youtube")) { BuildConfig.BASE_YOUTUBE_URL }
    single(named("storage")) { BuildConfig.STORAGE_FOREGROUND_URL }
    // The two flags are fixed when this single is first created, so every consumer of
    // HostConfig.Contextual sees the same map for the container's lifetime.
    single {
        val hintMessages = mapOf("isNetwork" to true, "isStatusBarColorChange" to true)

        HostConfig.Contextual(hintMessages)
    }

    // The X-Auth-Token value is read from Preference inside the interceptor lambda, so each run of
    // that lambda uses the token stored at that moment rather than one captured when the client
    // was built; a null token becomes an empty string. newChatModule declares a client of the same
    // type with no qualifier, and Koin holds at most one definition per type and qualifier, so
    // with both modules loaded only one of the two can be served.
    single {
        OkHttpClientHemoglobin().build(
            context = androidContext(),
            isNetwork = false,
            interceptors = listOf(
                NetworkInterceptor { request ->
                    request.header("X-Auth-Token", get<Preference>().token ?: "")
                }
            ),
            trustStore = TrustStore(
                certificate = BuildConfig.TRUST_STORE_CERT,
                variant = get()
            )
        )
    }

    // singleOf with a function reference makes Koin call that function once, filling each
    // parameter with get() by its declared type, and cache the result.
    singleOf(NetworkConfig::getUserConfig)
    singleOf(TrustStore::trustCertificate)
    // apply runs once while the module is built, with the returned definition as its receiver, so
    // both calls act on the definition itself, not on each created instance.
    singleOf(NetworkConfig::getRetrofitUri).apply {
        allConverterFactoryOf()
        allCallAdapterFactoryOf()
    }

    // todo view model
    viewModelOf(LoginViewModel::presentation)
    // Each viewModelOf registration is resolved against the caller's ViewModelStoreOwner, so the
    // instance lives as long as that activity, fragment or navigation entry and survives
    // configuration changes instead of being shared app-wide like a single.
    viewModelOf(LoginViewModel::presentBackgroundImage)
    viewModelOf(LoginViewModel::doLogin)
    viewModelOf(LoginViewModel::saveAccount)
    viewModelOf(LoginViewModel::setHasDeniedNotificationPermissionDialog)
    viewModelOf(LoginViewModel::toggleDarkTheme)
    viewModelOf(SettingViewModel::preference)
    viewModelOf(SettingViewModel::setPageIndex)
    viewModelOf(SettingViewModel::deleteAccount)

    viewModelOf(MainViewModel::fetchData)
    viewModelOf(MainViewModel::goToService)
    viewModelOf(MainViewModel::setTypeUser)
    viewModelOf(MainViewModel::setTeamId)
    viewModelOf(MainViewModel::setUserId)
    viewModelOf(MainViewModel::setLanguage)
    viewModelOf(MainViewModel::reportFcmToken)
    viewModelOf(MainViewModel::fetchDeepLink)
    viewModelOf(MainViewModel::fetchHRDConfig)

    viewModelOf(GlobalViewModel::data)
    viewModelOf(GlobalViewModel::connectivity)
    viewModelOf(GlobalViewModel::setSubmitFeedBackDialog)
    viewModelOf(GlobalViewModel::closePopupOnClick)
    viewModelOf(GlobalViewModel::getLoggedInUser)
    viewModelOf(GlobalViewModel::reportFcmToken)
    viewModelOf(GlobalViewModel::clearUser)

    viewModelOf(NotificationViewModel::getInbox)
    viewModelOf(NotificationViewModel::updateNotification)
    viewModelOf(NotificationViewModel::setPermissionNotificationDialog)
    viewModelOf(NotificationViewModel::isReadAllMessage)
    viewModelOf(NotificationViewModel::archiveMessage)

    viewModelOf(ApprovalPublishContentViewModel::setPageIndex)
    viewModelOf(ApprovalPublishContentViewModel::presentation)

    viewModelOf(GrowViewModel::growContent)
    viewModelOf(GrowViewModel::reportDueArticle)
    viewModelOf(GrowViewModel::fetchTagTrending)
    viewModelOf(GrowViewModel::errorFetchTags)
    viewModelOf(GrowMemoryVerseViewModel::getLeaderboard)
    viewModelOf(GrowMemoryVerseViewModel::appreciateLeaderboard)
    viewModelOf(GrowMemoryVerseViewModel::getLeaderboardResult)

    viewModelOf(HomeViewModel::data)
    viewModelOf(HomeViewModel::loadShortcutCameras)
    viewModelOf(HomeViewModel::loadShortcutEventNearby)

    viewModelOf(HomeViewModel::getPersonalizeEmptyStates)
    viewModelOf(HomeViewModel::getOverview)
    viewModelOf(HomeViewModel::getLearningContentDaily)
    viewModelOf(HomeViewModel::setValueToAppreciate)
    viewModelOf(HomeViewModel::sendAppreciate)
    viewModelOf(HomeViewModel::setSection)
    viewModelOf(HomeViewModel::checkConfigToCreateContent)
    viewModelOf(HomeViewModel::popupFeatureSpin)
    viewModelOf(HomeViewModel::changeTypeColumn)
    viewModelOf(HomeViewModel::savePreferenceStoreCode)
    viewModelOf(HomeViewModel::getShortcutFeature)

    viewModelOf(AccountViewModel::presentation)
    viewModelOf(ProfileViewModel::fetch)

    viewModelOf(ContinueViewModel::preference)
    viewModelOf(ContinueViewModel::setPreference)
    viewModelOf(ContinueViewModel::initializeDataPreferencePicker)
    viewModelOf(ContinueViewModel::removeSelectedCompaniesPreference)
    viewModelOf(ContinueViewModel::getCompanies)
    viewModelOf(ContinueViewModel::getCompanyGroups)
    viewModelOf(ContinueViewModel::getInterests)
    viewModelOf(ContinueViewModel::continuePreference)
    viewModelOf(ContinueViewModel::onRefresh)

    viewModelOf(TeamDashboardViewModel::getPickTeamList)
    viewModelOf(TeamDashboardViewModel::getTeam)
    viewModelOf(TeamDashboardViewModel::setTeam)
    viewModelOf(TeamDashboardViewModel::getOverview)
    viewModelOf(TeamDashboardViewModel::getContentAchievementTeam)
    viewModelOf(TeamDashboardViewModel::getLearningContentTeam)
    viewModelOf(TeamDashboardViewModel::getUGCContentTeam)
    viewModelOf(TeamDashboardViewModel::sendAppreciate)

    viewModelOf(LearningContentViewModel::getDetailTeam)
    viewModelOf(LearningContentViewModel::reportLearnedTeamContent)
    viewModelOf(LearningContentViewModel::setPageIndex)
    viewModelOf(LearningContentViewModel::emptyDetailTeam)

    viewModelOf(GetScheduleViewModel::getSchedule)
    viewModelOf(CalendarViewModel::data)
    viewModelOf(ExamViewModel::data)
    viewModelOf(ExamViewModel::setPage)

    viewModelOf(DashboardViewModel::sendAppreciate)
    viewModelOf(CourseViewModel::goToTakeOnNewSession)
    viewModelOf(CourseViewModel::getCourseModule)
    viewModelOf(CourseViewModel::savePreferenceStoreCode)
    viewModelOf(CreateSurveyViewModel::setCategory)
    viewModelOf(CreateSurveyViewModel::savePreferenceStoreCode)

    viewModelOf(PublicLearningViewModel::data)
    viewModelOf(PublicLearningViewModel::getCategory)
    viewModelOf(PublicLearningViewModel::setCategory)
    viewModelOf(PublicLearningViewModel::loadMore)
    viewModelOf(PublicLearningViewModel::goToContentDetailDueDate)
    viewModelOf(PublicLearningViewModel::updatePublicCount)
    viewModelOf(PublicLearningViewModel::savePreferenceStoreCode)

    viewModelOf(GetCourseOnCompanyViewModel::loadActiveCourseOnCompany)
    viewModelOf(GetCourseOnCompanyViewModel::setSectionId)
    viewModelOf(GetCourseOnCompanyViewModel::loadRecommendation)
    viewModelOf(GetCourseOnCompanyViewModel::setSearchFilterContent)
    viewModelOf(GetCourseOnCompanyViewModel::trackingSearch)
    viewModelOf(GetCourseOnCompanyViewModel::setContentID)
    viewModelOf(GetCourseOnCompanyViewModel::initialTab)
    viewModelOf(GetCourseOnCompanyViewModel::setSearchPilatesContent)
    viewModelOf(GetCourseOnCompanyViewModel::setPilatesFilter)
    viewModelOf(GetCourseOnCompanyViewModel::loadMorePilatesContent)
    viewModelOf(GetCourseOnCompanyViewModel::savePreferenceStoreCode)
    viewModelOf(GetCourseOnCompanyViewModel::onReloadKioskNU)

    viewModelOf(GetTeamGamificationViewModel::getTeamGamification)
    viewModelOf(GetTeamGamificationViewModel::getTeamAchievement)
    viewModelOf(GetTeamGamificationViewModel::setCardLeaderboard)

    viewModelOf(ContentDetailViewModel::setIntroVideo)
    viewModelOf(ContentDetailViewModel::loadIntroDueDate)
    viewModelOf(ContentDetailViewModel::getModuleDetail)
    viewModelOf(ContentDetailViewModel::completeExamAchievement)
    viewModelOf(ContentDetailViewModel::getScheduleExam)
    viewModelOf(ContentDetailViewModel::revokeContentById)
    viewModelOf(ContentDetailViewModel::onReloadKioskModuleDetail)

    viewModelOf(PeriodicalViewModel::getCourseVerticalMenu)
    viewModelOf(PeriodicalViewModel::getCourseMenuContent)
    viewModelOf(PeriodicalViewModel::setCourseID)
    viewModelOf(PeriodicalViewModel::getDetailPeriodical)
    viewModelOf(PeriodicalViewModel::setExpandedSection)
    viewModelOf(PeriodicalViewModel::getContentForSection)
    viewModelOf(PeriodicalViewModel::getContentPeriodical)
    viewModelOf(PeriodicalViewModel::PeriodicLikeContent)
    viewModelOf(PeriodicalViewModel::PeriodicBookmarkContent)

    viewModelOf(CreateCourseViewModel::compressFile)

    // todo use case
    factoryOf(::GetSchedulerUseCase)
    // factoryOf builds a fresh instance on every injection, so two view models that take the same
    // use case never share its state.
    factoryOf(::GetExamRecordUseCase)
    factory<PicsumUseCase>()

    factoryOf(::FetchArticleUSeCase)
    factoryOf(::FindUscWhereUIDUseCase)
    factoryOf(::UpdateArticleUseCase)
    factoryOf(::ArticleUseCase)
    factoryOf(::CallArticleContentRequestUseCase)
    factoryOf(::CallArticleCancelContentRequestUseCase)
    factoryOf(::FetchFlashCardUGCUseCase)
    factoryOf(::FetchVideoUGCUseCase)
    factoryOf(::FetchAudioUGCUseCase)
    factoryOf(::ReportUGCUseCase)
    factoryOf(::FetchDocumentUGC)

    factoryOf(::GetPublicCountUseCase)
    factoryOf(::GetIsPublicationUseCase)
    factoryOf(::ContentInitialTabUseCase)

    factoryOf(::UpdateVideoUGCUseCase)
    factoryOf(::FetchActiveCourseOnCompanyUseCase)
    factoryOf(::ProblemFetchOnCompanyUseCase)
    factoryOf(::FetchCourseModuleContentGroupedUseCase)
    factoryOf(::PersonalizeFetchCourseProgressUseCase)
    factoryOf(::FetchPersonalizeLearnedSourcesUseCase)
    factoryOf(::FetchCourseDetailsAchievementsUseCase)
    factoryOf(::FetchCourseModuleContentUseCase)
    factoryOf(::ProblemFetchUseCase)

    factoryOf(::FetchViewLogsUseCase)
    factoryOf(::FetchShortcutEventNearbyUseCase)
    factoryOf(::FetchExamDepartmentUseCase)

    factoryOf(::GetUgcContentMediaUseCase)

    factoryOf(::FetchAvailableConfig)
}

/**
 * Bindings that ThreadsViewModel, ConversationViewModel and NuroHallViewModel are registered
 * against, with their own base URLs, configs, client and use cases.
 */
var newChatModule = module {
    // More qualified String values; their names must stay distinct from the qualifiers in
    // appModule, because all String definitions share one type and are told apart only by name.
    single(named("nuroBaseUrl")) { BuildConfig.NURO_BASE_URL }
    single(named("pocUrl")) { BuildConfig.COMPONENT_POC }
    single(named("assistanceUrl")) { NuroConfig.ASSISTANCE_API }
    single(named("hallUrl")) { NuroConfig.HALL_API }
    // Both arguments are resolved by name from the strings registered just above; renaming a
    // qualifier on only one side makes this single fail when it is first requested.
    single {
        NuroConfig.CHAT(
            baseUrl = get(named("assistanceUrl")),
            pocUrl = get(named("pocUrl"))
        )
    }
    // Matches the appModule client definition line for line, including the per-call token lookup
    // and the same type without a qualifier.
    single {
        OkHttpClientHemoglobin().build(
            context = androidContext(),
            isNetwork = false,
            interceptors = listOf(
                NetworkInterceptor { request ->
                    request.header("X-Auth-Token", get<Preference>().token ?: "")
                }
            ),
            trustStore = TrustStore(
                certificate = BuildConfig.TRUST_STORE_CERT,
                variant = get()
            )
        )
    }
    // Each getter reference is called once, on first request, with its parameters resolved by
    // type; ComponentRepository is likewise one shared instance for the container.
    singleOf(NetworkConfig::getAssistanceConfig)
    singleOf(::ComponentRepository)
    singleOf(NetworkConfig::getConniConfig)
    singleOf(NetworkConfig::getReconHallConfig)

    // Repeats the getRetrofitUri definition from appModule, including the apply block that runs
    // while the module is built.
    singleOf(NetworkConfig::getRetrofitUri).apply {
        allConverterFactoryOf()
        allCallAdapterFactoryOf()
    }

    // Use cases here are factories, so each view model that injects one gets its own instance.
    factoryOf(::ChatInputUseCase)
    factoryOf(::InputVoiceUseCase)
    factoryOf(::RefreshPocRelevantUseCase)
    factoryOf(::RefreshPocOtherUseCase)
    factoryOf(::NearbyUseCase)
    factoryOf(::GetAllCompanyUseCase)
    factoryOf(::PostAnketUseCase)
    factoryOf(::GetAllCluster)

    // As in appModule, each of these view models lives with the ViewModelStoreOwner that requests
    // it.
    viewModelOf(ThreadsViewModel::presentation)
    viewModelOf(ThreadsViewModel::listThread)
    viewModelOf(ThreadsViewModel::listCurationThread)
    viewModelOf(ThreadsViewModel::session)
    viewModelOf(ThreadsViewModel::inviceVoice)
    viewModelOf(ThreadsViewModel::inviceText)
    viewModelOf(ThreadsViewModel::updateScriptVoice)
    viewModelOf(ThreadsViewModel::updateLivePartialVoice)
    viewModelOf(ThreadsViewModel::latestDetailConversation)
    viewModelOf(ThreadsViewModel::sendFeedback)
    viewModelOf(ThreadsViewModel::hasShowNuroPopup)
    viewModelOf(ThreadsViewModel::fetchNear)
    viewModelOf(ThreadsViewModel::isFilterClusterSelected)

    viewModelOf(ConversationViewModel::idAnyRequestWithInternet)
    viewModelOf(ConversationViewModel::lastSenderAsync)
    viewModelOf(ConversationViewModel::assistantChatDetailAsync)
    viewModelOf(ConversationViewModel::assistantDetailItemScroll)
    viewModelOf(ConversationViewModel::lastDetailConversationAsync)
    viewModelOf(ConversationViewModel::isShowBottomSheetFilterActive)
    viewModelOf(ConversationViewModel::isShowDialogConfirmationFeedbackChat)
    viewModelOf(ConversationViewModel::isCheckInternetConnection)
    viewModelOf(ConversationViewModel::updatePermissionState)
    viewModelOf(ConversationViewModel::isActiveVoice)
    viewModelOf(ConversationViewModel::isActiveFocused)
    viewModelOf(ConversationViewModel::isActiveAnswerVoice)
    viewModelOf(ConversationViewModel::scriptVoice)
    viewModelOf(ConversationViewModel::popState)
    viewModelOf(ConversationViewModel::fetchFeedback)
    viewModelOf(ConversationViewModel::chatFiltering)
    viewModelOf(ConversationViewModel::fetchChat)
    viewModelOf(ConversationViewModel::sendAssistantVoice)
    viewModelOf(ConversationViewModel::sendAssistantText)
    viewModelOf(ConversationViewModel::sendAssistantWithInternet)
    viewModelOf(ConversationViewModel::selectedActionMenu)
    viewModelOf(ConversationViewModel::updateChatDetailAnswer)
    viewModelOf(ConversationViewModel::requestReplyDetailState)
    viewModelOf(ConversationViewModel::setImageItem)
    viewModelOf(ConversationViewModel::onDeleteSelectedFile)
    viewModelOf(ConversationViewModel::disableStateUoloadFIle)
    viewModelOf(ConversationViewModel::isImageItemEmptyAsync)
    viewModelOf(ConversationViewModel::initialCuration)
    viewModelOf(ConversationViewModel::filteringAnswer)
    viewModelOf(ConversationViewModel::answerTypeCuration)

    viewModelOf(NuroHallViewModel::presentation)
    viewModelOf(NuroHallViewModel::getListKnow)
    viewModelOf(NuroHallViewModel::getTopDashboard)
    viewModelOf(NuroHallViewModel::getAllCompany)
    viewModelOf(NuroHallViewModel::appreciateTopUser)
    viewModelOf(NuroHallViewModel::getFeedback)
    viewModelOf(NuroHallViewModel::postAnket)
    viewModelOf(NuroHallViewModel::getSearchCommunity)
    viewModelOf(NuroHallViewModel::setActiveSearching)
    viewModelOf(NuroHallViewModel::setFilterActive)
    viewModelOf(NuroHallViewModel::fetchAllCommunity)
    viewModelOf(NuroHallViewModel::loadMore)
    viewModelOf(NuroHallViewModel::setIdCluster)
    viewModelOf(NuroHallViewModel::setFilterClusterSelected)
}

/**
 * Has no URL strings of its own: it depends on the "url" and "youtube" qualifiers from appModule,
 * so its definitions resolve only when appModule is loaded too.
 */
var engagementModule = module {
    // The first two arguments are picked by qualifier; the third is resolved by its parameter
    // type.
    single { GamificationConfig.getConfig(get(named("url")), get(named("youtube")), get()) }
    singleOf(EngagementRepository::getEngagementRepositories)
    singleOf(EngagementRepository::getYouTubeRepositories)
    singleOf(::UGCRepository)

    // Explicit factory lambdas: each get() is resolved by the constructor parameter's type, and a
    // new use case is created per injection.
    factory { GetTeamGamificationDetailUseCase(get()) }
    factory { PointHistoriesUseCase(get()) }
    factory { UserLeaderBoardUseCase(get()) }
    factory { TeamLeaderBoardUseCase(get()) }
    factory { DepartmentUseCase(get()) }
    // Builds the UGCService API from the NetworkConfig single and the "url" base URL; Retrofit
    // rejects a base URL whose path does not end in a slash, so the value registered under "url"
    // must keep that form.
    single {
        val networkConfig = get<NetworkConfig>()
        val baseUrl = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(baseUrl)
        // A null list adds nothing; otherwise factories are added in list order, and Retrofit
        // tries converters in the order added, using the first one that accepts a type.
        networkConfig.converterFactory?.forEach { factory ->
            builder.addConverterFactory(factory)
        }
        // Call adapter factories follow the same first-match-in-order rule, so list order decides
        // which adapter handles a given return type.
        networkConfig.adapterFactory?.forEach { factory ->
            builder.addCallAdapterFactory(factory)
        }
        // create returns a proxy implementing the service interface; because this is a single, one
        // Retrofit instance and one proxy serve the container's lifetime.
        builder.build().create(UGCService::class.java)
    }

    factory { UpdateAudioUGCUseCase(get()) }
    factory { UpdateFlashCardUGCUseCase(get()) }
    // Each get() is resolved by the declared type of the constructor parameter in that position.
    viewModel<ArticleViewModel> { ArticleViewModelImpl(get(), get(), get()) }
    viewModel<InsertLinkMediaViewModel> {
        // androidApplication() needs Koin to have been started with an Android context; without
        // it, this definition throws when the view model is requested.
        InsertLinkMediaViewModelImpl(get(), get(), androidApplication(), get())
    }
    viewModel<RequestApprovalViewModel> { RequestApprovalViewModelImpl(get(), get(), get(), get()) }
    // Eleven positional get() calls, each resolved by its parameter's declared type; adding or
    // removing a constructor parameter means adding or removing a get() here.
    viewModel<CoverViewModel> {
        CoverViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Takes no dependencies, yet the factory still creates a new object on every injection.
    factory { GetYoutubeIdFromURLUseCase() }
}
var growModule = module {
    // Each constructor parameter is filled with get(), and one instance is kept for the container.
    singleOf(::ArticleRepository)

    viewModelOf(CreateFeedbackViewModel::getCategories)
    viewModelOf(CreateFeedbackViewModel::fetchTag)
    viewModelOf(CreateFeedbackViewModel::createMemoryVerse)
    viewModelOf(CreateFeedbackViewModel::createSafetyTalk)
    viewModelOf(CreateFeedbackViewModel::createFeedback)
    viewModelOf(GrowLeaderboardViewModel::memoryVerse)
}

/**
 * This and the following small modules each register one repository as a single, so every screen
 * that injects it shares the same instance.
 */
var homeModule = module {
    singleOf(::HomeRepository)

}

var calendarModule = module {
    singleOf(::ScheduleExamRepository)
}

var accountModule = module {
    singleOf(::AccountRepository)
}

var continueModule = module {
    // The type argument binds the definition only as ContinueRepository; a request for
    // ContinueRepositoryImpl itself finds no definition.
    singleOf<ContinueRepository>(::ContinueRepositoryImpl)
}

var profileModule = module {
    // Same pattern: the implementation is reachable only through the ProfileRepository type.
    singleOf<ProfileRepository>(::ProfileRepositoryImpl)
}

var teamDashboardModule = module {
    singleOf(::TeamDashboardRepository)
}

var dashboardModule = module {
    singleOf(::DashboardRepository)
}

var notificationModule = module {
    singleOf(::NotificationRepository)
}

val clusterModule = module {
    // Unlike most repositories here, this is a factory, so each injection gets a new
    // ClusterRepository.
    factoryOf(::ClusterRepository)
}

val loginModule = module {
    // dataMigrateImp and preference come from parameters the caller passes when requesting the
    // view model, not from the container, so a request without them fails at creation; only nRep
    // is looked up with get().
    viewModel { params ->
        LoginViewModelImpl(
            dataMigrateImp = params.get(),
            preference = params.get(),
            nRep = get()
        )
    }.bind(LoginViewModel::class)
    // bind also registers the implementation under SelectCompanyViewModel, so callers can request
    // it by either type.
    viewModel { SelectCompanyViewModelImpl(preference = get()) }.bind(SelectCompanyViewModel::class)
}

var publicLearningModule = module {
    // Koin calls the referenced getServices once and caches what it returns.
    singleOf(PublicLearningRepository::getServices)
}

var learningContentModule = module {
    singleOf(::LearningContentRepository)
}

var createMaterialModule = module {
    singleOf(::FlashCardIProcess)
}

val surveyModule = module {
    // All survey repositories and use cases are factories, so nothing in this module is shared
    // between injections.
    factoryOf(::SurveyRepository)
    factoryOf(::SurveyDetailRepository)
    factoryOf(::FetchSurveyDetailUseCase)
    factoryOf(::FetchSurveyListUseCase)
    factoryOf(::AppreciateSurveyUseCase)
}

val settingModule = module {
    singleOf(::SettingRepository)
}

val courseModule = module {
    // PeriodicalLocalDataSource is registered next to the repositories so it can be resolved by
    // type wherever it appears as a constructor parameter.
    singleOf(::CourseRepository)
    singleOf(::CourseDetailRepository)
    singleOf(::ContentDetailRepository)
    singleOf(::PeriodicalLocalDataSource)
    singleOf(::PeriodicalRepository)
}

var learningResultModule = module {
    singleOf(::LearningResultRepository)
}


val forceEmail = module {
    // The implementation takes no constructor arguments, so it depends on nothing in the
    // container, and it is exposed only as ForceEmailViewModel.
    viewModel<ForceEmailViewModel> { ForceEmailViewModelImpl() }
}
