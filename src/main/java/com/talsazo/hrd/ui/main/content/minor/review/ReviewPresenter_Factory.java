/*
 * Builds ReviewPresenter objects around a DataManager drawn from the provider held since creation.
 */
package com.talsazo.hrd.ui.main.content.minor.review;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope is stored only as metadata; get itself returns a new presenter each time.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class ReviewPresenter_Factory implements Factory<ReviewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ReviewPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ReviewPresenter get() {
    // The DataManager is resolved on every call, so presenters reflect what the provider currently
    // returns.
    return newInstance(mDataManagerProvider.get());
  }

  public static ReviewPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ReviewPresenter_Factory(mDataManagerProvider);
  }

  public static ReviewPresenter newInstance(DataManager mDataManager) {
    return new ReviewPresenter(mDataManager);
  }
}
