/*
 * Builds DiscussionPresenter objects from a DataManager: create stores the DataManager provider,
 * and get fetches one DataManager and passes it through newInstance to the constructor.
 * ScopeMetadata names the ConfigPersistent scope, but this factory caches nothing, so any reuse of
 * a presenter must come from the code that wraps it.
 */
package com.talsazo.hrd.ui.main.content.minor.discussion;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class DiscussionPresenter_Factory implements Factory<DiscussionPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Calls the provider each time and returns a new presenter on every call.
   */
  @Override
  public DiscussionPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  private DiscussionPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static DiscussionPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new DiscussionPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Static, so code that already holds a DataManager can build a presenter without any provider.
   */
  public static DiscussionPresenter newInstance(DataManager mDataManager) {
    return new DiscussionPresenter(mDataManager);
  }
}
