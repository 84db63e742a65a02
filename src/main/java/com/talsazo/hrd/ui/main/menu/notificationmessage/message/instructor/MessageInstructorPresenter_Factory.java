/*
 * Creates a MessageInstructorPresenter from a DataManager that the stored provider supplies on
 * each get() call. Every call builds a separate presenter. Any reuse under the ConfigPersistent
 * scope named in the metadata relies on the code that holds this factory.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class MessageInstructorPresenter_Factory implements Factory<MessageInstructorPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MessageInstructorPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MessageInstructorPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  /**
   * Wraps the given provider without calling it. The provider is consulted later, once per get()
   * call.
   */
  public static MessageInstructorPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new MessageInstructorPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds a presenter from a DataManager the caller already has, bypassing the provider.
   */
  public static MessageInstructorPresenter newInstance(DataManager mDataManager) {
    return new MessageInstructorPresenter(mDataManager);
  }
}
