/*
 * Supplies the Dagger bindings for the document preview screen and also includes
 * MaterialDocumentDataSourceModule's bindings. The activity serves as the view and the presenter
 * as the active listener. The concrete download use case and download presenter are exposed under
 * their generic or base types, so the classes that use them depend only on those types.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview

import androidx.lifecycle.ViewModelProvider

import com.talsazo.hrd.base.BaseFilePresenter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSourceModule
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDownloadPdfUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentPresenter
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentView
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentViewModel
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFilePresenter

import dagger.Module
import dagger.Provides

import okhttp3.ResponseBody

import retrofit2.Response

@Module(includes = [MaterialDocumentDataSourceModule::class])
class MaterialPreviewDocumentModule {

    @Provides
    fun provideView(activity: MaterialPreviewDocumentActivity): MaterialPreviewDocumentView.View {
        return activity
    }

    @Provides
    fun providePresenter(presenter: MaterialPreviewDocumentPresenter): MaterialPreviewDocumentView.ActiveListener {
        return presenter
    }

    /**
     * Going through ViewModelProvider with the activity returns the same instance across
     * configuration changes for as long as the activity's ViewModelStore lives, instead of
     * building a new object for each injection.
     */
    @Provides
    fun provideViewModel(activity: MaterialPreviewDocumentActivity): MaterialPreviewDocumentViewModel {
        return ViewModelProvider(activity).get(MaterialPreviewDocumentViewModel::class.java)
    }

    /**
     * Binds the concrete download use case to the generic UseCase type, keyed by its Request and a
     * Retrofit Response that wraps the raw ResponseBody.
     */
    @Provides
    fun provideDownloadPdfUseCase(useCase: MaterialDocumentDownloadPdfUseCase):
            UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>> {
        return useCase
    }

    /**
     * The preview screen asks for BaseFilePresenter and receives DownloadFilePresenter.
     */
    @Provides
    fun provideDownloadFilePresenter(presenter: DownloadFilePresenter): BaseFilePresenter {
        return presenter
    }
}
