/*
 * Builds a MessageChatPresenter around a DataManager that is fetched from the stored provider at
 * each get() call. Every call yields a distinct presenter. Sharing one presenter under the
 * ConfigPersistent scope named in the metadata has to be arranged by the code that holds this
 * factory.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class MessageChatPresenter_Factory implements Factory<MessageChatPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MessageChatPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MessageChatPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static MessageChatPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MessageChatPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Skips the provider entirely, so the caller chooses the DataManager. get() simply routes the
   * provider's value through here.
   */
  public static MessageChatPresenter newInstance(DataManager mDataManager) {
    return new MessageChatPresenter(mDataManager);
  }
}
