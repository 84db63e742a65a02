/*
 * Menu entries whose ids are matched against MenuDetail.title to choose icons and dictionary keys.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5.adapter

enum class MoreItem(val id:String) {
    HELP_AND_SUPPORT("help_support"),
    LEARNING_REQUEST("learning_request"),
    SURVEY("surveys"),
    BORROW_BOOKS("borrow_books"),
    INFORMATIVE("informative"),
    CHAT_WITH_SUPPORT("chat_with_support"),
}
