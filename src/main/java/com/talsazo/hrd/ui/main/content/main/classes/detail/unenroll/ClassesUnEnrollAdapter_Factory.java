/*
 * Supplies ClassesUnEnrollAdapter objects with no dependencies: create always hands out one shared
 * factory, while get and newInstance build a fresh adapter per call.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ClassesUnEnrollAdapter_Factory implements Factory<ClassesUnEnrollAdapter> {
  @Override
  public ClassesUnEnrollAdapter get() {
    return newInstance();
  }

  public static ClassesUnEnrollAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClassesUnEnrollAdapter newInstance() {
    return new ClassesUnEnrollAdapter();
  }

  /**
   * Because INSTANCE sits in a nested class, it is created only when create first touches it.
   */
  private static final class InstanceHolder {
    static final ClassesUnEnrollAdapter_Factory INSTANCE = new ClassesUnEnrollAdapter_Factory();
  }
}
