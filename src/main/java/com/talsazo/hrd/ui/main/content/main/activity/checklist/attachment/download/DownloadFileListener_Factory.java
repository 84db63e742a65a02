/*
 * Creates DownloadFileListener objects for Dagger by taking a DataManager from the stored provider
 * and passing it to the listener's constructor.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist.attachment.download;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadFileListener_Factory implements Factory<DownloadFileListener> {
  private final Provider<DataManager> mDataManagersProvider;

  private DownloadFileListener_Factory(Provider<DataManager> mDataManagersProvider) {
    this.mDataManagersProvider = mDataManagersProvider;
  }

  // Each call fetches a DataManager and builds a separate listener; newInstance lets a caller that
  // already has a DataManager skip the provider.
  @Override
  public DownloadFileListener get() {
    return newInstance(mDataManagersProvider.get());
  }

  public static DownloadFileListener_Factory create(Provider<DataManager> mDataManagersProvider) {
    return new DownloadFileListener_Factory(mDataManagersProvider);
  }

  public static DownloadFileListener newInstance(DataManager mDataManagers) {
    return new DownloadFileListener(mDataManagers);
  }
}
