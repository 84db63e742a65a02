/*
 * Makes LearningMaterialDetailAdapter objects for injection without any dependencies. create()
 * always returns the same shared factory through InstanceHolder. get() delegates to newInstance(),
 * which calls the no-argument constructor each time, so this factory never reuses an adapter.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LearningMaterialDetailAdapter_Factory implements Factory<LearningMaterialDetailAdapter> {
  @Override
  public LearningMaterialDetailAdapter get() {
    return newInstance();
  }

  public static LearningMaterialDetailAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearningMaterialDetailAdapter newInstance() {
    return new LearningMaterialDetailAdapter();
  }

  private static final class InstanceHolder {
    static final LearningMaterialDetailAdapter_Factory INSTANCE = new LearningMaterialDetailAdapter_Factory();
  }
}
