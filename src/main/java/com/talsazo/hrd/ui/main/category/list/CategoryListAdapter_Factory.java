/*
 * Supplies CategoryListAdapter objects to Dagger without holding any state; each get() builds a
 * fresh adapter with the no-argument constructor, while create() always returns one shared factory
 * object.
 */
package com.talsazo.hrd.ui.main.category.list;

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
public final class CategoryListAdapter_Factory implements Factory<CategoryListAdapter> {
  @Override
  public CategoryListAdapter get() {
    return newInstance();
  }

  public static CategoryListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryListAdapter newInstance() {
    return new CategoryListAdapter();
  }

  // The nested holder class delays building the shared factory until create() first reads
  // INSTANCE.
  private static final class InstanceHolder {
    static final CategoryListAdapter_Factory INSTANCE = new CategoryListAdapter_Factory();
  }
}
