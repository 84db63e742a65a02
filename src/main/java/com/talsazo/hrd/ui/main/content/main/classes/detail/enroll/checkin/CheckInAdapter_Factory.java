/*
 * Supplies CheckInAdapter instances, which take no constructor arguments, from one shared factory.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInAdapter_Factory implements Factory<CheckInAdapter> {
  // Returns a new adapter on each call; only the factory object, not the adapter, is shared
  // through InstanceHolder.
  @Override
  public CheckInAdapter get() {
    return newInstance();
  }

  public static CheckInAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckInAdapter newInstance() {
    return new CheckInAdapter();
  }

  // Built lazily, the first time create reads INSTANCE.
  private static final class InstanceHolder {
    static final CheckInAdapter_Factory INSTANCE = new CheckInAdapter_Factory();
  }
}
