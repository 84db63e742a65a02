/*
 * Supplies SelectedAccountToShareAdapter objects to Dagger, and
 * ShareToLearnActivity_MembersInjector receives them through a provider. The adapter's constructor
 * takes no arguments, so this factory has no fields and a single shared instance is used.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectedAccountToShareAdapter_Factory implements Factory<SelectedAccountToShareAdapter> {
  @Override
  public SelectedAccountToShareAdapter get() {
    // Each call creates a new adapter; the factory keeps no reference to it.
    return newInstance();
  }

  public static SelectedAccountToShareAdapter_Factory create() {
    // Returns the one factory held by InstanceHolder, which the JVM creates on first use of that
    // class.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link SelectedAccountToShareAdapter#SelectedAccountToShareAdapter()}. */
  public static SelectedAccountToShareAdapter newInstance() {
    return new SelectedAccountToShareAdapter();
  }

  private static final class InstanceHolder {
    static final SelectedAccountToShareAdapter_Factory INSTANCE = new SelectedAccountToShareAdapter_Factory();
  }
}
