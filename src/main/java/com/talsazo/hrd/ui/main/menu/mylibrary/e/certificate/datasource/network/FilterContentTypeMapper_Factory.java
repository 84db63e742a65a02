/*
 * Supplies FilterContentTypeMapper objects through Dagger's Factory interface; create returns one
 * shared factory held in a lazily loaded class, and every get call constructs a new mapper.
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
public final class FilterContentTypeMapper_Factory implements Factory<FilterContentTypeMapper> {
  @Override
  public FilterContentTypeMapper get() {
    return newInstance();
  }

  public static FilterContentTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // No arguments are needed, so this can be called directly wherever a mapper is wanted outside
  // the graph.
  public static FilterContentTypeMapper newInstance() {
    return new FilterContentTypeMapper();
  }

  private static final class InstanceHolder {
    static final FilterContentTypeMapper_Factory INSTANCE = new FilterContentTypeMapper_Factory();
  }
}
