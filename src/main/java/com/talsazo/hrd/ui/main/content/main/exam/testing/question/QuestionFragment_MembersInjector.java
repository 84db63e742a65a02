/*
 * Fills the injectable fields of a QuestionFragment from three providers captured at create()
 * time. injectMembers() takes one value from each provider per call. It first passes
 * DataManagerUtils to the base fragment's injector, then writes the presenter and adapter straight
 * into the fragment's fields. Other injectors can call the static inject methods to set a single
 * field directly.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing.question;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<QuestionPresenter> presenterProvider;

  private final Provider<QuestionAdapter> adapterProvider;

  private QuestionFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<QuestionPresenter> presenterProvider, Provider<QuestionAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<QuestionPresenter> presenterProvider, Provider<QuestionAdapter> adapterProvider) {
    return new QuestionFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider,
        adapterProvider);
  }

  /**
   * Each call asks every provider again, so whether fragments share a presenter or adapter depends
   * on how the provider was set up, not on this injector.
   */
  @Override
  public void injectMembers(QuestionFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, so QuestionFragment.presenter must stay visible to this package
   * and must not be private.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment.presenter")
  public static void injectPresenter(QuestionFragment instance, QuestionPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment.adapter")
  public static void injectAdapter(QuestionFragment instance, QuestionAdapter adapter) {
    instance.adapter = adapter;
  }
}
