/*
 * Declares the view and listener contracts for the material cover screen. The view gets loading
 * behaviour from LoadingContract and one display callback. The listener is a LifecycleObserver
 * that fetches detail, uploads or selects a cover and sets the image.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.presenter

import androidx.lifecycle.LifecycleObserver

import com.talsazo.hrd.core.LoadingContract

interface MaterialCoverView {
    interface View : LoadingContract {
        fun displayMaterialDetail()
    }

    interface UserActiveListener : LifecycleObserver {
        fun getExternalDetail()
        fun getDocumentDetail()
        fun uploadCover()
        fun onCoverSelected()
        /**
         * The image argument defaults to an empty string, not null, though callers may still pass
         * null.
         */
        fun setCoverImage(image : String? = "")
        fun addImageCoverToList()
    }
}
