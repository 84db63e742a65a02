/*
 * Fills the injectable fields of a LearningMaterialEnrollFragment from two providers that are
 * fixed when create builds the injector. Each injectMembers call first sets the data-manager field
 * through InjectDaggerFragment's injector and then sets the fragment's own adapter field. Both
 * providers are queried on every call, so whether fragments share one adapter depends on the
 * provider, not on this class.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailAdapter;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LearningMaterialEnrollFragment_MembersInjector implements MembersInjector<LearningMaterialEnrollFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningMaterialDetailAdapter> adapterProvider;

  private LearningMaterialEnrollFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialDetailAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LearningMaterialEnrollFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialDetailAdapter> adapterProvider) {
    return new LearningMaterialEnrollFragment_MembersInjector(dataManagerUtilsProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LearningMaterialEnrollFragment instance) {
    // The inherited member is filled before the fragment's own field, so superclass state is in
    // place before subclass state.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment.adapter")
  public static void injectAdapter(LearningMaterialEnrollFragment instance,
      LearningMaterialDetailAdapter adapter) {
    // This writes the field directly and does no null check, so the field must be reachable from
    // this package.
    instance.adapter = adapter;
  }
}
