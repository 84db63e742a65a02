/*
 * Dagger bindings for the internal e-certificate screen, with the data source module included. The
 * fragment is exposed as the screen's view contract and the presenter as its listener. The view
 * model is obtained through a provider scoped to that same fragment. Three concrete use cases are
 * published as generic UseCase types, each under its own annotation, so injection points can ask
 * for the request and response shape they need by that annotation.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal

import androidx.lifecycle.ViewModelProvider
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSourceModule
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.ECertificateUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.FilterContentListUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.FilterContentProviderUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalPresenter
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalView
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalViewModel
import dagger.Module
import dagger.Provides
import java.util.ArrayList

@Module(includes = [ECertificateDataSourceModule::class])
class ECertificateInternalModule {

    @Provides
    fun provideView(fragment: ECertificateInternalFragment): ECertificateInternalView.View {
        return fragment
    }

    @Provides
    fun providePresenter(presenter: ECertificateInternalPresenter): ECertificateInternalView.ActiveListener {
        return presenter
    }

    @Provides
    fun provideViewModel(fragment: ECertificateInternalFragment) : ECertificateInternalViewModel {
        // Scoped to the fragment, so every provide call for that fragment returns the same view
        // model instance while its store lives, and all injected holders share its state.
        return ViewModelProvider(fragment).get(ECertificateInternalViewModel::class.java)
    }

    /**
     * Takes a certificate request and yields the e-certificate response, the data behind the list.
     */
    @ECertificateInternalUseCaseQualifier
    @Provides
    fun provideECertificateInternalUseCase(useCase: ECertificateUseCase): UseCase<ECertificateUseCase.Request, ECertificateResponse> = useCase

    /**
     * Takes no input and yields the list of content types offered by the filter screen.
     */
    @FilterContentListQualifier
    @Provides
    fun provideFilterContentList(useCase: FilterContentListUseCase): UseCase<Unit, ArrayList<BaseContentType>> = useCase

    /**
     * Takes no input and yields the filter options.
     */
    @FilterContentProviderQualifier
    @Provides
    fun provideFilterContentProvider(useCase: FilterContentProviderUseCase): UseCase<Unit, ArrayList<Filter.Option>> = useCase

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ECertificateInternalUseCaseQualifier

    @Retention(AnnotationRetention.RUNTIME)
    annotation class FilterContentListQualifier

    @Retention(AnnotationRetention.RUNTIME)
    annotation class FilterContentProviderQualifier
}
