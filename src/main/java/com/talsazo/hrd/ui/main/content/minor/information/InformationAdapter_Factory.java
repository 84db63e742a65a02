/*
 * Supplies InformationAdapter objects from a single factory object that takes no inputs.
 */
package com.talsazo.hrd.ui.main.content.minor.information;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformationAdapter_Factory implements Factory<InformationAdapter> {
  @Override
  public InformationAdapter get() {
    return newInstance();
  }

  // Every call returns the same factory, created once on the first load of InstanceHolder.
  public static InformationAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // A new adapter is built on each call, including each get(); no instance is kept.
  public static InformationAdapter newInstance() {
    return new InformationAdapter();
  }

  private static final class InstanceHolder {
    static final InformationAdapter_Factory INSTANCE = new InformationAdapter_Factory();
  }
}
