/*
 * Builds a MyLibraryDashboardPresenter by taking a DataManager from its provider and passing it to
 * the presenter's constructor. The ConfigPersistent scope metadata lets the component keep one
 * presenter per scope, while this factory itself makes a new one on each get().
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyLibraryDashboardPresenter_Factory implements Factory<MyLibraryDashboardPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MyLibraryDashboardPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyLibraryDashboardPresenter get() {
    // The DataManager is resolved only at this point, when a presenter is actually asked for.
    return newInstance(mDataManagerProvider.get());
  }

  public static MyLibraryDashboardPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new MyLibraryDashboardPresenter_Factory(mDataManagerProvider);
  }

  public static MyLibraryDashboardPresenter newInstance(DataManager mDataManager) {
    return new MyLibraryDashboardPresenter(mDataManager);
  }
}
