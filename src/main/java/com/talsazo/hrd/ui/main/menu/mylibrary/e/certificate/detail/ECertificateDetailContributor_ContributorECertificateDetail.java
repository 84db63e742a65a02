/*
 * Registers the certificate detail fragment with dagger-android. It declares a subcomponent built
 * from ECertificateDetailModule and binds its factory into the injector-factory map under the
 * fragment's class, where it is looked up at injection time.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.presenter.ECertificateDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ECertificateDetailContributor_ContributorECertificateDetail.ECertificateDetailFragmentSubcomponent.class
)
public abstract class ECertificateDetailContributor_ContributorECertificateDetail {
  /**
   * Private so the module, used only for its declarations, cannot be instantiated.
   */
  private ECertificateDetailContributor_ContributorECertificateDetail() {}

  @Binds
  @IntoMap
  @ClassKey(ECertificateDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ECertificateDetailFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = ECertificateDetailModule.class
  )
  public interface ECertificateDetailFragmentSubcomponent extends AndroidInjector<ECertificateDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ECertificateDetailFragment> {}
  }
}
