/*
 * Builds DownloadFileListener objects for Dagger, passing each one a DataManager fetched from the
 * stored provider. No scope is named in the metadata, and every get call yields a new listener.
 * Unlike the argument-free factories, each create call returns a new factory bound to the given
 * provider.
 */
package com.talsazo.hrd.ui.main.content.minor.attachment;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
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

  @Override
  public DownloadFileListener get() {
    // The DataManager is read from the provider on each call rather than stored once.
    return newInstance(mDataManagersProvider.get());
  }

  public static DownloadFileListener_Factory create(Provider<DataManager> mDataManagersProvider) {
    return new DownloadFileListener_Factory(mDataManagersProvider);
  }

  public static DownloadFileListener newInstance(DataManager mDataManagers) {
    // Static path for callers that already hold a DataManager and want no provider lookup.
    return new DownloadFileListener(mDataManagers);
  }
}
