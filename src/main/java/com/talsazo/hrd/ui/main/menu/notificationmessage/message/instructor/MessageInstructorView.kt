/*
 * Lists the calls the messaging instructor screen answers: the instructor list, one Messenger for
 * setMessageMember, a progress dialog to set up, show and hide, the toolbar, and colours from the
 * DataManager.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.messenger.Messenger

interface MessageInstructorView : BaseMvpView {
    fun setInstructorList(mInstructorList: ArrayList<Instructor>)
    fun setMessageMember(mMesenger: Messenger)
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
