/*
 * Supplies MaterialPreviewDocumentView.View by handing a MaterialPreviewDocumentActivity to the
 * module's provideView method. get reads the activity from its provider on every call and passes
 * it, together with the stored module, to the static provideView. That method delegates to the
 * module and rejects a null return.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview;

import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MaterialPreviewDocumentModule_ProvideViewFactory implements Factory<MaterialPreviewDocumentView.View> {
  // The module is set once at create and shared by all get calls.
  private final MaterialPreviewDocumentModule module;

  // The activity is the input from which the module derives the view.
  private final Provider<MaterialPreviewDocumentActivity> activityProvider;

  private MaterialPreviewDocumentModule_ProvideViewFactory(MaterialPreviewDocumentModule module,
      Provider<MaterialPreviewDocumentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MaterialPreviewDocumentView.View get() {
    // The activity is looked up on each call rather than cached in this factory.
    return provideView(module, activityProvider.get());
  }

  public static MaterialPreviewDocumentModule_ProvideViewFactory create(
      MaterialPreviewDocumentModule module,
      Provider<MaterialPreviewDocumentActivity> activityProvider) {
    return new MaterialPreviewDocumentModule_ProvideViewFactory(module, activityProvider);
  }

  public static MaterialPreviewDocumentView.View provideView(MaterialPreviewDocumentModule instance,
      MaterialPreviewDocumentActivity activity) {
    // A null from the module triggers a NullPointerException here rather than an empty view later
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
