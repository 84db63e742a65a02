/*
 * Fills the injectable fields of a LearningPlaylistShareActivity for Dagger: create stores three
 * providers, and injectMembers takes one value from each and writes it into the activity. The
 * capture and data-manager values go through the static helpers of
 * InjectDaggerActivity_MembersInjector, so those fields belong to the base-class side of the
 * activity, and only the presenter is set here, by injectPresenter.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share;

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
public final class LearningPlaylistShareActivity_MembersInjector implements MembersInjector<LearningPlaylistShareActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningPlaylistSharePresenter> presenterProvider;

  /**
   * Private, so instances come only from create, which takes the providers in the same order as
   * the fields.
   */
  private LearningPlaylistShareActivity_MembersInjector(Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<LearningPlaylistSharePresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearningPlaylistShareActivity> create(Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider, Provider<LearningPlaylistSharePresenter> presenterProvider) {
    return new LearningPlaylistShareActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LearningPlaylistShareActivity instance) {
    // Base-class fields are written before the presenter. Each get() runs again on every call, so
    // injecting the same activity twice may swap in new objects.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareActivity.presenter")
  public static void injectPresenter(LearningPlaylistShareActivity instance, LearningPlaylistSharePresenter presenter) {
    // A direct field write, so presenter cannot be private in the activity; there is no null check
    // here.
    instance.presenter = presenter;
  }
}
