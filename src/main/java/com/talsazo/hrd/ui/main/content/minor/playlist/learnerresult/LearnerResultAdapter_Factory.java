/*
 * Supplies LearnerResultAdapter objects through one shared factory that needs no inputs; each
 * get() builds a fresh adapter with the no-argument constructor.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LearnerResultAdapter_Factory implements Factory<LearnerResultAdapter> {
  @Override
  public LearnerResultAdapter get() {
    return newInstance();
  }

  public static LearnerResultAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearnerResultAdapter newInstance() {
    return new LearnerResultAdapter();
  }

  /**
   * Class initialization runs once, so INSTANCE is created on the first create() call and every
   * later call returns that same factory.
   */
  private static final class InstanceHolder {
    static final LearnerResultAdapter_Factory INSTANCE = new LearnerResultAdapter_Factory();
  }
}
