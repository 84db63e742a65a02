/*
 * Supplies LastAddedAdapter objects to Dagger with no dependencies: get goes through newInstance
 * to the no-argument constructor, while create returns one shared factory.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.lastadded;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LastAddedAdapter_Factory implements Factory<LastAddedAdapter> {
  /**
   * No caching takes place, so each call yields a distinct adapter.
   */
  @Override
  public LastAddedAdapter get() {
    return newInstance();
  }

  public static LastAddedAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LastAddedAdapter newInstance() {
    return new LastAddedAdapter();
  }

  /**
   * Loaded only when create first touches INSTANCE, so the JVM builds this factory once, lazily.
   */
  private static final class InstanceHolder {
    static final LastAddedAdapter_Factory INSTANCE = new LastAddedAdapter_Factory();
  }
}
