/*
 * Supplies the preview screen's Dagger bindings: the activity serves as the view, the presenter as
 * the lifecycle-aware listener, the request use case under its generic UseCase type, and a view
 * model owned by the activity. The external video data source bindings are included so the use
 * case can be built.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview

import androidx.lifecycle.ViewModelProvider
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.RequestMaterialExternalVideoUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewPresenter
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewView
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewViewModel
import dagger.Module
import dagger.Provides

@Module(includes = [MaterialExternalVideoDataSourceModule::class])
class MaterialExternalPreviewModule {

    /**
     * The presenter is exposed only through its listener interface, which is the type the activity
     * injects.
     */
    @Provides
    fun providePresenter(presenter: MaterialExternalPreviewPresenter): MaterialExternalPreviewView.UserActiveListener {
        return presenter
    }

    @Provides
    fun provideView(activity: MaterialExternalPreviewActivity): MaterialExternalPreviewView.View {
        return activity
    }

    /**
     * Binding the concrete use case to the generic UseCase type lets the presenter depend on the
     * interface alone.
     */
    @Provides
    fun provideMaterialExternalVideoUseCase(useCase: RequestMaterialExternalVideoUseCase): UseCase<RequestMaterialExternalVideoUseCase.Request, UgcMainResponse> {
        return useCase
    }

    /**
     * ViewModelProvider returns the instance already stored for this activity, so the activity and
     * presenter share one view model, and it survives configuration changes.
     */
    @Provides
    fun provideViewModel(activity: MaterialExternalPreviewActivity): MaterialExternalPreviewViewModel {
        return ViewModelProvider(activity).get(MaterialExternalPreviewViewModel::class.java)
    }
}
