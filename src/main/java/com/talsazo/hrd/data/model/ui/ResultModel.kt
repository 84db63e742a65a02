package com.talsazo.hrd.data.model.ui

/** A search result person; the core model. */
typealias ResultModel = com.talsazo.core.model.ui.ResultModel
