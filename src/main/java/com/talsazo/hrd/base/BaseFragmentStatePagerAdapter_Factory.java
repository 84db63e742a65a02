/*
 * Builds BaseFragmentStatePagerAdapter objects for Dagger from a FragmentManager supplied by a
 * provider. create stores the provider without calling it; get resolves the manager and passes it
 * to newInstance, which runs the adapter's constructor.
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
public final class BaseFragmentStatePagerAdapter_Factory implements Factory<BaseFragmentStatePagerAdapter> {
  private final Provider<FragmentManager> fmProvider;

  private BaseFragmentStatePagerAdapter_Factory(Provider<FragmentManager> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public BaseFragmentStatePagerAdapter get() {
    // Each get asks the provider again, so whether separate adapters share one FragmentManager
    // depends on that provider.
    return newInstance(fmProvider.get());
  }

  public static BaseFragmentStatePagerAdapter_Factory create(
      Provider<FragmentManager> fmProvider) {
    return new BaseFragmentStatePagerAdapter_Factory(fmProvider);
  }

  public static BaseFragmentStatePagerAdapter newInstance(FragmentManager fm) {
    return new BaseFragmentStatePagerAdapter(fm);
  }
}
