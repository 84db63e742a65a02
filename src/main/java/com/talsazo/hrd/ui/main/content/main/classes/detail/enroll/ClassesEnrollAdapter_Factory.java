/*
 * Supplies ClassesEnrollAdapter instances, which need no dependencies, through a single shared
 * factory object.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassesEnrollAdapter_Factory implements Factory<ClassesEnrollAdapter> {
  @Override
  public ClassesEnrollAdapter get() {
    return newInstance();
  }

  public static ClassesEnrollAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClassesEnrollAdapter newInstance() {
    return new ClassesEnrollAdapter();
  }

  // The holder class is initialized only when create first reads INSTANCE. By the JVM's
  // class-initialization rules, the shared factory is therefore built lazily and exactly once,
  // even across threads.
  private static final class InstanceHolder {
    static final ClassesEnrollAdapter_Factory INSTANCE = new ClassesEnrollAdapter_Factory();
  }
}
