/*
 * Sets four fields on a UGCMaterialCreateActivity. A CaptureUtils and a DataManagerUtils are set
 * through InjectDaggerActivity_MembersInjector. Then the activity's own UGCMaterialCreatePresenter
 * and BaseExoPlayer fields are set by this class's static helpers. create fixes all four
 * providers. Each injectMembers call asks each provider once, in that order, so a get that throws
 * stops the sequence and leaves later fields, for example exoPlayer, unset.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc;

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
public final class UGCMaterialCreateActivity_MembersInjector implements MembersInjector<UGCMaterialCreateActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<UGCMaterialCreatePresenter> presenterProvider;

  private final Provider<BaseExoPlayer> exoPlayerProvider;

  /**
   * Private, so create is the only way in. Providers are not null-checked, so a null one fails
   * only inside injectMembers.
   */
  private UGCMaterialCreateActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<UGCMaterialCreatePresenter> presenterProvider,
      Provider<BaseExoPlayer> exoPlayerProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.exoPlayerProvider = exoPlayerProvider;
  }

  public static MembersInjector<UGCMaterialCreateActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<UGCMaterialCreatePresenter> presenterProvider,
      Provider<BaseExoPlayer> exoPlayerProvider) {
    return new UGCMaterialCreateActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, exoPlayerProvider);
  }

  @Override
  public void injectMembers(UGCMaterialCreateActivity instance) {
    // Fields set through the helper come first, then the presenter, and the player is set last.
    // Anything read from exoPlayer during presenter creation would still be the old value.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectExoPlayer(instance, exoPlayerProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity.presenter")
  public static void injectPresenter(UGCMaterialCreateActivity instance,
      UGCMaterialCreatePresenter presenter) {
    // Plain field write; presenter must not be private. A second injection overwrites it.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity.exoPlayer")
  public static void injectExoPlayer(UGCMaterialCreateActivity instance, BaseExoPlayer exoPlayer) {
    // Overwrites any earlier exoPlayer without releasing it, so a repeated injectMembers call
    // leaves the old player to whoever else holds it.
    instance.exoPlayer = exoPlayer;
  }
}
