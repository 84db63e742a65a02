package com.talsazo.hrd.ui.main.content.minor.discussion

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.ui.main.content.minor.discussion.viewholder.EditorViewHolder

/**
 * The screen a DiscussionPresenter drives: its toolbar, progress dialog and bottom sheet, on top of
 * the loading and error states of every MVP view. The web link dialog of the editor comes from
 * EditorViewHolder.ClickListener.
 */
interface DiscussionView : BaseMvpView, EditorViewHolder.ClickListener {
    fun setToolBar()
    fun setProgressDialog()
    fun setBottomSheetDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
}
