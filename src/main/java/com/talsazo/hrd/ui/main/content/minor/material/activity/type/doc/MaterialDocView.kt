/*
 * Callbacks the doc presenter drives: one PDF stream setter per source, plus toolbar setup and
 * DataManager-based coloring.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import java.io.InputStream

interface MaterialDocView : BaseMvpView {
    fun setPdfView(inputStream: InputStream)
    fun setPdfViewContentRequest(inputStream: InputStream)
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
