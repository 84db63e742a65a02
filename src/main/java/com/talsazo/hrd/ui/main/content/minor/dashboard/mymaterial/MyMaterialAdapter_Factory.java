/*
 * Supplies MyMaterialAdapter objects to Dagger with no dependencies: get delegates to newInstance,
 * which calls the no-argument constructor, and create returns a single shared factory.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyMaterialAdapter_Factory implements Factory<MyMaterialAdapter> {
  /**
   * Every call makes a fresh adapter; only the factory itself is reused.
   */
  @Override
  public MyMaterialAdapter get() {
    return newInstance();
  }

  public static MyMaterialAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyMaterialAdapter newInstance() {
    return new MyMaterialAdapter();
  }

  /**
   * The JVM initializes this class on the first read of INSTANCE in create, so the factory is
   * built once and on demand.
   */
  private static final class InstanceHolder {
    static final MyMaterialAdapter_Factory INSTANCE = new MyMaterialAdapter_Factory();
  }
}
