/*
 * Gathers eleven Dagger modules into one, so that a component installing this module gets all of
 * their bindings through a single entry. The class adds nothing of its own.
 */
package com.talsazo.hrd.core.id

import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.MaterialCoverContributor
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadContributor
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.MaterialPreviewDocumentContributor
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.MaterialExternalVideoContributor
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.MaterialExternalPreviewContributor
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.ECertificateContributor
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.AddECertificateUploadFileContributor
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.AddECertificateUrlContributor
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.ECertificateDetailContributor
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.ECertificateExternalContributor
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalContributor
import dagger.Module

/**
 * Dagger merges the bindings of every included module into any component that installs this one. A
 * listed class that is not itself a module, or two includes that bind the same type, fail at
 * compile time.
 */
@Module(
    includes = [
        ECertificateContributor::class,
        ECertificateExternalContributor::class,
        ECertificateInternalContributor::class,
        AddECertificateUrlContributor::class,
        AddECertificateUploadFileContributor::class,
        ECertificateDetailContributor::class,
        MaterialDocumentUploadContributor::class,
        MaterialPreviewDocumentContributor::class,
        MaterialCoverContributor::class,
        MaterialExternalVideoContributor::class,
        MaterialExternalPreviewContributor::class
    ]
)
/**
 * The body stays empty because a module made only of includes contributes no bindings of its own.
 */
class ContributorModule
