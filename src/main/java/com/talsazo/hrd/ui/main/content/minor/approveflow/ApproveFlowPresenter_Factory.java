/*
 * Builds ApproveFlowPresenter objects for Dagger, each given a DataManager taken from the stored
 * provider when get runs. The ConfigPersistent scope is only recorded as metadata. This factory
 * keeps no presenter and creates a new one on every call.
 */
package com.talsazo.hrd.ui.main.content.minor.approveflow;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApproveFlowPresenter_Factory implements Factory<ApproveFlowPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ApproveFlowPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ApproveFlowPresenter get() {
    // The DataManager is requested per call, so the provider is first used when a presenter is
    // first needed.
    return newInstance(mDataManagerProvider.get());
  }

  public static ApproveFlowPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ApproveFlowPresenter_Factory(mDataManagerProvider);
  }

  public static ApproveFlowPresenter newInstance(DataManager mDataManager) {
    // Static path that skips the provider, for callers that already have a DataManager.
    return new ApproveFlowPresenter(mDataManager);
  }
}
