/*
 * Hands out InboxAdapter objects through one shared factory that needs no dependencies.
 */
package com.talsazo.hrd.ui.main.content.minor.inbox;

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
public final class InboxAdapter_Factory implements Factory<InboxAdapter> {
  @Override
  public InboxAdapter get() {
    return newInstance();
  }

  // Always returns the same factory; INSTANCE is built once, when InstanceHolder is first loaded
  // by this call.
  public static InboxAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Builds a new adapter on every call, get() included, with nothing cached.
  public static InboxAdapter newInstance() {
    return new InboxAdapter();
  }

  private static final class InstanceHolder {
    static final InboxAdapter_Factory INSTANCE = new InboxAdapter_Factory();
  }
}
