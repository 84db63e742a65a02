/*
 * Adds to BaseMvpView the one callback AboutPresenter uses to deliver fetched about content.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.about

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.provider.ContentProviderAbout

interface AboutView : BaseMvpView {
    fun setContentProviderAbout(mContentProviderAbout: ContentProviderAbout)
}
