/*
 * Supplies ClassesListAdapter objects that need no dependencies: create returns a single shared
 * factory, and get or newInstance construct a new adapter each time.
 */
package com.talsazo.hrd.ui.main.content.main.classes.list.classes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ClassesListAdapter_Factory implements Factory<ClassesListAdapter> {
  @Override
  public ClassesListAdapter get() {
    return newInstance();
  }

  public static ClassesListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClassesListAdapter newInstance() {
    return new ClassesListAdapter();
  }

  /**
   * Loaded on the first read of INSTANCE from create, so the factory is made once, on demand.
   */
  private static final class InstanceHolder {
    static final ClassesListAdapter_Factory INSTANCE = new ClassesListAdapter_Factory();
  }
}
