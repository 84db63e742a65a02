/*
 * Supplies the ApprovalResultAdapter declared in the adapter subpackage, a different type from the
 * one with the same simple name one package up, through one shared stateless factory.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApprovalResultAdapter_Factory implements Factory<ApprovalResultAdapter> {
  @Override
  public ApprovalResultAdapter get() {
    return newInstance();
  }

  public static ApprovalResultAdapter_Factory create() {
    // The single factory lives in a nested holder class, so it is created on first use and reused
    // after that.
    return InstanceHolder.INSTANCE;
  }

  public static ApprovalResultAdapter newInstance() {
    // Builds a new adapter on every call.
    return new ApprovalResultAdapter();
  }

  private static final class InstanceHolder {
    static final ApprovalResultAdapter_Factory INSTANCE = new ApprovalResultAdapter_Factory();
  }
}
