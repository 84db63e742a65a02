/*
 * Dagger module that generates an Android injector subcomponent for MaterialExternalVideoActivity.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MaterialExternalVideoContributor {
    /**
     * The generated subcomponent installs MaterialExternalVideoModule, so that module's bindings
     * can take the activity as a parameter.
     */
    @ContributesAndroidInjector(modules = [MaterialExternalVideoModule::class])
    abstract fun contributorMaterialExternalVideo(): MaterialExternalVideoActivity
}
