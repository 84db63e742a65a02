/*
 * Supplies NewsUpdateListAdapter objects, which need no inputs. create() always returns the same
 * factory, held in a nested class that the JVM initializes on first use, while get() and
 * newInstance() build a new adapter on every call.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsUpdateListAdapter_Factory implements Factory<NewsUpdateListAdapter> {
  @Override
  public NewsUpdateListAdapter get() {
    return newInstance();
  }

  public static NewsUpdateListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsUpdateListAdapter newInstance() {
    return new NewsUpdateListAdapter();
  }

  private static final class InstanceHolder {
    static final NewsUpdateListAdapter_Factory INSTANCE = new NewsUpdateListAdapter_Factory();
  }
}
