/*
 * Defines the contract between preview activity and presenter: the view handles loading calls and
 * a YouTube id, while the listener observes the lifecycle and requests videos.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter

import androidx.lifecycle.LifecycleObserver
import com.talsazo.hrd.core.LoadingContract

interface MaterialExternalPreviewView {
    interface View : LoadingContract {
        fun loadYoutubeId(youtubeId: String)
    }

    interface UserActiveListener : LifecycleObserver {
        fun requestExternalVideo()
        fun requestExternalVideo(uuid: String)
    }
}
