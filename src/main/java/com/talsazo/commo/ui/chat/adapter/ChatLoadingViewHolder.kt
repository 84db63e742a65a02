/*
 * Holds the loading row and, on each bind, starts an endless spin on its image.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhChatLoadingBinding

class ChatLoadingViewHolder(private val binding: VhChatLoadingBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup): ChatLoadingViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)

            val binding = VhChatLoadingBinding.inflate(layoutInflater, parent, false)

            return ChatLoadingViewHolder(binding)
        }
    }

    fun bind() {
        with (binding) {
            // The pivot is at 0.5 of the view's own width and height, so the image turns about its
            // centre through a full 0 to 360 degrees.
            val animation = RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            // One turn takes 2000 ms, and the linear interpolator keeps the speed even, so
            // repeated turns join without a pause.
            animation.duration = 2000
            animation.interpolator = LinearInterpolator()
            animation.repeatCount = Animation.INFINITE
            // Each bind creates a new animation, which replaces any animation already running on
            // the image.
            imgLoading.startAnimation(animation)
        }

    }
}
