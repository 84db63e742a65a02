/*
 * Creates a new MyLibraryDashboardAdapter on each get(), with no dependencies to resolve, and
 * shares a single factory object through create().
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard;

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
public final class MyLibraryDashboardAdapter_Factory implements Factory<MyLibraryDashboardAdapter> {
  @Override
  public MyLibraryDashboardAdapter get() {
    return newInstance();
  }

  public static MyLibraryDashboardAdapter_Factory create() {
    // The holder's static field is set when the holder class is first touched, so every create()
    // call returns that one factory.
    return InstanceHolder.INSTANCE;
  }

  public static MyLibraryDashboardAdapter newInstance() {
    return new MyLibraryDashboardAdapter();
  }

  private static final class InstanceHolder {
    static final MyLibraryDashboardAdapter_Factory INSTANCE = new MyLibraryDashboardAdapter_Factory();
  }
}
