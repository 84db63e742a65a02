/*
 * Supplies MessageAdapter objects through the Dagger Factory interface; since the adapter takes no
 * arguments, one shared factory object returned by create() serves every caller, and each get()
 * call builds a fresh adapter.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageAdapter_Factory implements Factory<MessageAdapter> {
  @Override
  public MessageAdapter get() {
    return newInstance();
  }

  public static MessageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageAdapter newInstance() {
    return new MessageAdapter();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and JVM class
   * initialization runs once, so concurrent callers all receive the same factory.
   */
  private static final class InstanceHolder {
    static final MessageAdapter_Factory INSTANCE = new MessageAdapter_Factory();
  }
}
