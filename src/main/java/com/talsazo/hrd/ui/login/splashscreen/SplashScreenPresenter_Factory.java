/*
 * Builds SplashScreenPresenter objects from a DataManager provider. get asks the provider for a
 * DataManager and hands it to newInstance, which calls the presenter constructor. The scope
 * annotation names ConfigPersistent, but get itself builds a new presenter on every call.
 */
package com.talsazo.hrd.ui.login.splashscreen;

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
public final class SplashScreenPresenter_Factory implements Factory<SplashScreenPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private SplashScreenPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SplashScreenPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  // Static entry point, since the constructor is private. The provider passed here is kept for the
  // factory's whole life.
  public static SplashScreenPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new SplashScreenPresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link SplashScreenPresenter#SplashScreenPresenter(DataManager)}. */
  public static SplashScreenPresenter newInstance(DataManager mDataManager) {
    return new SplashScreenPresenter(mDataManager);
  }
}
