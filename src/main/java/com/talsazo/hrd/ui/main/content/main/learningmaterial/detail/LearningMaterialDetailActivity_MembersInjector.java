/*
 * Injects six dependencies into an existing LearningMaterialDetailActivity: the capture helper and
 * data manager utilities on its base activity, plus its own presenter, file download listener,
 * adapter and BaseExoPlayer. injectMembers requests one value from each provider in a fixed order.
 * It passes the first two values to InjectDaggerActivity_MembersInjector and the rest to the
 * static inject methods below. Those methods are plain field writes, so each field they touch must
 * be visible within this package.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

import com.talsazo.hrd.base.BaseExoPlayer;
import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LearningMaterialDetailActivity_MembersInjector implements MembersInjector<LearningMaterialDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningMaterialDetailPresenter> presenterProvider;

  /**
   * Provides the DownloadFileListener stored in the presenterFile field, which is set
   * independently of the presenter field.
   */
  private final Provider<DownloadFileListener> presenterFileProvider;

  /**
   * Feeds the field named adapterUnEnroll, not adapter; injectAdapterUnEnroll is the only method
   * here that writes it.
   */
  private final Provider<LearningMaterialDetailAdapter> adapterUnEnrollProvider;

  /**
   * Yields the BaseExoPlayer stored in exoPlayer; its get() runs on every injectMembers call, so a
   * player is requested whenever the activity is injected.
   */
  private final Provider<BaseExoPlayer> exoPlayerProvider;

  /**
   * Parameter order must match create(). All six provider types differ, so a swapped argument
   * fails to compile instead of silently filling the wrong field.
   */
  private LearningMaterialDetailActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialDetailPresenter> presenterProvider,
      Provider<DownloadFileListener> presenterFileProvider,
      Provider<LearningMaterialDetailAdapter> adapterUnEnrollProvider,
      Provider<BaseExoPlayer> exoPlayerProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.presenterFileProvider = presenterFileProvider;
    this.adapterUnEnrollProvider = adapterUnEnrollProvider;
    this.exoPlayerProvider = exoPlayerProvider;
  }

  public static MembersInjector<LearningMaterialDetailActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialDetailPresenter> presenterProvider,
      Provider<DownloadFileListener> presenterFileProvider,
      Provider<LearningMaterialDetailAdapter> adapterUnEnrollProvider,
      Provider<BaseExoPlayer> exoPlayerProvider) {
    return new LearningMaterialDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, presenterFileProvider, adapterUnEnrollProvider, exoPlayerProvider);
  }

  @Override
  public void injectMembers(LearningMaterialDetailActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPresenterFile(instance, presenterFileProvider.get());
    injectAdapterUnEnroll(instance, adapterUnEnrollProvider.get());
    // The player is requested last, after the presenter and listener, so any work its provider
    // does runs after theirs.
    injectExoPlayer(instance, exoPlayerProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity.presenter")
  public static void injectPresenter(LearningMaterialDetailActivity instance,
      LearningMaterialDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity.presenterFile")
  public static void injectPresenterFile(LearningMaterialDetailActivity instance,
      DownloadFileListener presenterFile) {
    // Overwrites any listener already on the instance; a null argument simply clears the field.
    instance.presenterFile = presenterFile;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity.adapterUnEnroll")
  public static void injectAdapterUnEnroll(LearningMaterialDetailActivity instance,
      LearningMaterialDetailAdapter adapterUnEnroll) {
    instance.adapterUnEnroll = adapterUnEnroll;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity.exoPlayer")
  public static void injectExoPlayer(LearningMaterialDetailActivity instance,
      BaseExoPlayer exoPlayer) {
    instance.exoPlayer = exoPlayer;
  }
}
