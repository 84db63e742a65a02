/*
 * Hosts the QR code screen and passes its launch options to QrCodeViewModel. Callers build the
 * intent through the companion helpers, which put every option under the EXTRAS_ keys. initView
 * then reads those extras back into fields of the view model, where fragments sharing it can see
 * them. Leaving by back always reports RESULT_OK to the caller.
 */
package com.talsazo.hrd.ui.main.qrcode5

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityQrCodeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrCodeActivity : BaseActivity<ActivityQrCodeBinding>() {
    private val qrCodeViewModel: QrCodeViewModel by viewModel()
    companion object {
        const val EXTRAS_TAB = "EXTRAS_TAB"
        const val EXTRAS_CLASSES_ID = "EXTRAS_CLASSES_ID"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val MODE = "MODE"
        // Values for the MODE extra; ALL is the default used by both launch helpers.
        const val SCAN_ONLY = 2
        const val QR_ONLY = 3

        const val ALL = 1

        const val TAB_SCAN = 0
        const val TAB_QR = 0
        // Starts the screen directly with request code 999, so the caller's onActivityResult must
        // check for 999. Null optional ids and flags are still put into the intent.
        fun startActivity(
            activity: Activity,
            tab: Int = TAB_SCAN,
            mode: Int = ALL,
            classesId: Int? = null,
            isFromSchedule: Boolean? = null,
            learningPathId: Int? = null,
            learningPathSectionId: Int? = null,
            isOpenQrValidation: Boolean = false,
        ) {
            val intent = Intent(activity, QrCodeActivity::class.java)
            intent.putExtra(EXTRAS_TAB, tab)
            intent.putExtra(MODE, mode)
            intent.putExtra(EXTRAS_CLASSES_ID, classesId)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_IS_OPEN_QR_VALIDATION, isOpenQrValidation)
            activity.startActivityForResult(intent, 999)
        }

        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_IS_OPEN_QR_VALIDATION = "EXTRAS_IS_OPEN_QR_VALIDATION"
        // Builds the same intent as startActivity but does not launch it, leaving the caller to
        // start it and handle the result.
        fun startActivityForResult(
            activity: Activity,
            tab: Int = TAB_SCAN,
            mode: Int = ALL,
            classesId: Int? = null,
            isFromSchedule: Boolean? = null,
            learningPathId: Int? = null,
            learningPathSectionId: Int? = null,
            isOpenQrValidation: Boolean = false,
        ): Intent {
            return Intent(activity, QrCodeActivity::class.java).apply {
                putExtra(EXTRAS_TAB, tab)
                putExtra(MODE, mode)
                putExtra(EXTRAS_CLASSES_ID, classesId)
                putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
                putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
                putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
                putExtra(EXTRAS_IS_OPEN_QR_VALIDATION, isOpenQrValidation)
            }
        }
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(qrCodeViewModel)
    }

    override fun getViewBinding(): ActivityQrCodeBinding {
        return ActivityQrCodeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // Each extra that is absent falls back to 0 or false, so the view model never holds null
        // here. For example, with no classesId given, classesId becomes 0.
        qrCodeViewModel.tab = intent.getIntExtra(EXTRAS_TAB, 0)
        qrCodeViewModel.isFromSchedule =
            intent.getBooleanExtra(EXTRAS_IS_FROM_SCHEDULE, false)
        qrCodeViewModel.classesId = intent.getIntExtra(
            EXTRAS_CLASSES_ID,
            0
        )
        qrCodeViewModel.learningPathId = intent.getIntExtra(
            EXTRAS_LEARNINGPATH_ID,
            0
        )
        qrCodeViewModel.learningPathSectionId = intent.getIntExtra(
            EXTRAS_LEARNINGPATH_SECTION_ID,
            0
        )
        qrCodeViewModel.isOpenQrValidation = intent.getBooleanExtra(
            EXTRAS_IS_OPEN_QR_VALIDATION, false
        )

    }

    override fun onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
