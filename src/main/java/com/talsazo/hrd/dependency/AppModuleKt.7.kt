/*
 * Wires the app's dependency graph for Koin. Each top-level module declares how to build Retrofit
 * service interfaces, the repositories and use cases that wrap them, and the view models that
 * consume those. Data moves one way through the declarations: a NetworkConfig and a String
 * qualified as "url" feed a Retrofit builder, the resulting service proxy is handed by get() to a
 * repository, and repositories or use cases are handed to view models. Nothing is built when a
 * module is defined; Koin runs each lambda on first request (single), on every request (factory),
 * or once per ViewModel store (viewModel). The JvmName annotation makes Java callers see these
 * properties on a class named AppModuleKt.
 */
@file:JvmName("AppModuleKt")

package com.talsazo.hrd.dependency

import com.talsazo.hrd.data.domain.MyPointUseCase
import com.talsazo.hrd.data.remote.service.CheckInService
import com.talsazo.hrd.data.remote.service.EcoSystemService
import com.talsazo.hrd.data.remote.service.EventService
import com.talsazo.hrd.data.remote.service.PublicLearningService
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.CheckInRepositoryImpl
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EcoSystemRepositoryImpl
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.EventRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepositoryImpl
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.PublicLearningRepositoryImpl
import com.talsazo.hrd.ui.main.menu.profile5.Profile5ViewModel
import com.talsazo.hrd.ui.main.menu.profile5.Profile5ViewModelImpl
import com.talsazo.hrd.ui.main.qrcode5.QrCodeViewModel
import com.talsazo.hrd.ui.main.qrcode5.QrCodeViewModelImpl
import app.config.NetworkConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Holds the check-in and event services plus the profile and QR view models. Being a var, the
 * value read when modules are loaded is whatever was last assigned.
 */
var newChatModule =
    module {
        // Untyped single: Koin takes the definition type from the lambda's result, so this
        // registers a CheckInService that is built once and then reused by every get() for that
        // type.
        single {
            // NetworkConfig supplies the HTTP client and the optional lists of Retrofit factories;
            // if it cannot be resolved, this definition fails when first requested.
            val networkConfig = get<NetworkConfig>()
            // The "url" qualifier is required, so only a String registered under exactly this name
            // matches and an unqualified String is never picked up. Retrofit rejects a base URL
            // whose path does not end in a slash: a host plus "/api" throws, while "/api/" builds.
            val baseUrl = get<String>(named("url"))
            // The builder is kept in a variable rather than chained so the optional factory lists
            // below can be added conditionally before build().
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            // A null list adds nothing, leaving only Retrofit's built-in converters. Order
            // matters: Retrofit asks converters in the order added and uses the first that accepts
            // the type, so with [A, B] both able to read a body, A wins.
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            // Call adapter factories follow the same first-match order; when none are added, only
            // Retrofit's default adapters apply.
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            // Eager validation is not enabled on this builder, so a malformed method annotation
            // surfaces only when that method is first called, not at create().
            retrofit
                .build()
                .create(CheckInService::class.java)
        }

        // Same build steps as above but for EventService. Each service gets its own Retrofit
        // instance, though all of them take their client from networkConfig.okHttpClient.
        single {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(EventService::class.java)
        }

        // get() resolves by the constructor parameter's declared type, so what each argument
        // receives depends on the Impl's signature rather than on its position in this module.
        single<CheckInRepository> {
            CheckInRepositoryImpl(get())
        }

        single<EventRepository> {
            EventRepositoryImpl(get())
        }

        single<LearningPathScheduleRepository> {
            LearningPathScheduleRepositoryImpl(get())
        }

        // viewModel definitions are tied to the requesting owner's ViewModelStore, so a screen
        // recreated within the same store keeps its instance. Each of the six get() calls resolves
        // independently by parameter type and fails if no definition matches.
        viewModel<Profile5ViewModel> {
            Profile5ViewModelImpl(get(), get(), get(), get(), get(), get())
        }

        viewModel<QrCodeViewModel> {
            QrCodeViewModelImpl(get(), get(), get(), get())
        }
    }

/**
 * Unlike newChatModule, this module declares its service and repository with factory, so every
 * request rebuilds them.
 */
var engagementModule =
    module {
        // factory means a new Retrofit instance and proxy each time EngagementService is
        // requested; two view models asking for it receive two distinct objects.
        factory<EngagementService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(EngagementService::class.java)
        }

        // The "sdk" qualifier picks a specific definition for the data source's dependency. The
        // parameter type still comes from the constructor, and only a definition with both that
        // type and this name matches.
        single<EengagementLocalDataSource> {
            EengagementLocalDataSourceImpl(get(named("sdk")))
        }

        // Built per request from two dependencies, and each build resolves them again, so any
        // factory dependency underneath is rebuilt too.
        factory<EngagementRepository> {
            EngagementRepositoryImpl(
                get(),
                get()
            )
        }

        // A single is created on first request and kept for the container's lifetime, so whatever
        // its dependency resolved to at that moment is held even if that dependency is declared as
        // a factory.
        single<LevelQuestUseCase> {
            LevelQuestUseCaseImpl(get())
        }

        single<MyPointUseCase> {
            MyPointUseCaseImpl(get())
        }

        viewModel<QuestViewModel> {
            QuestViewModelImpl(get(), get(), get(), get())
        }

        viewModel<LevelViewModel> {
            LevelViewModelImpl(get(), get())
        }

        viewModel<PointViewModel> {
            PointViewModelImpl(get(), get(), get(), get())
        }
    }

/**
 * The learning-path service and repository are factories, while most of the view models here are
 * registered as plain singletons.
 */
var growModule =
    module {
        factory<CreateLearningPathService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(CreateLearningPathService::class.java)
        }
        factory<CreateLearningPathRepository> {
            CreateLearningPathRepositoryImpl(get())
        }

        viewModel<Grow5ViewModel> {
            Grow5ViewModelImpl(get(), get())
        }

        // Registered with single rather than viewModel: one instance lives for the whole Koin
        // container, is not attached to any ViewModelStore, and its state is shared by every
        // screen that injects TagViewModel.
        single<TagViewModel> {
            TagViewModelImpl(get())
        }

        single<GroupTagViewModel> {
            GroupTagViewModelImpl(get())
        }

        single<SkillGapViewModel> {
            SkillGapViewModelImpl(get())
        }

        single<LearningObjectiveViewModel> {
            LearningObjectiveViewModelImpl(get())
        }

        single<LearningOutcomeViewModel> {
            LearningOutcomeViewModelImpl(get())
        }

        single<CreateLearningPathViewModel> {
            CreateLearningPathViewModelImpl(get(), get())
        }
    }

/**
 * Pairs a factory EventService with singleton data sources, use cases and view models.
 */
var homeModule =
    module {
        factory<EventService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(EventService::class.java)
        }

        // Uses the same "sdk" qualifier as the engagement data source, so a constructor parameter
        // of the same type would resolve to the same qualified definition.
        single<HomepageLocalDataSource> {
            HomepageLocalDataSourceImpl(get(named("sdk")))
        }

        single<HomepageQuestUseCase> {
            HomepageQuestUseCaseImpl(get())
        }

        single<HomepageLevelUseCase> {
            HomepageLevelUseCaseImpl(get())
        }

        // EventRepository is a factory here but a single in newChatModule and profileModule. When
        // several of these modules are loaded into one container, Koin's override handling and
        // load order decide which definition answers.
        factory<EventRepository> {
            EventRepositoryImpl(get())
        }

        single<EventsUseCase> {
            EventsUseCaseImpl(get(), get())
        }

        // AwardViewModel and EventViewModel are singletons shared across screens, while
        // BookingViewModel below is scoped to a ViewModelStore.
        single<AwardViewModel> {
            AwardViewModelImpl(get(), get(), get())
        }

        single<EventViewModel> {
            EventViewModelImpl(get())
        }

        // BookingViewModel is also declared in calendarModule with the same constructor call.
        viewModel<BookingViewModel> {
            BookingViewModelImpl(get(), get())
        }
    }

/**
 * Holds the calendar and booking services, their repositories and view models, plus a
 * parameterised assessment view model.
 */
var calendarModule =
    module {
        factory<CalendarService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(CalendarService::class.java)
        }

        factory<CalendarRepository> {
            CalendarRepositoryImpl(get())
        }

        viewModel<CalendarViewModel> {
            CalendarViewModelImpl(get(), get())
        }
        // Each request rebuilds Retrofit, and BookingRepository below is also a factory, so each
        // resolution of it builds a new repository together with a new service.
        factory<BookingService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(BookingService::class.java)
        }

        factory<BookingRepository> {
            BookingRepositoryImpl(get())
        }

        viewModel<BookingViewModel> {
            BookingViewModelImpl(get(), get())
        }
        // Registers the concrete AssessmentViewModelImpl rather than an interface, so callers must
        // request that class and pass parametersOf in this order. For example, parametersOf("s1",
        // listOf("a1", "a2")) gives scheduleId "s1" and two assessment ids. A missing or wrongly
        // typed parameter makes Koin fail the resolution. As a factory, the result is not retained
        // by any ViewModelStore.
        factory { (scheduleId: String, assessmentIds: List<String>) ->
            AssessmentViewModelImpl(scheduleId, assessmentIds, get(), get())
        }

    }

/**
 * Pairs a factory service with a singleton repository built from two dependencies and a
 * store-scoped view model.
 */
var accountModule =
    module {
        factory<AccountService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(AccountService::class.java)
        }

        single<AccountRepository> {
            AccountRepositoryImpl(
                get(),
                get()
            )
        }

        viewModel<AccountViewModel> {
            AccountViewModelImpl(get())
        }
    }

/**
 * Every definition other than the view model is a factory, so nothing here is cached between
 * requests except by the ViewModelStore.
 */
var continueModule =
    module {
        factory<ScheduleService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(ScheduleService::class.java)
        }

        // A third EventService definition, built the same way as those in homeModule and
        // profileModule; which one answers depends on which modules are loaded together.
        factory<EventService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(EventService::class.java)
        }

        factory<ScheduleRepository> {
            ScheduleRepositoryImpl(get())
        }

        factory<EventRepository> {
            EventRepositoryImpl(get())
        }

        // With no type argument, this is registered as ScheduleLocalDataSourceImpl itself. Only a
        // request or constructor parameter of exactly that class resolves to it, not one of an
        // interface it may implement.
        factory {
            ScheduleLocalDataSourceImpl(get(named("sdk")))
        }

        factory<ScheduleUseCase> {
            ScheduleUseCaseImpl(
                get(),
                get(),
                get(),
                get()
            )
        }

        viewModel<ScheduleViewModel> {
            ScheduleViewModelImpl(
                get(),
                get()
            )
        }
    }

/**
 * Declares the same services, repositories and view models as newChatModule, but gives the two
 * services explicit type arguments instead of inferred ones. Loading both modules into one
 * container declares each of these types twice.
 */
var profileModule =
    module {
        single<CheckInService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(CheckInService::class.java)
        }

        single<EventService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(EventService::class.java)
        }

        single<CheckInRepository> {
            CheckInRepositoryImpl(get())
        }

        single<EventRepository> {
            EventRepositoryImpl(get())
        }

        single<LearningPathScheduleRepository> {
            LearningPathScheduleRepositoryImpl(get())
        }

        viewModel<Profile5ViewModel> {
            Profile5ViewModelImpl(get(), get(), get(), get(), get(), get())
        }

        viewModel<QrCodeViewModel> {
            QrCodeViewModelImpl(get(), get(), get(), get())
        }
    }

/**
 * Declares three Retrofit services built per request and three singleton repositories.
 */
var learningContentModule =
    module {
        factory<LearningMediaService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(LearningMediaService::class.java)
        }

        factory<HQEventLearningMediaService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(HQEventLearningMediaService::class.java)
        }

        factory<HRDEventLearningMediaService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(HRDEventLearningMediaService::class.java)
        }

        single<HQEventLearningMediaRepository> {
            HQEventLearningMediaRepositoryImpl(get())
        }

        single<HRDEventLearningMediaRepository> {
            HRDEventLearningMediaRepositoryImpl(get())
        }

        // Built here from three dependencies, while createMaterialModule builds
        // LearningMediaRepositoryImpl from two. Each call must match a constructor of that class
        // taking that many parameters.
        single<LearningMediaRepository> {
            LearningMediaRepositoryImpl(
                get(),
                get(),
                get()
            )
        }

        viewModel<LearningContentViewModel> {
            LearningContentViewModelImpl(get())
        }

        viewModel<LearningContentViewModel> {
            LearningContentViewModelImpl(get())
        }

        viewModel<LearningContentViewModel> {
            LearningContentViewModelImpl(get())
        }

        viewModel<LearningContentViewModel> {
            LearningContentViewModelImpl(get())
        }
    }

/**
 * Adds a second LearningMediaService definition and an LMS media service, a singleton repository
 * and one view model.
 */
var createMaterialModule =
    module {
        factory<LearningMediaService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(LearningMediaService::class.java)
        }

        factory<LearningLMSMediaService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(LearningLMSMediaService::class.java)
        }

        single<LearningMediaRepository> {
            LearningMediaRepositoryImpl(get(), get())
        }

        viewModel<LearningMediaViewModel> {
            LearningMediaViewModelImpl(get())
        }
    }

/**
 * Shares its DashboardService and DashboardRepository declarations with dashboardModule, so the
 * same override rules apply when both modules are loaded.
 */
var teamDashboardModule =
    module {
        factory<DashboardService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(DashboardService::class.java)
        }

        single<DashboardRepository> {
            DashboardRepositoryImpl(get())
        }

        viewModel<TeamDashboardViewModel> {
            TeamDashboardViewModelImpl(get())
        }

        viewModel<TeamDashboardCardViewModel> {
            TeamDashboardCardViewModelImpl(get())
        }

        // The type argument is the Impl class itself, so callers must ask for
        // IndividualDashboardViewModelImpl; a lookup by any interface it implements does not match
        // this definition.
        viewModel<IndividualDashboardViewModelImpl> {
            IndividualDashboardViewModelImpl(get())
        }
    }

/**
 * Three of the view models here take call-site parameters before their injected dependency.
 */
var dashboardModule =
    module {
        factory<DashboardService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(DashboardService::class.java)
        }

        single<DashboardRepository> {
            DashboardRepositoryImpl(get())
        }

        viewModel<PersonalDashboardViewModel> {
            PersonalDashboardViewModelImpl(get())
        }

        // The AssessmentSummary comes from the caller's parametersOf(item) and is not resolved
        // from the container; only the second argument is injected. Passing no parameter makes
        // Koin fail the lookup.
        viewModel<PersonalAssessmentHistoryViewModel> { (item: AssessmentSummary) ->
            PersonalAssessmentHistoryViewModelImpl(item, get())
        }

        viewModel<PersonalAssessmentHistoryCardViewModel> { (item: AssessmentSummary) ->
            PersonalAssessmentHistoryCardViewModelImpl(
                item,
                get()
            )
        }

        // Both parameters are Strings, so Koin cannot detect them swapped: parametersOf("a1",
        // "u9") yields assessmentId "a1" and userId "u9", and reversing the call silently reverses
        // them.
        viewModel<AssessmentDetailViewModel> { (assessmentId: String, userId: String) ->
            AssessmentDetailViewModelImpl(
                assessmentId,
                userId,
                get()
            )
        }
    }

/**
 * Places a factory service and repository under a singleton use case and a store-scoped view
 * model.
 */
var notificationModule =
    module {
        factory<NotificationService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(NotificationService::class.java)
        }

        factory<NotificationRepository> {
            NotificationRepositoryImpl(get())
        }

        // Created on first request and then reused, so its one dependency is resolved once and
        // held for the container's lifetime.
        single<NotificationUseCase> {
            NotificationUseCaseImpl(get())
        }

        viewModel<NotificationViewModel> {
            NotificationViewModelImpl(get(), get())
        }
    }

/**
 * Every definition is single, so each service's Retrofit instance is built at most once per
 * container.
 */
var publicLearningModule =
    module {
        single<EcoSystemService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(EcoSystemService::class.java)
        }

        single<EcoSystemRepository> {
            EcoSystemRepositoryImpl(get())
        }

        single<PublicLearningService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(PublicLearningService::class.java)
        }

        single<PublicLearningRepository> {
            PublicLearningRepositoryImpl(get())
        }
    }

/**
 * Declares ScheduleService and ScheduleRepository as factories, built the same way as in
 * continueModule, alongside one view model.
 */
var learningResultModule =
    module {
        factory<ScheduleService> {
            val networkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(named("url"))
            val retrofit =
                Retrofit.Builder()
                    .client(networkConfig.okHttpClient)
                    .baseUrl(baseUrl)
            networkConfig.converterFactory?.forEach {
                retrofit.addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit
                .build()
                .create(ScheduleService::class.java)
        }

        factory<ScheduleRepository> {
            ScheduleRepositoryImpl(get())
        }

        viewModel<LearningResultViewModel> {
            LearningResultViewModelImpl(get())
        }
    }
