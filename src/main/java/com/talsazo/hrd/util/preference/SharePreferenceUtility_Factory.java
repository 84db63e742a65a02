/*
 * Builds SharePreferenceUtility for injection. get() takes the Context from its provider and hands
 * it to newInstance, which calls the constructor. No scope is recorded in ScopeMetadata, so every
 * get() call makes a new instance.
 */
package com.talsazo.hrd.util.preference;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharePreferenceUtility_Factory implements Factory<SharePreferenceUtility> {
  private final Provider<Context> contextProvider;

  private SharePreferenceUtility_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharePreferenceUtility get() {
    return newInstance(contextProvider.get());
  }

  public static SharePreferenceUtility_Factory create(Provider<Context> contextProvider) {
    return new SharePreferenceUtility_Factory(contextProvider);
  }

  public static SharePreferenceUtility newInstance(Context context) {
    return new SharePreferenceUtility(context);
  }
}
