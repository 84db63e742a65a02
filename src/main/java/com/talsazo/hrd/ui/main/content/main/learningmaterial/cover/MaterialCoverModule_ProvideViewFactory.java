/*
 * Produces the MaterialCoverView.View binding by taking a MaterialCoverActivity from its provider
 * and passing it to MaterialCoverModule.provideView. This is the same view type that
 * MaterialCoverPresenter_Factory asks for as its first dependency.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialCoverModule_ProvideViewFactory implements Factory<MaterialCoverView.View> {
  private final MaterialCoverModule module;

  private final Provider<MaterialCoverActivity> activityProvider;

  private MaterialCoverModule_ProvideViewFactory(MaterialCoverModule module,
      Provider<MaterialCoverActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MaterialCoverView.View get() {
    // The activity provider is read on every call, so the view returned is derived from whichever
    // activity that provider yields at that moment.
    return provideView(module, activityProvider.get());
  }

  public static MaterialCoverModule_ProvideViewFactory create(MaterialCoverModule module,
      Provider<MaterialCoverActivity> activityProvider) {
    return new MaterialCoverModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * A null returned by the module method is rejected here with a NullPointerException.
   */
  public static MaterialCoverView.View provideView(MaterialCoverModule instance,
      MaterialCoverActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
