/*
 * Supplies OnboardAdapter objects to Dagger through one shared, stateless factory. Each get()
 * calls newInstance(), which runs the no-argument constructor, so every request returns a new
 * adapter.
 */
package com.talsazo.hrd.ui.main.content.main.onboard;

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
public final class OnboardAdapter_Factory implements Factory<OnboardAdapter> {
  @Override
  public OnboardAdapter get() {
    return newInstance();
  }

  public static OnboardAdapter_Factory create() {
    // The single factory lives in a lazily loaded holder class, which creates it once.
    return InstanceHolder.INSTANCE;
  }

  public static OnboardAdapter newInstance() {
    return new OnboardAdapter();
  }

  private static final class InstanceHolder {
    static final OnboardAdapter_Factory INSTANCE = new OnboardAdapter_Factory();
  }
}
