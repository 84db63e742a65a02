/*
 * Supplies ExamPreAdapter instances through a single shared factory with no state; each get
 * returns a new adapter from the no-argument constructor.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.pre;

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
public final class ExamPreAdapter_Factory implements Factory<ExamPreAdapter> {
  @Override
  public ExamPreAdapter get() {
    return newInstance();
  }

  public static ExamPreAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExamPreAdapter newInstance() {
    return new ExamPreAdapter();
  }

  // The nested holder creates the shared factory lazily, on the first create call, and class
  // initialization guarantees a single instance.
  private static final class InstanceHolder {
    static final ExamPreAdapter_Factory INSTANCE = new ExamPreAdapter_Factory();
  }
}
