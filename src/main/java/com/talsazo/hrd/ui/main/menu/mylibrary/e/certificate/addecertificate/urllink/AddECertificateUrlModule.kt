/*
 * Dagger bindings for the screen that adds an e-certificate by URL link. The activity is bound as
 * the view contract and the presenter as the listener contract, so each side depends only on the
 * other's interface. The upload use case is exposed under a qualifier as its generic UseCase type.
 * The view model is fetched through ViewModelProvider on the activity, so every request for it
 * resolves to that activity's single instance.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink

import androidx.lifecycle.ViewModelProvider
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlPresenter
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlView
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSourceModule
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.UploadECertificateUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse
import dagger.Module
import dagger.Provides
import javax.inject.Qualifier

@Module(includes = [ECertificateDataSourceModule::class])
class AddECertificateUrlModule {
    @Provides
    fun provideView(activity: AddECertificateUrlActivity): AddECertificateUrlView.View = activity

    @Provides
    fun providePresenter(
        presenter: AddECertificateUrlPresenter
    ): AddECertificateUrlView.ActiveListener = presenter

    @AddECertificateUrlModule.UploadECertificateUseCaseQualifier
    @Provides
    fun provideUploadECertificateUseCase(
        useCase: UploadECertificateUseCase
    ): UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse> =
        useCase

    /**
     * Tags the generic UseCase binding; the presenter's constructor parameter carries the same
     * annotation to pick it out.
     */
    @Qualifier
    annotation class UploadECertificateUseCaseQualifier

    @Provides
    fun provideViewModel(activity: AddECertificateUrlActivity): AddECertificateUrlViewModel =
        ViewModelProvider(activity).get(AddECertificateUrlViewModel::class.java)
}
