/*
 * Writes the injected fields into an already created LearningPlaylistActivity. Dagger passes three
 * providers to create(), and each injectMembers call pulls one value from each provider and stores
 * it in the activity. The capture and data-manager fields are set through the base activity's
 * injector helpers, and the presenter through this class's own static setter.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist;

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
public final class LearningPlaylistActivity_MembersInjector implements MembersInjector<LearningPlaylistActivity> {
  // Providers are kept instead of values, so get() runs again on every injectMembers; whether that
  // yields a shared or fresh object depends on the binding behind the provider.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningPlaylistPresenter> presenterProvider;

  private LearningPlaylistActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPlaylistPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearningPlaylistActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningPlaylistPresenter> presenterProvider) {
    return new LearningPlaylistActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  // Base-class fields are written before the presenter; if a provider throws, injection stops
  // there and the remaining fields stay unset.
  @Override
  public void injectMembers(LearningPlaylistActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Static so a component can set the field directly; the field cannot be private, because it is
  // written from this package.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity.presenter")
  public static void injectPresenter(LearningPlaylistActivity instance,
      LearningPlaylistPresenter presenter) {
    instance.presenter = presenter;
  }
}
