/*
 * Turns an enrollment condition into a single UI action as soon as an instance is built, because
 * all the work runs in the init block and there is no other public entry point. A dependency flag
 * opens the prerequisite screen. Otherwise the numeric case code chooses one of these: call the
 * start-learning callback, show a waiting or rejection dialog, open the approval result screen for
 * an existing request, or show the enroll confirmation dialog. The context is cast to
 * FragmentActivity for dialogs and to Activity for screen starts, so a context that is neither
 * throws ClassCastException on that path.
 */
package com.talsazo.hrd.helper

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogEnroll
import com.talsazo.hrd.custom.dialog.custom.DialogWaitingCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseEnrollCondition
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.util.ListenerUtils

/**
 * The learning-path, slot and schedule arguments are read only by the dependency branch. Name,
 * contentType and equivalent are read only by the confirmation dialog.
 */
class DialogEnrollHelper (val context: Context, val mDataManager: DataManager, val name: String, val contentId : Int,
                          val contentType : String, val enroll_condition: BaseEnrollCondition?,
                          val learningPathId : Int = 0,
                          val learningPathSectionId: Int=0, val learningPathType:Int=0,
                          val slotId: Int, val schedulePathList: ArrayList<SchedulePath> = ArrayList(), val equivalent: EquivalentResponse? = null,
                          private val startLearning: ListenerUtils.StartLearning?= null, private val dialogConfirmClickListener: DialogConfirmCustom.ClickListener? = null){
    init {
        when {
            // Precondition: enroll_condition and its is_dependency must be non-null, or the !!
            // throws NullPointerException before any dialog is shown.
            enroll_condition?.is_dependency!! -> {
                onShowDialogDependency()
            }
            else -> {
                // enroll_condition is known to be non-null here because the !! above succeeded, so
                // case is read without a safe call.
                when (enroll_condition.case) {
                    2 -> {
                        // With no listener supplied (the default null), case 2 does nothing at
                        // all.
                        startLearning?.onStartLearning()
                    }
                    3 -> {
                        // For example, case 3 with content_request_id 42 opens the approval result
                        // screen for 42, and with a null id it shows the waiting-approve dialog
                        // instead.
                        onShowDialogWaitingApprove(enroll_condition.content_request_id)
                    }
                    4 -> {
                        onShowDialogWaitingList()
                    }
                    6 -> {
                        onShowDialogRejectedByAdmin()
                    }
                    // Code 101 and every unlisted code, such as 5, end up in the same confirmation
                    // dialog.
                    101 -> {
                        onShowDialogConfirmEnroll()
                    }
                    19 -> {
                        onShowRequestExpired(enroll_condition.content_request_id)
                    }
                    20 -> {
                        onShowRequestRejected(enroll_condition.content_request_id)
                    }
                    else -> onShowDialogConfirmEnroll()
                }
            }
        }
    }

    private fun onShowDialogConfirmEnroll(){
        // The trailing lambda handed to DialogEnroll reports back through the listener with the
        // fixed value 1. A null listener makes it a no-op.
        val dialog  = DialogEnroll(name, contentType, equivalent){
            dialogConfirmClickListener?.onDialogOkButtonClicked(1)
        }
        // The class name is used as the fragment tag.
        dialog.show((context as FragmentActivity).supportFragmentManager, DialogEnroll::class.java.name)
    }

    private fun onShowDialogDependency(){
        // A learningPathId of 0, which is the default, takes the short overload with only content
        // id and type. Any other value also passes section, a literal 0, path type, slot and
        // schedule list.
        if (learningPathId != 0) {
            PrerequisiteActivity.startActivity(context as Activity, learningPathId, learningPathSectionId, contentId, 0, learningPathType, contentType, slotId, schedulePathList)
        } else {
            PrerequisiteActivity.startActivity(context as Activity, contentId, contentType)
        }
    }

    private fun onShowDialogRejectedByAdmin(){
        val dialog = DialogWaitingCustom(DialogWaitingCustom.REJECTED_BY_ADMIN)
        dialog.show((context as FragmentActivity).supportFragmentManager, DialogWaitingCustom::class.java.name)
    }

    private fun onShowDialogWaitingApprove(contentRequestId: Int?){
        when {
            // With no request id there is no request screen to open, so only a status dialog is
            // shown.
            contentRequestId == null -> {
                val dialog = DialogWaitingCustom(DialogWaitingCustom.WAITING_APPROVE)
                dialog.show((context as FragmentActivity).supportFragmentManager, DialogWaitingCustom::class.java.name)
            }
            else -> {
                openApproveFlow(contentRequestId)
            }
        }
    }

    private fun onShowDialogWaitingList(){
        // The !! cannot fail here, because init reaches this method only after enroll_condition
        // was dereferenced.
        val waitingNo = enroll_condition!!.waiting_no
        // The waiting number is handed to the dialog as well as the WAITING_LIST type.
        val dialog = DialogWaitingCustom(DialogWaitingCustom.WAITING_LIST,waitingNo)
        dialog.show((context as FragmentActivity).supportFragmentManager, DialogWaitingCustom::class.java.name)
    }

    private fun onShowRequestExpired(contentRequestId: Int?){
        // Same rule as the other request cases: a null id shows a dialog (type REQUEST_REJECTED
        // here), and a non-null id opens the approval flow.
        if (contentRequestId == null) {
            val dialog  = DialogWaitingCustom(DialogWaitingCustom.REQUEST_REJECTED)
            dialog.show((context as FragmentActivity).supportFragmentManager, DialogWaitingCustom::class.java.name)
        } else {
            openApproveFlow(contentRequestId)
        }
    }

    private fun onShowRequestRejected(contentRequestId: Int?){
        // A null id shows the REJECTED dialog. Otherwise the same approval flow is opened as for
        // cases 3 and 19.
        if (contentRequestId == null) {
            val dialog = DialogWaitingCustom(DialogWaitingCustom.REJECTED)
            dialog.show((context as FragmentActivity).supportFragmentManager, DialogWaitingCustom::class.java.name)
        } else {
            openApproveFlow(contentRequestId)
        }
    }

    private fun openApproveFlow(contentRequestId:Int){
        // The three request cases all funnel here with the same two fixed boolean flags.
        NewApprovalResultActivity.startActivity(context as Activity, contentRequestId, false, true)
    }
}
