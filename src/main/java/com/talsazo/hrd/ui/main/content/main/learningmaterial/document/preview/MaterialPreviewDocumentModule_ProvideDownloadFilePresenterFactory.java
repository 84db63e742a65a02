/*
 * Exposes a DownloadFilePresenter from the graph as a BaseFilePresenter through the module's
 * provideDownloadFilePresenter method. get pulls a presenter from its provider on each call and
 * passes it, together with the stored module instance, to the static method. The static method
 * rejects a null result.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview;

import com.talsazo.hrd.base.BaseFilePresenter;
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFilePresenter;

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
public final class MaterialPreviewDocumentModule_ProvideDownloadFilePresenterFactory implements Factory<BaseFilePresenter> {
  // The module instance whose provide method is called. It is held for the factory's whole life.
  private final MaterialPreviewDocumentModule module;

  private final Provider<DownloadFilePresenter> presenterProvider;

  private MaterialPreviewDocumentModule_ProvideDownloadFilePresenterFactory(
      MaterialPreviewDocumentModule module, Provider<DownloadFilePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BaseFilePresenter get() {
    // A presenter is fetched fresh from the provider on every call unless that provider is scoped.
    return provideDownloadFilePresenter(module, presenterProvider.get());
  }

  public static MaterialPreviewDocumentModule_ProvideDownloadFilePresenterFactory create(
      MaterialPreviewDocumentModule module, Provider<DownloadFilePresenter> presenterProvider) {
    return new MaterialPreviewDocumentModule_ProvideDownloadFilePresenterFactory(module, presenterProvider);
  }

  public static BaseFilePresenter provideDownloadFilePresenter(
      MaterialPreviewDocumentModule instance, DownloadFilePresenter presenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches the injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadFilePresenter(presenter));
  }
}
