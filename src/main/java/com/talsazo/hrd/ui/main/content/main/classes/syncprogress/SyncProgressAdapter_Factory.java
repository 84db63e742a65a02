/*
 * Supplies SyncProgressAdapter instances to Dagger. The adapter takes no dependencies, so each
 * get() call builds a new one with the no-argument constructor.
 */
package com.talsazo.hrd.ui.main.content.main.classes.syncprogress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncProgressAdapter_Factory implements Factory<SyncProgressAdapter> {
  @Override
  public SyncProgressAdapter get() {
    return newInstance();
  }

  public static SyncProgressAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SyncProgressAdapter newInstance() {
    return new SyncProgressAdapter();
  }

  /**
   * The JVM creates INSTANCE the first time create() touches this holder, and every caller then
   * shares that one stateless factory.
   */
  private static final class InstanceHolder {
    static final SyncProgressAdapter_Factory INSTANCE = new SyncProgressAdapter_Factory();
  }
}
