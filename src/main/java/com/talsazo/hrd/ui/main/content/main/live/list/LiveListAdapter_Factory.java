/*
 * Supplies LiveListAdapter objects to Dagger through one shared factory object that holds no
 * state. Each get() call goes through newInstance() and builds a new adapter with the no-argument
 * constructor, so no two calls return the same adapter.
 */
package com.talsazo.hrd.ui.main.content.main.live.list;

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
public final class LiveListAdapter_Factory implements Factory<LiveListAdapter> {
  @Override
  public LiveListAdapter get() {
    return newInstance();
  }

  public static LiveListAdapter_Factory create() {
    // The holder class is initialised on first use, so the shared factory is created once, lazily,
    // under the JVM's class-initialisation locking.
    return InstanceHolder.INSTANCE;
  }

  public static LiveListAdapter newInstance() {
    return new LiveListAdapter();
  }

  private static final class InstanceHolder {
    static final LiveListAdapter_Factory INSTANCE = new LiveListAdapter_Factory();
  }
}
