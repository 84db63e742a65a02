/*
 * Registers the internal certificates fragment with dagger-android. It declares a subcomponent
 * built from ECertificateInternalModule and binds its factory into the injector-factory map under
 * the fragment's class key, where it is looked up when the fragment is injected.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.ECertificateInternalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ECertificateInternalContributor_ContributorECertificateInternal.ECertificateInternalFragmentSubcomponent.class
)
public abstract class ECertificateInternalContributor_ContributorECertificateInternal {
  /**
   * Private because the module is never instantiated; only its declarations matter.
   */
  private ECertificateInternalContributor_ContributorECertificateInternal() {}

  @Binds
  @IntoMap
  @ClassKey(ECertificateInternalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ECertificateInternalFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = ECertificateInternalModule.class
  )
  public interface ECertificateInternalFragmentSubcomponent extends AndroidInjector<ECertificateInternalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ECertificateInternalFragment> {}
  }
}
