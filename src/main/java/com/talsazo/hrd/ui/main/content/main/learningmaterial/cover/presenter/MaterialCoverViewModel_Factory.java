/*
 * Builds MaterialCoverViewModel with its no-argument constructor. create returns one shared
 * factory, while get and newInstance each construct a new view model.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialCoverViewModel_Factory implements Factory<MaterialCoverViewModel> {
  @Override
  public MaterialCoverViewModel get() {
    return newInstance();
  }

  public static MaterialCoverViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialCoverViewModel newInstance() {
    return new MaterialCoverViewModel();
  }

  /**
   * The JVM initializes this holder class once, when create first reads INSTANCE, so every caller
   * of create gets the same factory.
   */
  private static final class InstanceHolder {
    static final MaterialCoverViewModel_Factory INSTANCE = new MaterialCoverViewModel_Factory();
  }
}
