/*
 * Creates NotificationPresenter objects. create captures a DataManager provider, and each get call
 * reads it once and passes the result to newInstance, which runs the presenter's constructor.
 */
package com.talsazo.hrd.ui.main.menu.notification;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@DaggerGenerated
public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private NotificationPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NotificationPresenter get() {
    // The lookup happens on each get, so the factory itself holds no DataManager and never caches
    // a presenter.
    return newInstance(mDataManagerProvider.get());
  }

  public static NotificationPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new NotificationPresenter_Factory(mDataManagerProvider);
  }

  public static NotificationPresenter newInstance(DataManager dataManager) {
    return new NotificationPresenter(dataManager);
  }
}
