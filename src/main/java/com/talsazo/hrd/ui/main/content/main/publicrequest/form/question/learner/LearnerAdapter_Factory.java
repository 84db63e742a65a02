/*
 * Supplies LearnerAdapter objects: create() returns one shared factory held in a lazily loaded
 * nested class, and every get() builds a fresh adapter through newInstance(), which takes no
 * dependencies.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LearnerAdapter_Factory implements Factory<LearnerAdapter> {
  @Override
  public LearnerAdapter get() {
    return newInstance();
  }

  public static LearnerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearnerAdapter newInstance() {
    return new LearnerAdapter();
  }

  /**
   * Loaded on first access, so INSTANCE is created once.
   */
  private static final class InstanceHolder {
    static final LearnerAdapter_Factory INSTANCE = new LearnerAdapter_Factory();
  }
}
