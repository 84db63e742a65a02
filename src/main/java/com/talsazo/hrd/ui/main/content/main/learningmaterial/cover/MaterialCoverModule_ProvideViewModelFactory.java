/*
 * Produces MaterialCoverViewModel by asking MaterialCoverModule.provideViewModel to build it from
 * the MaterialCoverActivity held by the activity provider. MaterialCoverViewModel_Factory can also
 * make this type through a no-argument constructor, but only this route passes the activity to the
 * code that creates it.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialCoverModule_ProvideViewModelFactory implements Factory<MaterialCoverViewModel> {
  private final MaterialCoverModule module;

  private final Provider<MaterialCoverActivity> activityProvider;

  private MaterialCoverModule_ProvideViewModelFactory(MaterialCoverModule module,
      Provider<MaterialCoverActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MaterialCoverViewModel get() {
    // The activity is looked up on each call, and the module method runs again each time.
    return provideViewModel(module, activityProvider.get());
  }

  public static MaterialCoverModule_ProvideViewModelFactory create(MaterialCoverModule module,
      Provider<MaterialCoverActivity> activityProvider) {
    return new MaterialCoverModule_ProvideViewModelFactory(module, activityProvider);
  }

  /**
   * A null returned by the module method becomes a NullPointerException here instead of reaching
   * an injected field.
   */
  public static MaterialCoverViewModel provideViewModel(MaterialCoverModule instance,
      MaterialCoverActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity));
  }
}
