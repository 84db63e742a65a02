/*
 * Supplies PublicRequestFormQuestionAdapter objects for injection: create() hands out one shared
 * factory with no state, and each get() goes through newInstance() to build a fresh adapter with
 * its no-argument constructor.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PublicRequestFormQuestionAdapter_Factory implements Factory<PublicRequestFormQuestionAdapter> {
  @Override
  public PublicRequestFormQuestionAdapter get() {
    return newInstance();
  }

  public static PublicRequestFormQuestionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PublicRequestFormQuestionAdapter newInstance() {
    return new PublicRequestFormQuestionAdapter();
  }

  /**
   * The JVM initializes this holder on first access, so the single factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    static final PublicRequestFormQuestionAdapter_Factory INSTANCE = new PublicRequestFormQuestionAdapter_Factory();
  }
}
