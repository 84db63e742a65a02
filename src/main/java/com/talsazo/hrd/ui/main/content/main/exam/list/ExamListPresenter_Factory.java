/*
 * Creates ExamListPresenter objects from a provided DataManager. Each get calls the provider once
 * and constructs a new presenter.
 */
package com.talsazo.hrd.ui.main.content.main.exam.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the ConfigPersistent scope for the component; this factory does no caching of its own.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class ExamListPresenter_Factory implements Factory<ExamListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ExamListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ExamListPresenter get() {
    // The provider is resolved lazily, once per presenter built.
    return newInstance(mDataManagerProvider.get());
  }

  public static ExamListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ExamListPresenter_Factory(mDataManagerProvider);
  }

  public static ExamListPresenter newInstance(DataManager mDataManager) {
    return new ExamListPresenter(mDataManager);
  }
}
