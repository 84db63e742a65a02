/*
 * Supplies CheckListDetailAdapter objects through Dagger's Factory interface, building a fresh
 * adapter with its no-argument constructor on every get call.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckListDetailAdapter_Factory implements Factory<CheckListDetailAdapter> {
  @Override
  public CheckListDetailAdapter get() {
    return newInstance();
  }

  public static CheckListDetailAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckListDetailAdapter newInstance() {
    return new CheckListDetailAdapter();
  }

  // Creates the one shared factory lazily, when create first loads this class, through the JVM's
  // thread-safe class initialisation; sharing works because the factory holds no state.
  private static final class InstanceHolder {
    static final CheckListDetailAdapter_Factory INSTANCE = new CheckListDetailAdapter_Factory();
  }
}
