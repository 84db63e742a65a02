/*
 * Holds the Dagger bindings for the document upload screen. The activity is bound as the View and
 * the presenter as the listener. The view model is taken from the activity's ViewModelProvider.
 * Each use case is exposed through the generic UseCase interface, typed by its Request and result.
 * Every use case provider except the upload one also carries one of the marker annotations
 * declared at the end of this class. Data source bindings come from the included
 * MaterialDocumentDataSourceModule.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document

import androidx.lifecycle.ViewModelProvider
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSourceModule
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentCancelUploadUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDetailUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDownloadPdfUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentPostUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateStatusUploadUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUploadUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadPresenter
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadView
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadViewModel
import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Response

@Module(includes = [MaterialDocumentDataSourceModule::class])
class MaterialDocumentUploadModule {

    @Provides
    fun provideView(activity: MaterialDocumentUploadActivity): MaterialDocumentUploadView.View {
        // The same activity instance serves as the View that the presenter talks to.
        return activity
    }

    @Provides
    fun providePresenter(presenter: MaterialDocumentUploadPresenter): MaterialDocumentUploadView.UserActiveListener {
        // The presenter is handed out as the UserActiveListener interface, so its users depend on
        // that interface and not on the concrete class.
        return presenter
    }

    @Provides
    fun provideViewModel(activity: MaterialDocumentUploadActivity): MaterialDocumentUploadViewModel {
        // A ViewModelProvider tied to the activity returns the same instance for the activity's
        // whole life, including across configuration changes. Each injection does not get a fresh
        // one.
        return ViewModelProvider(activity).get(MaterialDocumentUploadViewModel::class.java)
    }

    @Provides
    fun provideMaterialDocumentUploadUseCase(useCase: MaterialDocumentUploadUseCase): UseCase<MaterialDocumentUploadUseCase.Request, String> {
        return useCase
    }

    @MaterialDocumentDetailUseCaseQualifier
    @Provides
    fun provideMaterialDocumentDetailUseCase(
        useCase: MaterialDocumentDetailUseCase
    ): UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>> {
        return useCase
    }

    @MaterialDocumentDownloadPdfUseCaseQualifier
    @Provides
    fun provideDownloadPdfUseCase(
        useCase: MaterialDocumentDownloadPdfUseCase
    ): UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>> {
        return useCase
    }


    @MaterialDocumentUpdateStatusUploadUseCaseQualifier
    @Provides
    fun provideMaterialDocumentUpdateStatusUploadUseCase(
        useCase: MaterialDocumentUpdateStatusUploadUseCase
    ): UseCase<MaterialDocumentUpdateStatusUploadUseCase.Request, UgcMainResponse> {
        return useCase
    }


    @MaterialDocumentPostUseCaseQualifier
    @Provides
    fun provideMaterialDocumentPostUseCase(
        useCase: MaterialDocumentPostUseCase
    ): UseCase<MaterialDocumentPostUseCase.Request, UgcMainResponse> {
        return useCase
    }

    @MaterialDocumentCancelUploadUseCaseQualifier
    @Provides
    fun provideDocumentCancelUploadUseCase(
        useCase: MaterialDocumentCancelUploadUseCase
    ): UseCase<MaterialDocumentCancelUploadUseCase.Request, Unit> {
        return useCase
    }

    /**
     * Runtime retention keeps this marker in the compiled class so reflection can read it. The
     * same applies to every annotation declared below.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialDocumentUpdateStatusUploadUseCaseQualifier

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialDocumentDownloadPdfUseCaseQualifier

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialDocumentDetailUseCaseQualifier

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialDocumentPostUseCaseQualifier


    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialDocumentCancelUploadUseCaseQualifier


}
