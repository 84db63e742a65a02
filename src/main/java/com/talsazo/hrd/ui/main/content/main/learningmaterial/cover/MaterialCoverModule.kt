/*
 * Supplies the Dagger bindings for the cover screen. It exposes the concrete document and external
 * video use cases under the generic UseCase type, returns the activity as the view and exposes the
 * presenter as the listener. The view model is fetched from the activity's ViewModelStore rather
 * than built by Dagger, so its state survives configuration changes.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover

import androidx.lifecycle.ViewModelProvider
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverPresenter
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverView
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDetailUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateCoverUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateImageSelectedUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalUpdateCoverUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalUpdateImageSelectedUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.RequestMaterialExternalVideoUseCase
import dagger.Module
import dagger.Provides

@Module
class MaterialCoverModule {

    /**
     * Runtime-retained annotations, one for each provider below that carries it; the external
     * video request provider carries none.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DocCoverMaterialDocumentDetailUseCaseQualifier

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialDocumentUpdateCoverUseCaseQualifier

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialDocumentUpdateImageSelectedUseCaseQualifier

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialExternalUpdateCoverUseCaseQualifier

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialExternalUpdateImageSelectedUseCaseQualifier

    /**
     * Returns the use case unchanged, typed as a UseCase from its Request to a list of
     * UgcMainResponse, so consumers depend only on the interface.
     */
    @DocCoverMaterialDocumentDetailUseCaseQualifier
    @Provides
    fun provideMaterialDocumentDetailUseCase(useCase: MaterialDocumentDetailUseCase): UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>> =
        useCase

    /**
     * Narrows the document cover update the same way; it yields a single UgcMainResponse.
     */
    @MaterialDocumentUpdateCoverUseCaseQualifier
    @Provides
    fun provideMaterialDocumentUpdateCoverUseCase(useCase: MaterialDocumentUpdateCoverUseCase): UseCase<MaterialDocumentUpdateCoverUseCase.Request, UgcMainResponse> =
        useCase

    /**
     * Narrows the document image selection update to the generic UseCase type.
     */
    @MaterialDocumentUpdateImageSelectedUseCaseQualifier
    @Provides
    fun provideMaterialDocumentUpdateImageSelectedUseCase(useCase: MaterialDocumentUpdateImageSelectedUseCase): UseCase<MaterialDocumentUpdateImageSelectedUseCase.Request, UgcMainResponse> =
        useCase

    /**
     * Narrows the external video cover update to the generic UseCase type.
     */
    @MaterialExternalUpdateCoverUseCaseQualifier
    @Provides
    fun provideMaterialExternalUpdateCoverUseCase(useCase: MaterialExternalUpdateCoverUseCase): UseCase<MaterialExternalUpdateCoverUseCase.Request, UgcMainResponse> =
        useCase

    /**
     * Narrows the external video image selection update to the generic UseCase type.
     */
    @MaterialExternalUpdateImageSelectedUseCaseQualifier
    @Provides
    fun provideMaterialExternalUpdateImageSelectedUseCase(useCase: MaterialExternalUpdateImageSelectedUseCase): UseCase<MaterialExternalUpdateImageSelectedUseCase.Request, UgcMainResponse> =
        useCase

    /**
     * This is the only provider here without an annotation, and it binds the plain UseCase type
     * for the external video request.
     */
    @Provides
    fun provideMaterialExternalVideoUseCase(useCase: RequestMaterialExternalVideoUseCase): UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> =
        useCase

    /**
     * ViewModelProvider(activity) ties the instance to the activity's ViewModelStore, so repeated
     * injections and recreation after configuration changes get the same MaterialCoverViewModel
     * until the activity finishes.
     */
    @Provides
    fun provideViewModel(
        activity: MaterialCoverActivity
    ): MaterialCoverViewModel =
        ViewModelProvider(activity).get(MaterialCoverViewModel::class.java)

    /**
     * Returns the activity itself, so MaterialCoverActivity has to implement
     * MaterialCoverView.View.
     */
    @Provides
    fun provideView(activity: MaterialCoverActivity): MaterialCoverView.View = activity

    /**
     * Dagger builds MaterialCoverPresenter from its own binding, and consumers see it only through
     * the UserActiveListener interface.
     */
    @Provides
    fun providePresenter(presenter: MaterialCoverPresenter): MaterialCoverView.UserActiveListener =
        presenter
}
