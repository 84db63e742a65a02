/*
 * Fills the injectable fields of a LiveListFragment from three Dagger providers. create() only
 * stores the providers. injectMembers() then asks each one for a value and assigns it, in a fixed
 * order: first the DataManagerUtils field through the base-fragment injector, then the presenter,
 * then the adapter. The providers are kept rather than their values, so each injectMembers call
 * fetches again. Whether that yields a new object depends on how each provider is scoped.
 */
package com.talsazo.hrd.ui.main.content.main.live.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveListFragment_MembersInjector implements MembersInjector<LiveListFragment> {
  // A provider, not a value, so the DataManagerUtils is resolved at injection time rather than
  // when the injector is created.
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LiveListPresenter> presenterProvider;

  private final Provider<LiveListAdapter> adapterProvider;

  private LiveListFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LiveListPresenter> presenterProvider, Provider<LiveListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LiveListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LiveListPresenter> presenterProvider, Provider<LiveListAdapter> adapterProvider) {
    return new LiveListFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LiveListFragment instance) {
    // The inherited field goes first, through the shared fragment injector, so base-class state is
    // set before the subclass fields.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment.presenter")
  public static void injectPresenter(LiveListFragment instance, LiveListPresenter presenter) {
    // Assigns the field directly, so the presenter field in LiveListFragment cannot be private,
    // and the value is stored as given, null included.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment.adapter")
  public static void injectAdapter(LiveListFragment instance, LiveListAdapter adapter) {
    instance.adapter = adapter;
  }
}
