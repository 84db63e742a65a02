/*
 * Defines the contract between the external video screen and its presenter. View lists the screen
 * updates the presenter calls on the main thread. UserActiveListener lists the user actions the
 * presenter handles, and as a LifecycleObserver it can be registered with a lifecycle.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter

import androidx.lifecycle.LifecycleObserver
import com.talsazo.hrd.core.LoadingContract

interface MaterialExternalVideoView {

    interface View : LoadingContract {
        fun onBackFromSave()

        fun navigateToApprovePage()

        fun preFillYoutubeLink()

        /**
         * The presenter passes the parsed video id as fullLink and the raw typed link as
         * videoFullLink.
         */
        fun showDialogConfirmReUpload(fullLink: String, videoFullLink: String)

        fun setViewErrorExternalLinkEditText(fullLink: String)

        fun hideCheckImage()

        fun clearVideo()

        fun loadExternalVideo(key: String)

        fun setViewExternalLinkEditText()

        fun setupToolbar()

        /**
         * imageId is null whenever a YouTube id accompanies the upload.
         */
        fun mappingRequestUpload(imageId: Int?)

        fun showError(error: Throwable)
    }

    interface UserActiveListener: LifecycleObserver {
        fun validateExternalVideoLink(videoLink : String)

        /**
         * The flags default to false and duration to null. imageId and youtubeID have no defaults,
         * so every caller must pass them.
         */
        fun saveLinkExternalVideo(
            videoLink : String,
            isNavigate: Boolean = false,
            isBack: Boolean = false,
            duration: String? = null, imageId: Int?,
            youtubeID: String?
        )

        fun requestExternalVideo()

    }
}
