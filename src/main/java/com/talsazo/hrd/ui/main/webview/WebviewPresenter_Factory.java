/*
 * Creates WebviewPresenter objects from a DataManager provider. create() stores the provider, and
 * every get() fetches a DataManager and builds a new presenter via newInstance(); this class
 * caches nothing.
 */
package com.talsazo.hrd.ui.main.webview;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebviewPresenter_Factory implements Factory<WebviewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  @Override
  public WebviewPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  private WebviewPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static WebviewPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WebviewPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Usable on its own when a DataManager is already in hand, without going through the provider.
   */
  public static WebviewPresenter newInstance(DataManager mDataManager) {
    return new WebviewPresenter(mDataManager);
  }
}
