/*
 * Builds HomeAdapter objects with the no-argument constructor. Because there is nothing to inject,
 * one factory instance is held in InstanceHolder, created on first use of create(), and handed to
 * every caller.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.home;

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
public final class HomeAdapter_Factory implements Factory<HomeAdapter> {
  @Override
  public HomeAdapter get() {
    return newInstance();
  }

  public static HomeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeAdapter newInstance() {
    return new HomeAdapter();
  }

  private static final class InstanceHolder {
    static final HomeAdapter_Factory INSTANCE = new HomeAdapter_Factory();
  }
}
