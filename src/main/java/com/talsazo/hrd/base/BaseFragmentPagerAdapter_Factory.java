/*
 * Builds BaseFragmentPagerAdapter objects for Dagger. create wraps a FragmentManager provider; get
 * resolves it and hands the manager to newInstance, which calls the adapter's constructor.
 */
package com.talsazo.hrd.base;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseFragmentPagerAdapter_Factory implements Factory<BaseFragmentPagerAdapter> {
  private final Provider<FragmentManager> fmProvider;

  private BaseFragmentPagerAdapter_Factory(Provider<FragmentManager> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public BaseFragmentPagerAdapter get() {
    // The manager is fetched on each get, not when the factory is made, so each adapter receives
    // whatever the provider returns at that moment.
    return newInstance(fmProvider.get());
  }

  public static BaseFragmentPagerAdapter_Factory create(Provider<FragmentManager> fmProvider) {
    return new BaseFragmentPagerAdapter_Factory(fmProvider);
  }

  public static BaseFragmentPagerAdapter newInstance(FragmentManager fm) {
    return new BaseFragmentPagerAdapter(fm);
  }
}
