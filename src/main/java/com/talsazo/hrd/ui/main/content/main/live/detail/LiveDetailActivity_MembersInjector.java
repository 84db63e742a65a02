/*
 * Populates a LiveDetailActivity's injected fields from four providers. injectMembers uses the
 * activity base injector to set the inherited CaptureUtils and DataManagerUtils fields. It then
 * sets the presenter and adapter through this class's static setters. Each value comes from a new
 * get call on its provider at injection time.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail;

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
public final class LiveDetailActivity_MembersInjector implements MembersInjector<LiveDetailActivity> {
  /**
   * The fields, the constructor parameters and create's parameters share one order: capture, data
   * manager utils, presenter, adapter. Callers of create must pass the providers in that order.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LiveDetailPresenter> presenterProvider;

  private final Provider<LiveDetailAdapter> adapterProvider;

  private LiveDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LiveDetailPresenter> presenterProvider,
      Provider<LiveDetailAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LiveDetailActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LiveDetailPresenter> presenterProvider,
      Provider<LiveDetailAdapter> adapterProvider) {
    return new LiveDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LiveDetailActivity instance) {
    // The two inherited base fields are assigned before the activity's own fields, so the capture
    // and data manager utilities are in place when presenter and adapter are set.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity.presenter")
  public static void injectPresenter(LiveDetailActivity instance, LiveDetailPresenter presenter) {
    // This writes the field directly, so presenter and adapter must remain accessible from this
    // package for these setters to compile.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity.adapter")
  public static void injectAdapter(LiveDetailActivity instance, LiveDetailAdapter adapter) {
    instance.adapter = adapter;
  }
}
