/*
 * Fills the injectable fields of a ScheduleActivity from four providers that are passed in once
 * through create(). On each injectMembers call, the capture and data-manager utilities go through
 * the base-class injector first, and then the presenter and adapter are written directly into the
 * activity.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.schedule.ScheduleAdapter;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SchedulePresenter> presenterProvider;

  /**
   * The adapter class lives in the detail.type.schedule package, not in this enroll.schedule
   * package.
   */
  private final Provider<ScheduleAdapter> adapterProvider;

  private ScheduleActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SchedulePresenter> presenterProvider, Provider<ScheduleAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the injector. Provider order must
   * match the constructor's, and a null provider fails only once injectMembers calls get() on it.
   */
  public static MembersInjector<ScheduleActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SchedulePresenter> presenterProvider, Provider<ScheduleAdapter> adapterProvider) {
    return new ScheduleActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ScheduleActivity instance) {
    // Inherited fields are filled first, and each provider is queried exactly once per injection,
    // so one call yields one presenter and one adapter.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.ScheduleActivity.presenter")
  public static void injectPresenter(ScheduleActivity instance, SchedulePresenter presenter) {
    // This is a plain field assignment, so the activity's presenter and adapter fields must stay
    // non-private with these names and types for this injector to compile.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule.ScheduleActivity.adapter")
  public static void injectAdapter(ScheduleActivity instance, ScheduleAdapter adapter) {
    instance.adapter = adapter;
  }
}
