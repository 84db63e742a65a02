/*
 * Fills an ExamPostFragment's injectable fields from three providers held since construction. Each
 * injectMembers call takes one value from every provider. The data-manager utilities go to the
 * base fragment's injector first, then the fragment's presenter and adapter fields are set
 * directly. The static inject methods can also be used on their own to set a single field.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamPostFragment_MembersInjector implements MembersInjector<ExamPostFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ExamPostPresenter> presenterProvider;

  private final Provider<ExamPostAdapter> adapterProvider;

  // Keeps the providers as given; none is asked for a value before injectMembers runs.
  private ExamPostFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ExamPostPresenter> presenterProvider, Provider<ExamPostAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExamPostFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ExamPostPresenter> presenterProvider, Provider<ExamPostAdapter> adapterProvider) {
    return new ExamPostFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExamPostFragment instance) {
    // The inherited field is written by the base fragment's injector, which has access to it.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostFragment.presenter")
  public static void injectPresenter(ExamPostFragment instance, ExamPostPresenter presenter) {
    // Both inject methods are plain field writes, so presenter and adapter must stay visible in
    // this package; a null argument is stored unchanged.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostFragment.adapter")
  public static void injectAdapter(ExamPostFragment instance, ExamPostAdapter adapter) {
    instance.adapter = adapter;
  }
}
