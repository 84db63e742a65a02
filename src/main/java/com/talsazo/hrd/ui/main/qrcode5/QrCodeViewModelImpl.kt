/*
 * Drives a QR-code check-in screen: it fetches the user's own QR code and, given a scanned code,
 * sends it to one of several check-in endpoints, then turns the HTTP result into observable
 * events. codeCheck stores the scanned code and picks the endpoint; the absent and late follow-ups
 * later reuse that stored code. Every Retrofit-style callback sorts the response the same way:
 * success codes build a success payload, 400 and 406 yield the server's parsed message, other
 * error codes pass on the bare status code, and thrown errors pass on the Throwable. Private
 * mutable holders are exposed below as read-only LiveData.
 */
package com.talsazo.hrd.ui.main.qrcode5

import com.talsazo.hrd.util.livedataevent.SingleLiveEvent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talsazo.core.model.BaseErrorResponse
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.CheckinMultipleRequest
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import com.talsazo.hrd.data.model.response.success.classes.ClassesQrScanResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.util.ErrorUtils

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Implements both the abstract QrCodeViewModel and its Input interface, so the same object
 * receives calls and publishes results.
 */
class QrCodeViewModelImpl(
    private val accountRepository: AccountRepository,
    private val checkInRepository: CheckInRepository,
    private val eventRepository: EventRepository,
    private val learningPathScheduleRepository: LearningPathScheduleRepository
) : QrCodeViewModel(), QrCodeViewModel.Input {

    /**
     * Unlike the other calls, this one runs in viewModelScope, so it is tied to the ViewModel's
     * lifetime. It posts a value only on success and drops failures.
     */
    override fun fetchQrCode() {
        viewModelScope.launch {
            accountRepository.fetchQrCode().onSuccess { _qrCode.postValue(it) }
        }
    }

    /**
     * A non-zero classesId goes to the class check-in endpoint; zero means no class is selected
     * and goes to the general check-in endpoint.
     */
    override fun callCheckIn(classesId: Int, code: String) {
        if (classesId != 0) {
            // Returning the Unit produced by the empty let keeps this expression-bodied branch
            // compatible with the Unit return type. The same pattern appears in the other calls.
            return eventRepository.callClassesCheckIn(classesId, code).onSubscribe(
                { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val checkInDetail = response.body()

                            // The success payload is ((check-in list, popup text, check-in time),
                            // (is late, is absent)). Class check-ins carry no list, so the list is
                            // always empty here. Missing fields become "" or false.
                            _eventSuccess.postValue(
                                Triple(
                                    emptyList<CheckIn.CheckInList>(),
                                    checkInDetail?.popup_text ?: "",
                                    checkInDetail?.datetime_checkin ?: ""
                                ) to Pair(checkInDetail?.is_late ?: false, checkInDetail?.is_absent ?: false)
                            )
                        }
                        // when takes the first matching branch, so 400 and 406 reach the
                        // parsed-message branch even if ServiceResult.error also covers them.
                        400, 406 -> {
                            // The anonymous TypeToken subclass keeps the nested generic type at
                            // runtime so the error body can be parsed as
                            // BaseResponse<BaseErrorResponse>.
                            val detail = ErrorUtils.parseErrorBody<BaseResponse<BaseErrorResponse>>(object : TypeToken<BaseResponse<BaseErrorResponse>>() {}.type, response)
                            _eventFail.postValue(detail.data?.detail ?: "")
                        }
                        in ServiceResult.error -> {
                            // A status code that is neither in ServiceResult.success, nor 400 or
                            // 406, nor in ServiceResult.error posts nothing.
                            _eventRequestNotSuccess.postValue(response.code())
                        }
                    }
                },
                {
                    // This callback gets thrown failures such as network errors, not HTTP error
                    // statuses.
                    _eventError.postValue(it)
                }
            ).let { }
        } else {
            // This is the only check-in path whose success payload carries the server's
            // check_in_list, falling back to an empty list when it is absent.
            return checkInRepository.callCheckIn(code, "5").onSubscribe(
                { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val checkIn = response.body()

                            _eventSuccess.postValue(
                                Triple(
                                    checkIn?.check_in_list ?: emptyList(),
                                    checkIn?.popup_text ?: "",
                                    checkIn?.datetime_checkin ?: ""
                                ) to Pair(checkIn?.is_late ?: false, checkIn?.is_absent ?: false)
                            )
                        }
                        400, 406 -> {
                            val detail = ErrorUtils.parseErrorBody<BaseResponse<BaseErrorResponse>>(object : TypeToken<BaseResponse<BaseErrorResponse>>() {}.type, response)
                            _eventFail.postValue(detail.data?.detail ?: "")
                        }
                        in ServiceResult.error -> {
                            _eventRequestNotSuccess.postValue(response.code())
                        }
                    }
                },
                {
                    _eventError.postValue(it)
                }
            ).let { }
        }
    }

    /**
     * Used only from codeCheck when the scan comes from a schedule and both learning-path ids are
     * non-zero. Its success payload has an empty list, like the class check-in.
     */
    override fun callLearningPathScheduleSectionClassesCheckIn(
        learningPathId: Int,
        learningPathSectionId: Int,
        classesId: Int,
        code: String
    ) {
        return learningPathScheduleRepository.callLearningPathScheduleSectionClassesCheckIn(learningPathId, learningPathSectionId, classesId, code).onSubscribe(
            { response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        val checkInDetail = response.body()

                        _eventSuccess.postValue(
                            Triple(
                                emptyList<CheckIn.CheckInList>(),
                                checkInDetail?.popup_text ?: "",
                                checkInDetail?.datetime_checkin ?: ""
                            ) to Pair(checkInDetail?.is_late ?: false, checkInDetail?.is_absent ?: false)
                        )
                    }
                    400, 406 -> {
                        val detail = ErrorUtils.parseErrorBody<BaseResponse<BaseErrorResponse>>(object : TypeToken<BaseResponse<BaseErrorResponse>>() {}.type, response)
                        _eventFail.postValue(detail.data?.detail ?: "")
                    }
                    in ServiceResult.error -> {
                        _eventRequestNotSuccess.postValue(response.code())
                    }
                }
            },
            {
                _eventError.postValue(it)
            }
        ).let { }
    }

    /**
     * Sends the code stored by the most recent codeCheck, not a parameter, so codeCheck must have
     * run first.
     */
    override fun callAbsentDetail(
        checkInIdList: List<Int>?,
        detail: String,
        onSuccess: (String) -> Unit
    ) {
        // Progress is set true before the request and reset to false in both the response and the
        // failure callbacks.
        _eventProgress.postValue(true)

        // An empty id list is sent as null, so [] and null reach the repository the same way.
        return checkInRepository.callAbsentDetail(checkInIdList?.let { checkInIdList.takeIf { it.isNotEmpty() } }, code, detail).onSubscribe(
            {
                _eventProgress.postValue(false)

                when (it.code()) {
                    in ServiceResult.success -> {
                        // Success bypasses eventSuccess and hands only the check-in time ("" if
                        // missing) to the caller's callback.
                        onSuccess(it.body()?.datetime_checkin ?: "")
                    }
                    400, 406 -> {
                        val response = ErrorUtils.parseErrorBody<BaseResponse<BaseErrorResponse>>(object : TypeToken<BaseResponse<BaseErrorResponse>>() {}.type, it)
                        _eventFail.postValue(response.data?.detail ?: "")
                    }
                    in ServiceResult.error -> {
                        _eventRequestNotSuccess.postValue(it.code())
                    }
                }
            },
            {
                _eventProgress.postValue(false)
                _eventError.postValue(it)
            }
        ).let { }
    }

    /**
     * Takes the code explicitly, unlike the absent and late calls, and wraps the ids in
     * CheckinMultipleRequest.
     */
    override fun callCheckInMultiple(code: String, checkInIdList: List<Int>) {
        _eventProgress.postValue(true)

        return checkInRepository.callCheckInMutiple(code, CheckinMultipleRequest(checkInIdList)).onSubscribe(
            {
                _eventProgress.postValue(false)

                when (it.code()) {
                    in ServiceResult.success -> {
                        val checkIn = it.body()

                        _eventSuccess.postValue(
                            Triple(
                                emptyList<CheckIn.CheckInList>(),
                                checkIn?.popup_text ?: "",
                                checkIn?.datetime_checkin ?: ""
                            ) to Pair(checkIn?.is_late ?: false, checkIn?.is_absent ?: false)
                        )
                    }
                    400, 406 -> {
                        val response = ErrorUtils.parseErrorBody<BaseResponse<BaseErrorResponse>>(object : TypeToken<BaseResponse<BaseErrorResponse>>() {}.type, it)
                        _eventFail.postValue(response.data?.detail ?: "")
                    }
                    in ServiceResult.error -> {
                        _eventRequestNotSuccess.postValue(it.code())
                    }
                }
            },
            {
                _eventProgress.postValue(false)
                _eventError.postValue(it)
            }
        ).let { }
    }

    /**
     * Like callAbsentDetail, this uses the stored code and sends an empty id list as null.
     */
    override fun callLateDetail(
        checkInIdList: List<Int>?,
        detail: String,
        onSuccess: (Boolean) -> Unit
    ) {
        _eventProgress.postValue(true)

        return checkInRepository.callLateDetail(
                checkInIdList?.let { checkInIdList.takeIf { it.isNotEmpty() } },
                code,
                detail
            ).onSubscribe(
            {
                _eventProgress.postValue(false)

                when (it.code()) {
                    in ServiceResult.success -> {
                        // The callback receives the server's is_absent flag (false if missing), so
                        // the caller can tell whether the late report ended up counted as absent.
                        onSuccess(it.body()?.is_absent ?: false)
                    }
                    400, 406 -> {
                        val response =
                            ErrorUtils.parseErrorBody<BaseResponse<BaseErrorResponse>>(
                                object : TypeToken<BaseResponse<BaseErrorResponse>>() {}.type,
                                it
                            )
                        _eventFail.postValue(response.data?.detail ?: "")
                    }
                    in ServiceResult.error -> {
                        _eventRequestNotSuccess.postValue(it.code())
                    }
                }
            },
            {
                _eventProgress.postValue(false)
                _eventError.postValue(it)
            }
        ).let { }
    }

    /**
     * Assigning value directly, rather than posting, requires a call on the main thread. The
     * timestamp makes each capture request a distinct value.
     */
    override fun capture() {
        _eventCapture.value = System.currentTimeMillis()
    }

    /**
     * The code is stored before routing so that later absent and late detail calls send the same
     * scan.
     */
    override fun codeCheck(code: String) {
        this.code = code

        // Routing example: classesId 12, isFromSchedule true, learningPathId 3 and
        // learningPathSectionId 0 fail the inner check and fall to callCheckIn(12, code), the
        // class endpoint. classesId 0 always reaches callCheckIn, which then takes the general
        // endpoint.
        if (classesId != 0) {
            if (isFromSchedule) {
                if (learningPathId != 0 && learningPathSectionId != 0) {
                    callLearningPathScheduleSectionClassesCheckIn(
                        learningPathId,
                        learningPathSectionId,
                        classesId,
                        code
                    )
                } else {
                    callCheckIn(classesId, code)
                }
            } else {
                callCheckIn(classesId, code)
            }
        } else {
            callCheckIn(classesId, code)
        }
    }

    /*
    * Items
    * */

    private val _qrCode = MutableLiveData<String?>()

    /**
     * Holds the same nested pair built in every check-in success branch.
     */
    private val _eventSuccess = SingleLiveEvent<Pair<Triple<List<CheckIn.CheckInList>, String, String>, Pair<Boolean, Boolean>>>()

    private val _eventFail = SingleLiveEvent<String>()

    private val _eventRequestNotSuccess = SingleLiveEvent<Int>()

    private val _eventError = SingleLiveEvent<Throwable>()

    private val _eventProgress = SingleLiveEvent<Boolean>()

    private val _eventCapture = SingleLiveEvent<Long>()

    /**
     * These two hold results only for materialQrcodeValidation, separate from the check-in events.
     */
    private val _qrCodeValidationSuccess = SingleLiveEvent<ClassesQrScanResponse>()

    private val _qrCodeValidationNotSuccess = SingleLiveEvent<String>()

    /**
     * Validates against an event and slot rather than a scanned code, and reports through its own
     * success and failure holders.
     */
    override fun materialQrcodeValidation(eventId: Int, slotId: Int) {
        _eventProgress.postValue(true)
        eventRepository.callMaterialQrcodeValidation(eventId, slotId).onSubscribe(
            {
                _eventProgress.postValue(false)
                when (it.code()) {
                    in ServiceResult.success -> {
                        _eventProgress.postValue(false)
                        _qrCodeValidationSuccess.postValue(it.body())
                    }

                    // Unlike the check-in calls, 404 is also treated as a readable failure here.
                    400, 404, 406 -> {
                        _eventProgress.postValue(false)
                        val errorResponse = ErrorUtils.parseErrorBody<BaseResponse<BaseErrorResponse>>(
                            object : TypeToken<BaseResponse<BaseErrorResponse>>() {}.type,
                            it
                        )
                        // Reads the top-level detail of the parsed error, whereas the check-in
                        // calls read data?.detail.
                        _qrCodeValidationNotSuccess.postValue(errorResponse.detail ?:"")
                    }

                    in ServiceResult.error -> {
                        _eventProgress.postValue(false)
                        _eventRequestNotSuccess.postValue(it.code())
                    }
                }
            },
            {
                _eventProgress.postValue(false)
                _eventError.postValue(it)
            }
        )
    }

    /**
     * The read-only LiveData views below point at the private holders above, so observers see
     * every value posted to them.
     */
    override val qrCode: LiveData<String?> = _qrCode

    override val eventSuccess: LiveData<Pair<Triple<List<CheckIn.CheckInList>, String, String>, Pair<Boolean, Boolean>>> = _eventSuccess

    override val eventFail: LiveData<String> = _eventFail

    override val eventRequestNotSuccess: LiveData<Int> = _eventRequestNotSuccess

    override val eventError: LiveData<Throwable> = _eventError

    override val eventProgress: LiveData<Boolean> = _eventProgress

    override val eventCapture: LiveData<Long> = _eventCapture

    override val qrCodeValidationSuccess: LiveData<ClassesQrScanResponse> = _qrCodeValidationSuccess

    override val qrCodeValidationNotSuccess: LiveData<String> = _qrCodeValidationNotSuccess

    /*
    * Input
    * */
    override val input: Input = this
}
