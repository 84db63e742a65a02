/*
 * Produces the MaterialCoverView.UserActiveListener binding by passing a MaterialCoverPresenter
 * from its provider through MaterialCoverModule.providePresenter. Anything that asks for the
 * listener interface receives whatever that module method returns for the presenter.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverPresenter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter.MaterialCoverView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialCoverModule_ProvidePresenterFactory implements Factory<MaterialCoverView.UserActiveListener> {
  private final MaterialCoverModule module;

  private final Provider<MaterialCoverPresenter> presenterProvider;

  private MaterialCoverModule_ProvidePresenterFactory(MaterialCoverModule module,
      Provider<MaterialCoverPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MaterialCoverView.UserActiveListener get() {
    // The presenter is fetched afresh on each call, so whether it is reused depends on the
    // provider passed to create.
    return providePresenter(module, presenterProvider.get());
  }

  public static MaterialCoverModule_ProvidePresenterFactory create(MaterialCoverModule module,
      Provider<MaterialCoverPresenter> presenterProvider) {
    return new MaterialCoverModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /**
   * A null result from the module method fails here with a NullPointerException and never reaches
   * a field typed as the listener.
   */
  public static MaterialCoverView.UserActiveListener providePresenter(MaterialCoverModule instance,
      MaterialCoverPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
