package com.talsazo.hrd.dependency

import b8.named
import network.NetworkConfig
import com.talsazo.hrd.data.remote.service.HomeService
import com.talsazo.hrd.data.remote.service.LearningContentService
import com.talsazo.hrd.data.remote.service.LoginService
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.HomeRepositoryImpl
import com.talsazo.hrd.data.repository.LearningContentRepository
import com.talsazo.hrd.data.repository.LearningContentRepositoryImpl
import com.talsazo.hrd.data.repository.LoginRepository
import com.talsazo.hrd.data.repository.LoginRepositoryImpl
import com.talsazo.hrd.ui.login.login.MultiTenantLoginViewModel
import com.talsazo.hrd.ui.login.login.WebViewLoginViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.summarytab.LearningRequestMemoViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel.LearningResultViewModelImpl
import com.talsazo.hrd.ui.main.menu.home5.Home5ViewModel
import com.talsazo.hrd.ui.main.menu.home5.Home5ViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

internal val homeModule = module {
    // Koin builds this lazily on first request, then reuses the one instance. It shares
    // NetworkConfig's OkHttpClient with the other services.
    single<HomeService> { params ->
        val networkConfig = get<NetworkConfig>()
        // The String bound under "url" must be a valid HTTP(S) URL whose path ends in "/", or
        // Retrofit throws when this service is first resolved.
        Retrofit.Builder()
            .client(networkConfig.okHttpClient)
            .baseUrl(get<String>(named("url")))
            .apply {
                // Retrofit tries converter factories in the order added and uses the first that
                // handles a type, so the list order in NetworkConfig decides which one parses each
                // body. A null list adds none beyond Retrofit's built-ins.
                networkConfig.converterFactory?.forEach { factory ->
                    addConverterFactory(factory)
                }
                // Call adapter factories are also matched in the order added.
                networkConfig.adapterFactory?.forEach {
                    addCallAdapterFactory(it)
                }
            }
            .build().create(HomeService::class.java)
    }
    single<HomeRepository> {
        HomeRepositoryImpl(get(), get())
    }
    // Registered under the Home5ViewModel interface, so callers must ask for that type rather than
    // the Impl.
    viewModel<Home5ViewModel> { params ->
        Home5ViewModelImpl(
            homeRepository = get(),
            playListRepository = get(),
            sessionSocketHelper = get(),
            repository = get(),
            accountRepository = get(),
            termRepository = get(),
            identificationRepository = get(),
            notificationRepository = get(),
            chatRepository = get(),
        )
    }
}

internal val learningContentModule = module {
    single<LearningContentService> { params ->
        val networkConfig = get<NetworkConfig>()
        Retrofit.Builder()
            .client(networkConfig.okHttpClient)
            .baseUrl(get<String>(named("url")))
            .apply {
                networkConfig.converterFactory?.forEach { factory ->
                    addConverterFactory(factory)
                }
                networkConfig.adapterFactory?.forEach {
                    addCallAdapterFactory(it)
                }
            }
            .build().create(LearningContentService::class.java)
    }
    single<LearningContentRepository> {
        LearningContentRepositoryImpl(get(), get())
    }
}

internal val learningResultModule = module {
    // Registered under the concrete Impl type, so injection must name LearningResultViewModelImpl
    // itself.
    viewModel<LearningResultViewModelImpl> {
        LearningResultViewModelImpl(
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel<LearningRequestMemoViewModel> {
        LearningRequestMemoViewModel(get())
    }
}

internal val loginModule = module {
    single<LoginRepository> { LoginRepositoryImpl(get(), get()) }
    single<LoginService> { params ->
        val networkConfig = get<NetworkConfig>()
        Retrofit.Builder()
            .client(networkConfig.okHttpClient)
            .baseUrl(get<String>(named("url")))
            .apply {
                networkConfig.converterFactory?.forEach { factory ->
                    addConverterFactory(factory)
                }
                networkConfig.adapterFactory?.forEach {
                    addCallAdapterFactory(it)
                }
            }
            .build().create(LoginService::class.java)
    }
    viewModel<MultiTenantLoginViewModel> {
        MultiTenantLoginViewModel(get(), get(), get())
    }
    viewModel<WebViewLoginViewModel> {
        WebViewLoginViewModel(get(), get(), get())
    }
}
