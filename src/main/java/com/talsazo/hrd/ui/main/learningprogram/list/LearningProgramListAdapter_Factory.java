/*
 * Supplies LearningProgramListAdapter objects, which need no inputs; get() builds a new one on
 * each call.
 */
package com.talsazo.hrd.ui.main.learningprogram.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LearningProgramListAdapter_Factory implements Factory<LearningProgramListAdapter> {
  @Override
  public LearningProgramListAdapter get() {
    return newInstance();
  }

  public static LearningProgramListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearningProgramListAdapter newInstance() {
    return new LearningProgramListAdapter();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is first loaded by create(), and Java class initialization runs this line
     * once, so every caller shares one stateless factory.
     */
    static final LearningProgramListAdapter_Factory INSTANCE = new LearningProgramListAdapter_Factory();
  }
}
