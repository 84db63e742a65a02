/*
 * Fills the injectable fields of a MaterialExternalVideoActivity from three providers.
 * injectMembers first sets the Android injector inherited from DaggerAppCompatActivity, then the
 * presenter field, then the viewModel field, calling get() on the matching provider during each
 * injection. The static inject methods write directly into the activity's fields, so those fields
 * must be reachable from this package.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MaterialExternalVideoActivity_MembersInjector implements MembersInjector<MaterialExternalVideoActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed as the UserActiveListener interface, so the activity sees its presenter only through
   * that contract.
   */
  private final Provider<MaterialExternalVideoView.UserActiveListener> presenterProvider;

  /**
   * The presenter factory also takes a MaterialExternalVideoViewModel; whether the activity and
   * the presenter end up with the same object depends on how that binding is scoped.
   */
  private final Provider<MaterialExternalVideoViewModel> viewModelProvider;

  private MaterialExternalVideoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaterialExternalVideoView.UserActiveListener> presenterProvider,
      Provider<MaterialExternalVideoViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MaterialExternalVideoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaterialExternalVideoView.UserActiveListener> presenterProvider,
      Provider<MaterialExternalVideoViewModel> viewModelProvider) {
    return new MaterialExternalVideoActivity_MembersInjector(androidInjectorProvider, presenterProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MaterialExternalVideoActivity instance) {
    // The base-class field is filled first, then this activity's own fields; each provider is
    // asked for its value on this call.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity.presenter")
  public static void injectPresenter(MaterialExternalVideoActivity instance,
      MaterialExternalVideoView.UserActiveListener presenter) {
    // Plain field assignment with no check, so whatever the provider returns, null included, is
    // stored in the activity.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity.viewModel")
  public static void injectViewModel(MaterialExternalVideoActivity instance,
      MaterialExternalVideoViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
