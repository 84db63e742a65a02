package com.talsazo.hrd.dependency

import com.talsazo.hrd.data.remote.service.CourseService
import com.talsazo.hrd.data.remote.service.ExternalTrainingService
import com.talsazo.hrd.data.remote.service.PublicLearningService
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CourseRepositoryImpl
import com.talsazo.hrd.data.repository.ExternalTrainingRepository
import com.talsazo.hrd.data.repository.ExternalTrainingRepositoryImpl
import com.talsazo.hrd.data.repository.IDPHistoryRepository
import com.talsazo.hrd.data.repository.IDPHistoryRepositoryImpl
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.PublicLearningRepositoryImpl
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailViewModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailViewModelImpl
import com.talsazo.hrd.ui.main.content.main.externaltraining.list.ExternalTrainingListViewModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.list.ExternalTrainingListViewModelImpl
import com.talsazo.hrd.ui.main.content.minor.form.organization.viewmodel.ConstCenterViewModel
import com.talsazo.hrd.ui.main.content.minor.form.organization.viewmodel.ConstCenterViewModelImpl
import com.talsazo.hrd.ui.main.idp.repository.IDPPlanDetailRepository
import com.talsazo.hrd.ui.main.idp.repository.IDPPlanDetailRepositoryImpl
import com.talsazo.hrd.ui.main.idp.repository.IDPPlanListJourneyRepository
import com.talsazo.hrd.ui.main.idp.repository.IDPPlanListJourneyRepositoryImpl
import com.talsazo.hrd.ui.main.idp.ui.goaldetail.viewmodel.IDPGoalDetailViewModel
import com.talsazo.hrd.ui.main.idp.ui.goaldetail.viewmodel.IDPGoalDetailViewModelImpl
import com.talsazo.hrd.ui.main.idp.ui.history.viewmodel.IDPHistoryViewModel
import com.talsazo.hrd.ui.main.idp.ui.history.viewmodel.IDPHistoryViewModelImpl
import com.talsazo.hrd.ui.main.idp.ui.plandetail.viewmodel.IDPPlanDetailViewModel
import com.talsazo.hrd.ui.main.idp.ui.plandetail.viewmodel.IDPPlanDetailViewModelImpl
import com.talsazo.hrd.ui.main.idp.ui.planlistjourney.viewmodel.IDPPlanListJourneyViewModel
import com.talsazo.hrd.ui.main.idp.ui.planlistjourney.viewmodel.IDPPlanListJourneyViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining.viewmodel.MyLibraryExternalTrainingViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining.viewmodel.MyLibraryExternalTrainingViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.content.publicrequest.viewmodel.MyLibraryPublicRequestViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.content.publicrequest.viewmodel.MyLibraryPublicRequestViewModelImpl
import com.talsazo.hrd.ui.main.play.detail.view_model.ChallengeDetailViewModel
import com.talsazo.hrd.ui.main.play.detail.view_model.ChallengeDetailViewModelImpl
import com.talsazo.hrd.ui.main.searchfiltersublevel.SearchFilterSubLevelViewModel
import com.talsazo.hrd.ui.main.searchfiltersublevel.SearchFilterSubLevelViewModelImpl
import network.NetworkConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val growModule = module {
    /** Grow - Public Learnings **/
    // Services are built on the shared network configuration and the base URL qualified as "url"
    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        // Retrofit rejects a base URL whose path does not end in "/", so the "url" binding must
        // keep its trailing slash or every service resolution fails here.
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        val converterFactory = networkConfig.converterFactory
        // Converter factories are consulted in the order they are added and the first that accepts
        // a type wins, so the list order decides which one parses each body. A null list adds
        // none, leaving only Retrofit's built-in types.
        if (converterFactory != null) {
            for (factory in converterFactory) {
                builder.addConverterFactory(factory)
            }
        }
        val adapterFactory = networkConfig.adapterFactory
        // Call adapter factories follow the same first-match rule. A null list leaves only the
        // default Call return type, so service methods declared with other return types fail when
        // called.
        if (adapterFactory != null) {
            for (factory in adapterFactory) {
                builder.addCallAdapterFactory(factory)
            }
        }
        builder.build().create(PublicLearningService::class.java)
    }
    single<PublicLearningRepository> { PublicLearningRepositoryImpl(get()) }

    /** Grow - Courses **/
    single {
        // This is a separate Retrofit instance from the one above but with the same client and
        // factories, so both services share one OkHttp connection pool.
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        val converterFactory = networkConfig.converterFactory
        if (converterFactory != null) {
            for (factory in converterFactory) {
                builder.addConverterFactory(factory)
            }
        }
        val adapterFactory = networkConfig.adapterFactory
        if (adapterFactory != null) {
            for (factory in adapterFactory) {
                builder.addCallAdapterFactory(factory)
            }
        }
        builder.build().create(CourseService::class.java)
    }
    single<CourseRepository> { CourseRepositoryImpl(get()) }

    /** IDP  **/
    viewModel<IDPGoalDetailViewModel> { IDPGoalDetailViewModelImpl(get()) }
    // Repositories are single, so view models that resolve the same repository share one instance
    // and any state it holds.
    single<IDPPlanListJourneyRepository> { IDPPlanListJourneyRepositoryImpl(get()) }
    viewModel<IDPPlanListJourneyViewModel> { IDPPlanListJourneyViewModelImpl(get()) }
    single<IDPPlanDetailRepository> { IDPPlanDetailRepositoryImpl(get()) }
    viewModel<IDPPlanDetailViewModel> { IDPPlanDetailViewModelImpl(get()) }

    /** Grow - External Trainings **/
    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        val converterFactory = networkConfig.converterFactory
        if (converterFactory != null) {
            for (factory in converterFactory) {
                builder.addConverterFactory(factory)
            }
        }
        val adapterFactory = networkConfig.adapterFactory
        if (adapterFactory != null) {
            for (factory in adapterFactory) {
                builder.addCallAdapterFactory(factory)
            }
        }
        builder.build().create(ExternalTrainingService::class.java)
    }
    single<ExternalTrainingRepository> { ExternalTrainingRepositoryImpl(get()) }
    // Callers must pass the Int as parameter 0 (parametersOf(id)); Koin throws if it is missing or
    // of another type. The other constructor arguments are resolved by type from the graph.
    viewModel<ExternalTrainingDetailViewModel> { parameter ->
        ExternalTrainingDetailViewModelImpl(
            parameter.get<Int>(0),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    viewModel<ExternalTrainingListViewModel> { ExternalTrainingListViewModelImpl(get()) }

    viewModel<MyLibraryPublicRequestViewModel> { MyLibraryPublicRequestViewModelImpl(get()) }
    viewModel<MyLibraryExternalTrainingViewModel> { MyLibraryExternalTrainingViewModelImpl(get()) }

    viewModel<ChallengeDetailViewModel> { ChallengeDetailViewModelImpl(get()) }

    viewModel<ConstCenterViewModel> { ConstCenterViewModelImpl(get()) }

    /**
     * History
     */
    single<IDPHistoryRepository> { IDPHistoryRepositoryImpl(get()) }
    viewModel<IDPHistoryViewModel> { IDPHistoryViewModelImpl(get()) }
    // The four caller parameters map by position, and the injected value sits between parameter 0
    // and parameter 1. Callers must pass exactly this order, because each value is cast to the
    // constructor argument type at that slot.
    viewModel<SearchFilterSubLevelViewModel> { parameter ->
        SearchFilterSubLevelViewModelImpl(
            parameter[0],
            get(),
            parameter[1],
            parameter[2],
            parameter[3],
        )
    }
}
