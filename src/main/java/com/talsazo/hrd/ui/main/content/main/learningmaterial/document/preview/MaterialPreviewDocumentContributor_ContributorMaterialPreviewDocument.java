/*
 * Registers an Android injector subcomponent for MaterialPreviewDocumentActivity. The binding puts
 * the subcomponent's factory into a map keyed by the activity class. A dispatching Android
 * injector can then find that entry and build a subcomponent using MaterialPreviewDocumentModule
 * to inject the activity.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = MaterialPreviewDocumentContributor_ContributorMaterialPreviewDocument.MaterialPreviewDocumentActivitySubcomponent.class
)
public abstract class MaterialPreviewDocumentContributor_ContributorMaterialPreviewDocument {
  /**
   * The constructor is private because the module is never instantiated; it only declares abstract
   * bindings.
   */
  private MaterialPreviewDocumentContributor_ContributorMaterialPreviewDocument() {}

  /**
   * Binds the factory into the map under the activity's class key. A second binding with the same
   * key would be rejected as a duplicate map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MaterialPreviewDocumentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MaterialPreviewDocumentActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = MaterialPreviewDocumentModule.class
  )
  public interface MaterialPreviewDocumentActivitySubcomponent extends AndroidInjector<MaterialPreviewDocumentActivity> {
    /**
     * The factory receives the activity instance when the injector is created, and that instance
     * becomes available to the module's bindings.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MaterialPreviewDocumentActivity> {}
  }
}
