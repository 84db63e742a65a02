/*
 * Exposes a MaterialDocumentUploadPresenter as the MaterialDocumentUploadView.UserActiveListener
 * binding. get takes the presenter from its provider and passes it, with the module captured at
 * create time, to the module's providePresenter through the static helper. The helper rejects a
 * null result.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialDocumentUploadModule_ProvidePresenterFactory implements Factory<MaterialDocumentUploadView.UserActiveListener> {
  private final MaterialDocumentUploadModule module;

  private final Provider<MaterialDocumentUploadPresenter> presenterProvider;

  private MaterialDocumentUploadModule_ProvidePresenterFactory(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentUploadPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MaterialDocumentUploadView.UserActiveListener get() {
    // Whether each caller gets the same presenter depends on the presenter provider, since no
    // value is stored here.
    return providePresenter(module, presenterProvider.get());
  }

  public static MaterialDocumentUploadModule_ProvidePresenterFactory create(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentUploadPresenter> presenterProvider) {
    return new MaterialDocumentUploadModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * A null return from the module method causes NullPointerException.
   */
  public static MaterialDocumentUploadView.UserActiveListener providePresenter(
      MaterialDocumentUploadModule instance, MaterialDocumentUploadPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
