/*
 * Builds an ExamUnEnrollPresenter from a DataManager supplied by a provider. The ConfigPersistent
 * annotation only records the scope; this factory makes a new presenter on every get.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class ExamUnEnrollPresenter_Factory implements Factory<ExamUnEnrollPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ExamUnEnrollPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ExamUnEnrollPresenter get() {
    // The DataManager is fetched at get time, not at construction, so the provider's own scoping
    // decides whether presenters share one.
    return newInstance(mDataManagerProvider.get());
  }

  public static ExamUnEnrollPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ExamUnEnrollPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Lets callers build a presenter directly from a DataManager they already hold, without going
   * through a provider.
   */
  public static ExamUnEnrollPresenter newInstance(DataManager mDataManager) {
    return new ExamUnEnrollPresenter(mDataManager);
  }
}
