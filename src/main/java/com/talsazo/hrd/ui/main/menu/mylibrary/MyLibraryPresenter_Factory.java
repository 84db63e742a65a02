/*
 * Creates a MyLibraryPresenter that wraps the DataManager the stored provider returns at the
 * moment get() is called. The static newInstance does the construction, so code that already holds
 * a DataManager can skip the provider.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class MyLibraryPresenter_Factory implements Factory<MyLibraryPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  @Override
  public MyLibraryPresenter get() {
    // Nothing is cached here: every call yields a new presenter. Reusing one under the
    // ConfigPersistent scope has to happen outside this factory.
    return newInstance(mDataManagerProvider.get());
  }

  public static MyLibraryPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MyLibraryPresenter_Factory(mDataManagerProvider);
  }

  public static MyLibraryPresenter newInstance(DataManager mDataManager) {
    return new MyLibraryPresenter(mDataManager);
  }

  private MyLibraryPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }
}
