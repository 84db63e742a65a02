/*
 * Fills an AboutFragment's two injected fields: the DataManagerUtils field inherited from its
 * base, set through InjectDaggerFragment_MembersInjector, and its own presenter field. Both
 * providers are kept from create(), and each is asked for a value on every injectMembers call.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.about;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<AboutPresenter> presenterProvider;

  private AboutFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<AboutPresenter> presenterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<AboutPresenter> presenterProvider) {
    return new AboutFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // The base-class helper is set first, then the presenter. Neither value is checked for null
    // before it is stored.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Public and static so that the presenter alone can be set on an existing fragment without
  // building an injector.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutFragment.presenter")
  public static void injectPresenter(AboutFragment instance, AboutPresenter presenter) {
    instance.presenter = presenter;
  }
}
