/*
 * Supplies PreviewQuizAdapter objects with no dependencies. create always returns one shared
 * factory, and each get builds a new adapter.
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
public final class PreviewQuizAdapter_Factory implements Factory<PreviewQuizAdapter> {
  @Override
  public PreviewQuizAdapter get() {
    return newInstance();
  }

  public static PreviewQuizAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreviewQuizAdapter newInstance() {
    return new PreviewQuizAdapter();
  }

  // Class initialisation of this holder creates the one shared factory, on the first create call.
  private static final class InstanceHolder {
    static final PreviewQuizAdapter_Factory INSTANCE = new PreviewQuizAdapter_Factory();
  }
}
