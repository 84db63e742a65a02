/*
 * Makes NotificationMessagePresenter instances: get fetches a DataManager from the provider stored
 * by create and forwards it to newInstance, the one place the constructor is called.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@DaggerGenerated
public final class NotificationMessagePresenter_Factory implements Factory<NotificationMessagePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private NotificationMessagePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NotificationMessagePresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static NotificationMessagePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new NotificationMessagePresenter_Factory(mDataManagerProvider);
  }

  /**
   * This works without a provider, and any DataManager passed in, null included, goes straight to
   * the constructor with no check here.
   */
  public static NotificationMessagePresenter newInstance(DataManager dataManager) {
    return new NotificationMessagePresenter(dataManager);
  }
}
