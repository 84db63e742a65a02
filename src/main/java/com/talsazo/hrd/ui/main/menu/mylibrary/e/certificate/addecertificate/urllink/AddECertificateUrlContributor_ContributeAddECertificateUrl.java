/*
 * Dagger module behind the add-by-link activity's injection. It declares a subcomponent using
 * AddECertificateUrlModule and binds that subcomponent's factory into the injector-factory map,
 * keyed by the activity class, which dagger-android consults when injecting.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = AddECertificateUrlContributor_ContributeAddECertificateUrl.AddECertificateUrlActivitySubcomponent.class
)
public abstract class AddECertificateUrlContributor_ContributeAddECertificateUrl {
  /**
   * Never instantiated; only its annotations are read.
   */
  private AddECertificateUrlContributor_ContributeAddECertificateUrl() {}

  @Binds
  @IntoMap
  @ClassKey(AddECertificateUrlActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddECertificateUrlActivitySubcomponent.Factory builder);

  /**
   * The subcomponent is an AndroidInjector, so injecting the activity fills its fields from the
   * module's bindings.
   */
  @Subcomponent(
    modules = AddECertificateUrlModule.class
  )
  public interface AddECertificateUrlActivitySubcomponent extends AndroidInjector<AddECertificateUrlActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddECertificateUrlActivity> {}
  }
}
