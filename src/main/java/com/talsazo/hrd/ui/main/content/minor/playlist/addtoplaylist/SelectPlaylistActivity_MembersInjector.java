/*
 * Writes the injected fields into an existing SelectPlaylistActivity. Dagger passes four providers
 * to create(), and each injectMembers call draws one value from each and assigns it: capture and
 * data-manager through the base activity's injector helpers, then presenter and the playlist
 * adapter through this class's static setters. The activity must therefore expose presenter and
 * selectPlayListAdapter as fields this package can write.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.util.CaptureUtils;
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
public final class SelectPlaylistActivity_MembersInjector implements MembersInjector<SelectPlaylistActivity> {
  // Every provider is held, not its value, so each injectMembers call invokes get() again; whether
  // objects are shared across activities depends on how each provider is bound.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SelectPlaylistPresenter> presenterProvider;

  // With an unscoped SelectPlaylistAdapter_Factory behind it, each injected activity would receive
  // its own new adapter.
  private final Provider<SelectPlaylistAdapter> selectPlayListAdapterProvider;

  private SelectPlaylistActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SelectPlaylistPresenter> presenterProvider,
      Provider<SelectPlaylistAdapter> selectPlayListAdapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.selectPlayListAdapterProvider = selectPlayListAdapterProvider;
  }

  public static MembersInjector<SelectPlaylistActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SelectPlaylistPresenter> presenterProvider,
      Provider<SelectPlaylistAdapter> selectPlayListAdapterProvider) {
    return new SelectPlaylistActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, selectPlayListAdapterProvider);
  }

  // Fields are filled in this fixed order: base-class fields first, then presenter, then adapter.
  // If one provider throws, the fields after it are left unassigned.
  @Override
  public void injectMembers(SelectPlaylistActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSelectPlayListAdapter(instance, selectPlayListAdapterProvider.get());
  }

  // Static so a component can assign the field without building an injector; it writes the
  // reference only and does not check for null.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity.presenter")
  public static void injectPresenter(SelectPlaylistActivity instance,
      SelectPlaylistPresenter presenter) {
    instance.presenter = presenter;
  }

  // Plain field write with no null check or copy, callable on its own when only the adapter needs
  // replacing.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity.selectPlayListAdapter")
  public static void injectSelectPlayListAdapter(SelectPlaylistActivity instance,
      SelectPlaylistAdapter selectPlayListAdapter) {
    instance.selectPlayListAdapter = selectPlayListAdapter;
  }
}
