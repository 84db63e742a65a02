/*
 * Supplies SurveyDetailAdapter objects through one shared factory that has no dependencies.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyDetailAdapter_Factory implements Factory<SurveyDetailAdapter> {
  /**
   * Constructs a new adapter on every call; nothing is cached.
   */
  @Override
  public SurveyDetailAdapter get() {
    return newInstance();
  }

  public static SurveyDetailAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SurveyDetailAdapter newInstance() {
    return new SurveyDetailAdapter();
  }

  /**
   * Holds the shared factory, which is created on the first call to create. JVM class
   * initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    static final SurveyDetailAdapter_Factory INSTANCE = new SurveyDetailAdapter_Factory();
  }
}
