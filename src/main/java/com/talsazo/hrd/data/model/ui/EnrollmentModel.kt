package com.talsazo.hrd.data.model.ui

/** An enrolment shared in chat; the chat module's class. */
typealias EnrollmentModel = com.talsazo.commo.model.ui.EnrollmentModel
