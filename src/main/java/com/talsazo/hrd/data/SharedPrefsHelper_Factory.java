/*
 * Builds a new SharedPrefsHelper on each get(), wrapping the SharedPreferences that the stored
 * provider returns at that moment. create only stores the provider. newInstance does the
 * construction, so a caller that already holds a SharedPreferences can use it directly.
 */
package com.talsazo.hrd.data;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPrefsHelper_Factory implements Factory<SharedPrefsHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private SharedPrefsHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPrefsHelper get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPrefsHelper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefsHelper_Factory(sharedPreferencesProvider);
  }

  public static SharedPrefsHelper newInstance(SharedPreferences sharedPreferences) {
    return new SharedPrefsHelper(sharedPreferences);
  }
}
