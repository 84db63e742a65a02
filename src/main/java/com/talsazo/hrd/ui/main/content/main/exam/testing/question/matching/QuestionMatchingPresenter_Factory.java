/*
 * Creates QuestionMatchingPresenter objects for Dagger, each from a DataManager pulled from the
 * provider passed to create(). get() goes through newInstance(), which other code can also call
 * with its own DataManager. The ConfigPersistent scope metadata names the scope of this binding,
 * while the factory only keeps the provider.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class QuestionMatchingPresenter_Factory implements Factory<QuestionMatchingPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private QuestionMatchingPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public QuestionMatchingPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static QuestionMatchingPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new QuestionMatchingPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Calls the constructor with no checks, so a null DataManager is passed through as is.
   */
  public static QuestionMatchingPresenter newInstance(DataManager mDataManager) {
    return new QuestionMatchingPresenter(mDataManager);
  }
}
