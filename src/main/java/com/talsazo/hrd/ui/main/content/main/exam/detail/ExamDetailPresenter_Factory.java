/*
 * Builds ExamDetailPresenter instances for Dagger, each from a DataManager taken from the held
 * provider at the moment get is called.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope annotation records ConfigPersistent for the presenter, but this factory keeps no
 * instance of its own, so every get call constructs a new presenter.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamDetailPresenter_Factory implements Factory<ExamDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ExamDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ExamDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static ExamDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ExamDetailPresenter_Factory(mDataManagerProvider);
  }

  // Static path for callers that already hold a DataManager, bypassing the provider.
  public static ExamDetailPresenter newInstance(DataManager mDataManager) {
    return new ExamDetailPresenter(mDataManager);
  }
}
