/*
 * Makes CreateMaterialAdapter objects with the no-argument constructor; get and newInstance each
 * return a new adapter. The factory has no state, so create always returns one shared factory.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreateMaterialAdapter_Factory implements Factory<CreateMaterialAdapter> {
  @Override
  public CreateMaterialAdapter get() {
    return newInstance();
  }

  public static CreateMaterialAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateMaterialAdapter newInstance() {
    return new CreateMaterialAdapter();
  }

  /**
   * INSTANCE is built the first time create reads it, and class initialisation runs only once, so
   * every caller shares that one factory.
   */
  private static final class InstanceHolder {
    static final CreateMaterialAdapter_Factory INSTANCE =
        new CreateMaterialAdapter_Factory();
  }
}
