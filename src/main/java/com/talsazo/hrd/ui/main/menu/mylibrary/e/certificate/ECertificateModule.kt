/*
 * Dagger wiring for the e-certificate screen, which also pulls in the data source bindings. The
 * fragment serves as the View, the presenter as the ActiveListener, and the ViewModel comes from
 * the fragment's own store. The list use case is exposed only through a qualified generic UseCase
 * type.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate

import androidx.lifecycle.ViewModelProvider
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSourceModule
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.ECertificateUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificatePresenter
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateView
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateViewModel
import dagger.Module
import dagger.Provides

@Module(includes = [ECertificateDataSourceModule::class])
class ECertificateModule {
    @Provides
    fun provideView(fragment: ECertificateFragment): ECertificateView.View {
        return fragment
    }

    @Provides
    fun providePresenter(presenter: ECertificatePresenter): ECertificateView.ActiveListener {
        return presenter
    }

    @Provides
    fun provideViewModel(fragment: ECertificateFragment): ECertificateViewModel {
        // ViewModelProvider keyed on the fragment returns the instance already held by that
        // fragment, so state survives recreation instead of a new ViewModel being built on each
        // injection.
        return ViewModelProvider(fragment).get(ECertificateViewModel::class.java)
    }

    /**
     * Marks which UseCase binding to inject, since the same generic UseCase type may be bound
     * elsewhere with other type arguments.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ECertificateInternalUseCaseQualifier

    @ECertificateInternalUseCaseQualifier
    @Provides
    fun provideECertificateInternalUseCase(useCase: ECertificateUseCase): UseCase<ECertificateUseCase.Request, ECertificateResponse> = useCase
}
