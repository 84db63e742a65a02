/*
 * Supplies MaterialDocumentUploadViewModel instances to the dependency graph by passing work to
 * MaterialDocumentUploadModule.provideViewModel. The component builds the factory through create,
 * since the constructor is private. Each get call then fetches the activity from activityProvider
 * and runs the static provideViewModel, which rejects a null result.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialDocumentUploadModule_ProvideViewModelFactory implements Factory<MaterialDocumentUploadViewModel> {
  // Module instance whose provideViewModel method does the actual construction, kept for the whole
  // life of the factory.
  private final MaterialDocumentUploadModule module;

  private final Provider<MaterialDocumentUploadActivity> activityProvider;

  private MaterialDocumentUploadModule_ProvideViewModelFactory(MaterialDocumentUploadModule module,
      Provider<MaterialDocumentUploadActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  // Nothing is cached here: every call asks activityProvider again and reruns the module method.
  // Whether callers share one view model depends on the module and the provider, not on this
  // factory.
  @Override
  public MaterialDocumentUploadViewModel get() {
    return provideViewModel(module, activityProvider.get());
  }

  public static MaterialDocumentUploadModule_ProvideViewModelFactory create(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentUploadActivity> activityProvider) {
    return new MaterialDocumentUploadModule_ProvideViewModelFactory(module, activityProvider);
  }

  // Static, so the component can call it directly with values it already holds.
  // checkNotNullFromProvides throws NullPointerException if the module method returns null.
  public static MaterialDocumentUploadViewModel provideViewModel(MaterialDocumentUploadModule instance,
      MaterialDocumentUploadActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity));
  }
}
