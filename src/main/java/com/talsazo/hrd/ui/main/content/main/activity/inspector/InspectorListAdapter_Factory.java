/*
 * Supplies InspectorListAdapter objects, which need no dependencies; get and newInstance both
 * build a new adapter on every call.
 */
package com.talsazo.hrd.ui.main.content.main.activity.inspector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InspectorListAdapter_Factory implements Factory<InspectorListAdapter> {
  @Override
  public InspectorListAdapter get() {
    return newInstance();
  }

  public static InspectorListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InspectorListAdapter newInstance() {
    return new InspectorListAdapter();
  }

  /**
   * The JVM initializes this holder on first access, so the single stateless factory is created
   * lazily, when create first reads it.
   */
  private static final class InstanceHolder {
    static final InspectorListAdapter_Factory INSTANCE = new InspectorListAdapter_Factory();
  }
}
