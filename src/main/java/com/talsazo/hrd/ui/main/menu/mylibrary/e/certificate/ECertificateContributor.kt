package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ECertificateContributor {

    /**
     * Dagger generates an injector for ECertificateFragment built from
     * ECertificateModule bindings.
     */
    @ContributesAndroidInjector(modules = [ECertificateModule::class])
    abstract fun contributeECertificate() : ECertificateFragment

}
