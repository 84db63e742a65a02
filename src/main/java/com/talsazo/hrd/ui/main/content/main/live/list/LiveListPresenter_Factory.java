/*
 * Builds LiveListPresenter objects for Dagger, handing each one the DataManager taken from the
 * provider passed to create(). The @ScopeMetadata names ConfigPersistent, but this factory keeps
 * no instance itself.
 */
package com.talsazo.hrd.ui.main.content.main.live.list;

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
public final class LiveListPresenter_Factory implements Factory<LiveListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LiveListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LiveListPresenter get() {
    // Fetches the DataManager again on every call and builds a new presenter around it.
    return newInstance(mDataManagerProvider.get());
  }

  public static LiveListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LiveListPresenter_Factory(mDataManagerProvider);
  }

  public static LiveListPresenter newInstance(DataManager mDataManager) {
    // Also callable directly with any DataManager, which bypasses the provider.
    return new LiveListPresenter(mDataManager);
  }
}
