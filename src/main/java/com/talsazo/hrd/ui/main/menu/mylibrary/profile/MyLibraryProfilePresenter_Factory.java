/*
 * Builds MyLibraryProfilePresenter objects for Dagger: get asks the DataManager provider for a
 * value and hands it to newInstance, which calls the presenter's constructor.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.profile;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@DaggerGenerated
public final class MyLibraryProfilePresenter_Factory implements Factory<MyLibraryProfilePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MyLibraryProfilePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MyLibraryProfilePresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static MyLibraryProfilePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new MyLibraryProfilePresenter_Factory(mDataManagerProvider);
  }

  /**
   * Being static, this lets code that already holds a DataManager build a presenter without a
   * provider; get is this method plus one provider lookup.
   */
  public static MyLibraryProfilePresenter newInstance(DataManager dataManager) {
    return new MyLibraryProfilePresenter(dataManager);
  }
}
