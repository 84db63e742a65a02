/*
 * Supplies CourseUnEnrollAdapter objects for injection; with no state to hold, create() returns
 * one shared factory, and every get() call constructs a separate adapter.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.unenroll;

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
public final class CourseUnEnrollAdapter_Factory implements Factory<CourseUnEnrollAdapter> {
  @Override
  public CourseUnEnrollAdapter get() {
    return newInstance();
  }

  public static CourseUnEnrollAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseUnEnrollAdapter newInstance() {
    return new CourseUnEnrollAdapter();
  }

  // Initialized by the JVM only when INSTANCE is first read, which makes the single factory lazy
  // and thread-safe with no explicit locking.
  private static final class InstanceHolder {
    static final CourseUnEnrollAdapter_Factory INSTANCE = new CourseUnEnrollAdapter_Factory();
  }
}
