package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseMvpView

/**
 * View contract for the screen that edits a learning material's details and sends it for approval.
 */
interface RequestApprovalView : BaseMvpView
