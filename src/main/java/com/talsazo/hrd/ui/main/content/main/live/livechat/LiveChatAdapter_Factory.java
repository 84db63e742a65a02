/*
 * Supplies LiveChatAdapter objects to Dagger through one shared, stateless factory. Each get()
 * delegates to newInstance(), which calls the no-argument constructor, so every request yields a
 * new adapter.
 */
package com.talsazo.hrd.ui.main.content.main.live.livechat;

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
public final class LiveChatAdapter_Factory implements Factory<LiveChatAdapter> {
  @Override
  public LiveChatAdapter get() {
    return newInstance();
  }

  public static LiveChatAdapter_Factory create() {
    // The holder idiom creates the single factory lazily on first call, with thread safety from
    // JVM class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static LiveChatAdapter newInstance() {
    return new LiveChatAdapter();
  }

  private static final class InstanceHolder {
    static final LiveChatAdapter_Factory INSTANCE = new LiveChatAdapter_Factory();
  }
}
