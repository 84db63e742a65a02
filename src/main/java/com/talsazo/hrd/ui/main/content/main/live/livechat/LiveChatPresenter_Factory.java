/*
 * Builds LiveChatPresenter objects for Dagger from a DataManager provider given to create(). The
 * ConfigPersistent scope is recorded only as metadata, and this factory caches nothing.
 */
package com.talsazo.hrd.ui.main.content.main.live.livechat;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveChatPresenter_Factory implements Factory<LiveChatPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LiveChatPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LiveChatPresenter get() {
    // Each call resolves the DataManager anew and constructs a fresh presenter with it.
    return newInstance(mDataManagerProvider.get());
  }

  public static LiveChatPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LiveChatPresenter_Factory(mDataManagerProvider);
  }

  public static LiveChatPresenter newInstance(DataManager mDataManager) {
    // Public, so the presenter can be built with an explicit DataManager without a provider.
    return new LiveChatPresenter(mDataManager);
  }
}
