/*
 * Builds LocationListPresenter objects from a DataManager provider. create stores the provider.
 * Each get asks that provider for a DataManager and passes it to newInstance, which calls the
 * presenter's constructor. As a result, every get returns a new presenter.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
public final class LocationListPresenter_Factory implements Factory<LocationListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LocationListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LocationListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LocationListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LocationListPresenter_Factory(mDataManagerProvider);
  }

  public static LocationListPresenter newInstance(DataManager mDataManager) {
    return new LocationListPresenter(mDataManager);
  }
}
