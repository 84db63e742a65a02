/*
 * Supplies AttachmentAdapter objects through Dagger's Factory interface: get constructs a new
 * adapter with no arguments each time, and create hands out one stateless factory kept in a lazily
 * loaded holder class.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist.attachment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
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
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentAdapter newInstance() {
    return new AttachmentAdapter();
  }

  private static final class InstanceHolder {
    static final AttachmentAdapter_Factory INSTANCE = new AttachmentAdapter_Factory();
  }
}
