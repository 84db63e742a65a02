/*
 * Supplies Dagger with ClassesProgramTypeListAdapter objects through the no-argument constructor.
 * One shared factory object serves every request, while each get call builds a new adapter.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail.type;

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
public final class ClassesProgramTypeListAdapter_Factory implements Factory<ClassesProgramTypeListAdapter> {
  @Override
  public ClassesProgramTypeListAdapter get() {
    return newInstance();
  }

  public static ClassesProgramTypeListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClassesProgramTypeListAdapter newInstance() {
    return new ClassesProgramTypeListAdapter();
  }

  // Lazy holder: the JVM initialises INSTANCE only when create first touches this nested class,
  // and class initialisation runs once and is thread-safe, so every caller of create receives the
  // same factory.
  private static final class InstanceHolder {
    static final ClassesProgramTypeListAdapter_Factory INSTANCE = new ClassesProgramTypeListAdapter_Factory();
  }
}
