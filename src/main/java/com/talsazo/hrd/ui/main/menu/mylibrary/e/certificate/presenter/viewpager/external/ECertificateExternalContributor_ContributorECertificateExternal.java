/*
 * Registers the external certificates fragment with dagger-android. It declares a subcomponent
 * built from ECertificateExternalModule and binds its factory into the injector-factory map under
 * the fragment's class key, where it is looked up when the fragment is injected.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.ECertificateExternalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ECertificateExternalContributor_ContributorECertificateExternal.ECertificateExternalFragmentSubcomponent.class
)
public abstract class ECertificateExternalContributor_ContributorECertificateExternal {
  /**
   * Private because the module is never instantiated; only its declarations matter.
   */
  private ECertificateExternalContributor_ContributorECertificateExternal() {}

  @Binds
  @IntoMap
  @ClassKey(ECertificateExternalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ECertificateExternalFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = ECertificateExternalModule.class
  )
  public interface ECertificateExternalFragmentSubcomponent extends AndroidInjector<ECertificateExternalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ECertificateExternalFragment> {}
  }
}
