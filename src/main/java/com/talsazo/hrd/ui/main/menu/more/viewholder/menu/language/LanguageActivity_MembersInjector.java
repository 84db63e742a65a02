/*
 * Injects a LanguageActivity from four Dagger providers. The CaptureUtils and DataManagerUtils
 * members, inherited from the InjectDaggerActivity side, are set first through
 * InjectDaggerActivity_MembersInjector, then the activity's own presenter and adapter fields. Each
 * provider is asked for a value only when injectMembers runs. The static inject methods assign one
 * field each and work without an injector instance.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LanguageActivity_MembersInjector implements MembersInjector<LanguageActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LanguagePresetner> presenterProvider;

  private final Provider<LanguageAdapter> adapterProvider;

  @Override
  public void injectMembers(LanguageActivity instance) {
    // Capture is injected before DataManagerUtils, following the base injector's methods. Both
    // calls go through InjectDaggerActivity_MembersInjector, not through direct writes from this
    // class.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // The presenter is of type LanguagePresetner, and any scope on its binding is applied by the
    // provider, not here.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The constructor is private, so instances come only through create, which takes the four
   * providers in field order.
   */
  private LanguageActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LanguagePresetner> presenterProvider, Provider<LanguageAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LanguageActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LanguagePresetner> presenterProvider, Provider<LanguageAdapter> adapterProvider) {
    return new LanguageActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguageActivity.adapter")
  public static void injectAdapter(LanguageActivity instance, LanguageAdapter adapter) {
    // Assigned directly, so LanguageActivity.adapter must stay non-private and visible within this
    // package.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguageActivity.presenter")
  public static void injectPresenter(LanguageActivity instance, LanguagePresetner presenter) {
    instance.presenter = presenter;
  }
}
