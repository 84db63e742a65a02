/*
 * Fills the injectable fields of a MoreFragment from three Dagger providers. injectMembers first
 * sets the inherited DataManagerUtils member through InjectDaggerFragment_MembersInjector, then
 * the fragment's own presenter and adapter fields. Each provider is asked for a value only at
 * injection time. The static inject methods just assign one field each, so they can also be called
 * on their own.
 */
package com.talsazo.hrd.ui.main.menu.more;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MorePresenter> presenterProvider;

  private final Provider<MoreAdapter> adapterProvider;

  @Override
  public void injectMembers(MoreFragment instance) {
    // A provider that caches for its scope hands back a shared object here, while an unscoped one
    // hands back a fresh object for each fragment injected.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The constructor is private, so instances come only from create, which passes the three
   * providers in a fixed order: utilities, presenter, adapter.
   */
  private MoreFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MorePresenter> presenterProvider, Provider<MoreAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<MorePresenter> presenterProvider,
      Provider<MoreAdapter> adapterProvider) {
    return new MoreFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.more.MoreFragment.adapter")
  public static void injectAdapter(MoreFragment instance, MoreAdapter adapter) {
    // The field is written directly, so MoreFragment.adapter must stay non-private and visible
    // from this package.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.more.MoreFragment.presenter")
  public static void injectPresenter(MoreFragment instance, MorePresenter presenter) {
    instance.presenter = presenter;
  }
}
