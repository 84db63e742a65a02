/*
 * Through the abstract method below, Dagger generates the external certificates page's
 * subcomponent from ECertificateExternalModule. The fragment is injectable only where a component
 * includes this module.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ECertificateExternalContributor {

    /**
     * Dagger generates an injector for ECertificateExternalFragment built from
     * ECertificateExternalModule bindings.
     */
    @ContributesAndroidInjector(modules = [ECertificateExternalModule::class])
    abstract fun contributorECertificateExternal() : ECertificateExternalFragment

}
