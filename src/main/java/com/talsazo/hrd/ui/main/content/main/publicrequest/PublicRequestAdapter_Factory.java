/*
 * Supplies PublicRequestAdapter instances, which need no dependencies, through one shared
 * stateless factory.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PublicRequestAdapter_Factory implements Factory<PublicRequestAdapter> {
  @Override
  public PublicRequestAdapter get() {
    return newInstance();
  }

  public static PublicRequestAdapter_Factory create() {
    // The holder class is initialised on first access, so the single factory is built lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static PublicRequestAdapter newInstance() {
    // Each call, including each get, builds a new adapter.
    return new PublicRequestAdapter();
  }

  private static final class InstanceHolder {
    static final PublicRequestAdapter_Factory INSTANCE = new PublicRequestAdapter_Factory();
  }
}
