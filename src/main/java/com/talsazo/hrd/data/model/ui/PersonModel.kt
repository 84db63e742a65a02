package com.talsazo.hrd.data.model.ui

/** A person shown in chat; the chat module's class. */
typealias PersonModel = com.talsazo.commo.model.ui.PersonModel
