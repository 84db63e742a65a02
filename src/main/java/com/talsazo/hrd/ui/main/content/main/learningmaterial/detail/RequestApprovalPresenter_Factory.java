/*
 * Builds RequestApprovalPresenter objects for Dagger. create stores a DataManager provider. Each
 * get asks that provider for a DataManager and passes it to the presenter constructor through
 * newInstance.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is named, and get keeps nothing between calls. Every request yields a new presenter
 * with its own call to the DataManager provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestApprovalPresenter_Factory implements Factory<RequestApprovalPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private RequestApprovalPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RequestApprovalPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static RequestApprovalPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new RequestApprovalPresenter_Factory(mDataManagerProvider);
  }

  // This builds the presenter directly from a given DataManager, without going through a provider.
  public static RequestApprovalPresenter newInstance(DataManager mDataManager) {
    return new RequestApprovalPresenter(mDataManager);
  }
}
