/*
 * Creates LiveDetailAdapter objects through a no-argument constructor; each get call returns a new
 * adapter, while create always returns the one shared factory.
 */
package com.talsazo.hrd.ui.main.content.minor.live.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  // The holder class defers building the shared factory until create first reads INSTANCE, relying
  // on JVM class initialization for one-time, thread-safe setup.
  private static final class InstanceHolder {
    static final LiveDetailAdapter_Factory INSTANCE = new LiveDetailAdapter_Factory();
  }
}
