/*
 * Supplies FilterAdapter objects to Dagger from one shared factory that has no state; each get
 * calls the no-argument constructor and so returns a new adapter.
 */
package com.talsazo.hrd.ui.main.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilterAdapter_Factory implements Factory<FilterAdapter> {
  @Override
  public FilterAdapter get() {
    return newInstance();
  }

  public static FilterAdapter_Factory create() {
    // The factory is created on first access to the holder class and is then returned to every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static FilterAdapter newInstance() {
    return new FilterAdapter();
  }

  private static final class InstanceHolder {
    static final FilterAdapter_Factory INSTANCE = new FilterAdapter_Factory();
  }
}
