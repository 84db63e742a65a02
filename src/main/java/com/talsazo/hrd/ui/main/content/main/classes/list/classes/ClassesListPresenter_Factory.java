/*
 * Builds ClassesListPresenter objects from a DataManager provider. create keeps the provider. Each
 * get fetches a DataManager from it and passes that to newInstance, which calls the presenter's
 * constructor. As a result, every get returns a new presenter.
 */
package com.talsazo.hrd.ui.main.content.main.classes.list.classes;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ConfigPersistent scope is metadata only; this factory keeps no instance between calls.
 */
@DaggerGenerated
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
public final class ClassesListPresenter_Factory implements Factory<ClassesListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ClassesListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ClassesListPresenter get() {
    // The provider is queried on every call, so a new presenter gets whatever DataManager the
    // provider returns at that moment.
    return newInstance(mDataManagerProvider.get());
  }

  public static ClassesListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ClassesListPresenter_Factory(mDataManagerProvider);
  }

  public static ClassesListPresenter newInstance(DataManager mDataManager) {
    return new ClassesListPresenter(mDataManager);
  }
}
