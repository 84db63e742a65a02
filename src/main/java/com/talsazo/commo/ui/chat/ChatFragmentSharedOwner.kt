package com.talsazo.commo.ui.chat

import T7.a_2

val ChatFragment.sharedViewModelOwner: () -> a_2
    get() = {
        a_2.c.from(requireActivity(), requireActivity())
    }
