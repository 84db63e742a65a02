/*
 * Binds the external-video screen's view model, view, presenter and use cases inside the
 * activity's injector subcomponent. Requests for interface types, namely the View contract, the
 * UserActiveListener and three UseCase types, are answered with the concrete activity, presenter
 * and use-case classes. The data-source bindings come in through the included
 * MaterialExternalVideoDataSourceModule. Two annotations mark the upload and fetch use-case
 * bindings.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo

import androidx.lifecycle.ViewModelProvider
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.GetYoutubeIdFromURLUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.MaterialExternalVideoUploadUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.RequestMaterialExternalVideoUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoPresenter
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoView
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoViewModel
import com.talsazo.hrd.util.VideoLinkType
import dagger.Module
import dagger.Provides

@Module(includes = [MaterialExternalVideoDataSourceModule::class])
class MaterialExternalVideoModule {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialRequestUploadUseCaseQualifier

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MaterialRequestExternalVideoUseCaseQualifier

    @Provides
    fun provideViewModel(activity: MaterialExternalVideoActivity): MaterialExternalVideoViewModel {
        return ViewModelProvider(activity).get(MaterialExternalVideoViewModel::class.java)
    }

    /**
     * The activity itself serves as the View contract, so the presenter talks to it directly
     * rather than to a separate object.
     */
    @Provides
    fun provideActivity(activity: MaterialExternalVideoActivity): MaterialExternalVideoView.View =
        activity

    /**
     * The presenter is handed out as the listener for user actions, so Dagger must be able to
     * construct MaterialExternalVideoPresenter for this to resolve.
     */
    @Provides
    fun providePresenter(presenter: MaterialExternalVideoPresenter): MaterialExternalVideoView.UserActiveListener =
        presenter

    /**
     * Consumers of this UseCase type receive GetYoutubeIdFromURLUseCase, whose result is a String
     * paired with a VideoLinkType.
     */
    @Provides
    fun provideMaterialExternalVideoValidateUseCase(useCase: GetYoutubeIdFromURLUseCase): UseCase<GetYoutubeIdFromURLUseCase.Request, Pair<String, VideoLinkType>> =
        useCase

    /**
     * Publishes the upload use case under MaterialRequestUploadUseCaseQualifier. Its result is the
     * UgcMainResponse produced by the data layer.
     */
    @MaterialRequestUploadUseCaseQualifier
    @Provides
    fun provideMaterialExternalVideoUploadUseCase(useCase: MaterialExternalVideoUploadUseCase): UseCase<MaterialExternalVideoUploadUseCase.Request, UgcMainResponse> =
        useCase

    /**
     * Publishes the fetch use case for one external video under
     * MaterialRequestExternalVideoUseCaseQualifier.
     */
    @MaterialRequestExternalVideoUseCaseQualifier
    @Provides
    fun provideMaterialExternalVideoUseCase(useCase: RequestMaterialExternalVideoUseCase): UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> =
        useCase
}
