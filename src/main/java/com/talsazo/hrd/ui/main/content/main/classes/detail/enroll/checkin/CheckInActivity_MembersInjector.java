/*
 * Fills every injectable field of a CheckInActivity from four providers. The capture and
 * data-manager helpers belong to the base activity and are set through its injector's static
 * methods. The presenter and adapter are the activity's own fields and are set by this class's
 * static methods. create only stores the providers, and nothing is fetched from them until
 * injectMembers runs.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin;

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
public final class CheckInActivity_MembersInjector implements MembersInjector<CheckInActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<CheckInPresenter> presenterProvider;

  private final Provider<CheckInAdapter> adapterProvider;

  private CheckInActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CheckInPresenter> presenterProvider, Provider<CheckInAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CheckInActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CheckInPresenter> presenterProvider, Provider<CheckInAdapter> adapterProvider) {
    return new CheckInActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  // Runs the base-class assignments before the subclass ones. Each provider is asked for its value
  // once per call, so whether the activity gets a shared or a new object depends on how that
  // provider was built.
  @Override
  public void injectMembers(CheckInActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInActivity.adapter")
  public static void injectAdapter(CheckInActivity instance, CheckInAdapter adapter) {
    instance.adapter = adapter;
  }

  // Direct field write, so presenter must not be private in CheckInActivity; a null argument is
  // stored as-is.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.CheckInActivity.presenter")
  public static void injectPresenter(CheckInActivity instance, CheckInPresenter presenter) {
    instance.presenter = presenter;
  }
}
