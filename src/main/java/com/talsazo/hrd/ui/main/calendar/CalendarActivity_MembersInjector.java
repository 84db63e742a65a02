/*
 * Fills four fields of a CalendarActivity. The capture and data-manager-utils fields are set
 * through the base activity's static injectors, and the presenter and adapter fields through this
 * class's own static setters. injectMembers draws one value from each of its four providers in
 * that fixed order on every call. Because the constructor is private, injectors come only from
 * create, which needs all four providers.
 */
package com.talsazo.hrd.ui.main.calendar;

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
public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<CalendarPresenter> presenterProvider;

  private final Provider<CalendarAdapter> adapterProvider;

  private CalendarActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CalendarPresenter> presenterProvider,
      Provider<CalendarAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // Base-class fields are set first through the shared base injector, the same two calls every
    // activity injector here makes.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // Runs after the presenter is set. If this provider is the unscoped CalendarAdapter_Factory,
    // every injection assigns a brand-new adapter and drops any earlier one.
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<CalendarActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CalendarPresenter> presenterProvider, Provider<CalendarAdapter> adapterProvider) {
    return new CalendarActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.calendar.CalendarActivity.presenter")
  public static void injectPresenter(CalendarActivity instance,
      CalendarPresenter presenter) {
    instance.presenter = presenter;
  }

  // Static setter for the adapter field alone. It stores its argument directly, including null.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.calendar.CalendarActivity.adapter")
  public static void injectAdapter(CalendarActivity instance,
      CalendarAdapter adapter) {
    instance.adapter = adapter;
  }
}
