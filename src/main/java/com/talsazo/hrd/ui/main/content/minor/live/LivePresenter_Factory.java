/*
 * Produces LivePresenter objects: get pulls a DataManager from the stored provider and hands it to
 * newInstance, which invokes the LivePresenter constructor, so every get call yields a fresh
 * presenter. The ConfigPersistent scope is recorded as metadata only, and no caching happens here.
 */
package com.talsazo.hrd.ui.main.content.minor.live;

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
public final class LivePresenter_Factory implements Factory<LivePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LivePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LivePresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  // Wraps the given provider without calling it; the DataManager is first requested when get runs.
  public static LivePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LivePresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link LivePresenter#LivePresenter(DataManager)}. */
  public static LivePresenter newInstance(DataManager mDataManager) {
    return new LivePresenter(mDataManager);
  }
}
