/*
 * Builds InspectorListPresenter objects from a DataManager provider. get asks the provider for a
 * DataManager and passes it to a new presenter on every call.
 */
package com.talsazo.hrd.ui.main.content.main.activity.inspector;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The annotation records the ConfigPersistent scope, but this class caches nothing, so any reuse
 * across get calls has to come from a wrapper around it.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class InspectorListPresenter_Factory implements Factory<InspectorListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private InspectorListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public InspectorListPresenter get() {
    return new InspectorListPresenter(mDataManagerProvider.get());
  }

  public static InspectorListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new InspectorListPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Constructs a presenter from a DataManager the caller already has, skipping the provider.
   */
  public static InspectorListPresenter newInstance(DataManager mDataManager) {
    return new InspectorListPresenter(mDataManager);
  }
}
