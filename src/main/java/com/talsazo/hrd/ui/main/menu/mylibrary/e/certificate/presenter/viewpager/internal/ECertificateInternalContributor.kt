/*
 * Through the abstract method below, Dagger generates the internal certificates page's
 * subcomponent from ECertificateInternalModule. The fragment is injectable only where a component
 * includes this module.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ECertificateInternalContributor {

    /**
     * Dagger generates an injector for ECertificateInternalFragment built from
     * ECertificateInternalModule bindings.
     */
    @ContributesAndroidInjector(modules = [ECertificateInternalModule::class])
    abstract fun contributorECertificateInternal() : ECertificateInternalFragment

}
