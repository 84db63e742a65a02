/*
 * Supplies MaterialScheduleItemAdapter objects to Dagger with no constructor arguments, so
 * create() hands out one shared factory and each get() or newInstance() call returns a new
 * adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule;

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
public final class MaterialScheduleItemAdapter_Factory implements Factory<MaterialScheduleItemAdapter> {
  @Override
  public MaterialScheduleItemAdapter get() {
    return newInstance();
  }

  public static MaterialScheduleItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialScheduleItemAdapter newInstance() {
    return new MaterialScheduleItemAdapter();
  }

  // Holder class loads only when create() first reads INSTANCE, giving lazy, thread-safe single
  // construction.
  private static final class InstanceHolder {
    static final MaterialScheduleItemAdapter_Factory INSTANCE = new MaterialScheduleItemAdapter_Factory();
  }
}
