/*
 * Supplies LearningMaterialFlashCardQuizAdapter objects, which need no dependencies. create always
 * returns one shared factory, and every get call builds a new adapter.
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
public final class LearningMaterialFlashCardQuizAdapter_Factory implements Factory<LearningMaterialFlashCardQuizAdapter> {
  @Override
  public LearningMaterialFlashCardQuizAdapter get() {
    return newInstance();
  }

  public static LearningMaterialFlashCardQuizAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearningMaterialFlashCardQuizAdapter newInstance() {
    return new LearningMaterialFlashCardQuizAdapter();
  }

  // The single factory is created when this holder class is first initialised, on the first create
  // call, and then reused.
  private static final class InstanceHolder {
    static final LearningMaterialFlashCardQuizAdapter_Factory INSTANCE = new LearningMaterialFlashCardQuizAdapter_Factory();
  }
}
