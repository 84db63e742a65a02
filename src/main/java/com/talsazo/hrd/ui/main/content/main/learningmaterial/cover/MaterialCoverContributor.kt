/*
 * Registers MaterialCoverActivity for Dagger Android injection through a generated subcomponent
 * whose graph includes the cover module and the document and external video data source modules.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover

import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSourceModule
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MaterialCoverContributor {

    @ContributesAndroidInjector(
        modules = [
            MaterialCoverModule::class,
            MaterialDocumentDataSourceModule::class,
            MaterialExternalVideoDataSourceModule::class
        ]
    )
    /**
     * Dagger generates the body of this method from the annotation above.
     */
    abstract fun contributorMaterialDocumentCover(): MaterialCoverActivity
}
