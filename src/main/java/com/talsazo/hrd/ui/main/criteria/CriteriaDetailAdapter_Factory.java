/*
 * Supplies CriteriaDetailAdapter objects to Dagger through one shared factory that holds no state;
 * every get calls the no-argument constructor and so returns a new adapter.
 */
package com.talsazo.hrd.ui.main.criteria;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CriteriaDetailAdapter_Factory implements Factory<CriteriaDetailAdapter> {
  @Override
  public CriteriaDetailAdapter get() {
    return newInstance();
  }

  public static CriteriaDetailAdapter_Factory create() {
    // The nested holder class makes the single instance lazy: it is built on the first call to
    // create and then reused.
    return InstanceHolder.INSTANCE;
  }

  public static CriteriaDetailAdapter newInstance() {
    return new CriteriaDetailAdapter();
  }

  private static final class InstanceHolder {
    static final CriteriaDetailAdapter_Factory INSTANCE = new CriteriaDetailAdapter_Factory();
  }
}
