/*
 * Builds a ChooseMaterialTypePresenter from a DataManager. The DataManager comes from the provider
 * given to create. The factory keeps no presenter, so each get call constructs a new one.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChooseMaterialTypePresenter_Factory
    implements Factory<ChooseMaterialTypePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private ChooseMaterialTypePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * The DataManager is fetched at call time, not when the factory is built, so each presenter gets
   * whatever the provider returns at that moment.
   */
  @Override
  public ChooseMaterialTypePresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static ChooseMaterialTypePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ChooseMaterialTypePresenter_Factory(mDataManagerProvider);
  }

  /**
   * Lets callers that already hold a DataManager build the presenter without a provider.
   */
  public static ChooseMaterialTypePresenter newInstance(DataManager manager) {
    return new ChooseMaterialTypePresenter(manager);
  }
}
