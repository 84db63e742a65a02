/*
 * Declares the contract for a QR code screen's view model: callers send requests through the Input
 * interface and observe results on the LiveData outputs, and concrete subclasses supply both. The
 * plain fields at the end hold screen state with defaults and are not read in this class.
 */
package com.talsazo.hrd.ui.main.qrcode5

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import com.talsazo.hrd.data.model.response.success.classes.ClassesQrScanResponse

abstract class QrCodeViewModel : BaseViewModel2() {
    abstract interface Input {
        fun codeCheck(code: String)

        fun fetchQrCode()

        fun capture()

        fun callCheckIn(
            classesId: Int,
            code: String,
        )

        fun callLearningPathScheduleSectionClassesCheckIn(
            learningPathId: Int,
            learningPathSectionId: Int,
            classesId: Int,
            code: String,
        )

        fun callCheckInMultiple(
            code: String,
            checkInIdList: List<Int>,
        )

        fun callAbsentDetail(
            checkInIdList: List<Int>?,
            detail: String,
            onSuccess : (String) -> Unit
        )

        fun callLateDetail(
            checkInIdList: List<Int>?,
            detail: String,
            onSuccess : (Boolean) -> Unit
        )

        /**
         * QrCodeValidationActivity calls this with ids that default to 0, then waits for the
         * result on qrCodeValidationSuccess or qrCodeValidationNotSuccess.
         */
        fun materialQrcodeValidation(eventId: Int, slotId: Int, )
    }

    abstract val qrCode: LiveData<String?>
    abstract val eventSuccess: LiveData<Pair<Triple<List<CheckIn.CheckInList>, String, String>, Pair<Boolean, Boolean>>>
    abstract val eventFail: LiveData<String>
    abstract val eventCapture: LiveData<Long>
    abstract val eventRequestNotSuccess: LiveData<Int>
    /**
     * The validation activity treats true as show progress, and false or null as hide.
     */
    abstract val eventProgress: LiveData<Boolean>
    abstract val eventError: LiveData<Throwable>
    abstract val qrCodeValidationSuccess: LiveData<ClassesQrScanResponse>
    /**
     * Carries an error code string that the validation activity matches against its companion
     * constants.
     */
    abstract val qrCodeValidationNotSuccess: LiveData<String>
    abstract val input: Input

    var classesId: Int = 0
    var code: String = ""
    var tab: Int = 0
    var learningPathId: Int = 0
    var learningPathSectionId: Int = 0
    var isFromSchedule: Boolean = false
    var isOpenQrValidation: Boolean = false
}
