/*
 * Supplies SurveyListAdapter objects through one shared factory that has no dependencies.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyListAdapter_Factory implements Factory<SurveyListAdapter> {
  /**
   * Constructs a new adapter on every call; nothing is cached.
   */
  @Override
  public SurveyListAdapter get() {
    return newInstance();
  }

  public static SurveyListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SurveyListAdapter newInstance() {
    return new SurveyListAdapter();
  }

  /**
   * Holds the shared factory, which is created on the first call to create. JVM class
   * initialization makes that creation happen once, even across threads.
   */
  private static final class InstanceHolder {
    static final SurveyListAdapter_Factory INSTANCE = new SurveyListAdapter_Factory();
  }
}
