/*
 * Through the abstract method below, Dagger generates the certificate detail fragment's
 * subcomponent from ECertificateDetailModule. This applies only once a component includes the
 * module.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter.ECertificateDetailFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ECertificateDetailContributor {

    /**
     * Dagger generates an injector for ECertificateDetailFragment built from
     * ECertificateDetailModule bindings.
     */
    @ContributesAndroidInjector(modules = [ECertificateDetailModule::class])
    abstract fun contributorECertificateDetail() : ECertificateDetailFragment

}
