/*
 * Supplies FormSummaryAdapter objects for injection: create() always returns the one factory kept
 * in InstanceHolder, while get() and newInstance() build a new adapter on each call.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormSummaryAdapter_Factory implements Factory<FormSummaryAdapter> {
  @Override
  public FormSummaryAdapter get() {
    return newInstance();
  }

  public static FormSummaryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormSummaryAdapter newInstance() {
    return new FormSummaryAdapter();
  }

  /**
   * Initialized on first access, so the single factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    static final FormSummaryAdapter_Factory INSTANCE = new FormSummaryAdapter_Factory();
  }
}
