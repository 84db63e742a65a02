/*
 * Builds CheckListDetailPresenter objects for Dagger, taking a DataManager from the stored
 * provider and passing it to the presenter's constructor.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckListDetailPresenter_Factory implements Factory<CheckListDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private CheckListDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  // Fetches a DataManager and returns a new presenter on every call. The ConfigPersistent scope is
  // only recorded in the annotation, so any reuse must come from whoever holds this factory.
  @Override
  public CheckListDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static CheckListDetailPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new CheckListDetailPresenter_Factory(mDataManagerProvider);
  }

  public static CheckListDetailPresenter newInstance(DataManager mDataManager) {
    return new CheckListDetailPresenter(mDataManager);
  }
}
