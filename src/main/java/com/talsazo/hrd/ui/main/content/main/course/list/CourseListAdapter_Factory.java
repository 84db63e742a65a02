/*
 * Supplies CourseListAdapter objects for injection; the stateless factory is shared through
 * create(), while get() creates a new adapter on every call.
 */
package com.talsazo.hrd.ui.main.content.main.course.list;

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
public final class CourseListAdapter_Factory implements Factory<CourseListAdapter> {
  @Override
  public CourseListAdapter get() {
    return newInstance();
  }

  public static CourseListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseListAdapter newInstance() {
    return new CourseListAdapter();
  }

  // Loaded by the JVM on first use of INSTANCE, so the one factory is created lazily and
  // thread-safely.
  private static final class InstanceHolder {
    static final CourseListAdapter_Factory INSTANCE = new CourseListAdapter_Factory();
  }
}
