/*
 * Supplies ECertificateDetailViewModel to Dagger, scoped to the fragment passed in.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail

import androidx.lifecycle.ViewModelProvider
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter.ECertificateDetailFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter.ECertificateDetailViewModel
import dagger.Module
import dagger.Provides

@Module
class ECertificateDetailModule {
    @Provides
    fun provideViewModel(fragment: ECertificateDetailFragment): ECertificateDetailViewModel {
        // ViewModelProvider keyed on the fragment returns one shared instance for as long as that
        // fragment's ViewModelStore lives.
        return ViewModelProvider(fragment).get(ECertificateDetailViewModel::class.java)
    }
}
