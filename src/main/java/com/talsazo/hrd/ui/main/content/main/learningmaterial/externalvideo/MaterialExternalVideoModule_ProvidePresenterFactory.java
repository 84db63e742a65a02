/*
 * Supplies MaterialExternalVideoView.UserActiveListener by handing a
 * MaterialExternalVideoPresenter to the module's providePresenter. get reads the presenter from
 * its provider, and the static helper rejects a null return, so consumers see the presenter only
 * through the listener interface.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoPresenter;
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
public final class MaterialExternalVideoModule_ProvidePresenterFactory implements Factory<MaterialExternalVideoView.UserActiveListener> {
  private final MaterialExternalVideoModule module;

  /**
   * The concrete presenter comes from its own provider; this factory decides nothing about how it
   * is built.
   */
  private final Provider<MaterialExternalVideoPresenter> presenterProvider;

  private MaterialExternalVideoModule_ProvidePresenterFactory(MaterialExternalVideoModule module,
      Provider<MaterialExternalVideoPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MaterialExternalVideoView.UserActiveListener get() {
    // Each call fetches a presenter and passes it through the module to the listener interface.
    return providePresenter(module, presenterProvider.get());
  }

  public static MaterialExternalVideoModule_ProvidePresenterFactory create(
      MaterialExternalVideoModule module,
      Provider<MaterialExternalVideoPresenter> presenterProvider) {
    return new MaterialExternalVideoModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static MaterialExternalVideoView.UserActiveListener providePresenter(
      MaterialExternalVideoModule module, MaterialExternalVideoPresenter presenter) {
    // checkNotNullFromProvides throws NullPointerException if providePresenter returns null.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
  }
}
