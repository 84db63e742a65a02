/*
 * Supplies MaterialExternalVideoViewModel by passing the injected MaterialExternalVideoActivity to
 * the module's provideViewModel. get reads the activity from its provider on each call, and the
 * static helper rejects a null result, so the view model always comes from the module method and
 * its activity.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialExternalVideoModule_ProvideViewModelFactory implements Factory<MaterialExternalVideoViewModel> {
  private final MaterialExternalVideoModule module;

  /**
   * The same activity type feeds the view binding in the provideActivity factory; here it is the
   * input for the view model.
   */
  private final Provider<MaterialExternalVideoActivity> activityProvider;

  private MaterialExternalVideoModule_ProvideViewModelFactory(MaterialExternalVideoModule module,
      Provider<MaterialExternalVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MaterialExternalVideoViewModel get() {
    return provideViewModel(module, activityProvider.get());
  }

  public static MaterialExternalVideoModule_ProvideViewModelFactory create(
      MaterialExternalVideoModule module,
      Provider<MaterialExternalVideoActivity> activityProvider) {
    return new MaterialExternalVideoModule_ProvideViewModelFactory(module, activityProvider);
  }

  public static MaterialExternalVideoViewModel provideViewModel(MaterialExternalVideoModule module,
      MaterialExternalVideoActivity activity) {
    // A null view model from the module throws NullPointerException here, at injection time.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(activity));
  }
}
