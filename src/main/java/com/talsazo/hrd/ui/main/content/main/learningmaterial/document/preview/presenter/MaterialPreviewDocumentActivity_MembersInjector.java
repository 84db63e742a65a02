/*
 * Fills the injectable fields of a MaterialPreviewDocumentActivity from three providers. create
 * builds the injector once; each injectMembers call then pulls one value from every provider and
 * writes it into the activity. The Android injector goes first, through the
 * DaggerAppCompatActivity injector, then the presenter, then the view model. The static inject
 * methods each write a single field directly, so other code can set one field without building a
 * whole injector.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MaterialPreviewDocumentActivity_MembersInjector
    implements MembersInjector<MaterialPreviewDocumentActivity> {
  /**
   * Feeds the base activity's Android injector field, which this class does not own and so sets
   * through the superclass's own injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>>
      androidInjectorProvider;

  private final Provider<MaterialPreviewDocumentView.ActiveListener> presenterProvider;

  private final Provider<MaterialPreviewDocumentViewModel> viewModelProvider;

  private MaterialPreviewDocumentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaterialPreviewDocumentView.ActiveListener> presenterProvider,
      Provider<MaterialPreviewDocumentViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MaterialPreviewDocumentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaterialPreviewDocumentView.ActiveListener> presenterProvider,
      Provider<MaterialPreviewDocumentViewModel> viewModelProvider) {
    return new MaterialPreviewDocumentActivity_MembersInjector(androidInjectorProvider, presenterProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MaterialPreviewDocumentActivity instance) {
    // get() runs on every injectMembers call, so injecting the same activity twice asks each
    // provider again rather than reusing earlier values.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Plain field assignment, so the presenter field must be visible to this package; the annotation
   * records the exact field it targets.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity.presenter")
  public static void injectPresenter(MaterialPreviewDocumentActivity instance,
      MaterialPreviewDocumentView.ActiveListener presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment for the viewModel field; nothing checks for null here.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity.viewModel")
  public static void injectViewModel(MaterialPreviewDocumentActivity instance,
      MaterialPreviewDocumentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
