/*
 * Supplies NewSearchItemAdapter objects through one shared factory that keeps no state; get() and
 * newInstance() both call the no-argument constructor, so each call yields a new adapter.
 */
package com.talsazo.hrd.ui.main.search.viewpager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewSearchItemAdapter_Factory implements Factory<NewSearchItemAdapter> {
  @Override
  public NewSearchItemAdapter get() {
    return newInstance();
  }

  public static NewSearchItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewSearchItemAdapter newInstance() {
    return new NewSearchItemAdapter();
  }

  /**
   * The holder is initialized on first use of create(), so the single factory is built lazily and
   * exactly once, even across threads.
   */
  private static final class InstanceHolder {
    static final NewSearchItemAdapter_Factory INSTANCE = new NewSearchItemAdapter_Factory();
  }
}
