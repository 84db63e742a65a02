/*
 * Fills the injectable fields of a NotificationFragment from three providers. injectMembers passes
 * the data-manager helper to the base-fragment injector, which, unlike the activity injectors,
 * takes no capture helper. It then sets the presenter and adapter through the static setters here.
 * Those two types come from the menu.notification package rather than this fragment's own package,
 * so changes to those classes also reach this screen.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.notification;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.notification.NotificationAdapter;
import com.talsazo.hrd.ui.main.menu.notification.NotificationPresenter;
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

  /**
   * Each provider is read once per call, with the base field first. Calling again overwrites all
   * three fields.
   */
  @Override
  public void injectMembers(NotificationFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Private so that create is the only way to build one. The providers are stored without checks.
   */
  private NotificationFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NotificationPresenter> presenterProvider,
      Provider<NotificationAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NotificationPresenter> presenterProvider,
      Provider<NotificationAdapter> adapterProvider) {
    return new NotificationFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment.adapter")
  public static void injectAdapter(NotificationFragment instance, NotificationAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Public and static so the field can be set without an injector instance.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notificationmessage.notification.NotificationFragment.presenter")
  public static void injectPresenter(NotificationFragment instance,
      NotificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
