/*
 * Builds LearnerResultPresenter objects from a DataManager provider captured in create(). Each
 * get() reads the provider once and passes the result to the presenter's constructor, with no
 * caching in this class.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LearnerResultPresenter_Factory implements Factory<LearnerResultPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearnerResultPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearnerResultPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearnerResultPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LearnerResultPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Lets callers construct a presenter with a DataManager they already hold, bypassing the
   * provider.
   */
  public static LearnerResultPresenter newInstance(DataManager mDataManager) {
    return new LearnerResultPresenter(mDataManager);
  }
}
