/*
 * Builds a PagePresenter around a DataManager taken from the stored provider when get() is called.
 * get() only delegates to newInstance, which a caller that already holds a DataManager can use
 * directly. The factory itself keeps no presenter, so each get() returns a new one.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class PagePresenter_Factory implements Factory<PagePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  @Override
  public PagePresenter get() {
    // The DataManager is read from its provider here on each call, not once in the constructor.
    return newInstance(mDataManagerProvider.get());
  }

  public static PagePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new PagePresenter_Factory(mDataManagerProvider);
  }

  public static PagePresenter newInstance(DataManager mDataManager) {
    return new PagePresenter(mDataManager);
  }

  private PagePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }
}
