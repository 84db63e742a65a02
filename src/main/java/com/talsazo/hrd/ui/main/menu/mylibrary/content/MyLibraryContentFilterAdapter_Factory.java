/*
 * Supplies MyLibraryContentFilterAdapter objects without dependencies. create hands out a single
 * shared factory, but every get() or newInstance call still returns a separate adapter.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyLibraryContentFilterAdapter_Factory implements Factory<MyLibraryContentFilterAdapter> {
  @Override
  public MyLibraryContentFilterAdapter get() {
    return newInstance();
  }

  public static MyLibraryContentFilterAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyLibraryContentFilterAdapter newInstance() {
    return new MyLibraryContentFilterAdapter();
  }

  /**
   * The holder class is initialized on the first create call, which builds INSTANCE once under the
   * JVM's class-initialization locking.
   */
  private static final class InstanceHolder {
    static final MyLibraryContentFilterAdapter_Factory INSTANCE = new MyLibraryContentFilterAdapter_Factory();
  }
}
