/*
 * Makes NewsUpdateListPresenter objects, each built around one DataManager from the stored
 * provider. get() reads the provider and passes the value to newInstance, which just calls the
 * constructor and can be used on its own when a DataManager is already available.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class NewsUpdateListPresenter_Factory implements Factory<NewsUpdateListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private NewsUpdateListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Despite the ConfigPersistent scope annotation, a new presenter is returned on every call.
   */
  @Override
  public NewsUpdateListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static NewsUpdateListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new NewsUpdateListPresenter_Factory(mDataManagerProvider);
  }

  public static NewsUpdateListPresenter newInstance(DataManager mDataManager) {
    return new NewsUpdateListPresenter(mDataManager);
  }
}
