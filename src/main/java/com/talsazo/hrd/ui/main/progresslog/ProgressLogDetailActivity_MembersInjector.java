/*
 * Fills the injectable fields of a ProgressLogDetailActivity from four providers. The capture and
 * data-manager helpers go through the base-activity injector first, then the static setters in
 * this class set the presenter and adapter. The providers are fixed when create builds the
 * injector and are read once per injectMembers call, so a second call replaces each field with
 * what the providers return at that time.
 */
package com.talsazo.hrd.ui.main.progresslog;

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
public final class ProgressLogDetailActivity_MembersInjector implements MembersInjector<ProgressLogDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ProgressLogDetailPresenter> presenterProvider;

  private final Provider<ProgressLogDetailAdapter> adapterProvider;

  /**
   * The order is base fields, then presenter, then adapter. Nothing checks the providers earlier,
   * so a null provider from create surfaces here as a NullPointerException.
   */
  @Override
  public void injectMembers(ProgressLogDetailActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Private so that create is the only way to build one.
   */
  private ProgressLogDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ProgressLogDetailPresenter> presenterProvider,
      Provider<ProgressLogDetailAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ProgressLogDetailActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ProgressLogDetailPresenter> presenterProvider,
      Provider<ProgressLogDetailAdapter> adapterProvider) {
    return new ProgressLogDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * Public and static so other code can set the adapter field directly, overwriting any existing
   * value.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailActivity.adapter")
  public static void injectAdapter(ProgressLogDetailActivity instance,
      ProgressLogDetailAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailActivity.presenter")
  public static void injectPresenter(ProgressLogDetailActivity instance,
      ProgressLogDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
