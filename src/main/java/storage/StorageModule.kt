/*
 * Wires storage into Koin: one Retrofit StorageService built from the shared NetworkConfig and the
 * "storage" named URL, and one StorageRepository over it registered as StorageApi. Each use case
 * is a factory, so every injection gets a new use case instance.
 */
package storage

import app.config.NetworkConfig
import com.talsazo.storage.domain.GetPreSignedUrlUseCase
import com.talsazo.storage.domain.MultipartUploadUseCase
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.talsazo.storage.domain.UploadImagesUseCase
import com.talsazo.storage.domain.UploadUrlUseCase
import com.talsazo.storage.domain.UploadUrlUseCase2
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The storage service on the "storage" base URL, StorageApi over it, and the upload and signed-URL
 * use cases the screens inject.
 */
val storageModule = module {
    single<StorageService> {
        val networkConfig = get<NetworkConfig>()
        // The converter and call adapter lists are optional, and a null list adds nothing.
        // Retrofit tries factories in the order added, so each list's order decides which
        // converter or adapter handles a type.
        Retrofit.Builder()
            .client(networkConfig.okHttpClient)
            .baseUrl(get<String>(named("storage")))
            .apply { networkConfig.converterFactory?.forEach { addConverterFactory(it) } }
            .apply { networkConfig.adapterFactory?.forEach { addCallAdapterFactory(it) } }
            .build()
            .create(StorageService::class.java)
    }
    single<StorageApi> { StorageRepository(get()) }
    factory { GetPreSignedUrlUseCase(get()) }
    factory { UploadUrlUseCase(get()) }
    factory { UploadImagesUseCase(get()) }
    factory { UploadUrlUseCase2(get()) }
    factory { MultipartUploadUseCase(get()) }
    // The router use case gets two dependencies, both resolved by type from this graph.
    factory { UploadFileRouterUseCase(get(), get()) }
}
