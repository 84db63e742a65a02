/*
 * Supplies ApproveFlowAdapter objects to Dagger through its Factory interface. One shared factory
 * object serves all callers, and each get call builds a new adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.approveflow;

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
public final class ApproveFlowAdapter_Factory implements Factory<ApproveFlowAdapter> {
  @Override
  public ApproveFlowAdapter get() {
    return newInstance();
  }

  public static ApproveFlowAdapter_Factory create() {
    // Always returns the holder's single instance, never a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static ApproveFlowAdapter newInstance() {
    return new ApproveFlowAdapter();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily when the holder class is first touched by create.
     */
    static final ApproveFlowAdapter_Factory INSTANCE = new ApproveFlowAdapter_Factory();
  }
}
