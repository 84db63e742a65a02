/*
 * Supplies SlotListAdapter objects to Dagger without dependencies, so one shared factory object
 * answers all requests while each get() returns a newly constructed adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot;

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
public final class SlotListAdapter_Factory implements Factory<SlotListAdapter> {
  @Override
  public SlotListAdapter get() {
    return newInstance();
  }

  public static SlotListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SlotListAdapter newInstance() {
    return new SlotListAdapter();
  }

  // INSTANCE is built on first access to this nested class, which the JVM performs once and
  // thread-safely.
  private static final class InstanceHolder {
    static final SlotListAdapter_Factory INSTANCE = new SlotListAdapter_Factory();
  }
}
