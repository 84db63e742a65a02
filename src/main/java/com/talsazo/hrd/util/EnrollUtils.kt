/*
 * Turns transaction status codes and enroll-condition case numbers into the flags and case numbers
 * that decide which enroll controls to show. It also fills TextViews with capacity and
 * enrollment-period text. The object holds no state, so its methods can be called in any order.
 * Status 0 counts as enrolled everywhere. Status -2 also counts as enrolled in isEnrolled and
 * isShowLiveButton, but isEnrolledWithoutExpired accepts only 0.
 */
package com.talsazo.hrd.util

import dictionary.Dictionary

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseContentPeriod
import com.talsazo.hrd.data.model.response.base.BaseEnrollCondition
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

object EnrollUtils {
    /**
     * Returns true only when both the transaction and its status are present and the status is 0.
     * A null transaction or a null status gives false.
     */
    fun getClassesIsEnroll(mClasses: Classes): Boolean {
        return if (mClasses.transaction != null) {
            if (mClasses.transaction?.status != null) {
                mClasses.transaction?.status == 0
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Maps the exam's transaction status to a case number, and the first match wins. Status 0
     * gives 2 when is_allow_start is true and 10 when it is false. The other mappings are 4→13,
     * 3→12, 2→6, 1→7, -2→17 and -3→9. Any other status, including null, falls to the dependency
     * test, the same test used when there is no transaction at all. For example, status 5 with
     * is_dependency true gives 15, and with is_dependency null it gives 1.
     */
    fun getEnrollExamCase(mExam: Exam): Int {
        return if (mExam.transaction != null) {
            if (mExam.transaction?.status != null && mExam.transaction?.status == 0 && ((mExam.transaction as Transaction).is_allow_start)!!) {
                2
            } else if (mExam.transaction?.status != null && mExam.transaction?.status == 0 && !((mExam.transaction as Transaction).is_allow_start)!!) {
                10
            } else if (mExam.transaction?.status != null && mExam.transaction?.status == 4) {
                13
            } else if (mExam.transaction?.status != null && mExam.transaction?.status == 3) {
                12
            } else if (mExam.transaction?.status != null && mExam.transaction?.status == 2) {
                6
            } else if (mExam.transaction?.status != null && mExam.transaction?.status == 1) {
                7
            } else if (mExam.transaction?.status != null && mExam.transaction?.status == -2) {
                17
            } else if (mExam.transaction?.status != null && mExam.transaction?.status == -3) {
                9
            }  else if (mExam.is_dependency != null && mExam.is_dependency ==true) {
                15
            } else {
                1
            }
        } else {
            if (mExam.is_dependency != null && mExam.is_dependency ==true) {
                15
            }
            else{
                1
            }

        }
    }

    /**
     * Returns true for status 0 or -2. A null transaction or a null status gives false.
     */
    fun isEnrolled(mTransaction: Transaction?): Boolean {
        return if (mTransaction != null) {
            mTransaction.status != null && mTransaction.status == 0 || mTransaction.status != null && mTransaction.status == -2
        } else {
            false
        }
    }

    fun isEnrolledWithoutExpired(mTransaction: Transaction?): Boolean {
        return mTransaction != null && mTransaction.status != null && mTransaction.status == 0
    }

    /**
     * Returns true only for a status-0 transaction whose is_allow_start is false, meaning the user
     * is enrolled but may not start yet.
     */
    fun isNotAllowStartLearning(transaction: Transaction?): Boolean {
        return if (transaction != null) {
            transaction.status != null && transaction.status == 0 && !transaction.is_allow_start
        } else {
            false
        }
    }

    /**
     * Both tests must hold. The period must be of type "schedule" with a non-empty start and end.
     * The case must be none of 1–7 or 18–20.
     */
    fun isSetOpenEnrollmentText(
        contentPeriodEnroll: BaseContentPeriod?,
        baseEnrollCondition: BaseEnrollCondition?
    ): Boolean {
        val condition: Boolean = if (contentPeriodEnroll != null) {
            contentPeriodEnroll.type_expire_label == "schedule" && !contentPeriodEnroll.datetime_start.isNullOrEmpty() && !contentPeriodEnroll.datetime_end.isNullOrEmpty()
        } else {
            false
        }
        // A null condition makes case null, and null passes every != test. So only the period
        // decides in that case. For example, case 8 or null gives true, while case 5 gives false.
        val case = baseEnrollCondition?.case
        val leastCase = case != 1 && case != 2 && case != 3 &&
                case != 4 && case != 5 && case != 6 &&
                case != 7 &&
                case != 18 && case != 19 && case != 20
        return condition && leastCase
    }

    /**
     * Any dependency hides the layout. Otherwise it shows for case 2, for case 10, or whenever
     * is_clickable is set.
     */
    fun isShowEnrollBottomLayout(enroll_condition: BaseEnrollCondition): Boolean {
        return !enroll_condition.is_dependency && (enroll_condition.case == 2 || enroll_condition.case == 10
                || enroll_condition.is_clickable)
    }

    /**
     * Enrolled classes (status 0) always show the button. Otherwise the button shows only for
     * status -2.
     */
    fun isShowLiveButton(mClasses: Classes): Boolean {
        return if (!getClassesIsEnroll(mClasses)) {
            mClasses.transaction != null && mClasses.transaction?.status != null && mClasses.transaction?.status == -2
        } else {
            true
        }
    }

    /**
     * Only cases 10 and 12 show the un-enroll layout.
     */
    fun isShowUnEnrollBottomLayout(enroll_condition: BaseEnrollCondition): Boolean {
        return when (enroll_condition.case) {
            10, 12 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun setCapacity(
        capacity: Int,
        count_transaction: Int?,
        mDataManager: DataManager,
        tvEnrolled: TextView,
        layoutUnlimited: LinearLayout,
        tvUnlimited: TextView
    ) {
        // A capacity of 0 is treated as unlimited. The count is followed by "/ ", and the separate
        // unlimited layout is shown with the "enrolled" label.
        if (capacity == 0) {
            tvEnrolled.text = String.format("%d / ", count_transaction)
            layoutUnlimited.visibility = View.VISIBLE
            tvUnlimited.text =
                mDataManager.getDict("enrolled")
        } else {
            // A limited capacity produces text such as "12/30 enrolled" in a single view, so the
            // unlimited layout is hidden.
            tvEnrolled.text =
                String.format(
                    "%d/%d %s",
                    count_transaction,
                    capacity,
                    mDataManager.getDict("enrolled")
                )
            layoutUnlimited.visibility = View.GONE
        }
    }

    fun setOpenEnrollment(
        period: BaseContentPeriod?,
        manager: DataManager? = null,
        tvOpenEnrollment: TextView,
        dictionary: Dictionary? = null
    ) {

        // The manager's dictionary is preferred, and the standalone dictionary is used only when
        // manager is null or returns null.
        val string = manager?.getDict("open_to_enroll") ?: dictionary?.getDict("open_to_enroll")
        // A null period leaves the view's text and visibility untouched.
        if (period != null) {
            val dateTimeStart = DateTimeUtils.isoDateTimeFormat(period.datetime_start)
            val dateTimeEnd = DateTimeUtils.isoDateTimeFormat(period.datetime_end)
            tvOpenEnrollment.visibility = View.VISIBLE
            tvOpenEnrollment.text = String.format("%s : %s", string, DateTimeUtils.setDateCard(dateTimeStart, dateTimeEnd))
        }
    }

    /**
     * Builds the same "label : date range" text as setOpenEnrollment, but returns it instead of
     * setting a view. It always uses mDataManager for the label.
     */
    fun setScheduleEnrollment(contentPreriod: BaseContentPeriod?,mDataManager: DataManager):String{
        val dateTimeStart = DateTimeUtils.isoDateTimeFormat(contentPreriod?.datetime_start)
        val dateTimeEnd = DateTimeUtils.isoDateTimeFormat(contentPreriod?.datetime_end)
        return String.format(
            "%s : %s",
            mDataManager.getDict("open_to_enroll"),
            DateTimeUtils.setDateCard(dateTimeStart, dateTimeEnd)
        )
    }

}
