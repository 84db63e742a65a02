/*
 * Builds MessageListPresenter objects: each get call pulls a DataManager from the stored provider
 * and passes it to the presenter's constructor.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope annotation only records the ConfigPersistent name. This class caches nothing, so any
 * reuse of one presenter has to come from whatever wraps the factory.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class MessageListPresenter_Factory implements Factory<MessageListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  @Override
  public MessageListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  private MessageListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MessageListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MessageListPresenter_Factory(mDataManagerProvider);
  }

  public static MessageListPresenter newInstance(DataManager mDataManager) {
    return new MessageListPresenter(mDataManager);
  }
}
