/*
 * Supplies MaterialPreviewDocumentViewModel by passing a MaterialPreviewDocumentActivity to the
 * module's provideViewModel method. get reads the activity from its provider on every call and
 * hands it, with the stored module, to the static provideViewModel. That method delegates to the
 * module and refuses a null result, so whatever the module builds from the activity is what
 * dependants receive.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentViewModel;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MaterialPreviewDocumentModule_ProvideViewModelFactory implements Factory<MaterialPreviewDocumentViewModel> {
  // The module is fixed at create and reused for every get call.
  private final MaterialPreviewDocumentModule module;

  // The view model is built from this activity, not from a separate source.
  private final Provider<MaterialPreviewDocumentActivity> activityProvider;

  private MaterialPreviewDocumentModule_ProvideViewModelFactory(
      MaterialPreviewDocumentModule module,
      Provider<MaterialPreviewDocumentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MaterialPreviewDocumentViewModel get() {
    // This factory caches nothing. Repeated calls produce whatever the module returns for the
    // current activity.
    return provideViewModel(module, activityProvider.get());
  }

  public static MaterialPreviewDocumentModule_ProvideViewModelFactory create(
      MaterialPreviewDocumentModule module,
      Provider<MaterialPreviewDocumentActivity> activityProvider) {
    return new MaterialPreviewDocumentModule_ProvideViewModelFactory(module, activityProvider);
  }

  public static MaterialPreviewDocumentViewModel provideViewModel(
      MaterialPreviewDocumentModule instance, MaterialPreviewDocumentActivity activity) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity));
  }
}
