/*
 * Supplies MaterialPreviewDocumentView.ActiveListener by passing a
 * MaterialPreviewDocumentPresenter through the module's providePresenter method. get pulls the
 * presenter from its provider on each call and forwards it, with the stored module, to the static
 * providePresenter. That method delegates to the module and rejects a null result, so dependants
 * see only the listener interface.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentView;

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
public final class MaterialPreviewDocumentModule_ProvidePresenterFactory implements Factory<MaterialPreviewDocumentView.ActiveListener> {
  // The module instance is set once at create and used by every get call.
  private final MaterialPreviewDocumentModule module;

  private final Provider<MaterialPreviewDocumentPresenter> presenterProvider;

  private MaterialPreviewDocumentModule_ProvidePresenterFactory(
      MaterialPreviewDocumentModule module,
      Provider<MaterialPreviewDocumentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MaterialPreviewDocumentView.ActiveListener get() {
    // The presenter comes from its provider at call time, so each get may build a new one unless
    // the provider is scoped.
    return providePresenter(module, presenterProvider.get());
  }

  public static MaterialPreviewDocumentModule_ProvidePresenterFactory create(
      MaterialPreviewDocumentModule module,
      Provider<MaterialPreviewDocumentPresenter> presenterProvider) {
    return new MaterialPreviewDocumentModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static MaterialPreviewDocumentView.ActiveListener providePresenter(
      MaterialPreviewDocumentModule instance, MaterialPreviewDocumentPresenter presenter) {
    // Throws a NullPointerException if the module returns null, keeping null out of the injected
    // listener.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
