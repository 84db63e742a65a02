/*
 * Supplies LearningPathScheduleContentAdapter objects through Dagger's Factory interface. The
 * adapter takes no constructor arguments, so one shared factory object answers every create call,
 * while get builds a new adapter each time.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LearningPathScheduleContentAdapter_Factory implements Factory<LearningPathScheduleContentAdapter> {
  @Override
  public LearningPathScheduleContentAdapter get() {
    return newInstance();
  }

  public static LearningPathScheduleContentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearningPathScheduleContentAdapter newInstance() {
    return new LearningPathScheduleContentAdapter();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, and the JVM runs that
   * initialization once, so all callers share the same factory.
   */
  private static final class InstanceHolder {
    static final LearningPathScheduleContentAdapter_Factory INSTANCE = new LearningPathScheduleContentAdapter_Factory();
  }
}
