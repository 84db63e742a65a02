/*
 * Fills the injectable fields of a LiveActivity. injectMembers takes one value from each of four
 * providers, sets the capture and data-manager fields through the InjectDaggerActivity injector's
 * setters, then sets the presenter and exoPlayer fields with this class's static setters. create
 * is the only way to build the injector, since the constructor is private.
 */
package com.talsazo.hrd.ui.main.content.minor.live;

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
public final class LiveActivity_MembersInjector implements MembersInjector<LiveActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LivePresenter> presenterProvider;

  // Provides the BaseExoPlayer instance that is written to the activity's exoPlayer field.
  private final Provider<BaseExoPlayer> exoPlayerProvider;

  private LiveActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LivePresenter> presenterProvider, Provider<BaseExoPlayer> exoPlayerProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.exoPlayerProvider = exoPlayerProvider;
  }

  public static MembersInjector<LiveActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LivePresenter> presenterProvider, Provider<BaseExoPlayer> exoPlayerProvider) {
    return new LiveActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, exoPlayerProvider);
  }

  @Override
  public void injectMembers(LiveActivity instance) {
    // Base-class fields come first, then the presenter and the player in that order; each provider
    // is asked once per call.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectExoPlayer(instance, exoPlayerProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.live.LiveActivity.exoPlayer")
  public static void injectExoPlayer(LiveActivity instance, BaseExoPlayer exoPlayer) {
    // Because exoPlayer is assigned directly, it must stay accessible from this package, and a
    // private field would not compile here.
    instance.exoPlayer = exoPlayer;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.live.LiveActivity.presenter")
  public static void injectPresenter(LiveActivity instance, LivePresenter presenter) {
    instance.presenter = presenter;
  }
}
