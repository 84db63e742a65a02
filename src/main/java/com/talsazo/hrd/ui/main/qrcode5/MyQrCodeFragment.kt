/*
 * Shows the signed-in user's own QR code with their name and position. It reads the code from the
 * QrCodeViewModel it shares with its activity, draws it as a 1024-pixel bitmap, and lets the user
 * reload it or ask the model to capture it. Labels come from the dictionary and the name from
 * stored profile settings.
 */
package com.talsazo.hrd.ui.main.qrcode5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.databinding.FragmentMyQrCodeBinding
import qrcode.QrGenerator as QrEncoder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import dictionary.Dictionary

class MyQrCodeFragment : BaseBindingFragment<FragmentMyQrCodeBinding>() {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * Koin's sharedViewModel gives this fragment the activity's instance, so the values
     * QrCodeActivity loads from its intent are visible here.
     */
    private val qrCodeViewModel: QrCodeViewModel by sharedViewModel()
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMyQrCodeBinding {
        return FragmentMyQrCodeBinding
            .inflate(inflater, container, false)
    }

    /**
     * Empty because the shared model is already listed by QrCodeActivity.
     */
    override fun getViewModels(): List<BaseViewModel2> {
        return listOf()
    }

    override fun initView() {
        super.initView()

        setupText()
        setupButton()
    }

    override fun observer() {
        super.observer()

        // The subscription is made before the fetch so the first emitted code is not missed.
        observe(qrCodeViewModel.qrCode, ::handleQrCode)
        qrCodeViewModel.input.fetchQrCode()
    }

    private fun handleQrCode(qrCode: String?) {
        // A null code is ignored and leaves the current image unchanged.
        qrCode?.let {
            val qrgEncoder = QrEncoder(it, "TEXT_TYPE", 1024)
            binding.imgQrcode.setImageBitmap(qrgEncoder.getBitmap(0))
        }
    }

    private fun setupButton() {
        binding.run {
            setOnDelayClickable(btnDownload) {
                qrCodeViewModel.input.capture()
            }
            setOnDelayClickable(btnReload) {
                // The old image is cleared first, so a stale code is not shown while the new one
                // loads.
                imgQrcode.setImageDrawable(null)
                qrCodeViewModel.input.fetchQrCode()
            }
        }
    }

    private fun setupText() {
        binding.run {
            tvName.text = "${pref.profileFirstName} ${pref.profileLastName}"
            tvPosition.text = pref.profilePosition
            btnReload.text = dict.getDict("reload")
            btnDownload.text = dict.getDict("download")
        }
    }
}
