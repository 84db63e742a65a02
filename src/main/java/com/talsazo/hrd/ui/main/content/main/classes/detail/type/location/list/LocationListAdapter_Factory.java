/*
 * Supplies LocationListAdapter objects that need no dependencies: create always returns one shared
 * factory, while get and newInstance build a new adapter on every call.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LocationListAdapter_Factory implements Factory<LocationListAdapter> {
  @Override
  public LocationListAdapter get() {
    return newInstance();
  }

  public static LocationListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationListAdapter newInstance() {
    return new LocationListAdapter();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, so the shared factory
   * is built once and lazily.
   */
  private static final class InstanceHolder {
    static final LocationListAdapter_Factory INSTANCE = new LocationListAdapter_Factory();
  }
}
