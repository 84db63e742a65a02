/*
 * Produces a new RankAdapter on every get() using the no-argument constructor. create() hands back
 * one factory object held in a lazily loaded holder class.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RankAdapter_Factory implements Factory<RankAdapter> {
  @Override
  public RankAdapter get() {
    return newInstance();
  }

  public static RankAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RankAdapter newInstance() {
    return new RankAdapter();
  }

  private static final class InstanceHolder {
    static final RankAdapter_Factory INSTANCE = new RankAdapter_Factory();
  }
}
