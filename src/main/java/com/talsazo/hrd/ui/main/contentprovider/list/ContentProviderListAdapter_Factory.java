/*
 * Supplies ContentProviderListAdapter objects to Dagger from one shared factory with no state; get
 * and newInstance both call the no-argument constructor, so each get returns a new adapter.
 */
package com.talsazo.hrd.ui.main.contentprovider.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContentProviderListAdapter_Factory implements Factory<ContentProviderListAdapter> {
  @Override
  public ContentProviderListAdapter get() {
    return newInstance();
  }

  public static ContentProviderListAdapter_Factory create() {
    // The holder class is initialised on first access, so the single factory is built lazily and
    // then returned to every caller.
    return InstanceHolder.INSTANCE;
  }

  public static ContentProviderListAdapter newInstance() {
    return new ContentProviderListAdapter();
  }

  private static final class InstanceHolder {
    static final ContentProviderListAdapter_Factory INSTANCE = new ContentProviderListAdapter_Factory();
  }
}
