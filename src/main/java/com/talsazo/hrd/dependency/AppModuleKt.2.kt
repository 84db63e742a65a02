package com.talsazo.hrd.dependency

import com.talsazo.hrd.data.domain.ArticleUseCase
import com.talsazo.hrd.data.domain.CallArticleCancelContentRequestUseCase
import com.talsazo.hrd.data.domain.CallArticleContentRequestUseCase
import com.talsazo.hrd.data.domain.ColorUseCase
import com.talsazo.hrd.data.domain.FetchPlaylistSearchUseCase
import com.talsazo.hrd.data.domain.FetchSearchUseCase
import com.talsazo.hrd.data.domain.GetAllGamificationDetailUseCase
import com.talsazo.hrd.data.domain.GetPreviewArticleUseCase
import com.talsazo.hrd.data.domain.MyPointUseCase
import com.talsazo.hrd.data.domain.UpdateArticleUseCase
import com.talsazo.hrd.data.remote.service.EngagementService
import com.talsazo.hrd.data.remote.service.IdentificationService
import com.talsazo.hrd.data.remote.service.PlayListService
import com.talsazo.hrd.data.remote.service.Search5Service
import com.talsazo.hrd.data.remote.service.SearchService
import com.talsazo.hrd.data.remote.service.TermService
import com.talsazo.hrd.data.remote.service.UGCService
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EngagementRepositoryImpl
import com.talsazo.hrd.data.repository.IdentificationRepository
import com.talsazo.hrd.data.repository.IdentificationRepositoryImpl
import com.talsazo.hrd.data.repository.PlayListRepository
import com.talsazo.hrd.data.repository.PlayListRepositoryImpl
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.data.repository.Search5RepositoryImpl
import com.talsazo.hrd.data.repository.SearchRepository
import com.talsazo.hrd.data.repository.SearchRepositoryImpl
import com.talsazo.hrd.data.repository.TermRepository
import com.talsazo.hrd.data.repository.TermRepositoryImpl
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.UGCRepositoryImpl
import com.talsazo.hrd.domain.search.universalsearch.GetSearchFilterUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchAudioUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchDocumentUGC
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchFlashCardUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchVideoUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.UpdateVideoUGCUseCase
import com.talsazo.hrd.ui.main.search.viewmodel.SearchViewModel
import com.talsazo.hrd.ui.main.search.viewmodel.SearchViewModelImpl

import network.NetworkConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Retrofit

/**
 * Builds the EngagementService from the shared NetworkConfig and the base URL bound under the
 * "url" qualifier. The other service builders below repeat these exact steps, so a change to the
 * Retrofit setup has to be made in each of them.
 */
private fun engagementModule_lambda_0_0(it: Scope, parametersHolder: ParametersHolder): EngagementService {
    val networkConfig: NetworkConfig = it.get(NetworkConfig::class, null, null)
    // Without the qualifier Koin would look for an unqualified String binding instead. Retrofit
    // rejects a base URL whose path does not end in "/", so that binding must keep the trailing
    // slash or this call throws.
    val baseUrl: String = it.get(String::class, named("url"), null)
    val builder = Retrofit.Builder()
    // Every service built here uses this same OkHttpClient, so anything configured on it applies
    // to all of their calls.
    builder.client(networkConfig.okHttpClient)
    builder.baseUrl(baseUrl)
    // Retrofit tries converter factories in the order they were added and uses the first one that
    // accepts a type, so the list order in NetworkConfig decides which converter handles each
    // body. A null list adds nothing, which leaves only Retrofit's built-in converters.
    for (factory in networkConfig.converterFactory.orEmpty()) {
        builder.addConverterFactory(factory)
    }
    // Call adapter factories are also tried in the order they were added. With a null list only
    // Retrofit's default adapters remain, so service methods must then return types those adapters
    // support.
    for (factory in networkConfig.adapterFactory.orEmpty()) {
        builder.addCallAdapterFactory(factory)
    }
    // Each service gets its own Retrofit instance. Only the client, base URL and factory lists are
    // shared, not the Retrofit object.
    return builder.build().create(EngagementService::class.java)
}

/**
 * Dependencies are resolved with no qualifier and no parameters. If no matching definition is
 * registered, Koin throws when this factory runs, not when the module is loaded.
 */
private fun engagementModule_lambda_0_1(it: Scope, parametersHolder: ParametersHolder): EngagementRepository {
    return EngagementRepositoryImpl(engagementService = it.get(EngagementService::class, null, null))
}

private fun engagementModule_lambda_0_2(it: Scope, parametersHolder: ParametersHolder): MyPointUseCase {
    return MyPointUseCase(engagementRepository = it.get(EngagementRepository::class, null, null))
}

private fun engagementModule_lambda_0_3(it: Scope, parametersHolder: ParametersHolder): GetAllGamificationDetailUseCase {
    return GetAllGamificationDetailUseCase(engagementRepository = it.get(EngagementRepository::class, null, null))
}

/**
 * Needs the search and playlist-search use cases, which in turn need SearchRepository and
 * PlayListRepository. All four definitions must be registered for this view model to resolve.
 */
private fun engagementModule_lambda_0_10(it: Scope, parametersHolder: ParametersHolder): SearchViewModel {
    return SearchViewModelImpl(fetchSearchUseCase = it.get(FetchSearchUseCase::class, null, null), fetchPlaylistSearchUseCase = it.get(FetchPlaylistSearchUseCase::class, null, null))
}

/**
 * Same construction as the EngagementService builder; only the interface passed to create differs.
 */
private fun engagementModule_lambda_0_11(it: Scope, parametersHolder: ParametersHolder): Search5Service {
    val networkConfig: NetworkConfig = it.get(NetworkConfig::class, null, null)
    val baseUrl: String = it.get(String::class, named("url"), null)
    val builder = Retrofit.Builder()
    builder.client(networkConfig.okHttpClient)
    builder.baseUrl(baseUrl)
    for (factory in networkConfig.converterFactory.orEmpty()) {
        builder.addConverterFactory(factory)
    }
    for (factory in networkConfig.adapterFactory.orEmpty()) {
        builder.addCallAdapterFactory(factory)
    }
    return builder.build().create(Search5Service::class.java)
}

/**
 * Takes Search5Repository rather than SearchRepository, so the filter request goes through
 * Search5Service.
 */
private fun engagementModule_lambda_0_12(it: Scope, parametersHolder: ParametersHolder): GetSearchFilterUseCase {
    return GetSearchFilterUseCase(repository = it.get(Search5Repository::class, null, null))
}

private fun engagementModule_lambda_0_13(it: Scope, parametersHolder: ParametersHolder): IdentificationService {
    val networkConfig: NetworkConfig = it.get(NetworkConfig::class, null, null)
    val baseUrl: String = it.get(String::class, named("url"), null)
    val builder = Retrofit.Builder()
    builder.client(networkConfig.okHttpClient)
    builder.baseUrl(baseUrl)
    for (factory in networkConfig.converterFactory.orEmpty()) {
        builder.addConverterFactory(factory)
    }
    for (factory in networkConfig.adapterFactory.orEmpty()) {
        builder.addCallAdapterFactory(factory)
    }
    return builder.build().create(IdentificationService::class.java)
}

private fun engagementModule_lambda_0_14(it: Scope, parametersHolder: ParametersHolder): SearchService {
    val networkConfig: NetworkConfig = it.get(NetworkConfig::class, null, null)
    val baseUrl: String = it.get(String::class, named("url"), null)
    val builder = Retrofit.Builder()
    builder.client(networkConfig.okHttpClient)
    builder.baseUrl(baseUrl)
    for (factory in networkConfig.converterFactory.orEmpty()) {
        builder.addConverterFactory(factory)
    }
    for (factory in networkConfig.adapterFactory.orEmpty()) {
        builder.addCallAdapterFactory(factory)
    }
    return builder.build().create(SearchService::class.java)
}

private fun engagementModule_lambda_0_15(it: Scope, parametersHolder: ParametersHolder): PlayListService {
    val networkConfig: NetworkConfig = it.get(NetworkConfig::class, null, null)
    val baseUrl: String = it.get(String::class, named("url"), null)
    val builder = Retrofit.Builder()
    builder.client(networkConfig.okHttpClient)
    builder.baseUrl(baseUrl)
    for (factory in networkConfig.converterFactory.orEmpty()) {
        builder.addConverterFactory(factory)
    }
    for (factory in networkConfig.adapterFactory.orEmpty()) {
        builder.addCallAdapterFactory(factory)
    }
    return builder.build().create(PlayListService::class.java)
}

private fun engagementModule_lambda_0_16(it: Scope, parametersHolder: ParametersHolder): TermService {
    val networkConfig: NetworkConfig = it.get(NetworkConfig::class, null, null)
    val baseUrl: String = it.get(String::class, named("url"), null)
    val builder = Retrofit.Builder()
    builder.client(networkConfig.okHttpClient)
    builder.baseUrl(baseUrl)
    for (factory in networkConfig.converterFactory.orEmpty()) {
        builder.addConverterFactory(factory)
    }
    for (factory in networkConfig.adapterFactory.orEmpty()) {
        builder.addCallAdapterFactory(factory)
    }
    return builder.build().create(TermService::class.java)
}

/**
 * UGCService is resolved from the scope like the other services. If it is bound under a qualifier,
 * this unqualified lookup will not find it.
 */
private fun engagementModule_lambda_0_17(it: Scope, parametersHolder: ParametersHolder): UGCRepository {
    return UGCRepositoryImpl(ugcService = it.get(UGCService::class, null, null))
}

private fun engagementModule_lambda_0_18(it: Scope, parametersHolder: ParametersHolder): SearchRepository {
    return SearchRepositoryImpl(searchService = it.get(SearchService::class, null, null))
}

private fun engagementModule_lambda_0_19(it: Scope, parametersHolder: ParametersHolder): Search5Repository {
    return Search5RepositoryImpl(search5Service = it.get(Search5Service::class, null, null))
}

private fun engagementModule_lambda_0_20(it: Scope, parametersHolder: ParametersHolder): PlayListRepository {
    return PlayListRepositoryImpl(playListService = it.get(PlayListService::class, null, null))
}

private fun engagementModule_lambda_0_21(it: Scope, parametersHolder: ParametersHolder): TermRepository {
    return TermRepositoryImpl(termService = it.get(TermService::class, null, null))
}

private fun engagementModule_lambda_0_22(it: Scope, parametersHolder: ParametersHolder): IdentificationRepository {
    return IdentificationRepositoryImpl(identificationService = it.get(IdentificationService::class, null, null))
}

/**
 * From here on the article and UGC use cases all resolve UGCRepository. Whether they share one
 * instance depends on whether that definition is declared as single or factory.
 */
private fun engagementModule_lambda_0_23(it: Scope, parametersHolder: ParametersHolder): ArticleUseCase {
    return ArticleUseCase(ugcRepository = it.get(UGCRepository::class, null, null))
}

private fun engagementModule_lambda_0_24(it: Scope, parametersHolder: ParametersHolder): GetPreviewArticleUseCase {
    return GetPreviewArticleUseCase(ugcRepository = it.get(UGCRepository::class, null, null))
}

private fun engagementModule_lambda_0_25(it: Scope, parametersHolder: ParametersHolder): UpdateArticleUseCase {
    return UpdateArticleUseCase(ugcRepository = it.get(UGCRepository::class, null, null))
}

private fun engagementModule_lambda_0_26(it: Scope, parametersHolder: ParametersHolder): CallArticleContentRequestUseCase {
    return CallArticleContentRequestUseCase(ugcRepository = it.get(UGCRepository::class, null, null))
}

private fun engagementModule_lambda_0_27(it: Scope, parametersHolder: ParametersHolder): CallArticleCancelContentRequestUseCase {
    return CallArticleCancelContentRequestUseCase(ugcRepository = it.get(UGCRepository::class, null, null))
}

private fun engagementModule_lambda_0_28(it: Scope, parametersHolder: ParametersHolder): ColorUseCase {
    return ColorUseCase(ugcRepository = it.get(UGCRepository::class, null, null))
}

/**
 * Search results come through SearchService, while playlist search below goes through
 * PlayListService. Both rely on the same base URL and client.
 */
private fun engagementModule_lambda_0_29(it: Scope, parametersHolder: ParametersHolder): FetchSearchUseCase {
    return FetchSearchUseCase(searchRepository = it.get(SearchRepository::class, null, null))
}

private fun engagementModule_lambda_0_30(it: Scope, parametersHolder: ParametersHolder): FetchPlaylistSearchUseCase {
    return FetchPlaylistSearchUseCase(playListRepository = it.get(PlayListRepository::class, null, null))
}

private fun engagementModule_lambda_0_31(it: Scope, parametersHolder: ParametersHolder): FetchVideoUGCUseCase {
    return FetchVideoUGCUseCase(ugcRepository = it.get(UGCRepository::class, null, null))
}

private fun engagementModule_lambda_0_32(it: Scope, parametersHolder: ParametersHolder): FetchAudioUGCUseCase {
    return FetchAudioUGCUseCase(ugcRepository = it.get(UGCRepository::class, null, null))
}

private fun engagementModule_lambda_0_33(it: Scope, parametersHolder: ParametersHolder): FetchDocumentUGC {
    return FetchDocumentUGC(ugcRepository = it.get(UGCRepository::class, null, null))
}

private fun engagementModule_lambda_0_34(it: Scope, parametersHolder: ParametersHolder): FetchFlashCardUGCUseCase {
    return FetchFlashCardUGCUseCase(ugcRepository = it.get(UGCRepository::class, null, null))
}

private fun engagementModule_lambda_0_35(it: Scope, parametersHolder: ParametersHolder): UpdateVideoUGCUseCase {
    return UpdateVideoUGCUseCase(ugcRepository = it.get(UGCRepository::class, null, null))
}
