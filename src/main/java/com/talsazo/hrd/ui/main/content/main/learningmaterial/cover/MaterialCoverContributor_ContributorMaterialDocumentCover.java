/*
 * Registers how Dagger's Android injection builds the graph for a MaterialCoverActivity. The
 * module declares a subcomponent, and the abstract binding puts that subcomponent's factory into a
 * map keyed by the activity class, where the injector lookup finds it. The subcomponent brings in
 * the cover module plus the document and external video data source modules.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSourceModule;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSourceModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MaterialCoverContributor_ContributorMaterialDocumentCover.MaterialCoverActivitySubcomponent.class)
public abstract class MaterialCoverContributor_ContributorMaterialDocumentCover {
  /**
   * Private constructor: the class only carries binding declarations and is never instantiated.
   */
  private MaterialCoverContributor_ContributorMaterialDocumentCover() {}

  /**
   * Keyed by MaterialCoverActivity.class; a second entry with the same key in this map would make
   * Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(MaterialCoverActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MaterialCoverActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {
      MaterialCoverModule.class,
      MaterialDocumentDataSourceModule.class,
      MaterialExternalVideoDataSourceModule.class
  })
  public interface MaterialCoverActivitySubcomponent extends AndroidInjector<MaterialCoverActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MaterialCoverActivity> {}
  }
}
