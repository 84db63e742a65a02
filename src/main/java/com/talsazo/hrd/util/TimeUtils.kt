/*
 * Runs one shared countdown on a confirm button. setTimerStart sets the button text, fills the
 * progress bar and launches a main-thread coroutine that ticks once per second. Each tick updates
 * the label, animates the bar and records the remaining seconds in durationLeft. When the count
 * ends, onFinish picks an action by pageType: reopen the identification camera, call logout, or
 * pass belongIn to the listener. Because job and durationLeft are object-wide, a new start cancels
 * the previous countdown, and setTimerStop cancels it on demand.
 */
package com.talsazo.hrd.util

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoCameraActivity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.StateFromPageType
import logging2.Logger
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object TimeUtils {
    /**
     * Only one countdown exists at a time; setTimerStart cancels this before launching and
     * setTimerStop clears it.
     */
    private var job: Job? = null
    /**
     * Set at each tick and reset to 0 when the count completes or the button closes the screen;
     * setTimerStop alone leaves the last value.
     */
    private var durationLeft: Int = 0

    interface Listener {
        fun onReturnStatus(belongIn: Int)
    }

    /**
     * Runs only after the loop reaches zero. Page type 1 finishes the activity and opens the
     * camera screen with the same state; 2 logs out for home page identification and otherwise
     * notifies the listener; 3 notifies the listener if one is given; other values do nothing.
     */
    private fun onFinish(activity: Activity, mDataManager: DataManager, pageType: Int, type: StateFromPageType, belongIn: Int, listener: Listener?) {
        when (pageType) {
            1 -> {
                Logger.d("----------------onFinish() TimerType1")
                activity.finish()
                IdentificationPhotoCameraActivity.startActivity(activity, type)
            }
            2 -> {
                Logger.d("----------------onFinish() TimerType2")
                if (type == StateFromPageType.HomePageIdentification) {
                    logout(activity, mDataManager)
                } else {
                    if (listener != null) {
                        listener!!.onReturnStatus(belongIn)
                    }
                }

            }
            3 -> {
                Logger.d("----------------onFinish() TimerType3")
                if (listener != null) {
                    listener!!.onReturnStatus(belongIn)
                }
            }
        }
    }

    fun getTimeLeft(): Int {
        return durationLeft
    }

    /**
     * Logout is delegated to ServiceResult.onAlertError with status 401.
     */
    fun logout(activity: Activity, mDataManager: DataManager) {
        ServiceResult.onAlertError(activity, 401, mDataManager)
    }

    /**
     * The click listener is attached before the zero check, so the button works even when no
     * countdown starts.
     */
    fun setTimerStart(
        activity: Activity,
        mDataManager: DataManager,
        btnConfirmProgress: ConstraintLayout,
        tvConfirmBtn: TextViewCustom,
        progressBar: ProgressBar,
        time: Int,
        pageType: Int,
        type: StateFromPageType,
        belongIn: Int,
        isSecondOnly: Boolean = false,
        listener: Listener?,
        confirmTextDict: String = "confirm"
    ) {
        // Tapping the button closes the screen only for page type 3 of these states
        btnConfirmProgress.setOnClickListener {
            if (type == StateFromPageType.HomePageIdentification || type == StateFromPageType.ContentEnroll) {
                if (pageType == 3) {
                    setTimerStop()
                    durationLeft = 0
                    activity.finish()
                }
            }
        }

        // With time 0 only the plain confirm text is shown and durationLeft keeps its previous
        // value.
        if (time == 0) {
            tvConfirmBtn.text = mDataManager.getDict(confirmTextDict)
            return
        }

        Logger.d("----setTimerStart pageType: $pageType")
        Logger.d("----setTimerStart type: $type, time: $time")

        // Cancelling first keeps a second call from leaving two coroutines writing to the same
        // views.
        job?.cancel()
        val confirmString = mDataManager.getDict(confirmTextDict)
        tvConfirmBtn.text = String.format("%s (%ss)", confirmString, time)
        btnConfirmProgress.setBackgroundResource(R.drawable.btn_bg_rounded_4dp)
        btnConfirmProgress.setBackgroundTintListExt(mDataManager.getPrimaryColor())
        // Progress is in milliseconds for smooth animation: time 3 gives max 3000, and ticks
        // animate to 3000, 2000, 1000, so the bar is never animated to 0.
        val progressMax = time * 1000
        progressBar.max = progressMax
        progressBar.progress = progressMax
        val secAlias: String
        // Values above 61 use minute_alias: 90 takes minute_alias, 60 takes sec_alias.
        secAlias = if (time > 61) {
            mDataManager.getDict("minute_alias")
        } else {
            mDataManager.getDict("sec_alias")
        }
        // Under a Thai locale a space goes before the unit; otherwise it is attached to the
        // number.
        val secTxt = if (Locale.getDefault().language == Locale("th").language) " $secAlias" else secAlias
        // Runs on the main dispatcher because it touches views directly; the scope is not tied to
        // the activity, so only cancelling job stops it.
        job = CoroutineScope(Dispatchers.Main).launch {
            (time downTo 1).forEach {
                // With time 3 the label shows 3, 2, 1 and onFinish runs about three seconds after
                // start.
                durationLeft = it

                val getTimeString: String = if (isSecondOnly) {
                    DateTimeUtils.setTimeLessThan60SecondsOnlyDuration(it)
                } else {
                    DateTimeUtils.setTimeDuration(it)
                }
                tvConfirmBtn.text = String.format("%s (%s$secTxt)", confirmString, getTimeString)

                val progressAnimator =
                    ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, it * 1000)
                progressAnimator.duration = 1000
                progressAnimator.interpolator = DecelerateInterpolator()
                progressAnimator.start()

                // delay is cancellable, so a stop or new start ends the loop here and onFinish is
                // skipped.
                delay(1000L)
            }
            durationLeft = 0
            onFinish(activity, mDataManager, pageType, type, belongIn, listener)
        }
    }

    fun setTimerStop() {
        job?.cancel()
        job = null
    }

    /**
     * Only changes styling and clickability; the running countdown is left untouched.
     */
    fun updateConfirmBtnColor(isStart: Boolean, mDataManager: DataManager, btnConfirmProgress: ConstraintLayout, tvConfirmBtn: TextViewCustom, progressBar: ProgressBar) {
        if (isStart) {
            btnConfirmProgress.isEnabled = true
            btnConfirmProgress.setBackgroundResource(R.drawable.btn_bg_rounded_4dp)
            btnConfirmProgress.setBackgroundTintListExt(mDataManager.getPrimaryColor())
            tvConfirmBtn.setTextColorExt(R.color.color_white)
            progressBar.visibility = View.VISIBLE
        } else {
            btnConfirmProgress.isEnabled = false
            btnConfirmProgress.setBackgroundResource(R.drawable.btn_bg_rounded_4dp)
            btnConfirmProgress.setBackgroundTintListExt(mDataManager.getButtonDisableColor())
            tvConfirmBtn.setTextColorExt(R.color.color_text_white)
            progressBar.visibility = View.GONE
        }
    }
}
