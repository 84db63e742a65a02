/*
 * Creates BaseInterceptor objects for Dagger, handing each one the SharePreference taken from a
 * provider. create keeps the provider; get resolves it and calls newInstance, which runs the
 * constructor directly.
 */
package com.talsazo.hrd.core.interceptor;

import com.talsazo.hrd.util.preference.SharePreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseInterceptor_Factory implements Factory<BaseInterceptor> {
  private final Provider<SharePreference> sharePrefProvider;

  private BaseInterceptor_Factory(Provider<SharePreference> sharePrefProvider) {
    this.sharePrefProvider = sharePrefProvider;
  }

  @Override
  public BaseInterceptor get() {
    // There is no null check here, so whatever the provider returns goes straight to the
    // constructor.
    return newInstance(sharePrefProvider.get());
  }

  public static BaseInterceptor_Factory create(Provider<SharePreference> sharePrefProvider) {
    return new BaseInterceptor_Factory(sharePrefProvider);
  }

  public static BaseInterceptor newInstance(SharePreference sharePref) {
    return new BaseInterceptor(sharePref);
  }
}
