/*
 * Fills the injectable fields of a MaterialDocumentUploadActivity from three providers that are
 * fixed once through create. injectMembers first hands the activity its dispatching Android
 * injector by delegating to the DaggerAppCompatActivity injector. It then sets presenter and after
 * that viewModel, and each value is pulled from its provider at the moment of injection. The
 * static inject methods write one field each, so they can be called on their own without building
 * an injector.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MaterialDocumentUploadActivity_MembersInjector implements MembersInjector<MaterialDocumentUploadActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MaterialDocumentUploadView.UserActiveListener> presenterProvider;

  private final Provider<MaterialDocumentUploadViewModel> viewModelProvider;

  /**
   * The constructor is private, so instances come only from create, which keeps the three
   * providers in a fixed order.
   */
  private MaterialDocumentUploadActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaterialDocumentUploadView.UserActiveListener> presenterProvider,
      Provider<MaterialDocumentUploadViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MaterialDocumentUploadActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaterialDocumentUploadView.UserActiveListener> presenterProvider,
      Provider<MaterialDocumentUploadViewModel> viewModelProvider) {
    return new MaterialDocumentUploadActivity_MembersInjector(androidInjectorProvider, presenterProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MaterialDocumentUploadActivity instance) {
    // The base-class injector field is set before the activity's own fields. Each get() runs now,
    // so the providers' scoping decides whether values are shared or fresh.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity.presenter")
  public static void injectPresenter(MaterialDocumentUploadActivity instance,
      MaterialDocumentUploadView.UserActiveListener presenter) {
    // Assigns the field directly, so presenter must not be private in the activity. No null check
    // is made here.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity.viewModel")
  public static void injectViewModel(MaterialDocumentUploadActivity instance,
      MaterialDocumentUploadViewModel viewModel) {
    // Stores the view model exactly as received, without any check or copy.
    instance.viewModel = viewModel;
  }
}
