/*
 * Dagger module that wires the document data layer. It builds the API from the shared Retrofit
 * instance and registers each response mapper under its generic RxJava Function type. It also
 * binds MaterialDocumentDataSource to a MaterialDocumentRepository that wraps the network data
 * source. The Function type parameters here match those in MaterialDocumentDataSourceNetwork's
 * constructor, so changing one side without the other leaves no matching binding.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentApi
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentCancelUpload
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentDataSourceNetwork
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentDetailMapper
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentDownloadPdfMapper
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentUpdateStatusUploadMapper
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network.MaterialDocumentUploadMapper

import dagger.Module
import dagger.Provides

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit

@Module
class MaterialDocumentDataSourceModule {

    /**
     * Anything that injects MaterialDocumentDataSource gets the repository, not the network class;
     * the network instance becomes the repository's delegate.
     */
    @Provides
    fun provideDataSourceNetwork(dataSourceNetwork: MaterialDocumentDataSourceNetwork): MaterialDocumentDataSource {
        return MaterialDocumentRepository(dataSourceNetwork)
    }

    @Provides
    fun provideMapperUpload(mapper: MaterialDocumentUploadMapper): Function<Response<String>, String> {
        return mapper
    }

    @Provides
    fun provideMapperDetail(mapper: MaterialDocumentDetailMapper): Function<Response<BaseResponseList>, List<UgcMainResponse>> {
        return mapper
    }

    /**
     * This one binding serves four network calls: post, status re-read and both cover updates all
     * map through it.
     */
    @Provides
    fun provideMapperUpdateStatusUpload(mapper: MaterialDocumentUpdateStatusUploadMapper): Function<Response<UgcMainResponse>, UgcMainResponse> {
        return mapper
    }

    /**
     * The output is still the whole Response, so subscribers get headers and the raw body rather
     * than a parsed value.
     */
    @Provides
    fun provideMapperDownloadPdf(mapper: MaterialDocumentDownloadPdfMapper): Function<Response<ResponseBody>, Response<ResponseBody>> {
        return mapper
    }

    @Provides
    fun provideMapperCancelUpload(mapper: MaterialDocumentCancelUpload): Function<Response<Unit>, Unit> {
        return mapper
    }

    /**
     * Retrofit generates the implementation from MaterialDocumentApi's annotations, and relative
     * paths there resolve against this instance's base URL.
     */
    @Provides
    fun provideApi(retrofit: Retrofit): MaterialDocumentApi {
        return retrofit.create(MaterialDocumentApi::class.java)
    }
}
