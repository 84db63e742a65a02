/*
 * Makes MyMaterialListAdapter objects with the no-argument constructor, a new one for each get or
 * newInstance call. The factory is stateless, so create always returns one shared factory.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyMaterialListAdapter_Factory implements Factory<MyMaterialListAdapter> {
  @Override
  public MyMaterialListAdapter get() {
    return newInstance();
  }

  public static MyMaterialListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyMaterialListAdapter newInstance() {
    return new MyMaterialListAdapter();
  }

  /**
   * INSTANCE is created on the first read from create; class initialisation runs once, so all
   * callers get the same factory.
   */
  private static final class InstanceHolder {
    static final MyMaterialListAdapter_Factory INSTANCE = new MyMaterialListAdapter_Factory();
  }
}
