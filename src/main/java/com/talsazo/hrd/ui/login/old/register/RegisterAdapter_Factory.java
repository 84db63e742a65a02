/*
 * Supplies RegisterAdapter objects, which need no dependencies. create() returns one shared
 * factory, but get() still builds a new adapter on every call.
 */
package com.talsazo.hrd.ui.login.old.register;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RegisterAdapter_Factory implements Factory<RegisterAdapter> {
  @Override
  public RegisterAdapter get() {
    return newInstance();
  }

  public static RegisterAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterAdapter newInstance() {
    return new RegisterAdapter();
  }

  /**
   * The JVM initialises this holder once, thread-safely, the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final RegisterAdapter_Factory INSTANCE = new RegisterAdapter_Factory();
  }
}
