/*
 * Fills the injected fields of a MaterialCoverActivity. First the dispatching Android injector is
 * set through the DaggerAppCompatActivity injector, then the presenter field, which is typed as
 * UserActiveListener, and last the viewModel field. Each provider is read during each
 * injectMembers call. The static setters assign the fields directly, so those fields must stay
 * reachable from this package.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MaterialCoverActivity_MembersInjector implements MembersInjector<MaterialCoverActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The activity receives the presenter only through its listener interface, not as
   * MaterialCoverPresenter.
   */
  private final Provider<MaterialCoverView.UserActiveListener> presenterProvider;

  private final Provider<MaterialCoverViewModel> viewModelProvider;

  private MaterialCoverActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaterialCoverView.UserActiveListener> presenterProvider,
      Provider<MaterialCoverViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MaterialCoverActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaterialCoverView.UserActiveListener> presenterProvider,
      Provider<MaterialCoverViewModel> viewModelProvider) {
    return new MaterialCoverActivity_MembersInjector(androidInjectorProvider, presenterProvider, viewModelProvider);
  }

  /**
   * The view model written to the activity comes from its own provider. It is the same object the
   * presenter was built with only if that provider hands out a shared instance.
   */
  @Override
  public void injectMembers(MaterialCoverActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The string names the activity field that this method assigns.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverActivity.presenter")
  public static void injectPresenter(MaterialCoverActivity instance,
      MaterialCoverView.UserActiveListener presenter) {
    instance.presenter = presenter;
  }

  /**
   * The string names the field written below, the viewModel field.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverActivity.viewModel")
  public static void injectViewModel(MaterialCoverActivity instance,
      MaterialCoverViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
