/*
 * Builds OnboardPresenter objects for Dagger, each with the DataManager supplied by the provider
 * that create() stored. The ConfigPersistent scope appears only as metadata here, since this
 * factory keeps no presenter between calls.
 */
package com.talsazo.hrd.ui.main.content.main.onboard;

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
public final class OnboardPresenter_Factory implements Factory<OnboardPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private OnboardPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public OnboardPresenter get() {
    // Resolves the DataManager on each call and wraps it in a new presenter.
    return newInstance(mDataManagerProvider.get());
  }

  public static OnboardPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new OnboardPresenter_Factory(mDataManagerProvider);
  }

  public static OnboardPresenter newInstance(DataManager mDataManager) {
    // Static and public, so callers can construct a presenter with a chosen DataManager without
    // going through a provider.
    return new OnboardPresenter(mDataManager);
  }
}
