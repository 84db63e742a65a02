package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talsazo.hrd.ui.main.content.main.approval.ApprovalListFragment

/**
 * The approval result of one content request: its header, overall status and approval steps,
 * shown by ApprovalListFragment. Going back returns RESULT_OK so the list that opened it reloads.
 * The flags the callers pass describe where it was opened from; the fragment shows the same
 * result for all of them.
 */
class NewApprovalResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ApprovalListFragment.newInstance(intent.getIntExtra(EXTRAS_ID, 0)))
                .commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    companion object {
        const val EXTRAS_ID = "EXTRAS_ID"

        fun startActivityIntent(
            context: Context,
            id: Int,
            isPersonalLearning: Boolean = false,
            isPublicRequest: Boolean = false,
            isFromDetail: Boolean = false,
            isFromPathway: Boolean = false,
            isExternalTraining: Boolean = false,
            isFromInquiry: Boolean = false,
            isReadOnly: Boolean = false,
            canCloseRequest: Boolean = false,
            needUpdateApprovalResultUrl: Boolean = false,
            needNavigateAfterUpdate: Boolean = true,
        ): Intent = Intent(context, NewApprovalResultActivity::class.java).apply {
            putExtra(EXTRAS_ID, id)
        }

        fun startActivity(
            activity: Activity,
            id: Int,
            isPersonalLearning: Boolean = false,
            isPublicRequest: Boolean = false,
        ) {
            activity.startActivity(startActivityIntent(activity, id, isPersonalLearning, isPublicRequest))
        }
    }
}
