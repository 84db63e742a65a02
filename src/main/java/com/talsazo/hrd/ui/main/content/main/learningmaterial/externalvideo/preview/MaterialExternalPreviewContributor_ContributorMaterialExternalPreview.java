/*
 * Registers an injector for MaterialExternalPreviewActivity with dagger.android. The module
 * declares a subcomponent that carries the MaterialExternalPreviewModule bindings. It binds that
 * subcomponent's factory into a map keyed by the activity class, so a dispatching injector can
 * find the factory by class and build a subcomponent when the activity asks to be injected.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MaterialExternalPreviewContributor_ContributorMaterialExternalPreview.MaterialExternalPreviewActivitySubcomponent.class)
public abstract class MaterialExternalPreviewContributor_ContributorMaterialExternalPreview {
    private MaterialExternalPreviewContributor_ContributorMaterialExternalPreview() {
    }

    /**
     * The key must be exactly the activity class, and Dagger rejects a second binding under the
     * same map key.
     */
    @ClassKey(MaterialExternalPreviewActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MaterialExternalPreviewActivitySubcomponent.Factory builder);

    @Subcomponent(modules = {MaterialExternalPreviewModule.class})
    public interface MaterialExternalPreviewActivitySubcomponent extends AndroidInjector<MaterialExternalPreviewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MaterialExternalPreviewActivity> {

        }
    }
}
