/*
 * Builds SuperAdminPresenter instances from a DataManager provider. get() asks the provider for a
 * DataManager and hands it to newInstance, which calls the constructor; newInstance can also be
 * called directly with a DataManager already at hand.
 */
package com.talsazo.hrd.ui.main.menu.home;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The annotation records the ConfigPersistent scope, yet get() keeps no instance and makes a new
 * presenter on each call.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class SuperAdminPresenter_Factory implements Factory<SuperAdminPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private SuperAdminPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SuperAdminPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static SuperAdminPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SuperAdminPresenter_Factory(mDataManagerProvider);
  }

  public static SuperAdminPresenter newInstance(DataManager mDataManager) {
    return new SuperAdminPresenter(mDataManager);
  }
}
