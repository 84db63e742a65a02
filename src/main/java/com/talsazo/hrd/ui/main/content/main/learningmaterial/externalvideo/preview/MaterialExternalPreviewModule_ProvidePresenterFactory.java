/*
 * Exposes the concrete MaterialExternalPreviewPresenter as the
 * MaterialExternalPreviewView.UserActiveListener interface by routing it through
 * MaterialExternalPreviewModule.providePresenter. get() asks the presenter provider for an
 * instance, hands it to the module method and returns the result after a null check. Whether
 * successive calls share one presenter depends on the supplied provider, not on this class.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewView;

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
public final class MaterialExternalPreviewModule_ProvidePresenterFactory implements Factory<MaterialExternalPreviewView.UserActiveListener> {
  private final MaterialExternalPreviewModule module;

  private final Provider<MaterialExternalPreviewPresenter> presenterProvider;

  private MaterialExternalPreviewModule_ProvidePresenterFactory(
      MaterialExternalPreviewModule module,
      Provider<MaterialExternalPreviewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MaterialExternalPreviewView.UserActiveListener get() {
    // The presenter is resolved before the module method runs, so any failure while building the
    // presenter surfaces from this call.
    return providePresenter(module, presenterProvider.get());
  }

  public static MaterialExternalPreviewModule_ProvidePresenterFactory create(
      MaterialExternalPreviewModule module,
      Provider<MaterialExternalPreviewPresenter> presenterProvider) {
    return new MaterialExternalPreviewModule_ProvidePresenterFactory(module, presenterProvider);
  }

  // This static form lets code that already holds a presenter call the module method and still
  // apply the same non-null rule.
  public static MaterialExternalPreviewView.UserActiveListener providePresenter(
      MaterialExternalPreviewModule instance, MaterialExternalPreviewPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
