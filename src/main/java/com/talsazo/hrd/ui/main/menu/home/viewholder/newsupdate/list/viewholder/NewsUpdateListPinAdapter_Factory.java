/*
 * Supplies NewsUpdateListPinAdapter objects to Dagger through the Factory interface. The factory
 * keeps no state, so a single shared factory, created on first use by the nested holder class,
 * serves every caller of create, while each get call still builds a new adapter.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.viewholder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsUpdateListPinAdapter_Factory implements Factory<NewsUpdateListPinAdapter> {
  @Override
  public NewsUpdateListPinAdapter get() {
    return newInstance();
  }

  public static NewsUpdateListPinAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsUpdateListPinAdapter newInstance() {
    return new NewsUpdateListPinAdapter();
  }

  /**
   * The JVM runs this class's initializer only on its first use inside create, and only once, so
   * every caller receives the same INSTANCE.
   */
  private static final class InstanceHolder {
    static final NewsUpdateListPinAdapter_Factory INSTANCE = new NewsUpdateListPinAdapter_Factory();
  }
}
