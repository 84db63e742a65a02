package com.talsazo.hrd.dependency

import com.talsazo.hrd.data.remote.service.AuthService
import com.talsazo.hrd.data.remote.service.BaseService
import com.talsazo.hrd.data.remote.service.SurveyService
import com.talsazo.hrd.data.remote.service.TeamDashboardService
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.AuthRepositoryImpl
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.BaseServiceRepositoryImpl
import com.talsazo.hrd.data.repository.SurveyRepository
import com.talsazo.hrd.data.repository.SurveyRepositoryImpl
import com.talsazo.hrd.data.repository.TeamDashboardRepository
import com.talsazo.hrd.data.repository.TeamDashboardRepositoryImpl
import com.talsazo.hrd.ui.main.content.minor.survey.newlist.SurveyListViewModelImpl
import com.talsazo.hrd.ui.main.setting5.SettingViewModel
import com.talsazo.hrd.ui.main.setting5.SettingViewModelImpl
import network.NetworkConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

// Koin modules for settings, surveys and the team dashboard. Each Retrofit service is built
// from the shared network configuration and the base URL registered under the "url" qualifier.

val settingModule = module {
    // Created once per Koin container. Every service builds its own Retrofit but shares the
    // config's OkHttpClient, and with it the connection pool.
    single<AuthService> {
        val config = get<NetworkConfig>()
        // Resolved when the service is first requested, not at startup, so a missing "url"
        // definition fails only then. Retrofit rejects a base URL that does not end in "/".
        val url: String = get(qualifier = named("url"))
        // Converter factories are tried in the order added, and the first that accepts a type
        // handles it. A null list adds none.
        Retrofit.Builder()
            .client(config.okHttpClient)
            .baseUrl(url)
            .apply { config.converterFactory?.forEach { this.addConverterFactory(it) } }
            .apply { config.adapterFactory?.forEach { this.addCallAdapterFactory(it) } }
            .build()
            .create(AuthService::class.java)
    }
    single<AuthRepository> { AuthRepositoryImpl(get()) }
    single<BaseService> {
        val config = get<NetworkConfig>()
        val url: String = get(qualifier = named("url"))
        Retrofit.Builder()
            .client(config.okHttpClient)
            .baseUrl(url)
            .apply { config.converterFactory?.forEach { this.addConverterFactory(it) } }
            .apply { config.adapterFactory?.forEach { this.addCallAdapterFactory(it) } }
            .build()
            .create(BaseService::class.java)
    }
    single<BaseServiceRepository> { BaseServiceRepositoryImpl(baseService = get()) }
    // Both arguments are resolved by the constructor's parameter types, so each type needs exactly
    // one definition in the loaded modules.
    viewModel<SettingViewModel> { SettingViewModelImpl(get(), get()) }
}

val surveyModule = module {
    // Created per ViewModelStoreOwner and kept across configuration changes, unlike the singletons
    // here.
    viewModel { SurveyListViewModelImpl() }
    single<SurveyService> {
        val config = get<NetworkConfig>()
        val url: String = get(qualifier = named("url"))
        Retrofit.Builder()
            .client(config.okHttpClient)
            .baseUrl(url)
            .apply { config.converterFactory?.forEach { this.addConverterFactory(it) } }
            .apply { config.adapterFactory?.forEach { this.addCallAdapterFactory(it) } }
            .build()
            .create(SurveyService::class.java)
    }
    single<SurveyRepository> { SurveyRepositoryImpl(get()) }
}

val teamDashboardModule = module {
    single<TeamDashboardService> {
        val config = get<NetworkConfig>()
        val url: String = get(qualifier = named("url"))
        Retrofit.Builder()
            .client(config.okHttpClient)
            .baseUrl(url)
            .apply { config.converterFactory?.forEach { this.addConverterFactory(it) } }
            .apply { config.adapterFactory?.forEach { this.addCallAdapterFactory(it) } }
            .build()
            .create(TeamDashboardService::class.java)
    }
    single<TeamDashboardRepository> { TeamDashboardRepositoryImpl(get()) }
}
