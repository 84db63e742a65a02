/*
 * Builds NewSearchItemPresenter objects from a DataManager provider. create() captures the
 * provider, and each get() asks it for a DataManager and passes that to newInstance(), which calls
 * the presenter's constructor.
 */
package com.talsazo.hrd.ui.main.search.viewpager;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class NewSearchItemPresenter_Factory implements Factory<NewSearchItemPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  @Override
  public NewSearchItemPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  private NewSearchItemPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static NewSearchItemPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new NewSearchItemPresenter_Factory(mDataManagerProvider);
  }

  public static NewSearchItemPresenter newInstance(DataManager mDataManager) {
    return new NewSearchItemPresenter(mDataManager);
  }
}
