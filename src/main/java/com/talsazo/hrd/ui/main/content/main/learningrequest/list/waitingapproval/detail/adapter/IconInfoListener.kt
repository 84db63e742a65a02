/*
 * Callback for a click on an info icon; it takes no arguments.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter

interface IconInfoListener {
    fun onClickIconInfo()
}
