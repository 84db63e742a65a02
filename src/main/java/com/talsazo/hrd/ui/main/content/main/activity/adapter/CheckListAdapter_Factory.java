/*
 * Hands Dagger new CheckListAdapter objects built with the no-argument constructor. create()
 * always returns the same factory object, which has no fields.
 */
package com.talsazo.hrd.ui.main.content.main.activity.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckListAdapter_Factory implements Factory<CheckListAdapter> {
  @Override
  public CheckListAdapter get() {
    return newInstance();
  }

  public static CheckListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckListAdapter newInstance() {
    return new CheckListAdapter();
  }

  // A lazy holder, so the single factory is built the first time create() touches it.
  private static final class InstanceHolder {
    static final CheckListAdapter_Factory INSTANCE = new CheckListAdapter_Factory();
  }
}
