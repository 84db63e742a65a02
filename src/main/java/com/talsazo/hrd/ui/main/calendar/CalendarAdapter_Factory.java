/*
 * Supplies CalendarAdapter objects through the adapter's no-argument constructor, so the factory
 * needs no dependencies. create always returns one shared factory held in a nested holder class,
 * while get builds a new adapter on every call.
 */
package com.talsazo.hrd.ui.main.calendar;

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
public final class CalendarAdapter_Factory implements Factory<CalendarAdapter> {
  @Override
  public CalendarAdapter get() {
    return newInstance();
  }

  public static CalendarAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link CalendarAdapter#CalendarAdapter()}. */
  public static CalendarAdapter newInstance() {
    return new CalendarAdapter();
  }

  // The holder is initialised on first access to INSTANCE. The shared factory is therefore created
  // lazily and only once, with JVM class-initialisation locking covering concurrent first calls.
  private static final class InstanceHolder {
    static final CalendarAdapter_Factory INSTANCE = new CalendarAdapter_Factory();
  }
}
