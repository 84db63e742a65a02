/*
 * Supplies MyLibraryHistoryAdapter instances that need no dependencies, and get builds a new
 * adapter on each call.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyLibraryHistoryAdapter_Factory implements Factory<MyLibraryHistoryAdapter> {
  public static MyLibraryHistoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyLibraryHistoryAdapter newInstance() {
    return new MyLibraryHistoryAdapter();
  }

  @Override
  public MyLibraryHistoryAdapter get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder once, on first access from create, so every create call
   * returns the same factory.
   */
  private static final class InstanceHolder {
    static final MyLibraryHistoryAdapter_Factory INSTANCE = new MyLibraryHistoryAdapter_Factory();
  }
}
