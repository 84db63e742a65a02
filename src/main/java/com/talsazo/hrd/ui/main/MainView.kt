/*
 * Callbacks MainPresenter uses to hand the notification count and the mapped user profile to the
 * main screen.
 */
package com.talsazo.hrd.ui.main

import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.notification.NotificationCount

interface MainView : BaseMvpView {
    fun setNotificationCount(notificationCount: NotificationCount)
    fun setProfile(any: Profile)
}
