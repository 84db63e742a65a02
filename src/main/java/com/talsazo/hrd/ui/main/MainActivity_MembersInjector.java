/*
 * Fills the injectable fields of a MainActivity from three providers fixed at creation.
 * injectMembers sets the capture and data-manager-utils fields through the base activity's static
 * injectors, then the presenter field. Each call draws one fresh value from every provider.
 * Instances come only from create, because the constructor is private.
 */
package com.talsazo.hrd.ui.main;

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
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MainPresenter> presenterProvider;

  private MainActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MainPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Inherited fields are set by the base injector, so only the presenter field needs a setter in
    // this class.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<MainActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  // Public and static so the presenter field can be assigned on its own. A null argument is stored
  // unchanged.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.MainActivity.presenter")
  public static void injectPresenter(MainActivity instance,
      MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
