/*
 * Supplies NewCategoryDetailAdapter objects through the adapter's no-argument constructor, with no
 * dependencies. create always returns one shared factory from a nested holder class, but get
 * builds a new adapter on every call.
 */
package com.talsazo.hrd.ui.main.category.detail;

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
public final class NewCategoryDetailAdapter_Factory implements Factory<NewCategoryDetailAdapter> {
  @Override
  public NewCategoryDetailAdapter get() {
    return newInstance();
  }

  // Returns the holder's single instance. Loading the holder class on this first call creates it
  // lazily, and JVM class initialisation makes that happen once.
  public static NewCategoryDetailAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link NewCategoryDetailAdapter#NewCategoryDetailAdapter()}. */
  public static NewCategoryDetailAdapter newInstance() {
    return new NewCategoryDetailAdapter();
  }

  private static final class InstanceHolder {
    static final NewCategoryDetailAdapter_Factory INSTANCE = new NewCategoryDetailAdapter_Factory();
  }
}
