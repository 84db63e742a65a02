/*
 * Supplies ExploreAdapter objects, which need no inputs; every get() builds a new one.
 */
package com.talsazo.hrd.ui.main.menu.explore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExploreAdapter_Factory implements Factory<ExploreAdapter> {
  @Override
  public ExploreAdapter get() {
    return newInstance();
  }

  public static ExploreAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExploreAdapter newInstance() {
    return new ExploreAdapter();
  }

  private static final class InstanceHolder {
    /**
     * Built when create() first loads the holder class. Class initialization runs this once, so
     * all callers share this stateless factory.
     */
    static final ExploreAdapter_Factory INSTANCE = new ExploreAdapter_Factory();
  }
}
