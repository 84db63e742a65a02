/*
 * Opens a detail screen for one e-certificate: startActivity packs the item into the launching
 * Intent under EXTRA_E_CERTIFICATE, and the layout comes from the inflated detail binding. No view
 * models are registered with the base class.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityEcertificateDetailBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem

class ECertificateDetailActivity :
    BaseActivity2(){

    companion object {
        /**
         * Key for attaching params into arguments Intent object
         */
        const val EXTRA_E_CERTIFICATE = "EXTRA_E_CERTIFICATE"

        fun startActivity(activity: Activity, item: ECertificateItem){
            val intent = Intent(activity, ECertificateDetailActivity::class.java)
            // The item travels as an Intent extra, and a fragment reading requireActivity().intent
            // with the same key string gets it back.
            intent.putExtra(EXTRA_E_CERTIFICATE, item)
            activity.startActivity(intent)
        }
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return emptyList()
    }

    override fun getViewBinding(): ActivityEcertificateDetailBinding {
        return ActivityEcertificateDetailBinding.inflate(layoutInflater)
    }
}
