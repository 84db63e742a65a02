/*
 * Supplies InquiryListAdapter objects to Dagger through its Factory interface. One shared factory
 * object serves every caller, and each get call builds a new adapter with no arguments.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry;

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
public final class InquiryListAdapter_Factory implements Factory<InquiryListAdapter> {
  @Override
  public InquiryListAdapter get() {
    return newInstance();
  }

  public static InquiryListAdapter_Factory create() {
    // Returns the holder's single instance, so repeated create calls give back the same factory
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static InquiryListAdapter newInstance() {
    return new InquiryListAdapter();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this nested class on first access, so the factory is only built when
     * create is first called.
     */
    static final InquiryListAdapter_Factory INSTANCE = new InquiryListAdapter_Factory();
  }
}
