/*
 * Injects the dataManagerUtils field of an InjectDaggerFragment. create keeps the given provider,
 * and each injectMembers call pulls one value from it. The static helper then writes that value
 * straight into the fragment's field.
 */
package com.talsazo.hrd.base.mvp;

import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InjectDaggerFragment_MembersInjector implements MembersInjector<InjectDaggerFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private InjectDaggerFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
  }

  public static MembersInjector<InjectDaggerFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider) {
    return new InjectDaggerFragment_MembersInjector(dataManagerUtilsProvider);
  }

  @Override
  public void injectMembers(InjectDaggerFragment instance) {
    // The provider is called on every injection, so whether fragments share one DataManagerUtils
    // depends on how that provider is scoped.
    injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.base.mvp.InjectDaggerFragment.dataManagerUtils")
  public static void injectDataManagerUtils(InjectDaggerFragment instance,
      DataManagerUtils dataManagerUtils) {
    instance.dataManagerUtils = dataManagerUtils;
  }
}
