/*
 * Builds SurveyStandaloneAdapter objects with the no-argument constructor, so the factory needs no
 * providers and one shared factory object can serve every caller.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.standalone;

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
public final class SurveyStandaloneAdapter_Factory implements Factory<SurveyStandaloneAdapter> {
  @Override
  public SurveyStandaloneAdapter get() {
    return newInstance();
  }

  public static SurveyStandaloneAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SurveyStandaloneAdapter newInstance() {
    return new SurveyStandaloneAdapter();
  }

  // The holder class loads on first access to INSTANCE, so create() builds the single factory
  // lazily. Each get() still returns a new adapter.
  private static final class InstanceHolder {
    static final SurveyStandaloneAdapter_Factory INSTANCE = new SurveyStandaloneAdapter_Factory();
  }
}
