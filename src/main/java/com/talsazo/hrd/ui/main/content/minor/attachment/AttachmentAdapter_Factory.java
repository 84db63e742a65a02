/*
 * Supplies AttachmentAdapter objects to Dagger through its Factory interface. One shared factory
 * object serves all callers, and every get builds a new adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.attachment;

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
public final class AttachmentAdapter_Factory implements Factory<AttachmentAdapter> {
  @Override
  public AttachmentAdapter get() {
    return newInstance();
  }

  public static AttachmentAdapter_Factory create() {
    // Each call returns the same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentAdapter newInstance() {
    return new AttachmentAdapter();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on first access, so the factory is built only when create
     * first runs.
     */
    static final AttachmentAdapter_Factory INSTANCE = new AttachmentAdapter_Factory();
  }
}
