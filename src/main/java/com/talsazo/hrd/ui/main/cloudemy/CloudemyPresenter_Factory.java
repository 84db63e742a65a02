/*
 * Creates CloudemyPresenter objects for Dagger, each built around a DataManager taken from the
 * stored provider. The ConfigPersistent scope recorded in the metadata is not applied here,
 * because the factory caches nothing.
 */
package com.talsazo.hrd.ui.main.cloudemy;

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
    "rawtypes"
})
public final class CloudemyPresenter_Factory implements Factory<CloudemyPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private CloudemyPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CloudemyPresenter get() {
    // The DataManager is fetched at the moment get() is called, so every call yields a separate
    // presenter.
    return newInstance(mDataManagerProvider.get());
  }

  public static CloudemyPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CloudemyPresenter_Factory(mDataManagerProvider);
  }

  public static CloudemyPresenter newInstance(DataManager mDataManager) {
    return new CloudemyPresenter(mDataManager);
  }
}
