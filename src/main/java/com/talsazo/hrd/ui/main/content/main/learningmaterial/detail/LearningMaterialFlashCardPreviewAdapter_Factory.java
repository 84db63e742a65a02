/*
 * Supplies LearningMaterialFlashCardPreviewAdapter objects, which need no dependencies. create
 * always returns the same shared factory, and every get call builds a new adapter.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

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
public final class LearningMaterialFlashCardPreviewAdapter_Factory implements Factory<LearningMaterialFlashCardPreviewAdapter> {
  @Override
  public LearningMaterialFlashCardPreviewAdapter get() {
    return newInstance();
  }

  public static LearningMaterialFlashCardPreviewAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearningMaterialFlashCardPreviewAdapter newInstance() {
    return new LearningMaterialFlashCardPreviewAdapter();
  }

  // The holder's static field is initialised when the class is first used, on the first create
  // call. Class initialisation runs once, so only one factory exists.
  private static final class InstanceHolder {
    static final LearningMaterialFlashCardPreviewAdapter_Factory INSTANCE = new LearningMaterialFlashCardPreviewAdapter_Factory();
  }
}
