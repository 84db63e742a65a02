/*
 * Dagger wiring for the screen that uploads a new e-certificate file. It reuses the shared
 * e-certificate data source bindings, binds the activity as the View and the presenter as the
 * ActiveListener, and takes the ViewModel from the activity's store. UploadECertificateUseCase is
 * exposed as a qualified generic UseCase, which the presenter requests through the matching @param
 * qualifier.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile

import androidx.lifecycle.ViewModelProvider
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFilePresenter
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileView
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSourceModule
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.UploadECertificateUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse
import dagger.Module
import dagger.Provides

@Module(includes = [ECertificateDataSourceModule::class])
class AddECertificateUploadFileModule {
    @Provides
    fun provideView(activity: AddECertificateUploadFileActivity): AddECertificateUploadFileView.View {
        return activity
    }

    @Provides
    fun providePresenter(presenter: AddECertificateUploadFilePresenter): AddECertificateUploadFileView.ActiveListener {
        return presenter
    }

    @Provides
    fun provideViewModel(activity: AddECertificateUploadFileActivity): AddECertificateUploadFileViewModel {
        // The ViewModel is scoped to the activity, so the presenter and the activity share the
        // same form fields such as the certificate name.
        return ViewModelProvider(activity).get(AddECertificateUploadFileViewModel::class.java)
    }

    /**
     * The qualifier must match the one on the presenter's constructor parameter, or Dagger finds
     * no binding for that UseCase type.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class UploadECertificateUseCaseQualifier

    @UploadECertificateUseCaseQualifier
    @Provides
    fun provideUploadECertificateUseCase(useCase: UploadECertificateUseCase): UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse> = useCase


}
