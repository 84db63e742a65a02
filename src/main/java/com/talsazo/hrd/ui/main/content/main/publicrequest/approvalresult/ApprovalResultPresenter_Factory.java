/*
 * Builds an ApprovalResultPresenter around a DataManager taken from the stored provider. The scope
 * named in the annotation is metadata only; this class caches neither the presenter nor the
 * DataManager.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class ApprovalResultPresenter_Factory implements Factory<ApprovalResultPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ApprovalResultPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ApprovalResultPresenter get() {
    // Asks the provider for a DataManager on each call and builds a new presenter around it.
    return newInstance(mDataManagerProvider.get());
  }

  public static ApprovalResultPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ApprovalResultPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Lets a caller that already holds a DataManager build a presenter without a provider.
   */
  public static ApprovalResultPresenter newInstance(DataManager mDataManager) {
    return new ApprovalResultPresenter(mDataManager);
  }
}
