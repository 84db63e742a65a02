/*
 * Names the action a file row asks for: download, remove or add.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter

enum class ActionFileType {
    DOWNLOAD, REMOVE, ADD
}
