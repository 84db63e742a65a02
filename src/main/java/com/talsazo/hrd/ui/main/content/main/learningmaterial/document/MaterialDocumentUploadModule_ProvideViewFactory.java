/*
 * Exposes the MaterialDocumentUploadActivity as the MaterialDocumentUploadView.View binding. get
 * reads the activity from its provider and lets the module's provideView return it as the view
 * type, checking for null.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialDocumentUploadModule_ProvideViewFactory implements Factory<MaterialDocumentUploadView.View> {
  private final MaterialDocumentUploadModule module;

  private final Provider<MaterialDocumentUploadActivity> activityProvider;

  private MaterialDocumentUploadModule_ProvideViewFactory(MaterialDocumentUploadModule module,
      Provider<MaterialDocumentUploadActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MaterialDocumentUploadView.View get() {
    // The activity comes from the provider on each call, so this binding follows whatever activity
    // that provider supplies.
    return provideView(module, activityProvider.get());
  }

  public static MaterialDocumentUploadModule_ProvideViewFactory create(
      MaterialDocumentUploadModule module,
      Provider<MaterialDocumentUploadActivity> activityProvider) {
    return new MaterialDocumentUploadModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Throws NullPointerException when the module's provideView returns null.
   */
  public static MaterialDocumentUploadView.View provideView(MaterialDocumentUploadModule instance,
      MaterialDocumentUploadActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
