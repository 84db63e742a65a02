/*
 * Registers the injector for ECertificateFragment. It declares a subcomponent built from
 * ECertificateModule and binds that subcomponent's factory into the multibound map under the
 * fragment's class key, where dagger-android finds it when the fragment is injected.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ECertificateContributor_ContributeECertificate.ECertificateFragmentSubcomponent.class
)
public abstract class ECertificateContributor_ContributeECertificate {
  private ECertificateContributor_ContributeECertificate() {}

  @Binds
  @IntoMap
  @ClassKey(ECertificateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ECertificateFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = ECertificateModule.class
  )
  public interface ECertificateFragmentSubcomponent extends AndroidInjector<ECertificateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ECertificateFragment> {}
  }
}
