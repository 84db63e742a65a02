/*
 * Produces NewsUpdateDetailPresenter objects that each wrap one DataManager taken from the stored
 * provider. get() fetches the DataManager and forwards it to newInstance, a plain constructor call
 * that callers already holding a DataManager can also use.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Although the annotation records the ConfigPersistent scope, nothing here caches: every get()
 * returns a new presenter.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class NewsUpdateDetailPresenter_Factory implements Factory<NewsUpdateDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private NewsUpdateDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NewsUpdateDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static NewsUpdateDetailPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new NewsUpdateDetailPresenter_Factory(mDataManagerProvider);
  }

  public static NewsUpdateDetailPresenter newInstance(DataManager mDataManager) {
    return new NewsUpdateDetailPresenter(mDataManager);
  }
}
