/*
 * Supplies MaterialScormPresenter objects for Dagger: create captures a DataManager provider, and
 * get builds a presenter from it by way of newInstance, which callers can also use directly with
 * their own DataManager.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope is only recorded as metadata; get itself keeps no presenter and constructs a new one
 * on every call.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaterialScormPresenter_Factory implements Factory<MaterialScormPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private MaterialScormPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MaterialScormPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static MaterialScormPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new MaterialScormPresenter_Factory(mDataManagerProvider);
  }

  public static MaterialScormPresenter newInstance(DataManager mDataManager) {
    return new MaterialScormPresenter(mDataManager);
  }
}
