/*
 * Injects a NotificationMessageFragment. create saves providers for DataManagerUtils and
 * NotificationMessagePresenter, and injectMembers takes one value from each, passing the first to
 * the base fragment's static helper and writing the second to the fragment's presenter field.
 * injectPresenter performs only the presenter write, taking the value from its caller instead of a
 * provider.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NotificationMessageFragment_MembersInjector implements MembersInjector<NotificationMessageFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<NotificationMessagePresenter> presenterProvider;

  private NotificationMessageFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NotificationMessagePresenter> presenterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotificationMessageFragment instance) {
    // The inherited member is filled before the subclass field, in the same base-first order as
    // the other fragment injectors here.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NotificationMessageFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NotificationMessagePresenter> presenterProvider) {
    return new NotificationMessageFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notificationmessage.NotificationMessageFragment.presenter")
  public static void injectPresenter(NotificationMessageFragment instance, NotificationMessagePresenter presenter) {
    // There is no null check, so whatever the caller passes, null included, is stored as it is.
    instance.presenter = presenter;
  }
}
