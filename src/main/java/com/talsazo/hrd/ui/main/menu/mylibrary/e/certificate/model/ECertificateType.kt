package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model

/**
 * Certificates earned in the app (1), and those the learner adds from outside by link (2).
 */
enum class ECertificateType(val id: Int) {
    INTERNAL(1),
    EXTERNAL(2)
}
