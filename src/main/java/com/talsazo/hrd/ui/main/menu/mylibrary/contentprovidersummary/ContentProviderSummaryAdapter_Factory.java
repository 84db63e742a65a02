/*
 * Supplies ContentProviderSummaryAdapter objects to Dagger with the no-argument constructor. Each
 * get() builds a new adapter, while create() returns one shared factory object.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary;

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
public final class ContentProviderSummaryAdapter_Factory implements Factory<ContentProviderSummaryAdapter> {
  @Override
  public ContentProviderSummaryAdapter get() {
    return newInstance();
  }

  public static ContentProviderSummaryAdapter_Factory create() {
    // The nested holder class is loaded only when first used, so the shared factory is built once,
    // on the first create() call, without any locking.
    return InstanceHolder.INSTANCE;
  }

  public static ContentProviderSummaryAdapter newInstance() {
    return new ContentProviderSummaryAdapter();
  }

  private static final class InstanceHolder {
    static final ContentProviderSummaryAdapter_Factory INSTANCE = new ContentProviderSummaryAdapter_Factory();
  }
}
