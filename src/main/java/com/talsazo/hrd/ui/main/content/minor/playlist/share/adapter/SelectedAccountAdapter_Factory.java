/*
 * Supplies SelectedAccountAdapter objects to Dagger; the adapter's constructor takes no arguments,
 * so the factory holds no state and one shared factory serves every caller.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectedAccountAdapter_Factory implements Factory<SelectedAccountAdapter> {
  @Override
  public SelectedAccountAdapter get() {
    return newInstance();
  }

  public static SelectedAccountAdapter_Factory create() {
    // Returns the single factory kept in InstanceHolder, which the JVM creates once, when the
    // holder class is first used.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link SelectedAccountAdapter#SelectedAccountAdapter()}. */
  public static SelectedAccountAdapter newInstance() {
    return new SelectedAccountAdapter();
  }

  private static final class InstanceHolder {
    static final SelectedAccountAdapter_Factory INSTANCE = new SelectedAccountAdapter_Factory();
  }
}
