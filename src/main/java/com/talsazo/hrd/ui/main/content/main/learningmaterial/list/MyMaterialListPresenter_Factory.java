/*
 * Builds a MyMaterialListPresenter from a DataManager supplied by the provider passed to create.
 * The factory keeps no presenter, so each get call returns a new one.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyMaterialListPresenter_Factory implements Factory<MyMaterialListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MyMaterialListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * The DataManager is fetched anew on each call rather than once at construction.
   */
  @Override
  public MyMaterialListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static MyMaterialListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MyMaterialListPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds the presenter from a DataManager the caller already has, without going through the
   * provider.
   */
  public static MyMaterialListPresenter newInstance(DataManager manager) {
    return new MyMaterialListPresenter(manager);
  }
}
