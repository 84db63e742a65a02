/*
 * Builds NewReviewPresenter objects around a DataManager taken from the stored provider.
 */
package com.talsazo.hrd.ui.main.content.minor.review;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope name is recorded only as metadata; this factory makes a new presenter on every get.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class NewReviewPresenter_Factory implements Factory<NewReviewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private NewReviewPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NewReviewPresenter get() {
    // The DataManager is resolved when get runs, so each presenter holds what the provider returns
    // at that time.
    return newInstance(mDataManagerProvider.get());
  }

  public static NewReviewPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new NewReviewPresenter_Factory(mDataManagerProvider);
  }

  public static NewReviewPresenter newInstance(DataManager mDataManager) {
    return new NewReviewPresenter(mDataManager);
  }
}
