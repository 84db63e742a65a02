/*
 * Builds ClassesUnEnrollPresenter objects from a DataManager provider. create stores the provider.
 * Each get calls the provider once and hands the resulting DataManager to newInstance, which calls
 * the presenter's constructor. A new presenter therefore comes back from every get.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ConfigPersistent is only declared here as scope metadata; get itself never reuses a presenter.
 */
@DaggerGenerated
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
public final class ClassesUnEnrollPresenter_Factory implements Factory<ClassesUnEnrollPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ClassesUnEnrollPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ClassesUnEnrollPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static ClassesUnEnrollPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ClassesUnEnrollPresenter_Factory(mDataManagerProvider);
  }

  public static ClassesUnEnrollPresenter newInstance(DataManager mDataManager) {
    return new ClassesUnEnrollPresenter(mDataManager);
  }
}
