/*
 * Declares a module that adds a subcomponent for injecting MaterialExternalVideoActivity and
 * registers that subcomponent's factory in a map keyed by the activity class. A dispatching
 * Android injector looks up this entry for the activity, creates the subcomponent with the
 * MaterialExternalVideoModule bindings, and injects the activity through it.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MaterialExternalVideoContributor_ContributorMaterialExternalVideo.MaterialExternalVideoActivitySubcomponent.class)
public abstract class MaterialExternalVideoContributor_ContributorMaterialExternalVideo {
  /**
   * Private constructor, since the class only carries annotations and its one method is abstract.
   */
  private MaterialExternalVideoContributor_ContributorMaterialExternalVideo() {
  }

  /**
   * The subcomponent factory itself becomes the map value under the activity's class key; a second
   * entry for the same class would clash in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(MaterialExternalVideoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MaterialExternalVideoActivitySubcomponent.Factory builder);

  /**
   * The subcomponent injects only MaterialExternalVideoActivity, and its bindings come from
   * MaterialExternalVideoModule.
   */
  @Subcomponent(modules =  MaterialExternalVideoModule.class)
  public interface MaterialExternalVideoActivitySubcomponent extends AndroidInjector<MaterialExternalVideoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MaterialExternalVideoActivity> {
    }
  }
}
