package com.talsazo.hrd.base

import com.talsazo.hrd.data.model.response.success.classes.Session

interface BaseQrcodeListener {

    /**
     * A class screen: the QR code of one session, or the learner's own QR code, was tapped.
     */
    interface Classes {
        fun onQrcodeOfSessionItemClicked(mSession: Session)
        fun onQrcodeOfMyQrcodeClicked()
    }
}
