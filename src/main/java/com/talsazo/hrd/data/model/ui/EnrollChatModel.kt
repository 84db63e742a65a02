package com.talsazo.hrd.data.model.ui

/** An enrolled content offered in chat; the core model. */
typealias EnrollChatModel = com.talsazo.core.model.ui.EnrollChatModel
