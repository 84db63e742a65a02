/*
 * Creates a MyLibraryContentPresenter around the DataManager that the stored provider returns when
 * get() is called. Construction sits in the static newInstance, so a caller holding a DataManager
 * can build a presenter without a provider.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class MyLibraryContentPresenter_Factory implements Factory<MyLibraryContentPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  @Override
  public MyLibraryContentPresenter get() {
    // A new presenter is made on each call. Keeping one per ConfigPersistent scope is left to
    // whatever wraps this factory.
    return newInstance(mDataManagerProvider.get());
  }

  public static MyLibraryContentPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new MyLibraryContentPresenter_Factory(mDataManagerProvider);
  }

  public static MyLibraryContentPresenter newInstance(DataManager mDataManager) {
    return new MyLibraryContentPresenter(mDataManager);
  }

  private MyLibraryContentPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }
}
