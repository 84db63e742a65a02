/*
 * Shows a "powered by" footer with a label, a logo and a version line. The texts come from the
 * injected Dictionary, and visibility, logo source and tap target come from the injected
 * ConfigStore. Both constructors apply these settings once, at creation, so stored changes show
 * only when the view is rebuilt. In the layout editor only the raw layout is inflated, with no
 * Koin lookup or Glide load.
 */
package com.talsazo.hrd.custom.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewPoweredByBinding
import com.talsazo.hrd.helper.GlideApp
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PoweredByView :
    ConstraintLayout,
    KoinComponent {
    /**
     * Inflates view_powered_by and attaches it to this layout on first access, so the first
     * binding use in a constructor is what adds the children.
     */
    private val binding by lazy {
        ViewPoweredByBinding
            .inflate(LayoutInflater.from(context), this, true)
    }
    private val dictionary: Dictionary by inject()
    private val preference: ConfigStore by inject()

    /**
     * A poweredByEnable value other than 1 hides the label and logo, but the version line stays. A
     * blank poweredByRedirect makes taps do nothing; otherwise the URI goes to whatever activity
     * handles ACTION_VIEW.
     */
    constructor(context: Context) : super(context) {
        if (isInEditMode) {
            inflate(context, R.layout.view_powered_by, this)
        } else {
            binding.tvPoweredBy.isVisible = preference.poweredByEnable == 1
            binding.ivPoweredBy.isVisible = preference.poweredByEnable == 1

            binding.root.setOnClickListener {
                if (preference.poweredByRedirect.isNotBlank()) {
                    val uri: Uri = Uri.parse(preference.poweredByRedirect)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context.startActivity(intent)
                }
            }

            binding.tvPoweredBy.text = dictionary.getDict("powered_by")
            binding.tvVersion.text =
                dictionary.getDict("current_version") + " " + formatVersion("5.1.139")

            // A blank poweredByLogo falls back to the bundled logo drawable; override(480) asks
            // Glide to size the image to 480 by 480 pixels.
            GlideApp.with(context)
                .load(if (preference.poweredByLogo.isBlank()) R.drawable.logo else preference.poweredByLogo)
                .override(480)
                .into(binding.ivPoweredBy)
        }
    }

    /**
     * Runs the same steps as the context-only constructor, so a change to one has to be copied to
     * the other.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (isInEditMode) {
            inflate(context, R.layout.view_powered_by, this)
        } else {
            binding.tvPoweredBy.isVisible = preference.poweredByEnable == 1
            binding.ivPoweredBy.isVisible = preference.poweredByEnable == 1

            binding.root.setOnClickListener {
                if (preference.poweredByRedirect.isNotBlank()) {
                    val uri: Uri = Uri.parse(preference.poweredByRedirect)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context.startActivity(intent)
                }
            }

            binding.tvPoweredBy.text = dictionary.getDict("powered_by")
            binding.tvVersion.text =
                dictionary.getDict("current_version") + " " + formatVersion("5.1.139")

            GlideApp.with(context)
                .load(if (preference.poweredByLogo.isBlank()) R.drawable.logo else preference.poweredByLogo)
                .override(480)
                .into(binding.ivPoweredBy)
        }
    }

    fun formatVersion(version: String): String {
        var res = version
        val versionVal = version.split(".")
        if (versionVal.size == 3) {
            val major = versionVal[0]
            val minor = versionVal[1]
            val patch = versionVal[2]
            res = "$major ($minor.$patch)"
        }

        return res
    }
}
