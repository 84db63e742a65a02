/*
 * Supplies ExamPostAdapter instances through one shared factory with no state; every get builds a
 * new adapter with the no-argument constructor.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamPostAdapter_Factory implements Factory<ExamPostAdapter> {
  @Override
  public ExamPostAdapter get() {
    return newInstance();
  }

  public static ExamPostAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExamPostAdapter newInstance() {
    return new ExamPostAdapter();
  }

  // The holder class delays creating the shared factory until create first reads INSTANCE, and
  // class initialization makes that creation happen once.
  private static final class InstanceHolder {
    static final ExamPostAdapter_Factory INSTANCE = new ExamPostAdapter_Factory();
  }
}
