/*
 * Builds InquiryListPresenter objects for Dagger, handing each one a DataManager taken from the
 * stored provider. The ConfigPersistent scope is only recorded here as metadata. This factory does
 * no caching itself and creates a new presenter on every get call.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry;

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
public final class InquiryListPresenter_Factory implements Factory<InquiryListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private InquiryListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public InquiryListPresenter get() {
    // Fetches the DataManager on each call rather than at construction, so the provider is not
    // touched until a presenter is needed.
    return newInstance(mDataManagerProvider.get());
  }

  public static InquiryListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new InquiryListPresenter_Factory(mDataManagerProvider);
  }

  // Static path that bypasses the provider, for callers that already hold a DataManager.
  public static InquiryListPresenter newInstance(DataManager mDataManager) {
    return new InquiryListPresenter(mDataManager);
  }
}
