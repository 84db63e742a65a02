/*
 * Supplies LearningMaterialArticleDetailAdapter objects, which need no constructor arguments. All
 * callers of create() share one factory object. That factory keeps no state and makes a fresh
 * adapter for every get() or newInstance() call.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LearningMaterialArticleDetailAdapter_Factory implements Factory<LearningMaterialArticleDetailAdapter> {
  @Override
  public LearningMaterialArticleDetailAdapter get() {
    return newInstance();
  }

  public static LearningMaterialArticleDetailAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearningMaterialArticleDetailAdapter newInstance() {
    return new LearningMaterialArticleDetailAdapter();
  }

  /**
   * This holder is initialized only on first use of INSTANCE, so the shared factory is built
   * lazily.
   */
  private static final class InstanceHolder {
    static final LearningMaterialArticleDetailAdapter_Factory INSTANCE = new LearningMaterialArticleDetailAdapter_Factory();
  }
}
