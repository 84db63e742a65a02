package com.talsazo.hrd.dependency

import com.talsazo.hrd.data.remote.service.UGCUploadService
import com.talsazo.hrd.data.repository.UGCUploadRepository
import com.talsazo.hrd.data.repository.UGCUploadRepositoryImpl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UgcViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UgcViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewmodel.UploadViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewmodel.UploadViewModelImpl
import com.talsazo.hrd.ui.main.dashboard.overview.viewmodel.OverviewViewModel
import com.talsazo.hrd.ui.main.dashboard.overview.viewmodel.OverviewViewModelImpl
import com.talsazo.hrd.ui.main.menu.create5.CreateViewModel
import com.talsazo.hrd.ui.main.menu.create5.CreateViewModelImpl
import network.NetworkConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

// Koin definitions for content creation: ViewModels for creating and viewing user-generated content.
internal val createMaterialModule = module {
    viewModel<CreateViewModel> {
        CreateViewModelImpl(
            ugcRepository = get(),
        )
    }
    viewModel<UgcViewModel> {
        UgcViewModelImpl(
            uploadUrlUseCase = get(),
            uploadFileRouterUseCase = get()
        )
    }
}

// Koin definitions for the dashboard: overview ViewModel, the upload service, its repository and the upload ViewModel.
internal val dashboardModule = module {
    viewModel<OverviewViewModel> {
        OverviewViewModelImpl(
            accountRepository = get(),
            myPointUseCase = get(),
            gamificationDetailUseCase = get(),
            transactionRepository = get()
        )
    }

    // Built lazily on first request, then this one Retrofit-backed service instance is shared.
    single<UGCUploadService> {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        // Retrofit throws IllegalArgumentException when the base URL has a path that does not end
        // in '/', so the named "url" string must end in a slash.
        val retrofit = Retrofit.Builder()
            .client(networkConfig.okHttpClient)
            .baseUrl(url).apply {
                // A null list adds nothing, and Retrofit tries converters in the order they were
                // added, so the first factory that accepts a type handles it.
                networkConfig.converterFactory?.forEach {
                    addConverterFactory(it)
                }

                // Call adapters follow the same rule: null adds none, and earlier factories take
                // precedence.
                networkConfig.adapterFactory?.forEach {
                    addCallAdapterFactory(it)
                }
            }.build()
        retrofit.create(UGCUploadService::class.java)
    }

    single<UGCUploadRepository> {
        UGCUploadRepositoryImpl(
            apiService = get()
        )
    }

    viewModel<UploadViewModel> {
        UploadViewModelImpl(
            uploadFileRouterUseCase = get(),
            uploadRepository = get(),
            storageApi = get()
        )
    }
}
