package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model

/**
 * The answer to adding a certificate; only its arrival is used.
 */
class UploadECertificateResponse
