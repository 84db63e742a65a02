/*
 * Lets Dagger generate the add-by-link activity's subcomponent from AddECertificateUrlModule. The
 * activity can be injected only where a component includes this module.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AddECertificateUrlContributor {

    /**
     * Dagger generates an injector for AddECertificateUrlActivity built from
     * AddECertificateUrlModule bindings.
     */
    @ContributesAndroidInjector(modules = [AddECertificateUrlModule::class])
    abstract fun contributeAddECertificateUrl() : AddECertificateUrlActivity

}
