/*
 * Supplies ExamUnEnrollAdapter instances to Dagger with no dependencies. The factory object is
 * shared, but each get builds a fresh adapter, because nothing here caches the result.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExamUnEnrollAdapter_Factory implements Factory<ExamUnEnrollAdapter> {
  @Override
  public ExamUnEnrollAdapter get() {
    return newInstance();
  }

  public static ExamUnEnrollAdapter_Factory create() {
    // The holder class is initialized only on first access, and the JVM makes that initialization
    // thread-safe, so every caller receives the same stateless factory.
    return InstanceHolder.INSTANCE;
  }

  public static ExamUnEnrollAdapter newInstance() {
    return new ExamUnEnrollAdapter();
  }

  private static final class InstanceHolder {
    static final ExamUnEnrollAdapter_Factory INSTANCE = new ExamUnEnrollAdapter_Factory();
  }
}
