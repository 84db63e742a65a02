/*
 * Supplies LearningPathScheduleUnEnrollAdapter objects through Dagger's Factory interface. The
 * adapter has a no-argument constructor, so create always returns one shared factory, and get
 * makes a new adapter on every call.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LearningPathScheduleUnEnrollAdapter_Factory implements Factory<LearningPathScheduleUnEnrollAdapter> {
  @Override
  public LearningPathScheduleUnEnrollAdapter get() {
    return newInstance();
  }

  public static LearningPathScheduleUnEnrollAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearningPathScheduleUnEnrollAdapter newInstance() {
    return new LearningPathScheduleUnEnrollAdapter();
  }

  /**
   * The nested holder delays creating the single factory until create first reads it, relying on
   * the JVM running class initialization once.
   */
  private static final class InstanceHolder {
    static final LearningPathScheduleUnEnrollAdapter_Factory INSTANCE = new LearningPathScheduleUnEnrollAdapter_Factory();
  }
}
