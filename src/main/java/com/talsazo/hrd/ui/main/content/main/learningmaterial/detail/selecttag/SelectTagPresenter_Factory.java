/*
 * Builds SelectTagPresenter objects. create stores a DataManager provider, and each get fetches a
 * DataManager from it and passes it to newInstance, which runs the presenter constructor.
 * newInstance also works on its own when a DataManager is already at hand.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectTagPresenter_Factory implements Factory<SelectTagPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private SelectTagPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SelectTagPresenter get() {
    // The DataManager is fetched per call, so its lifetime is set by the provider, not by this
    // factory.
    return newInstance(mDataManagerProvider.get());
  }

  public static SelectTagPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SelectTagPresenter_Factory(mDataManagerProvider);
  }

  public static SelectTagPresenter newInstance(DataManager mDataManager) {
    return new SelectTagPresenter(mDataManager);
  }
}
