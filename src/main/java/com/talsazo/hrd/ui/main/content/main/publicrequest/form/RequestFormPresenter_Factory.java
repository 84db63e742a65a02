/*
 * Builds a RequestFormPresenter from a DataManager supplied by the stored provider. The annotated
 * scope is only recorded; this factory itself keeps no instance between calls.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class RequestFormPresenter_Factory implements Factory<RequestFormPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private RequestFormPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RequestFormPresenter get() {
    // Each get fetches a DataManager and wraps it in a new presenter.
    return newInstance(mDataManagerProvider.get());
  }

  public static RequestFormPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new RequestFormPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Usable on its own to build a presenter from a DataManager already at hand.
   */
  public static RequestFormPresenter newInstance(DataManager mDataManager) {
    return new RequestFormPresenter(mDataManager);
  }
}
