/*
 * Produces LiveDetailAdapter objects using the no-argument constructor. create hands out one
 * shared factory held in InstanceHolder, while get and newInstance make a new adapter every call.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveDetailAdapter_Factory implements Factory<LiveDetailAdapter> {
  @Override
  public LiveDetailAdapter get() {
    return newInstance();
  }

  public static LiveDetailAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LiveDetailAdapter newInstance() {
    return new LiveDetailAdapter();
  }

  /**
   * This class is loaded on the first create call.
   */
  private static final class InstanceHolder {
    static final LiveDetailAdapter_Factory INSTANCE = new LiveDetailAdapter_Factory();
  }
}
