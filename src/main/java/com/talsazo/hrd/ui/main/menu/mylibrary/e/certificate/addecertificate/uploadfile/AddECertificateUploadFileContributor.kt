/*
 * Declaring the abstract method below is enough for Dagger to generate the upload-file activity's
 * subcomponent and its factory binding. That takes effect only once a component includes this
 * module.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AddECertificateUploadFileContributor {

    /**
     * Dagger generates an injector for AddECertificateUploadFileActivity built from
     * AddECertificateUploadFileModule bindings.
     */
    @ContributesAndroidInjector(modules = [AddECertificateUploadFileModule::class])
    abstract fun contributeAddECertificateUploadFile() : AddECertificateUploadFileActivity

}
