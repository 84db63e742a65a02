/*
 * Makes LearningMaterialListAdapter objects with the no-argument constructor, returning a new
 * adapter on each get or newInstance call. The factory holds nothing, so create always returns the
 * one shared factory.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LearningMaterialListAdapter_Factory
    implements Factory<LearningMaterialListAdapter> {
  @Override
  public LearningMaterialListAdapter get() {
    return newInstance();
  }

  public static LearningMaterialListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearningMaterialListAdapter newInstance() {
    return new LearningMaterialListAdapter();
  }

  /**
   * The holder class delays building the shared factory until create first needs it, and class
   * initialisation runs only once.
   */
  private static final class InstanceHolder {
    static final LearningMaterialListAdapter_Factory INSTANCE =
        new LearningMaterialListAdapter_Factory();
  }
}
