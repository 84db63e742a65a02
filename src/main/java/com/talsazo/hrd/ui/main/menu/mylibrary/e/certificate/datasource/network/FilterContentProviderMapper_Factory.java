/*
 * Supplies FilterContentProviderMapper objects through Dagger's Factory interface; because no
 * dependencies are needed, create always hands back one shared factory, yet each get returns a
 * fresh mapper.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network;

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
public final class FilterContentProviderMapper_Factory implements Factory<FilterContentProviderMapper> {
  @Override
  public FilterContentProviderMapper get() {
    return newInstance();
  }

  public static FilterContentProviderMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterContentProviderMapper newInstance() {
    return new FilterContentProviderMapper();
  }

  // The holder class defers building the shared factory until create is first called, and class
  // loading makes that happen once.
  private static final class InstanceHolder {
    static final FilterContentProviderMapper_Factory INSTANCE = new FilterContentProviderMapper_Factory();
  }
}
