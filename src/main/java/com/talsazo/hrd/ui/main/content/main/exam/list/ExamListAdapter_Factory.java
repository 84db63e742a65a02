/*
 * Supplies a new ExamListAdapter on each get, through one shared factory object with no
 * dependencies.
 */
package com.talsazo.hrd.ui.main.content.main.exam.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExamListAdapter_Factory implements Factory<ExamListAdapter> {
  @Override
  public ExamListAdapter get() {
    return newInstance();
  }

  public static ExamListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExamListAdapter newInstance() {
    return new ExamListAdapter();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the single factory is created lazily and thread-safely by class initialization
     * when create is first called.
     */
    static final ExamListAdapter_Factory INSTANCE = new ExamListAdapter_Factory();
  }
}
