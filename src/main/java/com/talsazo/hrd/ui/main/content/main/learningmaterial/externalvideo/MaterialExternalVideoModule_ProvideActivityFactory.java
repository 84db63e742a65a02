/*
 * Supplies the MaterialExternalVideoView.View binding by asking
 * MaterialExternalVideoModule.provideActivity to turn the activity being injected into its view
 * interface. get reads the activity from its provider and delegates to the static provideActivity,
 * which rejects a null result.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialExternalVideoModule_ProvideActivityFactory implements Factory<MaterialExternalVideoView.View> {
  /**
   * Held directly rather than through a provider, because provideActivity is an instance method of
   * the module.
   */
  private final MaterialExternalVideoModule module;

  private final Provider<MaterialExternalVideoActivity> activityProvider;

  private MaterialExternalVideoModule_ProvideActivityFactory(MaterialExternalVideoModule module,
      Provider<MaterialExternalVideoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MaterialExternalVideoView.View get() {
    return provideActivity(module, activityProvider.get());
  }

  public static MaterialExternalVideoModule_ProvideActivityFactory create(
      MaterialExternalVideoModule module,
      Provider<MaterialExternalVideoActivity> activityProvider) {
    return new MaterialExternalVideoModule_ProvideActivityFactory(module, activityProvider);
  }

  public static MaterialExternalVideoView.View provideActivity(MaterialExternalVideoModule module,
      MaterialExternalVideoActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a missing view fails here, at injection time.
    return Preconditions.checkNotNullFromProvides(module.provideActivity(activity));
  }
}
