/*
 * Sets the two injectable fields of a TalsazoXTabFragment. injectMembers resolves a
 * DataManagerUtils for the InjectDaggerFragment base injector, then a TalsazoXPresenter for the
 * fragment's own presenter field.
 */
package com.talsazo.hrd.ui.main.content.main.coniclex;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills TalsazoXTabFragment's injected fields. Providers are stored unchecked, so a null one fails
 * only when injectMembers runs.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TalsazoXTabFragment_MembersInjector implements MembersInjector<TalsazoXTabFragment> {
  // Asked once per injectMembers call; the same provider serves every fragment this injector
  // fills.
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<TalsazoXPresenter> presenterProvider;

  private TalsazoXTabFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<TalsazoXPresenter> presenterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TalsazoXTabFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<TalsazoXPresenter> presenterProvider) {
    return new TalsazoXTabFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TalsazoXTabFragment instance) {
    // Order matters on failure: the base field is written before the presenter provider is asked,
    // so an exception there leaves the fragment half filled.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXTabFragment.presenter")
  public static void injectPresenter(TalsazoXTabFragment instance, TalsazoXPresenter presenter) {
    // Direct assignment, so presenter must be a non-private field of TalsazoXTabFragment reachable
    // from this package.
    instance.presenter = presenter;
  }
}
