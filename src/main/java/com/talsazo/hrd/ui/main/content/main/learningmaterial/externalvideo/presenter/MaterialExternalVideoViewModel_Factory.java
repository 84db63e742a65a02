/*
 * Creates MaterialExternalVideoViewModel objects through a no-argument constructor; create()
 * returns one shared factory, yet each get() makes a new view model, so get() itself never reuses
 * one.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialExternalVideoViewModel_Factory implements Factory<MaterialExternalVideoViewModel> {
  @Override
  public MaterialExternalVideoViewModel get() {
    return newInstance();
  }

  public static MaterialExternalVideoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialExternalVideoViewModel newInstance() {
    return new MaterialExternalVideoViewModel();
  }

  /**
   * Holder class initialized on the first create() call, yielding a single shared factory.
   */
  private static final class InstanceHolder {
    static final MaterialExternalVideoViewModel_Factory INSTANCE = new MaterialExternalVideoViewModel_Factory();
  }
}
