/*
 * Supplies ScheduleAdapter objects with no dependencies: create returns one shared factory, and
 * get or newInstance construct a new adapter each time.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.schedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ScheduleAdapter_Factory implements Factory<ScheduleAdapter> {
  @Override
  public ScheduleAdapter get() {
    return newInstance();
  }

  public static ScheduleAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleAdapter newInstance() {
    return new ScheduleAdapter();
  }

  /**
   * The holder class is loaded on the first create call, so the single factory is built once, on
   * demand.
   */
  private static final class InstanceHolder {
    static final ScheduleAdapter_Factory INSTANCE = new ScheduleAdapter_Factory();
  }
}
