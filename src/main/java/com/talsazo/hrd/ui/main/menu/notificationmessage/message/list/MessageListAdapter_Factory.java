/*
 * Supplies MessageListAdapter instances through a factory with no dependencies. create returns one
 * shared factory held in a nested class that loads on first use, and each get call builds a fresh
 * adapter.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageListAdapter_Factory implements Factory<MessageListAdapter> {
  @Override
  public MessageListAdapter get() {
    return newInstance();
  }

  public static MessageListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageListAdapter newInstance() {
    return new MessageListAdapter();
  }

  private static final class InstanceHolder {
    static final MessageListAdapter_Factory INSTANCE = new MessageListAdapter_Factory();
  }
}
