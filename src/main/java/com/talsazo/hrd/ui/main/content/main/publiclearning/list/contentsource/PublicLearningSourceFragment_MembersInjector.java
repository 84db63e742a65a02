/*
 * Fills the injected fields of a PublicLearningSourceFragment from three providers supplied
 * through create. Each injectMembers call takes a fresh value from every provider at that moment.
 * The data manager utils value is set through the static helper of the base InjectDaggerFragment
 * injector, and the presenter and adapter are then written directly onto the fragment's own
 * fields. The static injectAdapter and injectPresenter assign one field each from a value already
 * in hand, leaving the other fields untouched.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PublicLearningSourceFragment_MembersInjector implements MembersInjector<PublicLearningSourceFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<PublicLearningSourcePresenter> presenterProvider;

  private final Provider<PublicLearningSourceAdapter> adapterProvider;

  /**
   * The private constructor means instances come only from create; it stores the providers without
   * calling any of them.
   */
  private PublicLearningSourceFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PublicLearningSourcePresenter> presenterProvider,
      Provider<PublicLearningSourceAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PublicLearningSourceFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PublicLearningSourcePresenter> presenterProvider,
      Provider<PublicLearningSourceAdapter> adapterProvider) {
    return new PublicLearningSourceFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PublicLearningSourceFragment instance) {
    // The base fragment field is filled before the fragment's own fields, keeping the same order
    // as the other fragment injectors.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // The presenter and adapter fields are assigned directly, which requires them to be accessible
    // from this package.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceFragment.adapter")
  public static void injectAdapter(
      PublicLearningSourceFragment instance, PublicLearningSourceAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The annotation identifies the presenter field as the only field this helper writes.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceFragment.presenter")
  public static void injectPresenter(
      PublicLearningSourceFragment instance, PublicLearningSourcePresenter presenter) {
    instance.presenter = presenter;
  }
}
