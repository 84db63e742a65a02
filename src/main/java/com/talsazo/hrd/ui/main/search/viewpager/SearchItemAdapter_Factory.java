/*
 * Hands out SearchItemAdapter objects through one lazily built shared factory, whose get() calls
 * the no-argument constructor anew each time.
 */
package com.talsazo.hrd.ui.main.search.viewpager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchItemAdapter_Factory implements Factory<SearchItemAdapter> {
  @Override
  public SearchItemAdapter get() {
    return newInstance();
  }

  public static SearchItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchItemAdapter newInstance() {
    return new SearchItemAdapter();
  }

  /**
   * Initialized on first access from create(); class-initialization rules make the single INSTANCE
   * thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final SearchItemAdapter_Factory INSTANCE = new SearchItemAdapter_Factory();
  }
}
