/*
 * Supplies FilterSubcategoryAdapter objects that need no dependencies: get and newInstance each
 * build a fresh adapter on every call, while create hands back one shared factory.
 */
package com.talsazo.hrd.ui.main.filter.subcategory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilterSubcategoryAdapter_Factory implements Factory<FilterSubcategoryAdapter> {
  @Override
  public FilterSubcategoryAdapter get() {
    return newInstance();
  }

  public static FilterSubcategoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterSubcategoryAdapter newInstance() {
    return new FilterSubcategoryAdapter();
  }

  /**
   * The JVM initialises this holder class only when create first touches it, so the single factory
   * is built lazily and thread-safely.
   */
  private static final class InstanceHolder {
    static final FilterSubcategoryAdapter_Factory INSTANCE = new FilterSubcategoryAdapter_Factory();
  }
}
