/*
 * Runs a QR scanning screen that reads codes from the back camera or from a picked image and turns
 * each decoded string into a check-in request, a validation screen or an in-app link. Decoded text
 * from either source goes through checkQr, which releases the camera and routes the text by its
 * content. Plain codes go to the shared QrCodeViewModel, whose replies come back through the
 * events registered in observer. The handlers turn those replies into alert, late or absent,
 * session-picker or congratulation dialogs. Dialog dismissals and cancel actions call
 * setCameraOption(false), so the preview stays released while a result is on screen and restarts
 * afterwards.
 */
package com.talsazo.hrd.ui.main.qrcode5

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import app.config.ConfigStore
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ScanMode
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.utils.extension.observeEvent
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.CustomAlertDialog
import com.talsazo.hrd.custom.dialog.CustomAlertDialogStyle
import com.talsazo.hrd.custom.dialog.custom.DialogCheckInSessionListCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.FragmentScanQrCodeBinding
import com.talsazo.hrd.helper.DeepLinkHelper
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollPresenter
import com.talsazo.hrd.ui.main.dialog.CongratsDialog
import com.talsazo.hrd.ui.main.dialog.CongratsDialog.PAGE
import com.talsazo.hrd.ui.main.qrcode5.dialog.CheckInCheckOutDialog
import com.talsazo.hrd.ui.main.qrcode5.dialog.CheckInStatusDetailDialog
import com.talsazo.hrd.util.NetWorkUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Reader
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.math.max

class ScanQrCodeFragment : BaseBindingFragment<FragmentScanQrCodeBinding>() {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val qrCodeViewModel: QrCodeViewModel by sharedViewModel()

    lateinit var presenter: ClassesEnrollPresenter
    private val mDialogProgressCustom: DialogProgressCustom by lazy { DialogProgressCustom(requireContext()) }
    private val mDataManager: DataManager by inject()
    override fun getViewModels(): List<BaseViewModel> = emptyList()

    /**
     * Set only in onPause, so onResume restarts the preview only after a real pause; the first
     * start comes from the camera permission's allow callback in setupCamera.
     */
    private var isPause = false

    /**
     * Receives the image chosen in the photo picker; a null uri, as when the picker is closed
     * without a choice, does nothing.
     */
    val fileLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            val bitmap = getBitmapFromUri(uri)
            // A decode that throws, a null bitmap and a picture with no readable QR code all end
            // as an empty string here, so they share one alert.
            val qrData = bitmap?.let { decodeQRImage(it) } ?: ""
            if (qrData.isEmpty()) {
                CustomAlertDialog(style = CustomAlertDialogStyle.Alert,
                    dict.getDict("invalid_qrcode_format"),
                    onClickListener = { setCameraOption(false) }).show(parentFragmentManager, CustomAlertDialog::class.simpleName)
            } else {
                checkQr(qrData)
            }
        }
    }

    /**
     * Listener handed to the session picker built in handleSuccess; it is created once on first
     * use and reused for every picker.
     */
    private val sessionList by lazy {
        object : DialogCheckInSessionListCustom.ClickListener {
            override fun onDialogCheckinSessionCancelButtonClicked() {
                setCameraOption(false)
            }

            override fun onDialogCheckinSessionConfirmButtonClicked(sessionSelectedList: List<Int>) {
                if (NetWorkUtils.isNetworkAvailable(requireActivity(), true, mDataManager)) {
                    // Sends the code kept in the view model from the earlier scan together with
                    // the chosen session ids. The reply arrives through the observed events, so
                    // the preview is not restarted here.
                    qrCodeViewModel.input.callCheckInMultiple(
                        qrCodeViewModel.code, sessionSelectedList
                    )
                }
            }
        }

    }

    /**
     * Single entry point for decoded text from both the camera and the gallery. When the network
     * check fails nothing else runs and the preview is not released.
     */
    private fun checkQr(stringQr: String) {
        if (NetWorkUtils.isNetworkAvailable(requireActivity(), true, mDataManager)) {
            // Releases the camera before any dialog or screen appears, so the scanner cannot
            // deliver another result while this one is handled.
            setCameraOption(true)
            // Branch order matters. A validation link is recognised only while the view model's
            // flag allows it. Otherwise any text containing "http" in any case is treated as a
            // link. Everything else is sent as a check-in code.
            if (stringQr.contains("material-qrcode-validation") && qrCodeViewModel.isOpenQrValidation) {
                QrCodeValidationActivity.startActivity(requireActivity(), stringQr)
                // The hosting activity is finished right after launching the validation screen, so
                // this screen is not returned to.
                activity?.finish()
            } else if (stringQr.contains("http", true)) {
                val baseUrl = getString(R.string.base_url)
                // The configured base URL ends in "api/" for the API host. Stripping it lets links
                // to the same host match as a prefix, compared case-insensitively. Any other http
                // link is rejected instead of opened.
                if (stringQr.startsWith(baseUrl.replace("api/", "", false), true)) {
                    val deepLinkHelper = DeepLinkHelper(requireContext())
                    deepLinkHelper.execute(requireActivity(), stringQr.toUri())
                } else {
                    CustomAlertDialog(style = CustomAlertDialogStyle.Alert,
                        dict.getDict("invalid_qrcode"),
                        detail = dict.getDict("invalid_qrcode_format"),
                        onClickListener = { setCameraOption(false) }).show(parentFragmentManager, CustomAlertDialog::class.simpleName)
                }
            } else {
                // No dialog is shown here; the outcome arrives later through eventSuccess,
                // eventFail, eventRequestNotSuccess or eventError.
                qrCodeViewModel.input.codeCheck(stringQr)
            }
        }
    }

    @Throws(IOException::class)
    private fun decodeBitmapFromUri(uri: Uri): Bitmap? {
        // The longer side is scaled down to at most 720 px and the aspect ratio is kept. For
        // example, 1440x960 gives a scale of 720/1440 = 0.5 and a 720x480 bitmap, while 700x500
        // keeps a scale of 1.0.
        val TARGET_SIZE = 720
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(requireContext().contentResolver, uri)
            // On API 28 and above the target size is set in the header callback, before pixels are
            // decoded, so the full-size image is never held in memory.
            ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                val scale = if (info.size.width <= TARGET_SIZE && info.size.height <= TARGET_SIZE) {
                    1.0
                } else {
                    TARGET_SIZE.toDouble() / max(info.size.width, info.size.height).toDouble()
                }
                val width = (info.size.width * scale).toInt()
                val height = (info.size.height * scale).toInt()
                // Requests a mutable bitmap rather than a hardware one, because decodeQRImage
                // reads its pixels with getPixels.
                decoder.isMutableRequired = true
                decoder.setTargetSize(width, height)
            }
        } else {
            // Below API 28 the full image is decoded first and then scaled with the same rule.
            // openFileDescriptor may throw, which reaches getBitmapFromUri.
            val parcelFileDescriptor: ParcelFileDescriptor? =
                requireActivity().contentResolver.openFileDescriptor(uri, "r")
            // use closes the descriptor once decoding ends, and also when decoding throws.
            val image = parcelFileDescriptor?.use {
                BitmapFactory.decodeFileDescriptor(it.fileDescriptor)
            }
            if (image != null) {
                val scale = if (image.width <= TARGET_SIZE && image.height <= TARGET_SIZE) {
                    1.0
                } else {
                    TARGET_SIZE.toDouble() / max(image.width, image.height).toDouble()
                }
                val width = (image.width * scale).toInt()
                val height = (image.height * scale).toInt()
                return Bitmap.createScaledBitmap(image, width, height, false)
            } else {
                return null
            }
        }
    }

    /**
     * Converts the bitmap to ARGB ints, binarizes it and runs the ZXing QR reader on it. It
     * returns null when no code is found or the code fails its checksum or format checks; other
     * exceptions propagate.
     */
    private fun decodeQRImage(bMap: Bitmap): String? {
        var contents: String? = null

        // One int per pixel, so a 720x480 bitmap needs 345,600 entries.
        val intArray = IntArray(bMap.width * bMap.height)
        //copy pixel data from the Bitmap into the 'intArray' array
        bMap.getPixels(intArray, 0, bMap.width, 0, 0, bMap.width, bMap.height)

        val source = RGBLuminanceSource(bMap.width, bMap.height, intArray)
        // HybridBinarizer converts luminance to black and white using local thresholds, which
        // copes better with uneven lighting in photos than a single global threshold.
        val bitmap = BinaryBitmap(HybridBinarizer(source))

        val reader: Reader = QRCodeReader()
        try {
            val result = reader.decode(bitmap)
            contents = result.text
        } catch (e: NotFoundException) {
            e.printStackTrace()
        } catch (e: ChecksumException) {
            e.printStackTrace()
        } catch (e: FormatException) {
            e.printStackTrace()
        }
        return contents
    }

    /**
     * Any exception from loading or scaling becomes null, which the gallery callback turns into
     * the invalid-format alert.
     */
    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        val bitmap: Bitmap? = null
        return try {
            decodeBitmapFromUri(uri)
        } catch (e: Exception) {
            bitmap
        }
    }

    /**
     * Chooses the dictionary key for the fail dialog title. Only a description that maps to
     * LATETIMEOUT gets the time-expired title; every other value, null included, gets the generic
     * failed title.
     */
    private fun getFailDictTitleFromDetail(detail: String?): String {
        val failStatusDetail = CheckInCheckOutDialog.FailStatusDetail.mapDescriptionToFailStatusDetail(detail)
        return when (failStatusDetail) {
            CheckInCheckOutDialog.FailStatusDetail.LATETIMEOUT -> "check_in_time_expire"
            else -> "check_in_failed"
        }
    }

    /**
     * Asks for a reason for the absence. On success the returned check-in time is shown in the
     * fail dialog with the timeout description. Cancel only restarts the preview.
     */
    private fun handleAbsentStatus(data: Triple<List<CheckIn.CheckInList>, String, String>?) {
        CheckInStatusDetailDialog(
            cancelAction = { setCameraOption(false) }, confirmAction = { lateReason ->
                qrCodeViewModel.input.callAbsentDetail(
                    data?.first?.mapNotNull { it.id }, lateReason, onSuccess = {
                        handleFail("session_is_timeout", datetimeCheckIn = it)
                    })
            }, checkInStatus = CheckInStatusDetailDialog.CheckInStatus.ABSENT
        ).show(parentFragmentManager, null)
    }

    /**
     * The outer pair holds the check-in payload (session list, status string, HR comment) and a
     * pair of late and absent flags.
     */
    internal fun handleDialogStatus(
        data: Pair<Triple<List<CheckIn.CheckInList>, String, String>, Pair<Boolean, Boolean>>?,
    ) {
        // Missing data counts as neither late nor absent. Absent is checked before late, so absent
        // wins when both flags are set. With null data handleSuccess receives null and shows
        // nothing.
        val (isLate, isAbsent) = data?.second ?: (false to false)
        val dataList = data?.first
        when {
            isAbsent -> handleAbsentStatus(dataList)
            isLate -> handleLateStatus(dataList)
            else -> handleSuccess(dataList)
        }
    }

    internal fun handleErrors(throwable: Throwable?) {
        throwable?.let {
            CustomAlertDialog(style = CustomAlertDialogStyle.Alert,
                dict.getDict("invalid_qrcode"),
                detail = throwable.message.toString(),
                onClickListener = { setCameraOption(false) }).show(parentFragmentManager, CustomAlertDialog::class.simpleName)
        }
    }

    /**
     * Shows the failure description with an optional check-in time. The title comes from
     * getFailDictTitleFromDetail, and closing the dialog restarts the preview.
     */
    private fun handleFail(
        error: String?,
        datetimeCheckIn: String? = null,
    ) {
        val failStatusDetailTitle = getFailDictTitleFromDetail(error)

        CheckInCheckOutDialog(
            description = error ?: "",
            style = CustomAlertDialogStyle.Alert,
            time = datetimeCheckIn,
            title = dict.getDict(failStatusDetailTitle),
            onClickListener = {
                setCameraOption(false)
            },
        ).show(parentFragmentManager, CheckInCheckOutDialog::class.simpleName)
    }

    /**
     * Asks for a late reason and sends it with the session ids, skipping null ids.
     */
    private fun handleLateStatus(data: Triple<List<CheckIn.CheckInList>, String, String>?) {
        CheckInStatusDetailDialog(
            cancelAction = { setCameraOption(false) }, confirmAction = { lateReason ->
                qrCodeViewModel.input.callLateDetail(
                    data?.first?.mapNotNull { it.id },
                    lateReason,
                ) {
                    // The callback's flag decides the next step: true moves on to the absent flow,
                    // and false shows the success result.
                    if (it) handleAbsentStatus(data) else handleSuccess(data)
                }
            }, checkInStatus = CheckInStatusDetailDialog.CheckInStatus.LATE
        ).show(parentFragmentManager, null)
    }

    /**
     * A null value is treated like false and dismisses the progress dialog.
     */
    internal fun handleProgress(isShow: Boolean?) {
        if (isShow == true) {
            mDialogProgressCustom.showDialog()
        } else {
            mDialogProgressCustom.dismissDialog()
        }
    }

    /**
     * A null code is ignored. A 404 gets a dedicated invalid-code alert that restarts the preview
     * on close. Other codes go to the shared ServiceResult alert, and the preview is not restarted
     * here.
     */
    internal fun handleRequestNotSuccess(code: Int?) {
        code?.let {
            when (it) {
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    CustomAlertDialog(style = CustomAlertDialogStyle.Alert,
                        title = dict.getDict("invalid_qrcode"),
                        detail = dict.getDict("cannot_open_qrcode"),
                        onClickListener = { setCameraOption(false) }).show(
                        parentFragmentManager,
                        CustomAlertDialog::class.simpleName
                    )
                }
                else -> {
                    ServiceResult.onAlertError(requireActivity(), code, mDataManager)
                }
            }
        }
    }

    /**
     * A non-empty session list takes priority and opens the session picker, whose buttons are
     * handled by sessionList. Only with no sessions does the status string choose a congratulation
     * page.
     */
    private fun handleSuccess(data: Triple<List<CheckIn.CheckInList>, String, String>?,) {
        data?.let { (checkInSessionList, checkInStatus, hrComment) ->
            if (!checkInSessionList.isNullOrEmpty()) {
                DialogCheckInSessionListCustom(
                    checkInSessionList, sessionList,
                ).show(parentFragmentManager, DialogCheckInSessionListCustom::class.java.name)
            } else {
                // Compares the status with each ScanCheckState type string. An unmatched status
                // falls to the class-complete page, which is built without the HR comment.
                when (checkInStatus) {
                    ScanCheckState.CHECK_IN_COMPLETE.type -> {
                        // On the dialog's button, admins go back to scanning. Other users leave
                        // the screen with result code 881 set on the activity. Every branch below
                        // repeats this rule.
                        CongratsDialog(PAGE.CLASS_CHECK_IN, hrComment, eventToChallengeClicked = {
                            if (pref.userIsAdmin)
                                setCameraOption(false)
                            else {
                                activity?.setResult(881)
                                activity?.finish()
                            }
                        }).show(parentFragmentManager, CongratsDialog::class.java.name)
                    }

                    ScanCheckState.CHECK_OUT_COMPLETE.type -> {
                        CongratsDialog(PAGE.CLASS_CHECK_OUT, hrComment, eventToChallengeClicked = {
                            if (pref.userIsAdmin)
                                setCameraOption(false)
                            else {
                                activity?.setResult(881)
                                activity?.finish()
                            }
                        }).show(parentFragmentManager, CongratsDialog::class.java.name)
                    }

                    ScanCheckState.ALREADY_CHECK_IN.type -> {
                        CongratsDialog(PAGE.ALREADY_CHECK_IN, hrComment, eventToChallengeClicked = {
                            if (pref.userIsAdmin)
                                setCameraOption(false)
                            else {
                                activity?.setResult(881)
                                activity?.finish()
                            }
                        }).show(parentFragmentManager, CongratsDialog::class.java.name)
                    }

                    ScanCheckState.ALREADY_CHECK_OUT.type -> {
                        CongratsDialog(PAGE.ALREADY_CHECK_OUT, hrComment, eventToChallengeClicked = {
                            if (pref.userIsAdmin)
                                setCameraOption(false)
                            else {
                                activity?.setResult(881)
                                activity?.finish()
                            }
                        }).show(parentFragmentManager, CongratsDialog::class.java.name)
                    }

                    else -> {
                        CongratsDialog(PAGE.CLASS_COMPLETE, eventToChallengeClicked = {
                            if (pref.userIsAdmin)
                                setCameraOption(false)
                            else {
                                activity?.setResult(881)
                                activity?.finish()
                            }
                        }).show(parentFragmentManager, CongratsDialog::class.java.name)
                    }
                }
            }
        }
    }

    /**
     * Granting the camera permission starts the preview. Denying it shows a snackbar whose action
     * opens the app settings.
     */
    private fun requestPermissionCamera() {
        requireActivity().apply {
            requestPermissions(listOf(Manifest.permission.CAMERA), allow = {
                setCameraOption(false)
            }, deny = {
                this.showSnackBar(dict.getDict("android_deny_permission_camera_msg"), actionText = dict.getDict("android_setting_msg")) {
                    this.openSetting()
                }
            })
        }
    }

    /**
     * Opens the system photo picker limited to images; the chosen uri is handled by fileLauncher.
     */
    private fun requestPermissionGallery() {
        requireActivity().apply {
            fileLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        }
    }

    /**
     * true releases the camera and false starts the preview. The preview has to be started again
     * after each release before scanning resumes.
     */
    internal fun setCameraOption(isPauseCamera: Boolean) {
        if (isPauseCamera) {
            codeScanner.releaseResources()
        } else {
            codeScanner.startPreview()
        }
    }

    private fun setupButton() {
        binding.btnGallery.setOnDelayClickable {
            requestPermissionGallery()
        }
    }

    /**
     * Configures the scanner before requesting the camera permission, so the settings and decode
     * callback are in place when the allow callback starts the preview.
     */
    private fun setupCamera() {
        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = listOf(BarcodeFormat.QR_CODE)
        codeScanner.autoFocusMode = AutoFocusMode.CONTINUOUS
        // Single scan mode delivers one result per preview start; scanning resumes only when
        // setCameraOption(false) runs again.
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false
        // The decode callback is not on the main thread, so checkQr is posted to the UI thread
        // because it touches dialogs and the activity. A null text becomes empty and is sent to
        // codeCheck.
        codeScanner.decodeCallback = DecodeCallback { result ->
            requireActivity().runOnUiThread {
                checkQr(result.text ?: "")
            }
        }
        requestPermissionCamera()
    }

    private fun setupText() {
        binding.tvHint.text = dict.getDict("place_qrcode_in_the_middle")
        binding.tvGallery.text = dict.getDict("select_from_gallery")
    }

    /**
     * Created on first access from the inflated binding, so it must not be touched before the view
     * exists; setupCamera, called from initView, is the first access.
     */
    private val codeScanner: CodeScanner by lazy { CodeScanner(requireContext(), binding.scanner) }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentScanQrCodeBinding = FragmentScanQrCodeBinding.inflate(inflater, container, false)

    /**
     * setupCamera runs first so that it is the first access to the scanner.
     */
    override fun initView() {
        super.initView()
        setupCamera()
        setupText()
        setupButton()

    }

    /**
     * Each view model event maps to one handler; every user-visible result of a code check starts
     * here.
     */
    override fun observer() {
        super.observer()
        observeEvent(qrCodeViewModel.eventSuccess) {
            handleDialogStatus(it)
        }

        observeEvent(qrCodeViewModel.eventFail) {
            handleFail(it)
        }
        observeEvent(qrCodeViewModel.eventRequestNotSuccess) {
            handleRequestNotSuccess(it)
        }
        observeEvent(qrCodeViewModel.eventProgress) {
            handleProgress(it)
        }
        observeEvent(qrCodeViewModel.eventError) {
            handleErrors(it)
        }
    }

    override fun onPause() {
        // The camera is released before the superclass pause runs, and the flag is set afterwards.
        setCameraOption(true)
        super.onPause()
        isPause = true
    }

    /**
     * The flag is cleared before the preview restarts, so later resumes without a pause do not
     * restart it again.
     */
    override fun onResume() {
        super.onResume()

        if (isPause) {
            isPause = false
            setCameraOption(false)

        }
    }


}
