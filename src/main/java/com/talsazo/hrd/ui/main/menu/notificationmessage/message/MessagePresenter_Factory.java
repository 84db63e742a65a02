/*
 * Builds a MessagePresenter from a DataManager that the stored provider yields on every get()
 * call. The factory itself returns a new presenter each time. Any reuse under the ConfigPersistent
 * scope named in the metadata must come from whatever holds this factory.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MessagePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MessagePresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static MessagePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MessagePresenter_Factory(mDataManagerProvider);
  }

  /**
   * Lets a caller that already has a DataManager build a presenter without a provider. get() is
   * this method fed from the provider.
   */
  public static MessagePresenter newInstance(DataManager mDataManager) {
    return new MessagePresenter(mDataManager);
  }
}
