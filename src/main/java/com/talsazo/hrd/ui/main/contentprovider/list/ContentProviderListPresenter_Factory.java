/*
 * Builds ContentProviderListPresenter objects for Dagger. create wraps a DataManager provider, and
 * each get fetches a DataManager from it and passes it to the presenter constructor through
 * newInstance. The ScopeMetadata names ConfigPersistent as the presenter's scope.
 */
package com.talsazo.hrd.ui.main.contentprovider.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class ContentProviderListPresenter_Factory implements Factory<ContentProviderListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ContentProviderListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ContentProviderListPresenter get() {
    // The DataManager is fetched on every get, not once in the constructor, so the provider
    // decides whether presenters share one instance.
    return newInstance(mDataManagerProvider.get());
  }

  public static ContentProviderListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ContentProviderListPresenter_Factory(mDataManagerProvider);
  }

  /**
   * This lets a caller that already holds a DataManager build a presenter without going through a
   * provider.
   */
  public static ContentProviderListPresenter newInstance(DataManager mDataManager) {
    return new ContentProviderListPresenter(mDataManager);
  }
}
