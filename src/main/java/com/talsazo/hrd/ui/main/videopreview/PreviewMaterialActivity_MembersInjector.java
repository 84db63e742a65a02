/*
 * Populates a PreviewMaterialActivity's injectable fields from four providers. create() stores
 * them, and injectMembers asks each one for a single value. The capture and data-manager helpers
 * go to the base activity injector, while exoPlayer and presenter are set here by this class's
 * static setters.
 */
package com.talsazo.hrd.ui.main.videopreview;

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
public final class PreviewMaterialActivity_MembersInjector implements MembersInjector<PreviewMaterialActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<BaseExoPlayer> exoPlayerProvider;

  private final Provider<PreviewMaterialPresenter> presenterProvider;

  @Override
  public void injectMembers(PreviewMaterialActivity instance) {
    // Superclass fields are set first, then the activity's own. Each provider is asked exactly
    // once per injectMembers call, in field order.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectExoPlayer(instance, exoPlayerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Private, so instances come only from create(), which takes the providers in the same order as
   * the fields.
   */
  private PreviewMaterialActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<BaseExoPlayer> exoPlayerProvider,
      Provider<PreviewMaterialPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreviewMaterialActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<BaseExoPlayer> exoPlayerProvider,
      Provider<PreviewMaterialPresenter> presenterProvider) {
    return new PreviewMaterialActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, exoPlayerProvider, presenterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity.exoPlayer")
  public static void injectExoPlayer(PreviewMaterialActivity instance, BaseExoPlayer exoPlayer) {
    instance.exoPlayer = exoPlayer;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity.presenter")
  public static void injectPresenter(PreviewMaterialActivity instance, PreviewMaterialPresenter presenter) {
    instance.presenter = presenter;
  }
}
