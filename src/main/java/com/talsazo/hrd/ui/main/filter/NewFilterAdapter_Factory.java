/*
 * Supplies NewFilterAdapter objects to Dagger through one shared factory with no state; each get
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
public final class NewFilterAdapter_Factory implements Factory<NewFilterAdapter> {
  @Override
  public NewFilterAdapter get() {
    return newInstance();
  }

  public static NewFilterAdapter_Factory create() {
    // The holder class defers building the single factory until create is first called, and that
    // same factory is then reused.
    return InstanceHolder.INSTANCE;
  }

  public static NewFilterAdapter newInstance() {
    return new NewFilterAdapter();
  }

  private static final class InstanceHolder {
    static final NewFilterAdapter_Factory INSTANCE = new NewFilterAdapter_Factory();
  }
}
