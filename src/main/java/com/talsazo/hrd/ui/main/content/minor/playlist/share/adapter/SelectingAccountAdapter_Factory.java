/*
 * Supplies SelectingAccountAdapter objects to Dagger; because the adapter needs no arguments, the
 * factory keeps no fields and one shared instance of it is enough.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectingAccountAdapter_Factory implements Factory<SelectingAccountAdapter> {
  @Override
  public SelectingAccountAdapter get() {
    // A new adapter is built on each call; only the factory itself is shared.
    return newInstance();
  }

  public static SelectingAccountAdapter_Factory create() {
    // The factory comes from InstanceHolder, whose field the JVM initializes once, on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link SelectingAccountAdapter#SelectingAccountAdapter()}. */
  public static SelectingAccountAdapter newInstance() {
    return new SelectingAccountAdapter();
  }

  private static final class InstanceHolder {
    static final SelectingAccountAdapter_Factory INSTANCE = new SelectingAccountAdapter_Factory();
  }
}
