/*
 * Fills a hint area inside a given view with one kind of material: a document or web-link button,
 * an image, or a video or audio player. Each public set method first calls setViewHint, which
 * looks up the hint child views in the passed view, tints the button and hides every section. A
 * show method then makes only the matching sections visible, and the set method fills them and
 * wires click handlers or the player. The looked-up views are held in lateinit fields, so hideHint
 * and the show methods throw if called before any setViewHint.
 */
package com.talsazo.hrd.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView

import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkActivity
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity

class ActivityUtils(val context: Context,
                      val mDataManager: DataManager) {

    /**
     * The cast runs at construction, so a Context that is not an Activity throws
     * ClassCastException here; the activity is used to start the document, web-link and photo
     * screens and to set up the player.
     */
    private val activity : Activity = context as Activity

    /**
     * These fields are set by setViewHint from the last view passed in, so each later call
     * repoints them and the hide and show methods act on that view only.
     */
    private lateinit var hintImage : ImageView
    private lateinit var hintText: TextView
    private lateinit var layoutHintMaterial: LinearLayout
    private lateinit var hintVdo: ConstraintLayout
    private lateinit var hintVdoPlayerView: PlayerView
    private lateinit var hintAudio: ConstraintLayout
    private lateinit var hintAudioPlayerView: PlayerView
    private lateinit var iconAudioHint: ImageView
    private lateinit var tvNameAudioHint : TextView
    private lateinit var layoutHintButton: LinearLayout
    private lateinit var iconBtnHint: ImageView
    private lateinit var tvNameBtnHint : TextView
    private lateinit var btnHint: Button

    fun hideHint(){
        hintText.visibility = View.GONE
        hintImage.visibility = View.GONE

        layoutHintMaterial.visibility = View.GONE
        hintVdo.visibility = View.GONE
        hintAudio.visibility = View.GONE
        layoutHintButton.visibility = View.GONE
    }


    /**
     * Shows the button section with a file icon, the content name and the dictionary text for
     * "open_document"; tapping opens MaterialDocActivity with the content and the number 5.
     */
    fun setDoc(view: View, mContent: Content){
        setViewHint(view)
        showHintButton()
        iconBtnHint.setImageResource(R.drawable.icon_file)
        tvNameBtnHint.text = mContent.name
        btnHint.text = mDataManager.getDict("open_document")
        btnHint.setOnClickListener{
            MaterialDocActivity.startActivity(activity, mContent, 5)
        }
    }

    /**
     * Shows the image section together with hintText, loads url center-cropped, and on tap passes
     * the same url, asserted non-null, to PhotoDisplayActivity.
     */
    fun setImage(view: View, url: String?){
        setViewHint(view)
        showHintImage()
        hintImage.setImageCenterCrop(url)
        hintImage.setOnClickListener {
            PhotoDisplayActivity.startActivity(activity, url!!)
        }
    }

    /**
     * Only the exact string "video.video" takes the video path; any other type, such as
     * "audio.audio", takes the audio path. Both paths load mContent.url into the player with the
     * primary colour.
     */
    fun setMaterial(view: View,materialType: String,mContent: Content, exoPlayer: BaseExoPlayer){

        setViewHint(view)
        val isVideo = materialType == "video.video"
        if (isVideo) {
            showHintVdo()

            // The audio icon and name are the same view objects on every call, so they are hidden
            // here and set visible again on the audio path.
            iconAudioHint.visibility = View.GONE
            tvNameAudioHint.visibility = View.GONE
            exoPlayer.initPlayer(
                activity,
                mDataManager.getPrimaryColor(),
                hintVdoPlayerView,
                true,
                false,
                null,
                1,
                )
            exoPlayer.setPlaySource(mContent.url, false)
            // Only the video path sizes its container to a 16:9 ratio.
            exoPlayer.setRatio(hintVdo, 16, 9)
        }
        else{
            showHintAudio()
            iconAudioHint.visibility = View.VISIBLE
            tvNameAudioHint.visibility = View.VISIBLE
            // SRC_IN keeps the icon's shape and paints it solid black.
            iconAudioHint.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
            tvNameAudioHint.text = mContent.name
            // Differs from the video call in the player view, false as the first flag, and
            // mContent.image in place of null.
            exoPlayer.initPlayer(
                activity,
                mDataManager.getPrimaryColor(),
                hintAudioPlayerView,
                false,
                false,
                mContent.image,
                1,
            )
            exoPlayer.setPlaySource(mContent.url, false)
        }
    }

    /**
     * Binds all the view fields, colours the button with the primary colour and ends with
     * hideHint, so each set method starts from an empty hint area.
     */
    fun setViewHint(view: View) {
        hintImage = view.findViewById(R.id.iv_hint_image)
        hintText = view.findViewById(R.id.tv_hint_text)
        layoutHintMaterial = view.findViewById(R.id.layout_hint_material)
        hintVdo = view.findViewById(R.id.layout_hint_vdo)
        hintVdoPlayerView = view.findViewById(R.id.hint_vdo_player_view)
        hintAudio = view.findViewById(R.id.layout_hint_audio)
        hintAudioPlayerView = view.findViewById(R.id.hint_audio_player_view)
        iconAudioHint = view.findViewById(R.id.icon_audio_hint)
        tvNameAudioHint = view.findViewById(R.id.tv_audio_name_hint)
        layoutHintButton = view.findViewById(R.id.layout_hint_button)
        iconBtnHint = view.findViewById(R.id.icon_btn_hint)
        tvNameBtnHint = view.findViewById(R.id.tv_name_btn_hint)
        btnHint = view.findViewById(R.id.btn_hint)
        btnHint.setBackgroundColorExt(mDataManager.getPrimaryColor())


        hideHint()
    }


    /**
     * Same as setDoc but with a globe icon, the "open_link" text, and MaterialWeblinkActivity
     * started without the extra number.
     */
    fun setWeblink(view: View, mContent: Content) {
        setViewHint(view)
        showHintButton()
        iconBtnHint.setImageResource(R.drawable.icon_globe)
        tvNameBtnHint.text = mContent.name
        btnHint.text = mDataManager.getDict("open_link")
        btnHint.setOnClickListener{
            MaterialWeblinkActivity.startActivity(activity, mContent)
        }
    }

    /**
     * Each show method sets all six sections, so whatever an earlier call left visible is cleared.
     */
    fun showHintAudio(){
        hintText.visibility = View.GONE
        hintImage.visibility = View.GONE

        layoutHintMaterial.visibility = View.VISIBLE
        hintVdo.visibility = View.GONE
        hintAudio.visibility = View.VISIBLE
        layoutHintButton.visibility = View.GONE
    }
    /**
     * Button mode also shows hintText; the audio and video modes hide it.
     */
    fun showHintButton(){
        hintText.visibility = View.VISIBLE
        hintImage.visibility = View.GONE

        layoutHintMaterial.visibility = View.GONE
        hintVdo.visibility = View.GONE
        hintAudio.visibility = View.GONE
        layoutHintButton.visibility = View.VISIBLE
    }
    fun showHintImage(){
        hintText.visibility = View.VISIBLE
        hintImage.visibility = View.VISIBLE

        layoutHintMaterial.visibility = View.GONE
        hintVdo.visibility = View.GONE
        hintAudio.visibility = View.GONE
        layoutHintButton.visibility = View.GONE
    }

    fun showHintVdo(){
        hintText.visibility = View.GONE
        hintImage.visibility = View.GONE

        layoutHintMaterial.visibility = View.GONE
        // The material layout holds the video area and ends visible.
        layoutHintMaterial.visibility = View.VISIBLE
        hintVdo.visibility = View.VISIBLE
        hintAudio.visibility = View.GONE
        layoutHintButton.visibility = View.GONE
    }
}
