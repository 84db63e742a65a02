/*
 * Fills the injectable fields of a SuperAdminActivity from three providers. create() captures the
 * providers once. Each injectMembers call pulls one value from every provider and writes it into
 * the given activity. The two fields inherited from the injectable base activity are set first,
 * through that class's own injector, and the presenter is set last.
 */
package com.talsazo.hrd.ui.main.menu.home;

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
public final class SuperAdminActivity_MembersInjector implements MembersInjector<SuperAdminActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SuperAdminPresenter> presenterProvider;

  /**
   * Private, so create() is the only way to build an injector; the providers are stored unchanged
   * and queried again on every injection.
   */
  private SuperAdminActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SuperAdminPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SuperAdminActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SuperAdminPresenter> presenterProvider) {
    return new SuperAdminActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SuperAdminActivity instance) {
    // The inherited fields are set before the presenter, so the providers' get() calls always run
    // in this fixed order.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.home.SuperAdminActivity.presenter")
  public static void injectPresenter(SuperAdminActivity instance, SuperAdminPresenter presenter) {
    // A plain field store, so the presenter field must be non-private and reachable from this
    // package; null is stored as given.
    instance.presenter = presenter;
  }
}
