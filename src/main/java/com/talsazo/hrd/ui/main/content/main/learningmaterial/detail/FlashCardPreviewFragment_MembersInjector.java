/*
 * Sets the dependency fields of an existing FlashCardPreviewFragment from three providers.
 * injectMembers first hands the DataManagerUtils value to InjectDaggerFragment_MembersInjector for
 * the field on the fragment's base class. It then writes the presenter and the PreviewQuizAdapter
 * into the fragment's own fields. Unlike the activity injectors in this package, it takes no
 * CaptureUtils provider.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FlashCardPreviewFragment_MembersInjector implements MembersInjector<FlashCardPreviewFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningMaterialFlashCardPreviewPresenter> presenterProvider;

  private final Provider<PreviewQuizAdapter> adapterProvider;

  /**
   * The constructor is private, so create() is the only way to build one; the providers are kept
   * as given and are first used in injectMembers.
   */
  private FlashCardPreviewFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialFlashCardPreviewPresenter> presenterProvider,
      Provider<PreviewQuizAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FlashCardPreviewFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningMaterialFlashCardPreviewPresenter> presenterProvider,
      Provider<PreviewQuizAdapter> adapterProvider) {
    return new FlashCardPreviewFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FlashCardPreviewFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // Each provider is asked once per call, so injecting the same fragment twice replaces both
    // fields with whatever the providers return the second time.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardPreviewFragment.presenter")
  public static void injectPresenter(FlashCardPreviewFragment instance,
      LearningMaterialFlashCardPreviewPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardPreviewFragment.adapter")
  public static void injectAdapter(FlashCardPreviewFragment instance, PreviewQuizAdapter adapter) {
    instance.adapter = adapter;
  }
}
