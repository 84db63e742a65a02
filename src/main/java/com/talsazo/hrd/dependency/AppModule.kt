/*
 * Registers the Koin definitions that wire Retrofit service interfaces into repositories, and
 * repositories and use cases into view models, along with preferences, remote config and a facade.
 * Each `single` is built lazily on first request and then reused, while each `viewModel` entry
 * gives one instance per view model owner. Every network service builds its own Retrofit instance
 * from `NetworkConfig` and the string qualified "url", so another loaded module must provide both
 * before any service resolves. Definitions resolve on demand by type, not in declaration order.
 * `Search5FilterViewModel` is the only entry that needs caller-supplied parameters.
 */
package com.talsazo.hrd.dependency

import com.talsazo.commo.domain.FetchAccountDetailByIdUseCase
import com.talsazo.hrd.contact.AppFacadeImpl
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.SharedPrefsHelper
import com.talsazo.hrd.data.domain.ArticleUseCase
import com.talsazo.hrd.data.domain.DepartmentUseCase
import com.talsazo.hrd.data.domain.FetchPlaylistSearchUseCase
import com.talsazo.hrd.data.domain.FetchSearchUseCase
import com.talsazo.hrd.data.domain.GetPreviewArticleUseCase
import com.talsazo.hrd.data.domain.MyPointUseCase
import com.talsazo.hrd.data.domain.PointHistoriesUseCase
import com.talsazo.hrd.data.domain.TeamLeaderBoardUseCase
import com.talsazo.hrd.data.domain.UserLeaderBoardUseCase
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import com.talsazo.hrd.data.remote.service.ContentService
import com.talsazo.hrd.data.remote.service.EngagementService
import com.talsazo.hrd.data.remote.service.EquivalentService
import com.talsazo.hrd.data.remote.service.FilterService
import com.talsazo.hrd.data.remote.service.IdentificationService
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import com.talsazo.hrd.data.remote.service.TransactionService
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.ChallengeContentRepositoryImpl
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.ContentRepositoryImpl
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EquivalentRepository
import com.talsazo.hrd.data.repository.EquivalentRepositoryImpl
import com.talsazo.hrd.data.repository.NewFilterRepository
import com.talsazo.hrd.data.repository.NewFilterRepositoryImpl
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.data.repository.TransactionRepository
import com.talsazo.hrd.data.repository.TransactionRepositoryImpl
import com.talsazo.hrd.domain.search.universalsearch.GetSearchFilterUseCase
import com.talsazo.hrd.helper.FetchBaseConfigDictHelper
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.flashcard.FlashCardViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.preview.viewmodel.PreviewArticleViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.preview.viewmodel.PreviewArticleViewModelImpl
import com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.viewmodel.MyProfileWebViewViewModel
import com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.viewmodel.MyProfileWebViewViewModelImpl
import com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareViewModel
import com.talsazo.hrd.ui.main.filter.viewmodel.NewFilterViewModel
import com.talsazo.hrd.ui.main.filter.viewmodel.NewFilterViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist.viewmodel.SelectSearchFilterListViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist.viewmodel.SelectSearchFilterListViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.viewmodel.GamificationFilterViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.viewmodel.GamificationFilterViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.viewmodel.LeaderBoardViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.viewmodel.LeaderBoardViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.viewmodel.PointHistoryViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.viewmodel.PointHistoryViewModelImpl
import com.talsazo.hrd.ui.main.search.universalsearch.Search5FilterViewModel
import com.talsazo.hrd.ui.main.search.universalsearch.Search5FilterViewModelImpl
import com.talsazo.hrd.ui.main.search.universalsearch.Search5ViewModel
import com.talsazo.hrd.ui.main.search.universalsearch.Search5ViewModelImpl
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SetionListFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchFilterSortBy
import com.talsazo.hrd.ui.main.search.viewmodel.SearchViewModel
import com.talsazo.hrd.ui.main.search.viewmodel.SearchViewModelImpl
import com.talsazo.hrd.ui.main.webview.WebviewPresenter
import com.talsazo.socket.ConfigDictFetcher
import com.talsazo.hrd.data.remote.Services
import com.talsazo.hrd.data.repository.FilterRepository
import com.talsazo.hrd.data.repository.FilterRepositoryImpl
import com.talsazo.hrd.data.repository.FirebaseRemoteConfigRepository
import com.talsazo.hrd.data.repository.FirebaseRemoteConfigRepositoryImpl
import com.talsazo.hrd.ui.main.MainViewModel
import com.talsazo.hrd.ui.main.MainViewModelImpl

import app.config.ConfigStore

import app.config.NetworkConfig

import facade.AppFacade

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

// Koin definitions for network services, repositories, configuration helpers and view models,
// each built from the scope's dependencies.
val appModule = module {
    // `WebviewPresenter` needs `DataManager`, which is declared further down; Koin looks it up by
    // type when the presenter is first created, so the order of declarations here does not matter.
    single<WebviewPresenter> {
        WebviewPresenter(get<DataManager>())
    }
    // Retrofit services are built from the shared network config and the "url" base URL.
    single<IdentificationService> {
        // Neither `NetworkConfig` nor the "url" string is declared in this module, so resolving
        // this service throws unless another loaded module supplies them.
        val networkConfig = get<NetworkConfig>()
        val baseUrl = get<String>(named("url"))
        // Converter and adapter factories are added in list order, and Retrofit asks them in that
        // order, so the first one that can handle a type wins. A null list skips that loop and
        // leaves only Retrofit's built-in handling.
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(baseUrl)
        networkConfig.converterFactory?.forEach { factory: Converter.Factory ->
            builder.addConverterFactory(factory)
        }
        networkConfig.adapterFactory?.forEach { factory: CallAdapter.Factory ->
            builder.addCallAdapterFactory(factory)
        }
        // `create` returns a proxy that implements the interface. Because this is a `single`, that
        // proxy and its Retrofit instance are shared by every consumer.
        builder.build().create(IdentificationService::class.java)
    }
    // This is built the same way as `IdentificationService`. Each service gets a separate Retrofit
    // instance, but all of them use the one `OkHttpClient` from `NetworkConfig`, so its connection
    // pool and interceptors are shared.
    single<LearningPathSchedule> {
        val networkConfig = get<NetworkConfig>()
        val baseUrl = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(baseUrl)
        networkConfig.converterFactory?.forEach { factory: Converter.Factory ->
            builder.addConverterFactory(factory)
        }
        networkConfig.adapterFactory?.forEach { factory: CallAdapter.Factory ->
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(LearningPathSchedule::class.java)
    }
    // `NewFilterRepositoryImpl` and `FilterRepositoryImpl` below both consume this service and
    // receive the same instance.
    single<FilterService> {
        val networkConfig = get<NetworkConfig>()
        val baseUrl = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(baseUrl)
        networkConfig.converterFactory?.forEach { factory: Converter.Factory ->
            builder.addConverterFactory(factory)
        }
        networkConfig.adapterFactory?.forEach { factory: CallAdapter.Factory ->
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(FilterService::class.java)
    }
    // `EquivalentService` is declared near the end of the module; lazy resolution lets this
    // repository appear first.
    single<EquivalentRepository> {
        EquivalentRepositoryImpl(get<EquivalentService>())
    }
    single<ContentRepository> {
        ContentRepositoryImpl(get<ContentService>())
    }
    // Challenge content is backed by `EngagementService`, which this module does not declare.
    single<ChallengeContentRepository> {
        ChallengeContentRepositoryImpl(get<EngagementService>())
    }
    // The helper is bound under its own type, which LanguageFragment asks for, and under
    // ConfigDictFetcher, which CacheableSocketHelper takes.
    single {
        // `BaseServiceRepository` and `ConfigStore` come from other modules. The `bind` makes a
        // request for `ConfigDictFetcher` return this same singleton rather than a second
        // instance.
        FetchBaseConfigDictHelper(get<BaseServiceRepository>(), get<ConfigStore>())
    } bind ConfigDictFetcher::class

    // `AppFacadeImpl` is built with no injected dependencies, and one instance serves every
    // `AppFacade` request.
    single<AppFacade> {
        AppFacadeImpl()
    }

    // Both this view model and the next are created without injected dependencies, one per owning
    // screen.
    viewModel {
        FlashCardViewModel()
    }

    viewModel {
        LearningPlaylistShareViewModel()
    }

    // `NewFilterRepository` and `FilterRepository` are separate singletons built on the same
    // `FilterService` and the same `SharedPrefsHelper` instance.
    single<NewFilterRepository> {
        NewFilterRepositoryImpl(get<FilterService>(), get<SharedPrefsHelper>())
    }

    viewModel<NewFilterViewModel> {
        NewFilterViewModelImpl(get<NewFilterRepository>())
    }
    // None of the use cases requested in the view model entries here is declared in this module,
    // so each must come from another loaded module.
    viewModel<PointHistoryViewModel> {
        PointHistoryViewModelImpl(get<MyPointUseCase>(), get<PointHistoriesUseCase>())
    }
    viewModel<LeaderBoardViewModel> {
        LeaderBoardViewModelImpl(get<UserLeaderBoardUseCase>(), get<TeamLeaderBoardUseCase>())
    }
    // `EngagementRepository` is resolved from outside this module, unlike
    // `ChallengeContentRepository`, which wraps `EngagementService` directly above.
    viewModel<GamificationViewModel> {
        GamificationViewModelImpl(get<EngagementRepository>())
    }
    viewModel<GamificationFilterViewModel> {
        GamificationFilterViewModelImpl(
            get<DepartmentUseCase>()
        )
    }

    viewModel<PreviewArticleViewModel> {
        PreviewArticleViewModelImpl(
            get<GetPreviewArticleUseCase>(),
            get<ArticleUseCase>()
        )
    }
    viewModel<SearchViewModel> {
        SearchViewModelImpl(get<FetchSearchUseCase>(), get<FetchPlaylistSearchUseCase>())
    }
    // `Search5Repository` is not declared in this module.
    viewModel<Search5ViewModel> {
        Search5ViewModelImpl(get<Search5Repository>())
    }
    // Callers must pass exactly five values in this order: filter type, string, sort option,
    // string, `QuerySearchFilter`. Each `params.get(i)` casts by position, so a swapped or missing
    // value fails when the view model is created, not at compile time.
    viewModel<Search5FilterViewModel> { params ->
        Search5FilterViewModelImpl(
            get<GetSearchFilterUseCase>(),
            params.get<Search5SetionListFilterType>(0),
            params.get<String>(1),
            params.get<SearchFilterSortBy>(2),
            params.get<String>(3),
            params.get<QuerySearchFilter>(4)
        )
    }

    viewModel<SelectSearchFilterListViewModel> {
        SelectSearchFilterListViewModelImpl()
    }

    // `FetchAccountDetailByIdUseCase` comes from a different package root than the other use cases
    // here and must also be provided elsewhere.
    viewModel<MyProfileWebViewViewModel> {
        MyProfileWebViewViewModelImpl(get<FetchAccountDetailByIdUseCase>())
    }
    // This uses the same construction as the other services; the single result is injected into
    // `TransactionRepositoryImpl` below.
    single<TransactionService> {
        val networkConfig = get<NetworkConfig>()
        val baseUrl = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(baseUrl)
        networkConfig.converterFactory?.forEach { factory: Converter.Factory ->
            builder.addConverterFactory(factory)
        }
        networkConfig.adapterFactory?.forEach { factory: CallAdapter.Factory ->
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(TransactionService::class.java)
    }
    single<TransactionRepository> {
        TransactionRepositoryImpl(get<TransactionService>())
    }


    // This wraps the externally provided `SharedPreferences` once, so `DataManager`,
    // `NewFilterRepositoryImpl` and `FilterRepositoryImpl` all share one helper.
    single<SharedPrefsHelper> {
        SharedPrefsHelper(get<SharedPreferences>())
    }

    // Builds the Retrofit services against the base URL registered under the "url" qualifier.
    single<Services> {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        // Inside `run`, the receiver is the `Retrofit.Builder`, so the factory calls modify that
        // builder before `build()` runs. This is equivalent to the explicit-variable form used
        // above.
        Retrofit.Builder()
          .client(networkConfig.okHttpClient)
          .baseUrl(url)
          .run {
            networkConfig.converterFactory?.forEach {
              addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
              addCallAdapterFactory(it)
            }
            build()
          }.create(Services::class.java)
    }

    // `WebviewPresenter` depends on this instance, so resolving the presenter also builds
    // `Services` and `SharedPrefsHelper`.
    single<DataManager> {
        DataManager(get<Services>(), get<SharedPrefsHelper>())
    }

    /**
     * Provides the main view model.
     */
    viewModel<MainViewModel> {
        // `MainViewModelImpl` is built without injected dependencies.
        MainViewModelImpl()
    }

    single<FirebaseRemoteConfig> {
        // `getInstance` returns the remote config object for the default Firebase app, which is
        // already process-wide. This single only adds Koin access and the settings below.
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With a minimum fetch interval of one second, cached values are reused only if they were
        // fetched less than a second earlier.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
          .setMinimumFetchIntervalInSeconds(1L)
          .build()
        // The task returned here is not awaited, so the instance is handed out at once while the
        // settings are applied in the background.
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig
    }

    single<FirebaseRemoteConfigRepository> {
        // The repository receives the configured singleton, so any settings applied above are the
        // ones its calls see.
        FirebaseRemoteConfigRepositoryImpl(get<FirebaseRemoteConfig>())
    }

    // `ContentRepositoryImpl` uses this service, and the same instance is shared by any other
    // consumer.
    single<ContentService> {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        Retrofit.Builder()
          .client(networkConfig.okHttpClient)
          .baseUrl(url)
          .run {
            networkConfig.converterFactory?.forEach {
              addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
              addCallAdapterFactory(it)
            }
            build()
          }.create(ContentService::class.java)
    }

    // `EquivalentRepositoryImpl` consumes this service. The builder is configured exactly like the
    // ones above.
    single<EquivalentService> {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        Retrofit.Builder()
          .client(networkConfig.okHttpClient)
          .baseUrl(url)
          .run {
            networkConfig.converterFactory?.forEach {
              addConverterFactory(it)
            }
            networkConfig.adapterFactory?.forEach {
              addCallAdapterFactory(it)
            }
            build()
          }.create(EquivalentService::class.java)
    }

    // This shares the same `FilterService` and preferences helper as `NewFilterRepositoryImpl`,
    // but Koin keeps it as a distinct singleton bound to `FilterRepository`.
    single<FilterRepository> {
        FilterRepositoryImpl(get<FilterService>(), get<SharedPrefsHelper>())
    }
}
