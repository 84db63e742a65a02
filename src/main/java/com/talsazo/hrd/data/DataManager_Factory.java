/*
 * Builds a DataManager from a Services and a SharedPrefsHelper, each taken from its provider. The
 * scope annotation names Singleton, yet get() itself constructs a new DataManager on each call.
 * newInstance lets a caller that already holds both values build one without providers.
 */
package com.talsazo.hrd.data;

import com.talsazo.hrd.data.remote.Services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<Services> mServicesProvider;

  private final Provider<SharedPrefsHelper> mSharedPrefsHelperProvider;

  private DataManager_Factory(Provider<Services> mServicesProvider,
      Provider<SharedPrefsHelper> mSharedPrefsHelperProvider) {
    this.mServicesProvider = mServicesProvider;
    this.mSharedPrefsHelperProvider = mSharedPrefsHelperProvider;
  }

  @Override
  public DataManager get() {
    // Services is read before SharedPrefsHelper, matching the constructor's argument order.
    return newInstance(mServicesProvider.get(), mSharedPrefsHelperProvider.get());
  }

  public static DataManager_Factory create(Provider<Services> mServicesProvider,
      Provider<SharedPrefsHelper> mSharedPrefsHelperProvider) {
    return new DataManager_Factory(mServicesProvider, mSharedPrefsHelperProvider);
  }

  public static DataManager newInstance(Services mServices,
      SharedPrefsHelper mSharedPrefsHelper) {
    return new DataManager(mServices, mSharedPrefsHelper);
  }
}
