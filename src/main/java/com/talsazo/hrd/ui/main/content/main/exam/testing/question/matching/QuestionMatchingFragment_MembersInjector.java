/*
 * Fills the injectable fields of a QuestionMatchingFragment from three providers held since
 * create(). On each injectMembers() call, DataManagerUtils goes first through the base fragment's
 * injector. The presenter and the MatchingAdapter from the custom view package are then assigned
 * directly to the fragment's fields. The static inject methods let other injectors set just the
 * presenter or just the adapter without the other providers.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.custom.view.dynamic.exam.testing.matching.MatchingAdapter;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QuestionMatchingFragment_MembersInjector implements MembersInjector<QuestionMatchingFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<QuestionMatchingPresenter> presenterProvider;

  private final Provider<MatchingAdapter> adapterProvider;

  private QuestionMatchingFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<QuestionMatchingPresenter> presenterProvider,
      Provider<MatchingAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<QuestionMatchingFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<QuestionMatchingPresenter> presenterProvider,
      Provider<MatchingAdapter> adapterProvider) {
    return new QuestionMatchingFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * Every call pulls fresh values from all three providers, so injecting the same fragment twice
   * replaces both fields with whatever the providers return next.
   */
  @Override
  public void injectMembers(QuestionMatchingFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingFragment.presenter")
  public static void injectPresenter(QuestionMatchingFragment instance,
      QuestionMatchingPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Direct field assignment requires QuestionMatchingFragment.adapter to be non-private and
   * reachable from this package.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingFragment.adapter")
  public static void injectAdapter(QuestionMatchingFragment instance, MatchingAdapter adapter) {
    instance.adapter = adapter;
  }
}
