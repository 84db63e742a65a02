/*
 * Lets the presenter hand a mapped profile and its point total to the screen.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary

import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.base.mvp.BaseMvpView

interface TeamDashboardLibraryView: BaseMvpView{
    fun setProfileDashboard(profile: Profile, gamificationPoint: Int)
}
