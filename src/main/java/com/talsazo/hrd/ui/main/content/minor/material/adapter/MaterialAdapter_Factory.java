/*
 * Supplies MaterialAdapter objects to Dagger with no dependencies, so a single shared factory
 * object serves every request while each get() call builds a brand-new adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.material.adapter;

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
public final class MaterialAdapter_Factory implements Factory<MaterialAdapter> {
  @Override
  public MaterialAdapter get() {
    return newInstance();
  }

  public static MaterialAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialAdapter newInstance() {
    return new MaterialAdapter();
  }

  // Lazy holder: the JVM initializes INSTANCE once, on the first create() call, and class
  // initialization makes that thread-safe without locking.
  private static final class InstanceHolder {
    static final MaterialAdapter_Factory INSTANCE = new MaterialAdapter_Factory();
  }
}
