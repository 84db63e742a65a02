/*
 * Supplies the network layer for the external-video feature: a Retrofit-generated
 * MaterialExternalService, the data source handed to callers, and two response mappers. Callers of
 * MaterialExternalVideoDataSource get a MaterialExternalVideoRepository wrapping the network
 * implementation. Every call therefore goes from the repository to the network source, then to the
 * service, then through a mapper.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource

import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network.MaterialExternalService
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network.MaterialExternalVideoDataSourceNetwork
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network.MaterialExternalVideoUploadMapper
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network.MaterialRequestExternalVideoMapper
import dagger.Module
import dagger.Provides
import io.reactivex.functions.Function
import retrofit2.Response
import retrofit2.Retrofit

@Module
class MaterialExternalVideoDataSourceModule {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialRequestUploadMapperQualifier

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialRequestExternalVideoMapperQualifier

    @Provides
    fun provideApi(retrofit: Retrofit):MaterialExternalService{
        return retrofit.create(MaterialExternalService::class.java)
    }

    @Provides
    fun provideDataSourceNetwork(dataSourceNetwork:MaterialExternalVideoDataSourceNetwork):MaterialExternalVideoDataSource{
        return MaterialExternalVideoRepository(dataSourceNetwork)
    }

    @MaterialRequestUploadMapperQualifier
    @Provides
    fun provideMapperExternalUpload(mapper: MaterialExternalVideoUploadMapper): Function<Response<UgcMainResponse>, UgcMainResponse> = mapper

    @MaterialRequestExternalVideoMapperQualifier
    @Provides
    fun provideMapperMaterialRequestExternalVideo(mapper: MaterialRequestExternalVideoMapper): Function<Response<UgcMainResponse>, UgcMainResponse> = mapper
}
