/*
 * Builds FlashCardListAdapter objects, which need no dependencies. create() hands out one shared
 * factory, while get() and newInstance() make a new adapter on every call.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FlashCardListAdapter_Factory implements Factory<FlashCardListAdapter> {
  @Override
  public FlashCardListAdapter get() {
    return newInstance();
  }

  public static FlashCardListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlashCardListAdapter newInstance() {
    return new FlashCardListAdapter();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read, so exactly one factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    static final FlashCardListAdapter_Factory INSTANCE = new FlashCardListAdapter_Factory();
  }
}
