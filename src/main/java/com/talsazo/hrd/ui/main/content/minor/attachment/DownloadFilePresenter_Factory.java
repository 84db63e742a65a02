/*
 * Supplies DownloadFilePresenter objects to Dagger through its Factory interface. The presenter
 * needs no dependencies, so one shared factory object serves all callers and every get builds a
 * new presenter.
 */
package com.talsazo.hrd.ui.main.content.minor.attachment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadFilePresenter_Factory implements Factory<DownloadFilePresenter> {
  @Override
  public DownloadFilePresenter get() {
    return newInstance();
  }

  public static DownloadFilePresenter_Factory create() {
    // Returns the holder's single instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static DownloadFilePresenter newInstance() {
    return new DownloadFilePresenter();
  }

  private static final class InstanceHolder {
    /**
     * Created when the holder class is first accessed, which happens only through create.
     */
    static final DownloadFilePresenter_Factory INSTANCE = new DownloadFilePresenter_Factory();
  }
}
