/*
 * Supplies ActivityUnEnrollAdapter objects with no dependencies; both get and newInstance
 * construct a new adapter each time they are called.
 */
package com.talsazo.hrd.ui.main.content.main.activity.unenroll;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityUnEnrollAdapter_Factory implements Factory<ActivityUnEnrollAdapter> {
  @Override
  public ActivityUnEnrollAdapter get() {
    return newInstance();
  }

  public static ActivityUnEnrollAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityUnEnrollAdapter newInstance() {
    return new ActivityUnEnrollAdapter();
  }

  /**
   * The JVM loads this class only when create first reads INSTANCE, giving one shared factory,
   * which works because the factory has no fields.
   */
  private static final class InstanceHolder {
    static final ActivityUnEnrollAdapter_Factory INSTANCE = new ActivityUnEnrollAdapter_Factory();
  }
}
