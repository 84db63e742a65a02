/*
 * Builds MyLibraryHistoryPresenter from a single DataManager provider: get resolves the provider
 * and passes the value to newInstance, which calls the constructor.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.history;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the ConfigPersistent scope for this binding. The factory itself keeps no instance and
 * get creates a new presenter on each call, so any reuse within that scope happens outside this
 * class.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class MyLibraryHistoryPresenter_Factory implements Factory<MyLibraryHistoryPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MyLibraryHistoryPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MyLibraryHistoryPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new MyLibraryHistoryPresenter_Factory(mDataManagerProvider);
  }

  public static MyLibraryHistoryPresenter newInstance(DataManager mDataManager) {
    return new MyLibraryHistoryPresenter(mDataManager);
  }

  @Override
  public MyLibraryHistoryPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }
}
