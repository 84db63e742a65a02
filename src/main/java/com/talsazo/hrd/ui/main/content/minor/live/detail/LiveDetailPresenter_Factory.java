/*
 * Supplies LiveDetailPresenter objects: get takes a DataManager from the stored provider and
 * passes it to newInstance, which calls the presenter's constructor, so each get returns a new
 * presenter. The ConfigPersistent scope named in the annotation is recorded as metadata and is not
 * applied by this class.
 */
package com.talsazo.hrd.ui.main.content.minor.live.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class LiveDetailPresenter_Factory implements Factory<LiveDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LiveDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LiveDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  // Stores the provider without calling it, so no DataManager is requested until get runs.
  public static LiveDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LiveDetailPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Proxies {@link LiveDetailPresenter#LiveDetailPresenter(DataManager)}.
   */
  public static LiveDetailPresenter newInstance(DataManager mDataManager) {
    return new LiveDetailPresenter(mDataManager);
  }
}
