/*
 * Supplies LanguageAdapter objects to Dagger. There is one factory, created on first use through
 * the nested holder, and each get call returns a new adapter built by newInstance.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguageAdapter_Factory implements Factory<LanguageAdapter> {
  @Override
  public LanguageAdapter get() {
    return newInstance();
  }

  public static LanguageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageAdapter newInstance() {
    return new LanguageAdapter();
  }

  /**
   * Loaded and initialized once, on the first call to create, so every caller shares this
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final LanguageAdapter_Factory INSTANCE = new LanguageAdapter_Factory();
  }
}
