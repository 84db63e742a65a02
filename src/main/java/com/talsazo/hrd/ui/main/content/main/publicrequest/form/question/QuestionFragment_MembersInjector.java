/*
 * Fills the injectable fields of a QuestionFragment from four providers. create() only stores the
 * providers, and injectMembers() later pulls one value from each, in a fixed order, and writes it
 * into the fragment. The DataManagerUtils field goes through InjectDaggerFragment_MembersInjector.
 * The presenter, adapter and file-download listener are then set through the static helpers below,
 * which can also be called alone to set a single field.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<QuestionPresenter> presenterProvider;

  private final Provider<PublicRequestFormQuestionAdapter> adapterProvider;

  /**
   * Feeds the presenterFile field, typed as DownloadFileListener. It is a separate provider from
   * presenterProvider, so the object it returns need not be the same as the presenter.
   */
  private final Provider<DownloadFileListener> presenterFileProvider;

  private QuestionFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<QuestionPresenter> presenterProvider,
      Provider<PublicRequestFormQuestionAdapter> adapterProvider,
      Provider<DownloadFileListener> presenterFileProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.presenterFileProvider = presenterFileProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<QuestionPresenter> presenterProvider,
      Provider<PublicRequestFormQuestionAdapter> adapterProvider,
      Provider<DownloadFileListener> presenterFileProvider) {
    return new QuestionFragment_MembersInjector(
        dataManagerUtilsProvider, presenterProvider, adapterProvider, presenterFileProvider);
  }

  /**
   * Each get() runs at injection time, so the providers' own scoping decides whether the fragment
   * receives new or shared objects. A null from a provider is stored as it is, and nothing here
   * checks it. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(QuestionFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPresenterFile(instance, presenterFileProvider.get());
  }

  /**
   * The annotation records which fragment field this method writes. The field is assigned
   * directly, so it must stay non-private and in this package for this to compile.
   */
  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionFragment.adapter")
  public static void injectAdapter(
      QuestionFragment instance, PublicRequestFormQuestionAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionFragment.presenter")
  public static void injectPresenter(QuestionFragment instance, QuestionPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.QuestionFragment.presenterFile")
  public static void injectPresenterFile(
      QuestionFragment instance, DownloadFileListener presenterFile) {
    instance.presenterFile = presenterFile;
  }
}
