/*
 * Builds ShareToLearnPresenter objects for Dagger: each get() call asks the held provider for a
 * DataManager and hands it to newInstance, which runs the presenter's one-argument constructor.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareToLearnPresenter_Factory implements Factory<ShareToLearnPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ShareToLearnPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ShareToLearnPresenter get() {
    // A new presenter comes back on every call; whether the DataManager is shared depends on how
    // its provider is bound.
    return newInstance(mDataManagerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static ShareToLearnPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ShareToLearnPresenter_Factory(mDataManagerProvider);
  }

  /** Proxies {@link ShareToLearnPresenter#ShareToLearnPresenter(DataManager)}. */
  public static ShareToLearnPresenter newInstance(DataManager mDataManager) {
    return new ShareToLearnPresenter(mDataManager);
  }
}
