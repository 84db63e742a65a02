/*
 * Supplies QuestionAdapter objects to Dagger: create() returns one shared factory, and every get()
 * builds a new adapter through newInstance(), so no adapter is cached or reused.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing.question;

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
   * The holder class delays building the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    static final QuestionAdapter_Factory INSTANCE = new QuestionAdapter_Factory();
  }
}
