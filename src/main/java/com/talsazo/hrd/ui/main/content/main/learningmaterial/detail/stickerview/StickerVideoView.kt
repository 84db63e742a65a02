/*
 * Wraps a VideoView as a sticker. The mainView getter creates it once to fill the sticker, and
 * later reads return the same instance. setVideoResource and setVideoPath load a source, start
 * playback and restart it on each completion so the clip loops. Like onScaling, both need mainView
 * to have been read first or they throw. onScaling stores an area ratio as a tag on the video view
 * before the inherited scaling runs.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.stickerview

import android.widget.VideoView

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.talsazo.hrd.R

@SuppressLint("ViewConstructor")
class StickerVideoView: StickerView {
    private var iv_main: VideoView? = null
    var ownerId: String? = null

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )

    override val mainView: View
        get() {
            if (iv_main == null) {
                iv_main = VideoView(context)
                var lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
                iv_main!!.setLayoutParams(lp)
            }
            return iv_main!!
        }

    override fun onScaling(scaleUp: Boolean, stickerView: StickerView) {
        val view = stickerView!!.getParent() as View
        val parentHeight = view.getHeight()
        val view2 = stickerView!!.getParent() as View
        val parentWidths = view2.getWidth()
        // Ratio of the sticker area to this view's percentage share of the parent area
        val cal =
            stickerView!!.getWidth() * stickerView!!.getHeight() / ((((parentWidths * this.getWidth()))/100)*(parentHeight*this.getHeight()/100))
        // All operands are Int, so each division truncates. For example, parent and view both
        // 100×100 give a divisor of 100 × 100 = 10000, and a 200×100 sticker gives 20000 / 10000 =
        // 2.
        iv_main!!.setTag(R.id.scale_text_normal, cal)
        super.onScaling(scaleUp, stickerView)
    }

    fun setVideoResource(res_id: Uri) {
        // Playback begins at once, and the completion listener restarts it so the video loops.
        iv_main!!.setVideoURI(res_id)
        iv_main!!.start()
        iv_main!!.setOnCompletionListener { iv_main!!.start() }
    }
    fun setVideoPath(res_id: String) {
        // Same load, start and loop sequence as setVideoResource, taking a path string instead of
        // a URI.
        iv_main!!.setVideoPath(res_id)
        iv_main!!.start()
        iv_main!!.setOnCompletionListener { iv_main!!.start() }
    }

}
