/*
 * Supplies MyLibraryContentAdapter objects, which need no dependencies. The factory holds no
 * state, so create returns one shared factory kept in a nested holder class, while get() and
 * newInstance build a new adapter each time.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyLibraryContentAdapter_Factory implements Factory<MyLibraryContentAdapter> {
  @Override
  public MyLibraryContentAdapter get() {
    return newInstance();
  }

  public static MyLibraryContentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyLibraryContentAdapter newInstance() {
    return new MyLibraryContentAdapter();
  }

  private static final class InstanceHolder {
    static final MyLibraryContentAdapter_Factory INSTANCE = new MyLibraryContentAdapter_Factory();
  }
}
