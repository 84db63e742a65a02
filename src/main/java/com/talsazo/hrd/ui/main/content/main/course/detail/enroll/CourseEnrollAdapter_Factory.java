/*
 * Supplies CourseEnrollAdapter objects for injection; the factory holds no state, so create()
 * hands out one shared factory while get() builds a new adapter on each call.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.enroll;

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
public final class CourseEnrollAdapter_Factory implements Factory<CourseEnrollAdapter> {
  @Override
  public CourseEnrollAdapter get() {
    return newInstance();
  }

  public static CourseEnrollAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseEnrollAdapter newInstance() {
    return new CourseEnrollAdapter();
  }

  // The JVM initializes this holder only on first access to INSTANCE, so the shared factory is
  // built lazily and thread-safely without locks.
  private static final class InstanceHolder {
    static final CourseEnrollAdapter_Factory INSTANCE = new CourseEnrollAdapter_Factory();
  }
}
