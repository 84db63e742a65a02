/*
 * Fills the injected fields of an InspectorListActivity from four providers. create wraps the
 * providers, and injectMembers pulls one value from each. The capture and data-manager utilities
 * go through InjectDaggerActivity_MembersInjector, which sets the fields the activity inherits,
 * and then presenter and adapter are assigned directly. The static injectPresenter and
 * injectAdapter setters let a caller set a single field without an injector instance.
 */
package com.talsazo.hrd.ui.main.content.main.activity.inspector;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InspectorListActivity_MembersInjector implements MembersInjector<InspectorListActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them afresh. Whether
   * that yields a shared or a new object depends on how each provider was built.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<InspectorListPresenter> presenterProvider;

  private final Provider<InspectorListAdapter> adapterProvider;

  /**
   * Private, so instances come only from create.
   */
  private InspectorListActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InspectorListPresenter> presenterProvider,
      Provider<InspectorListAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(InspectorListActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<InspectorListActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InspectorListPresenter> presenterProvider,
      Provider<InspectorListAdapter> adapterProvider) {
    return new InspectorListActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListActivity.adapter")
  public static void injectAdapter(InspectorListActivity instance, InspectorListAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListActivity.presenter")
  public static void injectPresenter(
      InspectorListActivity instance, InspectorListPresenter presenter) {
    instance.presenter = presenter;
  }
}
