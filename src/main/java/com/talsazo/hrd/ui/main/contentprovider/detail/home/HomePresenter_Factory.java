/*
 * Makes HomePresenter objects: get() asks the stored DataManager provider for a value and hands it
 * to newInstance(), which calls the presenter's constructor. create() is the only way to build a
 * factory, since the constructor is private.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.home;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private HomePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  // A new presenter is built on each call, and the factory caches neither the presenter nor the
  // DataManager.
  @Override
  public HomePresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static HomePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new HomePresenter_Factory(mDataManagerProvider);
  }

  public static HomePresenter newInstance(DataManager mDataManager) {
    return new HomePresenter(mDataManager);
  }
}
