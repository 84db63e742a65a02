/*
 * Returns a new MessageInstructorAdapter, built with no arguments, on every get() call, through a
 * single shared factory object that create() returns.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageInstructorAdapter_Factory implements Factory<MessageInstructorAdapter> {
  @Override
  public MessageInstructorAdapter get() {
    return newInstance();
  }

  public static MessageInstructorAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageInstructorAdapter newInstance() {
    return new MessageInstructorAdapter();
  }

  /**
   * The holder's static field is initialized on first access from create(), and JVM class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final MessageInstructorAdapter_Factory INSTANCE = new MessageInstructorAdapter_Factory();
  }
}
