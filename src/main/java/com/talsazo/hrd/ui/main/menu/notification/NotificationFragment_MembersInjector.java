/*
 * Injects a NotificationFragment with three values: a DataManagerUtils for the inherited member, a
 * NotificationPresenter and a NotificationAdapter. create stores the three providers.
 * injectMembers reads each provider once per call, in that order, routing the first value through
 * the base fragment's injector and writing the other two straight into the fragment's fields.
 * injectPresenter and injectAdapter each set a single field, for callers that supply the value
 * themselves.
 */
package com.talsazo.hrd.ui.main.menu.notification;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<NotificationPresenter> presenterProvider;

  private final Provider<NotificationAdapter> adapterProvider;

  private NotificationFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NotificationPresenter> presenterProvider,
      Provider<NotificationAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // The base-class member is filled first, before either subclass field is written.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    instance.presenter = presenterProvider.get();
    // If this provider is backed by NotificationAdapter_Factory, each injection receives a new
    // adapter, since that factory's get constructs one per call.
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NotificationPresenter> presenterProvider,
      Provider<NotificationAdapter> adapterProvider) {
    return new NotificationFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notification.NotificationFragment.presenter")
  public static void injectPresenter(NotificationFragment instance, NotificationPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notification.NotificationFragment.adapter")
  public static void injectAdapter(NotificationFragment instance, NotificationAdapter adapter) {
    instance.adapter = adapter;
  }
}
