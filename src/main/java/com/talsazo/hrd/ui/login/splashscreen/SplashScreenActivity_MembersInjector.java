/*
 * Fills the injectable fields of a SplashScreenActivity from three providers fixed at creation.
 * injectMembers sets the capture and data-manager-utils fields through the base activity's static
 * injectors, then sets the presenter field itself. Each call draws one value from each provider
 * with get(). The constructor is private, so create is the only way to obtain an injector.
 */
package com.talsazo.hrd.ui.login.splashscreen;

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
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SplashScreenPresenter> presenterProvider;

  private SplashScreenActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SplashScreenPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Inherited fields go through the base injector's static methods, so this class only writes
    // the presenter field it declares.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SplashScreenPresenter> presenterProvider) {
    return new SplashScreenActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  // Static, so the presenter field can be set alone without building an injector. It assigns
  // whatever it is given with no check, so a null presenter is stored as null.
  @InjectedFieldSignature("com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity.presenter")
  public static void injectPresenter(SplashScreenActivity instance,
      SplashScreenPresenter presenter) {
    instance.presenter = presenter;
  }
}
