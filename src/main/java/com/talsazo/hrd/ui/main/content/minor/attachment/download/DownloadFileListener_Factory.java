/*
 * Builds DownloadFileListener objects for Dagger: create stores a DataManager provider, and each
 * get call takes one DataManager from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.talsazo.hrd.ui.main.content.minor.attachment.download;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadFileListener_Factory implements Factory<DownloadFileListener> {
  /**
   * Read once per get call, so whether listeners share a DataManager depends only on what this
   * provider returns.
   */
  private final Provider<DataManager> mDataManagersProvider;

  /**
   * Nothing here caches the result, so every call returns a new listener.
   */
  @Override
  public DownloadFileListener get() {
    return newInstance(mDataManagersProvider.get());
  }

  private DownloadFileListener_Factory(Provider<DataManager> mDataManagersProvider) {
    this.mDataManagersProvider = mDataManagersProvider;
  }

  public static DownloadFileListener_Factory create(Provider<DataManager> mDataManagersProvider) {
    return new DownloadFileListener_Factory(mDataManagersProvider);
  }

  public static DownloadFileListener newInstance(DataManager mDataManagers) {
    return new DownloadFileListener(mDataManagers);
  }
}
