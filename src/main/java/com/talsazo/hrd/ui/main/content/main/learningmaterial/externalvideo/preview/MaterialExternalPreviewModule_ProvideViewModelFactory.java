/*
 * Builds MaterialExternalPreviewViewModel by calling
 * MaterialExternalPreviewModule.provideViewModel with the activity from its provider, and rejects
 * a null result. It is distinct from MaterialExternalPreviewViewModel_Factory, which creates the
 * view model through its no-argument constructor without seeing the activity.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewViewModel;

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
public final class MaterialExternalPreviewModule_ProvideViewModelFactory implements Factory<MaterialExternalPreviewViewModel> {
  private final MaterialExternalPreviewModule module;

  private final Provider<MaterialExternalPreviewActivity> activityProvider;

  private MaterialExternalPreviewModule_ProvideViewModelFactory(
      MaterialExternalPreviewModule module,
      Provider<MaterialExternalPreviewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MaterialExternalPreviewViewModel get() {
    // Each call reads the activity provider again and invokes the module method, so this factory
    // never holds on to a view model.
    return provideViewModel(module, activityProvider.get());
  }

  public static MaterialExternalPreviewModule_ProvideViewModelFactory create(
      MaterialExternalPreviewModule module,
      Provider<MaterialExternalPreviewActivity> activityProvider) {
    return new MaterialExternalPreviewModule_ProvideViewModelFactory(module, activityProvider);
  }

  public static MaterialExternalPreviewViewModel provideViewModel(
      MaterialExternalPreviewModule instance, MaterialExternalPreviewActivity activity) {
    // A null from provideViewModel throws NullPointerException here, so consumers of this binding
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity));
  }
}
