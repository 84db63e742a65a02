/*
 * Fills an ActivityDetailActivity's injectable fields from three providers that create() stores in
 * final fields. injectMembers pulls one value from each provider in a fixed order. The capture and
 * DataManagerUtils fields, which belong to the base activity, go through that class's injector,
 * and the presenter field is set here. The static injectPresenter sets the field directly, so
 * other code can set it without the provider.
 */
package com.talsazo.hrd.ui.main.content.main.activity;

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
public final class ActivityDetailActivity_MembersInjector implements MembersInjector<ActivityDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ActivityDetailPresenter> presenterProvider;

  private ActivityDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ActivityDetailPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ActivityDetailActivity instance) {
    // Base-activity fields are set before the subclass presenter, matching the order in the other
    // activity injectors.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // A fresh get() is made on each injection, so sharing of the presenter across activities rests
    // on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ActivityDetailActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ActivityDetailPresenter> presenterProvider) {
    return new ActivityDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity.presenter")
  public static void injectPresenter(ActivityDetailActivity instance,
      ActivityDetailPresenter presenter) {
    // Stores the argument as is; the field must be reachable from this package for the assignment
    // to compile.
    instance.presenter = presenter;
  }
}
