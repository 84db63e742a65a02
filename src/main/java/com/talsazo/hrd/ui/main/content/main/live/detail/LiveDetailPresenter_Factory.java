/*
 * Creates LiveDetailPresenter objects for Dagger. On each get it resolves a DataManager from the
 * stored provider and passes it through newInstance to the presenter's constructor.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class LiveDetailPresenter_Factory implements Factory<LiveDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LiveDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LiveDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LiveDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LiveDetailPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Because newInstance is static, a caller that already holds a DataManager can build a presenter
   * without a provider or factory.
   */
  public static LiveDetailPresenter newInstance(DataManager mDataManager) {
    return new LiveDetailPresenter(mDataManager);
  }
}
