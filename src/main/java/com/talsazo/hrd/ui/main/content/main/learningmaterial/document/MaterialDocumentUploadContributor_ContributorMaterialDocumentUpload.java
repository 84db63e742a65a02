/*
 * Registers the factory for a subcomponent that injects a MaterialDocumentUploadActivity using
 * MaterialDocumentUploadModule. The factory goes into a map keyed by the activity's class, so an
 * AndroidInjector lookup by that class finds it, builds the subcomponent and injects the activity.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = MaterialDocumentUploadContributor_ContributorMaterialDocumentUpload.MaterialDocumentUploadActivitySubcomponent.class
)
public abstract class MaterialDocumentUploadContributor_ContributorMaterialDocumentUpload {
  /**
   * Never instantiated; the class only carries binding declarations.
   */
  private MaterialDocumentUploadContributor_ContributorMaterialDocumentUpload() {}

  /**
   * The subcomponent's Factory is bound as the map value as it stands, so no hand-written factory
   * implementation is needed.
   */
  @Binds
  @IntoMap
  @ClassKey(MaterialDocumentUploadActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MaterialDocumentUploadActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = MaterialDocumentUploadModule.class
  )
  public interface MaterialDocumentUploadActivitySubcomponent extends AndroidInjector<MaterialDocumentUploadActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MaterialDocumentUploadActivity> {
    }
  }
}
