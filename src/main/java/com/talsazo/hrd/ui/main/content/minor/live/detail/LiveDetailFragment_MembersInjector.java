/*
 * Fills the injectable fields of a LiveDetailFragment from three providers. injectMembers first
 * sets the data-manager field through the InjectDaggerFragment injector's setter, then the
 * presenter and the adapter through this class's static setters, asking each provider once per
 * call. Unlike the activity injectors above, no capture value is injected here.
 */
package com.talsazo.hrd.ui.main.content.minor.live.detail;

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
public final class LiveDetailFragment_MembersInjector implements MembersInjector<LiveDetailFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LiveDetailPresenter> presenterProvider;

  // Supplies the LiveDetailAdapter that is stored in the fragment's adapter field.
  private final Provider<LiveDetailAdapter> adapterProvider;

  private LiveDetailFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LiveDetailPresenter> presenterProvider,
      Provider<LiveDetailAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  // This is the only entry point for building the injector; the providers are stored as given and
  // are called later, in injectMembers.
  public static MembersInjector<LiveDetailFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LiveDetailPresenter> presenterProvider,
      Provider<LiveDetailAdapter> adapterProvider) {
    return new LiveDetailFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LiveDetailFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailFragment.adapter")
  public static void injectAdapter(LiveDetailFragment instance, LiveDetailAdapter adapter) {
    // The field is assigned directly, so adapter must stay visible to this package.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailFragment.presenter")
  public static void injectPresenter(LiveDetailFragment instance, LiveDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
