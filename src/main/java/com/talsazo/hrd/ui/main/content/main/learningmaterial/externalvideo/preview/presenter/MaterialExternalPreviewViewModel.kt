/*
 * Holds the launch values and API key shared by the activity and presenter; the empty uuid and 0
 * id are defaults.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter

import com.talsazo.hrd.base.BaseViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class MaterialExternalPreviewViewModel : BaseViewModel() {
    var youtubePlayer: YouTubePlayer? = null
    var youtubeKey: String = ""
    var uuid: String = ""
    var id: Int = 0
}
