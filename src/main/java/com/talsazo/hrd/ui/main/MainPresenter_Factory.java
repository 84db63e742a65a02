/*
 * Builds MainPresenter objects from a DataManager provider. get pulls one DataManager per call and
 * passes it to newInstance, which calls the presenter constructor. Despite the ConfigPersistent
 * scope annotation, get returns a new presenter each time.
 */
package com.talsazo.hrd.ui.main;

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
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MainPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  // Only way to get a factory, since the constructor is private. The given provider is held for
  // the factory's lifetime.
  public static MainPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MainPresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link MainPresenter#MainPresenter(DataManager)}. */
  public static MainPresenter newInstance(DataManager mDataManager) {
    return new MainPresenter(mDataManager);
  }
}
