/*
 * Fills the injectable fields of MaterialExternalPreviewActivity. injectMembers first sets the
 * dispatching Android injector through the DaggerAppCompatActivity base injector, then assigns the
 * view model, then the presenter. Each value is taken from its provider at that moment. The static
 * inject methods write the activity's fields directly, so those fields must stay visible to this
 * package for the assignments to compile.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MaterialExternalPreviewActivity_MembersInjector implements MembersInjector<MaterialExternalPreviewActivity> {
  // Supplies the dispatching injector stored in the base class field, which looks up injector
  // factories by class, keyed as Object.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MaterialExternalPreviewViewModel> viewModelProvider;

  private final Provider<MaterialExternalPreviewView.UserActiveListener> presenterProvider;

  private MaterialExternalPreviewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaterialExternalPreviewViewModel> viewModelProvider,
      Provider<MaterialExternalPreviewView.UserActiveListener> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MaterialExternalPreviewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaterialExternalPreviewViewModel> viewModelProvider,
      Provider<MaterialExternalPreviewView.UserActiveListener> presenterProvider) {
    return new MaterialExternalPreviewActivity_MembersInjector(androidInjectorProvider, viewModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MaterialExternalPreviewActivity instance) {
    // The base-class field is set first, matching Dagger's rule of injecting superclass members
    // before subclass members.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    // Each provider is called separately, so the view model stored above is the same object the
    // presenter holds only if the bindings return a shared instance.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity.presenter")
  public static void injectPresenter(MaterialExternalPreviewActivity instance,
      MaterialExternalPreviewView.UserActiveListener presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity.viewModel")
  public static void injectViewModel(MaterialExternalPreviewActivity instance,
      MaterialExternalPreviewViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
