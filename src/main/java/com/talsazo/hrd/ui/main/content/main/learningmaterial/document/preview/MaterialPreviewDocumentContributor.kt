/*
 * Dagger module that generates an Android injector for MaterialPreviewDocumentActivity and
 * installs MaterialPreviewDocumentModule's bindings in that injector's scope.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MaterialPreviewDocumentContributor {

    @ContributesAndroidInjector(modules = [MaterialPreviewDocumentModule::class])
    abstract fun contributorMaterialPreviewDocument() : MaterialPreviewDocumentActivity

}
