/*
 * Supplies LiveQuestionAdapter objects to Dagger through one shared factory object. It has no
 * dependencies or state, and each get() call returns a newly constructed adapter via
 * newInstance().
 */
package com.talsazo.hrd.ui.main.content.main.live.livechat.question;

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
public final class LiveQuestionAdapter_Factory implements Factory<LiveQuestionAdapter> {
  @Override
  public LiveQuestionAdapter get() {
    return newInstance();
  }

  public static LiveQuestionAdapter_Factory create() {
    // Returns the same factory every time; the holder class makes its creation lazy and happen
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static LiveQuestionAdapter newInstance() {
    return new LiveQuestionAdapter();
  }

  private static final class InstanceHolder {
    static final LiveQuestionAdapter_Factory INSTANCE = new LiveQuestionAdapter_Factory();
  }
}
