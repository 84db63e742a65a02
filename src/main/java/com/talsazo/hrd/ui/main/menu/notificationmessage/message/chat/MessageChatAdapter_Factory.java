/*
 * Hands out new MessageChatAdapter objects, built with no arguments, through one shared factory
 * object that create() returns.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageChatAdapter_Factory implements Factory<MessageChatAdapter> {
  @Override
  public MessageChatAdapter get() {
    return newInstance();
  }

  public static MessageChatAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageChatAdapter newInstance() {
    return new MessageChatAdapter();
  }

  /**
   * The nested holder defers building the shared factory until create() first touches it. JVM
   * class initialization guarantees this happens once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    static final MessageChatAdapter_Factory INSTANCE = new MessageChatAdapter_Factory();
  }
}
