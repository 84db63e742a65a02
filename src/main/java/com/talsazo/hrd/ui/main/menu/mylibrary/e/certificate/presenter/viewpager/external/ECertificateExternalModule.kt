/*
 * A Dagger module that wires the external e-certificate tab. It binds the fragment as the view and
 * the presenter as the active listener. It also binds a qualified use case and a view model scoped
 * to the fragment. Including the data-source module lets ECertificateUseCase's own dependencies
 * resolve in the same graph.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external

import androidx.lifecycle.ViewModelProvider
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSourceModule
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.ECertificateUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalPresenter
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalView
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Qualifier

@Module(
    includes = [
        ECertificateDataSourceModule::class
    ]
)
class ECertificateExternalModule {

    /**
     * The qualifier separates this UseCase binding from others with the same generic type, such as
     * the internal one the main presenter asks for.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ECertificateExternalUseCaseQualifier

    /**
     * The same injected ECertificateUseCase object is exposed under the generic interface, so
     * consumers must request it with this qualifier.
     */
    @Provides
    @ECertificateExternalUseCaseQualifier
    fun provideECertificateExternalUseCase(
        useCase: ECertificateUseCase
    ): UseCase<ECertificateUseCase.Request, ECertificateResponse> {
        return useCase
    }

    /**
     * This needs an ECertificateExternalFragment instance to be available in the graph.
     */
    @Provides
    fun provideView(
        fragment: ECertificateExternalFragment
    ): ECertificateExternalView.View = fragment

    @Provides
    fun providePresenter(
        presenter: ECertificateExternalPresenter
    ): ECertificateExternalView.ActiveListener = presenter

    /**
     * The provider is tied to the fragment's ViewModelStore, so repeated calls return the stored
     * instance while that store lives.
     */
    @Provides
    fun provideViewModel(
        fragment: ECertificateExternalFragment
    ): ECertificateExternalViewModel {
        return ViewModelProvider(fragment).get(ECertificateExternalViewModel::class.java)
    }
}
