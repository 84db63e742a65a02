/*
 * Fills the injectable fields of a LiveChatActivity from five Dagger providers. create() stores
 * them, and injectMembers() resolves each provider in turn and assigns the result. The two fields
 * declared higher up, capture and DataManagerUtils, are set through the base-activity injector,
 * and the presenter, adapter and player are set through this class's own static methods. Values
 * are fetched per call, so injecting the same activity twice asks every provider again.
 */
package com.talsazo.hrd.ui.main.content.main.live.livechat;

import com.talsazo.hrd.base.BaseExoPlayer;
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
public final class LiveChatActivity_MembersInjector implements MembersInjector<LiveChatActivity> {
  // Holds the providers in the same order as the constructor parameters, and create() must pass
  // them in that order.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LiveChatPresenter> presenterProvider;

  private final Provider<LiveChatAdapter> adapterProvider;

  private final Provider<BaseExoPlayer> exoPlayerProvider;

  private LiveChatActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LiveChatPresenter> presenterProvider, Provider<LiveChatAdapter> adapterProvider,
      Provider<BaseExoPlayer> exoPlayerProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.exoPlayerProvider = exoPlayerProvider;
  }

  public static MembersInjector<LiveChatActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LiveChatPresenter> presenterProvider, Provider<LiveChatAdapter> adapterProvider,
      Provider<BaseExoPlayer> exoPlayerProvider) {
    return new LiveChatActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider, exoPlayerProvider);
  }

  @Override
  public void injectMembers(LiveChatActivity instance) {
    // Inherited fields are set first through InjectDaggerActivity_MembersInjector, then the fields
    // this activity declares itself.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // The presenter comes from its own provider; the DataManager it was built with is not shared
    // with the DataManagerUtils set just above unless those providers share it.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    // The player is assigned last; nothing in this method starts or configures it.
    injectExoPlayer(instance, exoPlayerProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatActivity.presenter")
  public static void injectPresenter(LiveChatActivity instance, LiveChatPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatActivity.adapter")
  public static void injectAdapter(LiveChatActivity instance, LiveChatAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatActivity.exoPlayer")
  public static void injectExoPlayer(LiveChatActivity instance, BaseExoPlayer exoPlayer) {
    // Writes the field directly, so the exoPlayer field must be visible from this package.
    instance.exoPlayer = exoPlayer;
  }
}
