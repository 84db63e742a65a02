/*
 * Dagger module that makes the upload-file activity injectable. It declares a subcomponent built
 * from AddECertificateUploadFileModule and binds that subcomponent's factory into the
 * injector-factory map under the activity's class key. dagger-android looks the factory up by that
 * key when the activity is injected.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile;

import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = AddECertificateUploadFileContributor_ContributeAddECertificateUploadFile.AddECertificateUploadFileActivitySubcomponent.class
)
public abstract class AddECertificateUploadFileContributor_ContributeAddECertificateUploadFile {
  /**
   * Private constructor: the module is used only for its declarations and is never instantiated.
   */
  private AddECertificateUploadFileContributor_ContributeAddECertificateUploadFile() {}

  @Binds
  @IntoMap
  @ClassKey(AddECertificateUploadFileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddECertificateUploadFileActivitySubcomponent.Factory builder);

  /**
   * Being an AndroidInjector of the activity, this subcomponent fills the activity's fields from
   * the module's bindings.
   */
  @Subcomponent(
    modules = AddECertificateUploadFileModule.class
  )
  public interface AddECertificateUploadFileActivitySubcomponent extends AndroidInjector<AddECertificateUploadFileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddECertificateUploadFileActivity> {}
  }
}
