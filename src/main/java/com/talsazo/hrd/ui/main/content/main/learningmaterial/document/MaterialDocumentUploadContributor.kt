/*
 * Registers MaterialDocumentUploadActivity with Dagger Android. A subcomponent built from
 * MaterialDocumentUploadModule then injects the activity.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MaterialDocumentUploadContributor {

    @ContributesAndroidInjector(modules = [MaterialDocumentUploadModule::class])
    abstract fun contributorMaterialDocumentUpload(): MaterialDocumentUploadActivity
}
