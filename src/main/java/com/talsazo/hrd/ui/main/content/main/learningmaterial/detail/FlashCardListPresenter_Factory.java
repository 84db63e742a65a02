/*
 * Builds a FlashCardListPresenter around a DataManager. get() pulls a DataManager from the stored
 * provider and passes it to newInstance(), so each get() makes a new presenter. The empty
 * ScopeMetadata records no scope for this binding, and the factory caches nothing itself.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FlashCardListPresenter_Factory implements Factory<FlashCardListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private FlashCardListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FlashCardListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static FlashCardListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new FlashCardListPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Lets a caller that already holds a DataManager build a presenter without a provider.
   */
  public static FlashCardListPresenter newInstance(DataManager mDataManager) {
    return new FlashCardListPresenter(mDataManager);
  }
}
