/*
 * Registers a Dagger Android injector for the external-video preview activity, so the activity
 * gets its dependencies from the preview module's bindings.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MaterialExternalPreviewContributor {

    @ContributesAndroidInjector(
        modules = [MaterialExternalPreviewModule::class]
    )
    abstract fun contributorMaterialExternalPreview(): MaterialExternalPreviewActivity
}
