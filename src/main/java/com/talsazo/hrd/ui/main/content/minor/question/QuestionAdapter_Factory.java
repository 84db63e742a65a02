/*
 * Supplies QuestionAdapter objects, creating a new one with the no-argument constructor for each
 * get or newInstance call.
 */
package com.talsazo.hrd.ui.main.content.minor.question;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuestionAdapter_Factory implements Factory<QuestionAdapter> {
  @Override
  public QuestionAdapter get() {
    return newInstance();
  }

  public static QuestionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionAdapter newInstance() {
    return new QuestionAdapter();
  }

  /**
   * Lazy holder: the single shared factory is built the first time create touches this class.
   */
  private static final class InstanceHolder {
    private static final QuestionAdapter_Factory INSTANCE = new QuestionAdapter_Factory();
  }
}
