/*
 * Creates ExamPostPresenter instances, each constructed from a DataManager fetched from the held
 * provider when get runs.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope metadata names ConfigPersistent, but this factory keeps no instance, so every get call
 * constructs a new presenter.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamPostPresenter_Factory implements Factory<ExamPostPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private ExamPostPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ExamPostPresenter get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ExamPostPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ExamPostPresenter_Factory(dataManagerProvider);
  }

  // Builds a presenter from a DataManager the caller already has, without touching any provider.
  public static ExamPostPresenter newInstance(DataManager dataManager) {
    return new ExamPostPresenter(dataManager);
  }
}
